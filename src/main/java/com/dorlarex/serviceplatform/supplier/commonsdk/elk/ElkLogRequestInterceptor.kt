/*
 * Signs each request that passes through it. A POST form body is rewritten as a JSON body holding
 * the same fields. Two headers are then attached: a fresh 16-character random string, and a
 * signature computed from that string and the JSON text. Any other request keeps its body and is
 * signed over an empty string.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.elk

import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.crypto.AESUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.crypto.Sha1Util
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

/**
 * ELK日志请求参数签名处理
 */
internal class ElkLogRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // 获取原始请求
        val originalRequest = chain.request()
        var request = originalRequest
        val originalBody = originalRequest.body
        val method = originalRequest.method
        val requestBodyContent =
            if (originalBody == null || "POST" != method || originalBody !is FormBody) {
                ""
            } else {
                // A repeated field name keeps only its last value, and the JSON field order
                // follows the HashMap rather than the form order.
                val paramsCache: MutableMap<String, String> = HashMap()
                val size = originalBody.size
                for (i in 0 until size) {
                    paramsCache[originalBody.name(i)] = originalBody.value(i)
                }

                // 表单参数转为JSON请求体
                Gson().toJson(paramsCache).apply {
                    val newRequestBody =
                        toRequestBody("application/json;charset=utf-8".toMediaType())
                    request = originalRequest.newBuilder().post(newRequestBody).build()
                }
            }

        //生成随机字符串
        val randomStr = generateRandom16CharString()
        // The signature covers the exact JSON text sent as the new body, so the body must not
        // change after this step.
        val signature =
            Sha1Util.getSha256(AESUtil.encryptAesCbcPad7(randomStr, requestBodyContent))

        // Continue with the new request
        val rawRequest = request.newBuilder().apply {
            header("jg-str", randomStr)
            header("signature", signature)
        }.build()

        return chain.proceed(rawRequest)

    }

    /**
     * 生成随机数
     */
    private fun generateRandom16CharString(): String {
        // This pool holds 62 characters, and each of the 16 positions is drawn independently from
        // a SecureRandom source.
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val rng = SecureRandom().asKotlinRandom()
        val random = (0 until 16).map { chars.random(rng) }
        return random.joinToString("")
    }
}
