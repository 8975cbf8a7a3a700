package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 图片配置
 *
 * 图片压缩配置
 *
 * @param compression
 * 是否拍原图
 *
 * @param isOriginal
 * @constructor Create empty Get media resources image config
 */
data class GetMediaResourcesImageConfig(
    val compression: GetMediaResourcesImageConfigCompression,
    val isOriginal: Boolean,
)
