package com.dorlarex.serviceplatform.supplier.login.datasource.api

/**
 * 验证码图片数据
 */
data class CaptchaImageData(
    val kaptcha: String, // 验证码图片
    val kaptchaId: String // 验证码ID
)
