package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 回调结果
 *
 * base64对象
 *
 * @param images
 * @constructor Create empty Get media resources callback model
 */
data class GetMediaResourcesCallbackModel(
    val images: MutableList<GetMediaResourcesCallbackImageModel>
)
