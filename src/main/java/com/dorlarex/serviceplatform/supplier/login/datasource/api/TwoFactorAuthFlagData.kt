package com.dorlarex.serviceplatform.supplier.login.datasource.api

/**
 * 双因子校验标识数据
 */
data class TwoFactorAuthFlagData(
    val flag: String // 开关标识
)
