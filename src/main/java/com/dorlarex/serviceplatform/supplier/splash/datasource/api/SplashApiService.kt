/*
 * Declares the Retrofit endpoints used at startup: a GET for the privacy policy configuration and
 * a form-encoded POST that checks the stored account's token.
 */
package com.dorlarex.serviceplatform.supplier.splash.datasource.api

import com.dorlarex.serviceplatform.supplier.commonsdk.data.LoginData
import com.dorlarex.serviceplatform.supplier.commonsdk.datasource.api.AppUpdateApiService
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyPolicyConfig
import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Extending AppUpdateApiService lets one generated client also serve the update check.
 */
interface SplashApiService : AppUpdateApiService {
    /**
     * 获取隐私协议地址
     */
    @GET("business/config/privacyPolicy")
    suspend fun getPrivacyConfig(): BaseResponse<PrivacyPolicyConfig>

    /**
     * 校验Token
     */
    @POST("auth/provider/checkToken")
    @FormUrlEncoded
    suspend fun checkToken(@Field("account") account: String): BaseResponse<LoginData>
}
