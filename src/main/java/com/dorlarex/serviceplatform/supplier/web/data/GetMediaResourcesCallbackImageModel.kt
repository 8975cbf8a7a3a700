package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 图片结果
 *
 * 图片数据
 *
 * @param base64 base64
 *
 * 文件资源来源类型
 *
 * @param sourceType
 *
 * 文件类型
 *
 * @param imageType
 *
 * 文件大小
 *
 * @param filePath
 * @param fileSize
 * @constructor Create empty Get media resources callback image model
 */
data class GetMediaResourcesCallbackImageModel(
    val base64: String,
    val sourceType: String,
    val imageType: String,
    val fileSize: Int,
    val filePath: String,
)
