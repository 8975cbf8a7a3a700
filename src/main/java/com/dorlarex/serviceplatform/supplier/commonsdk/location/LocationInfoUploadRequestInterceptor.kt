/*
 * Stamps each request that passes through it with JSON Accept and Content-Type headers, the token,
 * the app version, a platform tag and the coordinates fixed at construction, so newer positions
 * need a new instance.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.location

import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 上传位置经纬度信息拦截器
 * header头通用设置
 * @param token 用户登录凭证
 */
class LocationInfoUploadRequestInterceptor(
        val latitude: Double,
        val longitude: Double,
        val token: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value of the same name already on the request rather than adding a
        // second one.
        val builder = chain.request().newBuilder()
        builder.header("Accept", "application/json, text/plain, */*") // 定义客户端可接受的数据类型
        builder.header("Content-Type", "application/json") // 说明发送的数据类型
        builder.header("token", token)
        builder.header("latitude", latitude.toString())
        builder.header("longitude", longitude.toString())
        builder.header("version", AppUtils.getAppVersionName())
        builder.header("platform", "UNIAPP_CSF_IOS")
        return chain.proceed(builder.build())
    }
}
