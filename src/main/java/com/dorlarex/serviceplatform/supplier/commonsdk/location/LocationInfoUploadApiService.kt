package com.dorlarex.serviceplatform.supplier.commonsdk.location

import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 位置信息相关接口
 */
interface LocationInfoUploadApiService {

    /**
     * 上传位置信息
     */
    @POST("api/user/app/userInfo/api/updateposition")
    suspend fun log(@Body route: LocationInfoUploadBody): LocationInfoUploadResponse

    /**
     * 执行人状态数据
     */
    @GET("business/provider/getExecuteUserInfo")
    fun getExecuteUserInfo(): Call<BaseResponse<UserCenter.ExecuteUserInfoModel>>
}
