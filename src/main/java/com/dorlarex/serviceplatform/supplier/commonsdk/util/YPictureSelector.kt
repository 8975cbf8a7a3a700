/*
 * Runs a single image pick: create stores an activity and the success and failure callbacks, and
 * show asks for storage permission, opens the gallery and turns the picked items into Files.
 * compressImage then converts or compresses those Files according to imageConfig inside a
 * coroutine and passes them on. The activity and callbacks sit in shared fields that are cleared
 * after one result, so create must be called before every show. show also needs imageConfig to be
 * set.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.gallery.GalleryClient
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ImageItem
import unnamed.OnImagePickerResultCallback

object YPictureSelector {

    /**
     * Set by create and reset to null by either callback helper; a second show without a new
     * create throws at context!!.
     */
    private var context: FragmentActivity? = null
    private var success: ((List<File>) -> Unit)? = null
    private var failure: ((Int, String) -> Unit)? = null

    /**
     * Passed to the gallery as the upper limit of picks and defaults to 9.
     */
    var maxSelectNum: Int = 9
    var imageConfig: ImageConfig? = null

    /**
     * When isOriginal is true, the compression mode is ignored and files are only converted to
     * JPEG.
     */
    data class ImageConfig(
        val compression:ImageConfigCompression,
        val isOriginal:Boolean,
    )
    /**
     * mode 0 converts to JPEG, 1 compresses with quality (80 if null), 2 compresses to
     * maxMemorySize in KB (1024 if null); any other mode acts like 0.
     */
    data class ImageConfigCompression(
        val mode:Int,
        val quality:Int?,
        val maxMemorySize:Int?,
    )

    fun create(context: FragmentActivity, success: (List<File>) -> Unit, failure: (Int, String) -> Unit) {
        this.context = context
        this.success = success
        this.failure = failure
    }

    fun show() {
        // Gson output is only logged, but the !! makes show throw before any permission prompt if
        // imageConfig is null.
        val json = Gson().toJson(imageConfig!!)
        Timber.tag("renbao1").d("json:$json")

        val permissionService = PermissionClient.permissionService()
        //获取权限
        permissionService.grantStoragePermission(
            fragmentActivity = context!!,
            reason = "获取设备媒体信息，用于上传影像资料从相册选取照片",
            object : OnRequestPermissionListener {
                override fun onGranted() {
                    val galleryService = GalleryClient.galleryService()
                    galleryService.openGallery(context = context!!, maxSelectNum = maxSelectNum, object : OnImagePickerResultCallback {
                        override fun onResult(result: List<ImageItem>) {
                            //handle image item
                            val files = mutableListOf<File>()
                            for (item in result) {
                                // A null path on any item throws here, and the callback never
                                // fires.
                                files.add(File(item.path!!))
                            }
                            handleImage(files)
                        }
                        override fun onCancel() {
                            // Cancelling the gallery reports code 32, while a denied or cancelled
                            // permission reports code 30.
                            callbackFailure(32, "用户取消")
                        }
                    })
                }

                override fun onDenied(permissions: MutableList<Permission>) {
                    callbackFailure(30, "用户未同意访问相册权限")
                }

                override fun onCanceled() {
                    callbackFailure(30, "用户未同意访问相册权限")
                }

            })
    }

    fun handleImage(files: List<File>) {
        compressImage(files)
    }

    fun compressImage(files: List<File>){
        // The coroutine starts on Main, and each async below inherits that dispatcher. If any
        // conversion throws, this handler logs the error and clears the fields without calling
        // failure, so the caller gets no callback at all.
        GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Timber.tag("renbao").e(e, "压缩图片失败")
            context = null
            success = null
            failure = null
        }) {
            Timber.tag("renbao").d("开始压缩图片")
            imageConfig?.let {
                //不是原图的都要压缩
                if(!it.isOriginal){
                    //判断压缩模式
                    when(it.compression.mode){
                        0 -> {
                            val compressList = files.map {
                                // One async per file; awaitAll returns the results in the same
                                // order as files, so output index i matches input index i.
                                async {
                                    YCompressImageUtil.toJpegReturnFile(context!!, it)
                                }
                            }.awaitAll()
                            Timber.tag("renbao").d("压缩图片完成 返回原图(转jpg)")
                            callbackSuccess(compressList)
                        }
                        1 -> {
                            val compressList = files.map {
                                async {
                                    val qualityInt = imageConfig!!.compression.quality ?: 80
                                    YCompressImageUtil.compressImageReturnFile(context!!, it, qualityInt)
                                }
                            }.awaitAll()
                            Timber.tag("renbao").d("压缩图片完成 mode == 1")
                            callbackSuccess(compressList)
                        }
                        2 -> {
                            val compressList = files.map {
                                async {
                                    // The config value is in KB, for example 500 becomes 512000
                                    // bytes, and null becomes 1048576.
                                    val maxSizeBytes = (imageConfig!!.compression.maxMemorySize ?: 1024) * 1024L
                                    YCompressImageUtil.compressImageReturnFile(context!!, it, maxSizeBytes)
                                }
                            }.awaitAll()
                            Timber.tag("renbao").d("压缩图片完成 mode == 2")
                            callbackSuccess(compressList)
                        }
                        else -> {
                            val compressList = files.map {
                                async {
                                    YCompressImageUtil.toJpegReturnFile(context!!, it)
                                }
                            }.awaitAll()
                            Timber.tag("renbao").d("压缩图片完成 返回原图(转jpg)")
                            callbackSuccess(compressList)
                        }
                    }
                }else{
                    //是原图的默认走转jpg方法
                    val compressList = files.map {
                        async {
                            YCompressImageUtil.toJpegReturnFile(context!!, it)
                        }
                    }.awaitAll()
                    Timber.tag("renbao").d("压缩图片完成 返回原图(转jpg)")
                    callbackSuccess(compressList)
                }
            }?:let {
                //没有配置的默认走转jpg方法
                val compressList = files.map {
                    async {
                        YCompressImageUtil.toJpegReturnFile(context!!, it)
                    }
                }.awaitAll()
                Timber.tag("renbao").d("压缩图片完成 返回原图(转jpg)")
                callbackSuccess(compressList)
            }
        }
    }

    /**
     * The fields are cleared after invoke returns. A callback that calls create again from inside
     * invoke has those new values wiped.
     */
    fun callbackSuccess(files: List<File>){
        success?.invoke(files)
        context = null
        success = null
        failure = null
    }
    fun callbackFailure(code: Int, msg:String){
        failure?.invoke(code,msg)
        context = null
        success = null
        failure = null
    }
}
