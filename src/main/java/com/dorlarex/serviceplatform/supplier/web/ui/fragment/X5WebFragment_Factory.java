/*
 * Dagger factory for X5WebFragment with no dependencies: each get builds a new fragment, and
 * create always returns the one shared factory instance.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.fragment;

import dagger.internal.Factory;

public final class X5WebFragment_Factory implements Factory<X5WebFragment> {
  @Override
  public X5WebFragment get() {
    return newInstance();
  }

  public static X5WebFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static X5WebFragment newInstance() {
    return new X5WebFragment();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, so the
   * single factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final X5WebFragment_Factory INSTANCE = new X5WebFragment_Factory();
  }
}
