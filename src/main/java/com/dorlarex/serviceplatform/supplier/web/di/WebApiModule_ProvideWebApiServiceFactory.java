/*
 * Dagger factory that exposes WebApiModule's provideWebApiService as a Factory: create binds a
 * module instance, and each get call delegates to the static provideWebApiService, which calls the
 * module method and checks the returned value.
 */
package com.dorlarex.serviceplatform.supplier.web.di;

import com.dorlarex.serviceplatform.supplier.web.datasource.api.WebApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebApiModule_ProvideWebApiServiceFactory implements Factory<WebApiService> {
  private final WebApiModule module;

  public WebApiModule_ProvideWebApiServiceFactory(WebApiModule module) {
    this.module = module;
  }

  @Override
  public WebApiService get() {
    return provideWebApiService(module);
  }

  public static WebApiModule_ProvideWebApiServiceFactory create(WebApiModule module) {
    return new WebApiModule_ProvideWebApiServiceFactory(module);
  }

  public static WebApiService provideWebApiService(WebApiModule instance) {
    // If the module method returns null, Dagger's checkNotNullFromProvides throws a
    // NullPointerException here instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideWebApiService());
  }
}
