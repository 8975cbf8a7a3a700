/*
 * Provides Dagger with one LoginApiService per singleton component, built by the shared
 * HttpClient.
 */
package com.dorlarex.serviceplatform.supplier.login.di

import com.dorlarex.serviceplatform.supplier.http.HttpClient
import com.dorlarex.serviceplatform.supplier.login.datasource.api.LoginApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * 登录模块的API依赖注入
 */
@Module
class LoginApiModule {

    @Provides
    @Singleton
    fun provideLoginApiService(): LoginApiService {
        // Takes no dependencies, so the service relies entirely on HttpClient's own setup.
        return HttpClient.createApiService(LoginApiService::class.java)
    }
}
