/*
 * Declares the method Dagger calls to inject an X5WebFragment's dependencies.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.fragment;

public interface X5WebFragment_GeneratedInjector {
  void injectX5WebFragment(X5WebFragment x5WebFragment);
}
