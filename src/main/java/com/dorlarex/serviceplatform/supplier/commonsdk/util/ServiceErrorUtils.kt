/*
 * Maps a Throwable from a network call to a user-facing message. It checks the server's own
 * exception first, then unknown host, timeout, HTTP status and parse failures.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.net.ParseException
import com.google.gson.JsonParseException
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 对 throwable 进行错误处理
 */
object ServiceErrorUtils {

    fun getErrorMessage(throwable: Throwable?): String {
        return when (throwable) {
            is ServiceException -> {
                throwable.message ?: "服务器未知异常"
            }
            is UnknownHostException -> {
                // An unknown host while a network is available means the domain failed to resolve.
                // With no network, it gives the generic retry-later message.
                if (NetworkUtils.isNetworkAvailable(CommonSDK.application.applicationContext)) {
                    "域名解析异常"
                } else {
                    "网络异常，请稍后再试"
                }
            }
            is SocketTimeoutException -> {
                "请求网络超时"
            }
            is HttpException -> {
                "服务器访问异常 code：${throwable.code()}"
            }
            is JsonParseException, is ParseException, is JSONException -> {
                "数据解析异常"
            }
            else -> {
                // Null input also lands here and gets the unknown-error text.
                throwable?.message ?: "未知异常"
            }
        }
    }

}
