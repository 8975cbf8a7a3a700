/*
 * Builds WebViewModel instances for Dagger. get() pulls a WebRepository from the stored provider
 * on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.dorlarex.serviceplatform.supplier.web.viewmodel;

import com.dorlarex.serviceplatform.supplier.web.datasource.WebRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<WebRepository> repositoryProvider;

  public WebViewModel_Factory(Provider<WebRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewModel get() {
    // The provider is asked on every call, so the provider's own scope decides whether view models
    // share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static WebViewModel_Factory create(Provider<WebRepository> repositoryProvider) {
    return new WebViewModel_Factory(repositoryProvider);
  }

  public static WebViewModel newInstance(WebRepository repository) {
    return new WebViewModel(repository);
  }
}
