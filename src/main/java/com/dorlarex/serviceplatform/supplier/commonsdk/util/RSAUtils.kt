/*
 * Encrypts bytes or text with an RSA public key under PKCS#1 v1.5 padding and returns the
 * ciphertext as Base64. createPublicKey turns Base64 X.509 text into a PublicKey, and the String
 * overload rebuilds the embedded key through it on each call. Every call makes its own Cipher, and
 * all exceptions go to the caller.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Description:RSA 加密工具类
 */
object RSAUtils {

    private const val RSA_ENCRYPT_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    private const val ALGORITHM = "RSA"
    /**
     * Base64 X.509 public key text, read only by the String overload of publicEncrypt.
     */
    private const val RSA_PUBLIC_KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKoR8mX0rGKLqzcWmOzbfj64K8ZIgOdHnzkXSOVOZbFu/TJhZ7rFAN+eaGkl3C4buccQd/EjEsj9ir7ijT7h96MCAwEAAQ=="

    /**
     * 根据公钥字串创建 PublicKey
     *
     * @param publicKeyStr 公钥字串
     * @return PublicKey [PublicKey]
     */
    @Throws(Exception::class)
    fun createPublicKey(publicKeyStr: String): PublicKey {
        val buffer = EncodeUtils.base64ToByte(publicKeyStr)
        val keySpec = X509EncodedKeySpec(buffer)
        val keyFactory = KeyFactory.getInstance(ALGORITHM)
        return keyFactory.generatePublic(keySpec)
    }

    /**
     * 使用公钥加密
     *
     * @param content   要加密的内容
     * @param publicKey 用来加密的公钥
     * @return 返回加密后的 base64 字符串
     */
    @Throws(Exception::class)
    fun publicEncrypt(content: ByteArray, publicKey: PublicKey): String {
        val cipher = Cipher.getInstance(RSA_ENCRYPT_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // PKCS#1 v1.5 padding caps input at the key length in bytes minus 11, for example 245
        // bytes for a 2048-bit key, and larger input makes doFinal throw. The random padding makes
        // each ciphertext differ, even for the same input.
        val doFinal = cipher.doFinal(content)
        return EncodeUtils.byteToBase64(doFinal)
    }

    /**
     * 使用公钥加密
     *
     * @param content 要加密的字符串
     * @return 返回加密后的 base64 字符串
     */
    @Throws(Exception::class)
    fun publicEncrypt(content: String): String {
        val cipher = Cipher.getInstance(RSA_ENCRYPT_TRANSFORMATION)
        val publicKey = createPublicKey(RSA_PUBLIC_KEY)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // toByteArray encodes as UTF-8, so the size cap counts encoded bytes, not characters.
        val doFinal = cipher.doFinal(content.toByteArray())
        return EncodeUtils.byteToBase64(doFinal)
    }

}
