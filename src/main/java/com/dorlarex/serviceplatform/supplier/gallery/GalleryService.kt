/*
 * Contract for picking images from the gallery or the camera, with every result delivered through
 * OnImagePickerResultCallback; the overloads accept either a Context or a Fragment as host.
 */
package com.dorlarex.serviceplatform.supplier.gallery

import android.content.Context

import androidx.fragment.app.Fragment

import unnamed.OnImagePickerResultCallback

/**
 * 相册选择功能
 */
interface GalleryService {

    /**
     * @param maxSelectNum 系统相册，最多可选择的图片张数
     */
    fun openGallery(context: Context,maxSelectNum:Int,callback: OnImagePickerResultCallback)

    fun openCamera(context: Context,callback: OnImagePickerResultCallback)

    fun openGalleryWithCamera(fragment: Fragment, multipleEnabled: Boolean, callback: OnImagePickerResultCallback)

    fun getCameraCachePath(context: Context):String

    fun openCamera(fragment: Fragment, callback: OnImagePickerResultCallback)

}
