/*
 * Serializes a non-null object to JSON with a new Gson per call; null input returns null.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import com.google.gson.Gson

/**
 * Description:Json 相关工具类
 */
object JsonUtils {

    /**
     * 将对象转换成 json 格式
     */
    fun toJson(obj: Any?): String? {
        return if (obj == null) {
            null
        } else Gson().toJson(obj)
    }


}
