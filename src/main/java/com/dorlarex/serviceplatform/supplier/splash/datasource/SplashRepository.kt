/*
 * Passes the splash screen's three network calls straight through to the injected
 * SplashApiService, returning each BaseResponse unchanged so callers handle success flags and
 * error codes themselves.
 */
package com.dorlarex.serviceplatform.supplier.splash.datasource

import com.dorlarex.serviceplatform.supplier.commonsdk.data.AppUpdateInfo
import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyPolicyConfig
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.splash.datasource.api.SplashApiService

import javax.inject.Inject

class SplashRepository @Inject constructor(
    private val splashApiService: SplashApiService
) {
    suspend fun getPrivacyConfig(): BaseResponse<PrivacyPolicyConfig> {
        return splashApiService.getPrivacyConfig()
    }
    /**
     * This call is not declared in SplashApiService itself; it comes from the inherited
     * AppUpdateApiService, and its payload may be null.
     */
    suspend fun getAppUpdateInfo(): BaseResponse<AppUpdateInfo?> {
        return splashApiService.getAppUpdateInfo()
    }

    suspend fun checkToken(account: String): BaseResponse<LoginData> {
        return splashApiService.checkToken(account)
    }
}
