package com.dorlarex.serviceplatform.supplier.commonsdk.location

/**
 * 上传位置返回信息
 */
data class LocationInfoUploadResponse(
        var code: String? = null,
        var msg: String? = null
)
