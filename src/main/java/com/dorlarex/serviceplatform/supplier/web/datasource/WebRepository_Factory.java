/*
 * Dagger factory that builds a WebRepository around a WebApiService: create wraps a service
 * provider, and get draws a service from that provider on each call and passes it to newInstance,
 * which calls the constructor.
 */
package com.dorlarex.serviceplatform.supplier.web.datasource;

import com.dorlarex.serviceplatform.supplier.web.datasource.api.WebApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebRepository_Factory implements Factory<WebRepository> {
	private final Provider<WebApiService> httpServiceProvider;
	
	public WebRepository_Factory(Provider<WebApiService> httpServiceProvider) {
		this.httpServiceProvider = httpServiceProvider;
	}
	
	@Override
	public WebRepository get() {
		// Each call asks the provider again, so whether repositories share one service depends on
		// how that provider is scoped.
		return newInstance(httpServiceProvider.get());
	}
	
	public static WebRepository_Factory create(Provider<WebApiService> httpServiceProvider) {
		return new WebRepository_Factory(httpServiceProvider);
	}
	
	public static WebRepository newInstance(WebApiService httpService) {
		return new WebRepository(httpService);
	}
}
