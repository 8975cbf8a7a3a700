package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 下载文件
 *
 * @property name 文件名称
 * @property url 文件url路径
 *
 */
data class DownloadParams(
    val name: String? = null,
    val url: String? = null
)
