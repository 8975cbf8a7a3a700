/*
 * Reads string meta-data from the application's manifest entry through PackageManager, either for
 * a caller-given key or for the fixed BASE_API_URL key; both methods run the same lookup and turn
 * any failure into one IllegalAccessException.
 */
package com.dorlarex.serviceplatform.supplier.http.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Description：用于读取 AndroidManifest.xml 文件中的元数据值的工具对象
 */
object MetaDataUtils {

    /**
     * 用于提取 AndroidManifest.xml 文件中的 BASE_API_URL 元数据值的常量
     */
    private const val BASE_API_URL = "BASE_API_URL"

    /**
     * 从 AndroidManifest.xml 文件中读取 key 元数据值。若没有在文件中找到返回异常
     *
     * @param context 用于请求系统服务的上下文
     *
     * @param key key name
     *
     * @return 返回 key 对应的元数据值
     */
    @Throws(IllegalAccessException::class)
    fun getValue(context: Context, key: String): String {
        var value: String? = null
        // Any exception here, such as a failed package lookup or a null metaData bundle when the
        // manifest declares none, is only printed, leaving value null.
        try {
            val pm = context.packageManager
            val applicationInfo = pm.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo.metaData
            value = bundle.getString(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Bundle.getString also yields null when the key holds a non-string value, so an integer
        // meta-data entry ends up here too and is reported as not configured.
        if (value == null) {
            throw IllegalAccessException("未在清单文件中配置 $key 元数据")
        }
        return value
    }

    /**
     * 从 AndroidManifest.xml 文件中读取 BASE_API_URL 元数据值。若没有在文件中找到返回异常
     *
     * @param context 用于请求系统服务的上下文
     *
     * @return 返回 BASE_API_URL
     */
    fun getBaseApiUrl(context: Context): String {
        var baseApiUrl: String? = null
        try {
            val pm = context.packageManager
            val applicationInfo = pm.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo.metaData
            baseApiUrl = bundle.getString(BASE_API_URL)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (baseApiUrl == null) {
            throw IllegalAccessException("未在清单文件中配置 $BASE_API_URL 元数据")
        }
        return baseApiUrl
    }

}
