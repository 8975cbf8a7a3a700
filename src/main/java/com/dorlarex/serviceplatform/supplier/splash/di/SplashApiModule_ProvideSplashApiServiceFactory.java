/*
 * Supplies the SplashApiService by passing each get call on to the held SplashApiModule instance's
 * provideSplashApiService method.
 */
package com.dorlarex.serviceplatform.supplier.splash.di;

import com.dorlarex.serviceplatform.supplier.splash.datasource.api.SplashApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashApiModule_ProvideSplashApiServiceFactory implements Factory<SplashApiService> {
  private final SplashApiModule module;

  public SplashApiModule_ProvideSplashApiServiceFactory(SplashApiModule module) {
    this.module = module;
  }

  @Override
  public SplashApiService get() {
    return provideSplashApiService(module);
  }

  public static SplashApiModule_ProvideSplashApiServiceFactory create(SplashApiModule module) {
    return new SplashApiModule_ProvideSplashApiServiceFactory(module);
  }

  public static SplashApiService provideSplashApiService(SplashApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashApiService());
  }
}
