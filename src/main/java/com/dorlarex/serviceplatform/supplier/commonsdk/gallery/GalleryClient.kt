/*
 * Hands out the gallery service: each call returns a new GalleryServiceImpl behind the
 * GalleryService interface.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.gallery

import com.dorlarex.serviceplatform.supplier.gallery.GalleryService
import com.dorlarex.serviceplatform.supplier.imagepicker.GalleryServiceImpl

/**
 * 相册服务客户端
 */
object GalleryClient {

    /**
     * 相册服务实现类
     */
    fun galleryService(): GalleryService {
        return GalleryServiceImpl()
    }
}
