/*
 * Declares Retrofit suspend calls for the vehicle service-agreement and vehicle-list endpoints,
 * each returning its payload wrapped in BaseResponse, so callers must invoke them from a
 * coroutine. Saving the agreement sends srvFlag as a query parameter on a GET. The detail call
 * takes no arguments. The vehicle list posts testStr as a form field.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiSrvAgremtDetailModel
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
interface NaviApiService {

    // GET 保存车辆服务协议
    @GET("business/userVehicle/saveSrvAgremt")
    suspend fun saveSrvAgremt(@Query("srvFlag") srvFlag: String): BaseResponse<Any?>

    // GET 查询车辆服务协议详情
    @GET("business/userVehicle/srvAgremtDetail")
    suspend fun srvAgremtDetail(): BaseResponse<NaviApiSrvAgremtDetailModel?>

    // POST 车辆列表
    @FormUrlEncoded
    @POST("business/userVehicle/vehicleList")
    suspend fun vehicleList(@Field("testStr") testStr: String): BaseResponse<List<NaviApiVehicleListItemModel>>
}
