/*
 * Supplies LoginApiService to Dagger by delegating to provideLoginApiService on the stored
 * LoginApiModule. get() and the static provideLoginApiService share one path, which sends the
 * result through Preconditions.checkNotNullFromProvides so a null from the module fails at once
 * instead of being injected.
 */
package com.dorlarex.serviceplatform.supplier.login.di;

import com.dorlarex.serviceplatform.supplier.login.datasource.api.LoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiModule_ProvideLoginApiServiceFactory implements Factory<LoginApiService> {
  private final LoginApiModule module;

  public LoginApiModule_ProvideLoginApiServiceFactory(LoginApiModule module) {
    this.module = module;
  }

  @Override
  public LoginApiService get() {
    return provideLoginApiService(module);
  }

  public static LoginApiModule_ProvideLoginApiServiceFactory create(LoginApiModule module) {
    return new LoginApiModule_ProvideLoginApiServiceFactory(module);
  }

  public static LoginApiService provideLoginApiService(LoginApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService());
  }
}
