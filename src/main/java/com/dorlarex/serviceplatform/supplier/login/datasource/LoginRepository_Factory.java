/*
 * Builds LoginRepository objects for Dagger: get() asks the stored provider for a LoginApiService
 * and passes it to newInstance, which calls the constructor. Each get() call makes a new
 * repository, while create() only wraps a provider and builds nothing yet.
 */
package com.dorlarex.serviceplatform.supplier.login.datasource;

import com.dorlarex.serviceplatform.supplier.login.datasource.api.LoginApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginApiService> httpServiceProvider;

  public LoginRepository_Factory(Provider<LoginApiService> httpServiceProvider) {
    this.httpServiceProvider = httpServiceProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance(httpServiceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginApiService> httpServiceProvider) {
    return new LoginRepository_Factory(httpServiceProvider);
  }

  public static LoginRepository newInstance(LoginApiService httpService) {
    return new LoginRepository(httpService);
  }
}
