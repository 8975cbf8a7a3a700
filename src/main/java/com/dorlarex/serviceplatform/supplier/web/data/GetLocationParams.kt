package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 获取当前位置入参数据
 */
data class GetLocationParams(
    /**
     * 描述
     */
    val description: String? = null,

    /**
     * 是否需要返回可读的位置地址
     */
    val withReGeocode: Boolean? = null,

)
