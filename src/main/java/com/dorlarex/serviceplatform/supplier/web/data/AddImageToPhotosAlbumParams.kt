package com.dorlarex.serviceplatform.supplier.web.data

/**
 * 将图片保存到相册
 * @property image 图片数据
 */
data class AddImageToPhotosAlbumParams(val image: String? = null)
