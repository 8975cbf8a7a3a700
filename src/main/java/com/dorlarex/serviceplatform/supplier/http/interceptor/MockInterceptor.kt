/*
 * Short-circuits one exact request URL with a canned HTTP 200 JSON reply built locally, so that
 * call never reaches the network; every other request continues down the OkHttp chain unchanged.
 */
package com.dorlarex.serviceplatform.supplier.http.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class MockInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toUrl().toString()

        // The match is a plain string compare of the full URL, so a different parameter order, an
        // extra parameter or another host falls through to the network.
        if ("https://servicetest.example:8443/2?versionNo=1.2.0&versionType=1" == url) {
            val json = "{\"status\": 0, \"message\": null, \"data\": null}"
            //这里可以加入自己的逻辑，才需要 Mock 哪些接口。

            return Response.Builder()
                    .code(200)
                    .addHeader("Content-Type", "application/json")
                    .body(ResponseBody.create("application/json".toMediaTypeOrNull(), json))
                    .message(json)
                    .request(chain.request())
                    .protocol(Protocol.HTTP_2)
                    .build()
        } else {
            return chain.proceed(request)
        }
    }
}
