package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 获取媒体资源参数
 *
 * @param sourceTypes
 * 文件资源来源类型
 *
 * @param cameraConfig
 * 相机配置
 *
 * @param albumConfig
 * 相册配置
 *
 * @param imageConfig
 * 图片配置
 *
 * @constructor Create empty Get media resources params
 */
data class GetMediaResourcesParams(
    val sourceTypes: ArrayList<String>,
    val cameraConfig: GetMediaResourcesCameraConfig?,
    val albumConfig: GetMediaResourcesAlbumConfig?,
    val imageConfig: GetMediaResourcesImageConfig,
)
