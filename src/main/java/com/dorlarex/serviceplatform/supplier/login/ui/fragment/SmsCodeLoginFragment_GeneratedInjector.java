/*
 * Declares the Hilt entry point that injects dependencies into an SmsCodeLoginFragment.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment;

public interface SmsCodeLoginFragment_GeneratedInjector {
  void injectSmsCodeLoginFragment(SmsCodeLoginFragment smsCodeLoginFragment);
}
