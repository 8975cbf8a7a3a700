package com.dorlarex.serviceplatform.supplier.login.datasource.api

/**
 * 公钥密钥数据
 */
data class PublicKeyData(
    val keyId: String, // 密钥ID
    val publicKey: String // RSA公钥
)
