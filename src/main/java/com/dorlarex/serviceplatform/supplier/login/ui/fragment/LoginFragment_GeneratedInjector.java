/*
 * Declares the Hilt entry point that injects dependencies into a LoginFragment.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.fragment;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
