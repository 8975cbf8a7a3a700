/*
 * Declares the hook that injects dependencies into a given SplashActivity instance.
 */
package com.dorlarex.serviceplatform.supplier.splash.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
