package com.dorlarex.serviceplatform.supplier.commonsdk.elk

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 专有ELK日志上报
 */
internal interface ElkLogApiService {
    /**
     * 记录日志
     */
    @FormUrlEncoded
    @POST("comm_application/appLog/save")
    suspend fun log(
        @Field("uuid") uuid: String,
        @Field("occTime") occTime: String,//业务发生时间
        @Field("upTime") upTime: String,
        @Field("brand") brand: String,
        @Field("mobileSystemVersion") mobileSystemVersion: String,
        @Field("userId") userId: String,
        @Field("type") type: String,
        @Field("content") content: String,
        @Field("appVersion") appVersion: String,
        @Field("appVersionCode") appVersionCode: String,
        @Field("eventType") eventType: String
    ): BaseResponse<Any>
}
