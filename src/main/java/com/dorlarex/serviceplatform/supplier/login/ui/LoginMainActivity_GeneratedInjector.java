/*
 * Declares the Hilt entry point that injects dependencies into a LoginMainActivity.
 */
package com.dorlarex.serviceplatform.supplier.login.ui;

public interface LoginMainActivity_GeneratedInjector {
  void injectLoginMainActivity(LoginMainActivity loginMainActivity);
}
