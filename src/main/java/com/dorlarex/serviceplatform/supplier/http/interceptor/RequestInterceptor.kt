/*
 * Rewrites POST requests whose body is a form into a JSON object body built with Gson, then sends
 * the new request on; requests with no body, other methods or other body types go on as rebuilt
 * copies of themselves.
 */
package com.dorlarex.serviceplatform.supplier.http.interceptor

import com.google.gson.Gson
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class RequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val method = request.method

        val builder: Request.Builder

        if (body == null) {
            builder = request.newBuilder()
        } else {
            if ("POST" == method) {
                if (body is FormBody) {
                    // 把表单参数转换成 JSON 请求体
                    val map = HashMap<String, String>()
                    // Duplicate field names collapse into one key and the last value wins, so
                    // a=1&a=2 is sent as {"a":"2"}; the HashMap also drops the field order.
                    for (i in 0 until body.size) {
                        map[body.name(i)] = body.value(i)
                    }

                    val jsonParams = Gson().toJson(map)
                    val requestBody = jsonParams.toRequestBody("application/json;charset=utf-8".toMediaType())
                    builder = request.newBuilder()
                    builder.post(requestBody)
                    val newRequest = builder.build()

                    return chain.proceed(newRequest)
                }
            }
            builder = request.newBuilder()
        }

        return chain.proceed(builder.build())
    }

}
