/*
 * Retrofit interface whose suspend methods each return a BaseResponse wrapper; getProtocol has no
 * fixed path, because its @Url argument supplies the address, resolved against the client's base
 * URL.
 */
package com.dorlarex.serviceplatform.supplier.web.datasource.api

import com.dorlarex.serviceplatform.supplier.commonsdk.data.AppUpdateInfo
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.ProtocolContent
import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface WebApiService {

    /**
     * 退出登陆
     */
    @POST("auth/provider/logout")
    suspend fun logout(): BaseResponse<Any>;

    /**
     * 获取app版本更新信息
     */
    @GET("business/config/upgrade")
    suspend fun getAppUpdateInfo(): BaseResponse<AppUpdateInfo>;

    @GET
    suspend fun getProtocol(@Url url: String): BaseResponse<ProtocolContent>;
}
