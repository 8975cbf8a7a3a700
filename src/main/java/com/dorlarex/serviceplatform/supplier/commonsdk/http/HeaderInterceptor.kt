/*
 * Adds an Authorization header for logged-in users and a device header to every outgoing request,
 * then times the call and reports the milliseconds with the URL to Timber and
 * RenbaoSensorsManager.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.http

import com.dorlarex.serviceplatform.supplier.commonsdk.sensors.RenbaoSensorsManager
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

class HeaderInterceptor : Interceptor {

    /**
     * Built once, on first use by this interceptor instance, and the same JSON string is sent with
     * every later request.
     */
    private val deviceInfo: String by lazy { AppUtils.getDeviceInfoJson() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder = request.newBuilder()
        //添加Header
        if (UserCenter.isLogged) {
            // A logged-in user with no stored token still gets an Authorization header, set to an
            // empty string.
            builder.header("Authorization", UserCenter.token)
        }
        builder.header("device", deviceInfo)
        val startNs = System.nanoTime()
        val response = chain.proceed(builder.build())
        // Covers only chain.proceed, so the time includes later interceptors and the network round
        // trip; if proceed throws, nothing is logged or tracked.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        // Taken from the original request; only headers were changed, so it matches the URL
        // actually sent.
        val url = request.url.toString()
        Timber.tag("renbao").d("tookMs${tookMs} url:${url}")
        RenbaoSensorsManager.trackNetworkInterfaceResponseTime(url,tookMs)
        return response
    }
}
