package com.dorlarex.serviceplatform.supplier.commonsdk.location

/**
 * 上传位置请求体
 */
data class LocationInfoUploadBody(
    val latitude: Double, // 纬度，单位度
    val longitude: Double, // 经度，单位度
    val cid: String,
    val isOnLine: String = "1", // 是否在线，默认"1"
)
