/*
 * Gives Dagger one singleton SplashApiService built by HttpClient, which SplashRepository then
 * receives through its injected constructor.
 */
package com.dorlarex.serviceplatform.supplier.splash.di

import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.splash.datasource.api.SplashApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SplashApiModule {

    @Singleton
    @Provides
    fun provideSplashApiService(): SplashApiService {
        return HttpClient.createApiService(SplashApiService::class.java)
    }

}
