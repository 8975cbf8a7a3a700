package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 地址转经纬度
 */
data class addressToLocationParams(
    val city: String? = null,
    val address: String? = null,
)
