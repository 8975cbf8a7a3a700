/*
 * Runs a single camera capture at a time and hands the result back as a byte array. create stores
 * the activity and the two callbacks in shared mutable fields, and must run before show or
 * openCamera, because both dereference context with !!. show asks for camera permission, and for
 * storage-write permission when saveCameraDataToAlbum is set, then calls openCamera. handleImage
 * optionally saves a gallery copy and then compresses the photo according to imageConfig.
 * callbackSuccess or callbackFailure ends the session by invoking one callback and clearing every
 * stored field.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.dorlarex.serviceplatform.supplier.commonsdk.gallery.GalleryClient
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener

import java.io.File

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

import unnamed.ImageItem
import unnamed.OnImagePickerResultCallback

/**
 * 封装了照片拍摄逻辑（含权限），和相册（gallery）有区别。
 */
object YCameraImagePicker {

    /**
     * 保存拍摄的照片到相册
     */
    var saveCameraDataToAlbum = true
    /**
     * Cleared by callbackSuccess, callbackFailure and the compression exception handler, so each
     * session needs a fresh create call.
     */
    internal var context: FragmentActivity? = null
    private var success: ((ByteArray) -> Unit)? = null
    private var failure: ((Int, String) -> Unit)? = null
    /**
     * Never cleared by the callback methods, so a config set once applies to every later capture
     * until it is replaced.
     */
    var imageConfig: ImageConfig? = null
    data class ImageConfig(
        val compression: ImageConfigCompression,
        val isOriginal: Boolean,
    )

    /**
     * Only mode 1 reads quality and only mode 2 reads maxMemorySize; the other field is ignored.
     */
    data class ImageConfigCompression(
        val mode: Int,//图片压缩选择策略 0-不压缩,1-按质量压缩,2-按尺寸压缩
        val quality: Int?,
        val maxMemorySize: Int?,
    )

    /**
     * Overwrites any session still pending, so the earlier callbacks are dropped without being
     * invoked.
     */
    fun create(context: FragmentActivity, success: (ByteArray) -> Unit, failure: (Int, String) -> Unit) {
        this.context = context
        this.success = success
        this.failure = failure
    }

    fun openCamera() {
        GalleryClient.galleryService().openCamera(context!!,
            callback = object : OnImagePickerResultCallback {
                override fun onResult(result: List<ImageItem>) {
                    result.forEach { img ->
                        Timber.tag("imgpicker1").d("openCamera callback success item.path:" + img.path)
                    }
                    Timber.tag("imgpicker1").d("openCamera callback success")
                    // Only the first returned item is used; an empty result list makes first()
                    // throw NoSuchElementException.
                    handleImage(File(result.first().path))
                }

                override fun onCancel() {
                    Timber.tag("imgpicker1").d("openCamera callback cancel")
                    // Failure codes used here: 20 when camera permission is refused, 22 when the
                    // user cancels, and 25 when storage-write permission is refused.
                    callbackFailure(22, "用户取消")
                }
            })
    }

    /**
     * 申请相机权限（需要时还有写入相册权限）后打开拍摄界面
     */
    fun show() {
        PermissionClient.permissionService()
            .grantCameraPermission(context!!,
                "唤起系统摄像头，用于上传影像资料拍摄照片",
                object : OnRequestPermissionListener {
                    override fun onGranted() {
                        // Write permission is requested only after camera permission is granted,
                        // so a refusal at either step ends the session before the camera opens.
                        if (saveCameraDataToAlbum) {
                            PermissionClient.permissionService()
                                .grantWriteExternalStoragePermission(context!!,
                                    "用于把照片数据保存到相册",
                                    object : OnRequestPermissionListener {
                                        override fun onGranted() {
                                            openCamera()
                                        }

                                        override fun onDenied(permissions: MutableList<Permission>) {
                                            callbackFailure(25, "用户未同意写入相册权限")
                                        }

                                        override fun onCanceled() {
                                            callbackFailure(25, "用户未同意写入相册权限")
                                        }
                                    })
                        } else {
                            openCamera()
                        }
                    }

                    override fun onDenied(permissions: MutableList<Permission>) {
                        callbackFailure(20, "未同意访问相机权限")
                    }

                    override fun onCanceled() {
                        callbackFailure(20, "未同意访问相机权限")
                    }
                })
    }

