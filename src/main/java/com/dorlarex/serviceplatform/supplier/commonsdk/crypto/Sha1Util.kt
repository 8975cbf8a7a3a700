package com.dorlarex.serviceplatform.supplier.commonsdk.crypto

import java.security.MessageDigest

/**
 * 摘要工具
 */
object Sha1Util {

    /**
     * SHA-256 of the UTF-8 bytes of [input], as lowercase hex.
     */
    fun getSha256(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
