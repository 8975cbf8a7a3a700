/*
 * A Retrofit endpoint that posts the push registration ID, device brand and OS type as a
 * form-encoded body, suspending until the BaseResponse arrives.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.jpush

import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface JpushApiService {

    @POST("business/proUserReg/receiveRegistRegId")
    @FormUrlEncoded
    suspend fun uploadRegId(
        @Field("regId") regId: String,
        @Field("brand") brand: String,
        @Field("osType") osType: String,
    ): BaseResponse<Any>

}
