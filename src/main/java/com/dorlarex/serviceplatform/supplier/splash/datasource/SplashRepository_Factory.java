/*
 * Builds SplashRepository instances for dependency injection. On each get call it pulls a
 * SplashApiService from the held provider and passes it to the repository constructor.
 */
package com.dorlarex.serviceplatform.supplier.splash.datasource;

import com.dorlarex.serviceplatform.supplier.splash.datasource.api.SplashApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepository_Factory implements Factory<SplashRepository> {
  private final Provider<SplashApiService> httpServiceProvider;

  public SplashRepository_Factory(Provider<SplashApiService> httpServiceProvider) {
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public SplashRepository get() {
    // Each call makes a new repository, because nothing here caches the result.
    return newInstance(httpServiceProvider.get());
  }

  public static SplashRepository_Factory create(
      Provider<SplashApiService> httpServiceProvider) {
    return new SplashRepository_Factory(httpServiceProvider);
  }

  /**
   * Can be called directly with a service already in hand, without going through a provider.
   */
  public static SplashRepository newInstance(SplashApiService httpService) {
    return new SplashRepository(httpService);
  }
}
