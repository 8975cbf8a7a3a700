/*
 * Declares the method Dagger calls to inject an X5WebActivity's dependencies.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.activity;

public interface X5WebActivity_GeneratedInjector {
  void injectX5WebActivity(X5WebActivity x5WebActivity);
}
