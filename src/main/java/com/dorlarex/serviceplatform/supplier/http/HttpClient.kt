/*
 * Builds the Retrofit services for the app. init stores the context, the log flag and an optional
 * header interceptor, and these are read only when clients are built, so it must come first. The
 * shared retrofit is created once, on first use, with a base URL from manifest meta-data. The Elk
 * variant derives its client from that shared setup, and the Jiuyuan variant builds a fully
 * separate client with its own base URL.
 */
package com.dorlarex.serviceplatform.supplier.http

import android.content.Context

import com.dorlarex.serviceplatform.supplier.http.interceptor.RequestInterceptor
import com.dorlarex.serviceplatform.supplier.http.util.MetaDataUtils

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/**
 * 本模块用于统一管理请求服务
 **/
object HttpClient {

    private var headerInterceptor: Interceptor? = null

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var applicationContext: Context

    private var enableLog = false

    fun init(context: Context, enableLog: Boolean, headerInterceptor: Interceptor? = null) {
        this.applicationContext = context.applicationContext
        this.enableLog = enableLog
        this.headerInterceptor = headerInterceptor
    }

    /**
     * Built once and fixed from then on: calling init after the first service is created does not
     * change it.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(MetaDataUtils.getBaseApiUrl(applicationContext))
            .addConverterFactory(GsonConverterFactory.create()).client(
                httpClient()
            ).build()
    }

    fun <T> createApiService(service: Class<T>): T = retrofit.create(service)

    /**
     * Takes the default chain [RequestInterceptor, header?, logging?], drops RequestInterceptor
     * and puts the given interceptor first, giving [given, header?, logging?]. The base URL and
     * converter come from the shared retrofit.
     */
    fun <T> createElkApiService(service: Class<T>, interceptor: Interceptor?): T {
        val clientBuilder: OkHttpClient.Builder = this.httpClient().newBuilder()
        clientBuilder.interceptors().removeIf {
            it is RequestInterceptor
        }

        Timber.tag("sdk123").d("clientBuilder.interceptors().size:${clientBuilder.interceptors().size}")
        if (interceptor != null) {
            // Placed at index 0 so it runs before the header and logging interceptors.
            clientBuilder.interceptors().add(0, interceptor)
        }

        Timber.tag("sdk123").d("clientBuilder.interceptors().size:${clientBuilder.interceptors().size}")
        val client = clientBuilder.build()
        val retrofit = this.retrofit.newBuilder().client(client).build()
        return retrofit.create(service)
    }

    /**
     * Builds a new client on every call. Logging is added last, so it records requests after the
     * earlier interceptors have changed them.
     */
    internal fun httpClient(): OkHttpClient = OkHttpClient.Builder().addInterceptor(RequestInterceptor())
        .proxy(Proxy.NO_PROXY).connectTimeout(
        HttpConstants.TIME_OUT_SECONDS, TimeUnit.SECONDS
    ).readTimeout(
        HttpConstants.TIME_OUT_SECONDS, TimeUnit.SECONDS
    ).writeTimeout(
        HttpConstants.TIME_OUT_SECONDS, TimeUnit.SECONDS
    ).apply {
        if (headerInterceptor != null) {
            addInterceptor(headerInterceptor!!)
        }
        if (enableLog) {
            addInterceptor(httpLoggingInterceptor())
        }
    }.build()

    private fun httpLoggingInterceptor() =
        HttpLoggingInterceptor { message -> Timber.tag(HttpConstants.HTTP_TAG).d(message) }.apply {
            // BODY logs headers and bodies in full.
            level = HttpLoggingInterceptor.Level.BODY
        }

    /**
     * Only the lookup of JIUYUAN_API_URL is wrapped in runCatching, so its failure or null falls
     * back to ENV_NAME. An exception from the ENV_NAME lookup propagates. Any value other than PRD
     * or DEV selects the test host.
     */
    @Throws(IllegalAccessException::class)
    fun <T> createJiuyuanApiService(service: Class<T>, interceptor: Interceptor?): T = Retrofit.Builder().baseUrl(
        // the meta-data JIUYUAN_API_URL, where given, points it at another server (the local stand-in)
        runCatching { MetaDataUtils.getValue(applicationContext, "JIUYUAN_API_URL") }.getOrNull() ?: when (MetaDataUtils.getValue(
            applicationContext, "ENV_NAME"
        )) {
            "PRD" -> "https://api.example:8443/"
            "DEV" -> "https://api-dev.example:7443/"
            else -> "https://api-test.example:8443/"
        }
    ).addConverterFactory(GsonConverterFactory.create()).client(OkHttpClient.Builder().apply {
        proxy(Proxy.NO_PROXY)
        connectTimeout(
            HttpConstants.TIME_OUT_SECONDS, TimeUnit.SECONDS
        )
        readTimeout(
            HttpConstants.TIME_OUT_SECONDS, TimeUnit.SECONDS
        )
        writeTimeout(
            HttpConstants.TIME_OUT_SECONDS, TimeUnit.SECONDS
        )
        // Only the caller's interceptor is used here; neither RequestInterceptor nor the header
        // interceptor from init is added.
        if (interceptor != null) {
            addInterceptor(interceptor)
        }
        if (enableLog) {
            addInterceptor(httpLoggingInterceptor())
        }
    }.build()).build().create(service)
}
