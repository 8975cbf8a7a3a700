/*
 * A Retrofit interface that posts device details as a url-encoded form to system/deviceInfo/add.
 * It must be called from a coroutine. Each parameter becomes one form field named by its @Field
 * annotation. The reply is parsed into a BaseResponse with an untyped payload.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DeviceInfoApiService {

    @FormUrlEncoded
    @POST("system/deviceInfo/add")
    suspend fun uploadDeviceInfo(
        @Field("customerPlatform") customerPlatform: String,//平台类型
        @Field("brand") brand: String,//品牌
        @Field("deviceName") deviceName: String,//设备名称
        @Field("model") model: String,//手机型号
        @Field("systemName") systemName: String,//系统
        @Field("systemVersion") systemVersion: String,//系统版本
        @Field("appVerion") appVerion: String,//app的版本名称
        @Field("uuid") uuid: String,//项目应用UUID
        @Field("ip") ip: String,//IP(内网)
        @Field("ram") ram: String,//ram
        @Field("rom") rom: String,//rom
        @Field("networkType") networkType: String,//网络类型
        @Field("lon") lon: String,//设备经度
        @Field("lat") lat: String,//设备纬度
        @Field("width") width: String,//设备的宽
        @Field("height") height: String,//设备的高
        @Field("sdkVersion") sdkVersion: String,//sdk版本
    ):BaseResponse<Any>
}