    fun handleImage(file: File) {
        // This handler clears the session without calling failure, so if compression throws, the
        // caller receives neither callback.
        GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Timber.tag("imgpicker").e(e, "压缩图片失败")
            context = null
            success = null
            failure = null
        }) {
            if (saveCameraDataToAlbum) {
                Timber.tag("imgpicker").d("开始保存图片")
                // savePhoto launches its own IO coroutine and returns at once, so saving runs
                // alongside compression and its errors do not reach the handler above.
                savePhoto(file, context!!)
            }
            Timber.tag("imgpicker").d("开始压缩图片")
            compressImage(file)
        }
    }

    fun savePhoto(file: File, context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val byteArray = file.readBytes()
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            // If the file cannot be decoded as a bitmap, no gallery copy is saved and nothing is
            // logged.
            bitmap ?: return@launch
            Timber.tag("imgpicker1").d("Build.VERSION.SDK_INT" + ":" + Build.VERSION.SDK_INT)
            // The bitmap is recycled only on the success path; the failure lambda only logs.
            ImageSaver.saveBitmapToGallery(context, bitmap, {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                Timber.tag("imgpicker").d("保存图片成功")
            }) { code, message ->
                //文件存储异常
                Timber.tag("imgpicker").d("保存照片失败")
            }
        }
    }

    suspend fun compressImage(file: File) {

        val config = imageConfig
        // A null config, an isOriginal config and mode 0 all take this branch, so the image is
        // converted to JPEG without compression.
        if (config == null || config.isOriginal || config.compression.mode == 0) {
            //不压缩，但是需要转成jpg格式
            Timber.tag("imgpicker").d("压缩图片完成 返回原图(转jpg)")
            val byteArray = YCompressImageUtil.toJpeg(file)
            callbackSuccess(byteArray)
            return
        } else if (config.compression.mode == 1) {
            //按质量压缩
            val quality = config.compression.quality ?: 80
            val byteArray = YCompressImageUtil.compressImage(file, quality)
            Timber.tag("imgpicker").d("压缩图片完成 mode == 1")
            callbackSuccess(byteArray)
            return
        } else if (config.compression.mode == 2) {
            //按尺寸压缩
            val maxSizeKb = config.compression.maxMemorySize ?: 1024
            // maxMemorySize is in kilobytes: 500 gives 512,000 bytes, and the 1024 default gives
            // 1,048,576 bytes. Multiplying by 1024L makes the product a Long, so large values do
            // not overflow Int.
            val maxSizeBytes = maxSizeKb * 1024L
            val byteArray = YCompressImageUtil.compressImage(file, maxSizeBytes)
            Timber.tag("imgpicker").d("压缩图片完成 mode == 2")
            callbackSuccess(byteArray)
            return
        } else {
            //未知模式，不压缩，但是需要转成jpg格式
            Timber.tag("imgpicker").d("压缩图片完成 返回原图(转jpg)")
            val byteArray = YCompressImageUtil.toJpeg(file)
            callbackSuccess(byteArray)
            return
        }


    }

    /**
     * Fields are cleared after the callback runs, so a repeated call, or a failure arriving after
     * success, does nothing.
     */
    fun callbackSuccess(byteArray: ByteArray) {
        success?.invoke(byteArray)
        context = null
        success = null
        failure = null
    }

    fun callbackFailure(code: Int, msg: String) {
        failure?.invoke(code, msg)
        context = null
        success = null
        failure = null
    }
}
