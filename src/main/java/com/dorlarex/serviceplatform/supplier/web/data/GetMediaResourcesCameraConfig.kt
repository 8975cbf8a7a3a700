package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 相机配置对象
 *
 * @param mediaTypes
 * 媒体相机类型
 * @param saveCameraDataToAlbum
 * @constructor Create empty Get media resources camera config
 */
data class GetMediaResourcesCameraConfig(
    val mediaTypes: ArrayList<String>,
    val saveCameraDataToAlbum: Boolean,
)
