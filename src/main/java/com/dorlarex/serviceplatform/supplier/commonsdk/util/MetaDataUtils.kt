/*
 * Reads a string from the app's manifest meta-data and throws an IllegalAccessException naming the
 * key when the value is absent.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Description:获取清单文件中的元数据
 */
object MetaDataUtils {

    fun getValue(context: Context, key: String): String {
        var value: String? = null
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing meta-data bundle throws here. The catch turns that into a null value,
            // which then produces the exception below.
            value = appInfo.metaData.getString(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value ?: throw IllegalAccessException("未在清单文件中配置 $key 元数据")
    }

}
