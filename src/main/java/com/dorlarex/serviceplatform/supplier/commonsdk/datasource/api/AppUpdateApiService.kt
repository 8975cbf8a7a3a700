/*
 * Retrofit interface with one suspending GET call that fetches app upgrade info, whose payload may
 * be null.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.datasource.api

import com.dorlarex.serviceplatform.supplier.commonsdk.data.AppUpdateInfo
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import retrofit2.http.GET

interface AppUpdateApiService {

    @GET("business/config/upgrade")
    suspend fun getAppUpdateInfo(): BaseResponse<AppUpdateInfo?>
}
