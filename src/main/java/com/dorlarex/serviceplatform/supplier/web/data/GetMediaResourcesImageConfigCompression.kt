package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 图片压缩配置
 *
 * 压缩模式
 * @param mode
 * 压缩后的图片品质
 * @param quality
 * 压缩后的图片最大内存
 * @param maxMemorySize
 * @constructor Create empty Get media resources image config compression
 */
data class GetMediaResourcesImageConfigCompression(
    val mode: Int,
    val quality: Int?,
    val maxMemorySize: Int?,
)
