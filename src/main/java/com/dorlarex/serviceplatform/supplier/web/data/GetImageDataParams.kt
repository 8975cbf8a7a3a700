package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 获取图片数据入参
 */
data class GetImageDataParams(
    /** 图片文件路径 */
    val path: String
)
