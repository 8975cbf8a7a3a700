package com.dorlarex.serviceplatform.supplier.commonsdk.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES加密工具
 */
object AESUtil {

    /**
     * AES/CBC with PKCS#7 padding (PKCS5Padding in the JCE), the 16-character [key] serving as key
     * and IV; the cipher text is returned as Base64 without line breaks.
     */
    fun encryptAesCbcPad7(key: String, content: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(keyBytes))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
