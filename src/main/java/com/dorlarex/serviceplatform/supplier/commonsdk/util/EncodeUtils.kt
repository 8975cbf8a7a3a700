/*
 * Converts between byte arrays and Base64 text and reads a file into Base64 on the IO dispatcher.
 * Null or empty input gives an empty result.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.util.Base64
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EncodeUtils {

    /**
     * 字节流转base64
     *
     * @param input 字节流
     */
    fun byteToBase64(input: ByteArray?): String {
        input ?: return ""
        if (input.isEmpty()) return ""
        // NO_WRAP yields one unbroken line.
        return Base64.encodeToString(input, Base64.NO_WRAP)
    }

    /**
     * base64转字节流
     *
     * @param input
     * @return
     */
    fun base64ToByte(input: String?): ByteArray {
        input ?: return ByteArray(0)
        if (input.isEmpty()) return ByteArray(0)
        // Malformed Base64 makes Android's decoder throw IllegalArgumentException, which is not
        // caught here.
        return Base64.decode(input, Base64.NO_WRAP)
    }

    /**
     * 图片转base64
     */
    suspend fun imageFileToBase64(file: File): String? {
        // Any read failure, such as a missing file, returns null.
        return withContext(Dispatchers.IO) {
            try {
                val bytes = file.inputStream().use { fileInputStream -> fileInputStream.readBytes() }
                // DEFAULT inserts line breaks, so the output differs from byteToBase64 for the
                // same bytes.
                Base64.encodeToString(bytes, Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
