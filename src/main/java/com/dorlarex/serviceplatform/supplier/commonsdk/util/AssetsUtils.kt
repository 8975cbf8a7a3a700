/*
 * Reads an asset file into a String in the platform default charset. It returns null, after
 * printing the stack trace, when opening or reading throws.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK

object AssetsUtils {

    fun readAssetsFile(fileName: String): String? {
        return try {
            val inputStream = CommonSDK.application.assets.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
