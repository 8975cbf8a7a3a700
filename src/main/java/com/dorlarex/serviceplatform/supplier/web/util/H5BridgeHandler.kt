/*
 * Builds an action sheet through which a web page asks for images from the camera, the album or
 * both, and hands the picked images to success or picker errors to failure. Only the sources named
 * in the request's sourceTypes become sheet items. Each item's click first creates its picker with
 * the callbacks, then writes the request's compression and original-image settings into that
 * picker's shared fields, and only then shows it.
 */
package com.dorlarex.serviceplatform.supplier.web.util

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import cn.piesat.bottomdialog.ActionSheetDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.util.YCameraImagePicker
import com.dorlarex.serviceplatform.supplier.commonsdk.util.YPictureSelector
import com.dorlarex.serviceplatform.supplier.web.data.GetMediaResourcesCallbackImageModel
import com.dorlarex.serviceplatform.supplier.web.data.GetMediaResourcesCallbackModel
import com.dorlarex.serviceplatform.supplier.web.data.GetMediaResourcesParams
import timber.log.Timber

object H5BridgeHandler {

    fun getMediaResources(activity: FragmentActivity,
                          model: GetMediaResourcesParams,
                          success: (GetMediaResourcesCallbackModel) -> Unit,
                          failure: (errCode: Int, errMsg: String) -> Unit) {

        // Set whenever an item is added, so an empty sheet is never shown.
        var hasMenu = false
        val actionSheetDialog = ActionSheetDialog(activity).builder()
        // Tapping outside the sheet is set not to dismiss it.
        actionSheetDialog.setCanceledOnTouchOutside(false)

        // Matching is by exact entry; with ["camera", "album"] the sheet lists the camera item
        // above the album item.
        if (model.sourceTypes.contains("camera")) {
            actionSheetDialog.addSheetItem("拍照",
                ActionSheetDialog.SheetItemColor.Normal,
                object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        Timber.tag("h5media1").d("拍照:${which}")
                        // The camera hands back raw image bytes, passed on as a single Base64
                        // entry with an empty url.
                        YCameraImagePicker.create(activity, {
                            val temp = mutableListOf<GetMediaResourcesCallbackImageModel>()
                            val base64 = Base64.encodeToString(it, Base64.DEFAULT)
                            // Whole kilobytes, rounded down: 150,000 bytes gives 146.
                            val size = it.size / 1024 //大小
                            val type = "camera" //类型: camera(相机) / album(相册)
                            val format = "jpg" //格式
                            val url = "" //相机结果会是空
                            val model = GetMediaResourcesCallbackImageModel(base64, type, format, size, url)
                            temp.add(model)
                            val result = GetMediaResourcesCallbackModel(temp)
                            success(result)
                        }, failure = { i, s ->
                            failure(i, s)
                        })
                        // These writes go to shared picker state and must come before show();
                        // saving shots to the album defaults to true when cameraConfig is absent.
                        YCameraImagePicker.saveCameraDataToAlbum = model.cameraConfig?.saveCameraDataToAlbum ?: true
                        YCameraImagePicker.imageConfig = YCameraImagePicker.ImageConfig(
                            YCameraImagePicker.ImageConfigCompression(
                                model.imageConfig.compression.mode,
                                model.imageConfig.compression.quality,
                                model.imageConfig.compression.maxMemorySize
                            ), model.imageConfig.isOriginal
                        )
                        YCameraImagePicker.show()
                    }
                })
            hasMenu = true
        }
        if (model.sourceTypes.contains("album")) {
            hasMenu = true
            actionSheetDialog.addSheetItem("从相册选取",
                ActionSheetDialog.SheetItemColor.Normal,
                object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        Timber.tag("h5media1").d("拍照1:${which}")
                        // Each picked file becomes one entry carrying its absolute path instead of
                        // Base64 data.
                        YPictureSelector.create(activity, {
                            val temp = mutableListOf<GetMediaResourcesCallbackImageModel>()
                            it.forEach { file ->
                                val size = (file.length() / 1024).toInt() //大小
                                val type = "album" //类型: camera(相机) / album(相册)
                                val format = "jpg" //格式
                                val url = file.absolutePath
                                val model = GetMediaResourcesCallbackImageModel("", type, format, size, url)
                                temp.add(model)
                            }
                            val result = GetMediaResourcesCallbackModel(temp)
                            success(result)
                        }, failure = { i, s ->
                            failure(i, s)
                        })
                        YPictureSelector.imageConfig = YPictureSelector.ImageConfig(
                            YPictureSelector.ImageConfigCompression(
                                model.imageConfig.compression.mode,
                                model.imageConfig.compression.quality,
                                model.imageConfig.compression.maxMemorySize
                            ), model.imageConfig.isOriginal
                        )
                        // Without an albumConfig, up to 8 images may be selected.
                        YPictureSelector.maxSelectNum = model.albumConfig?.maxSelectNum ?: 8
                        YPictureSelector.show()
                    }
                })
        }
        // With no recognised source type the caller gets failure code 10, with a message saying
        // the configuration is incorrect, and no dialog appears.
        if (hasMenu) {
            actionSheetDialog.show()
        } else {
            failure(10, "配置不正确")
        }
    }
}
