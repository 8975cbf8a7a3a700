/*
 * Dagger module that builds WebApiService once per singleton component through
 * HttpClient.createApiService; WebRepository then receives that instance by injection.
 */
package com.dorlarex.serviceplatform.supplier.web.di

import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.web.datasource.api.WebApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class WebApiModule {

    @Singleton
    @Provides
    fun provideWebApiService(): WebApiService {
        return HttpClient.createApiService(WebApiService::class.java);
    }
}
