/*
 * Handles the result of asking for permission to write an image to the photo album, and reports
 * the outcome to the web page through the JS bridge. Each path answers by calling sendResponse on
 * jsInterface.webView with the stored callbackId, so the page can match the reply to its request.
 * When permission is granted, the Base64 image from the params is decoded to bytes, then to a
 * bitmap, and handed to ImageSaver. ImageSaver's success or failure lambda then sends the reply.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.graphics.BitmapFactory
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.dorlarex.serviceplatform.supplier.commonsdk.util.ImageSaver
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.web.data.AddImageToPhotosAlbumParams
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData

import timber.log.Timber

/**
 * 保存图片权限回调
 */
class AddImageToPhotosAlbumPermissionListener(
    private val jsInterface: WebJavascriptInterface,//js接口类
    private val callbackId: String, //js接口回调标识
    private val model: AddImageToPhotosAlbumParams, //js接口参数
    private val activity: FragmentActivity //Context
) : OnRequestPermissionListener {
    override fun onDenied(permissions: MutableList<Permission>) {
        jsInterface.webView.sendResponse(
            JsBridgeCallBackErrorData("数据写入相册权限申请被拒绝", 101),
            callbackId
        )
        Timber.tag("Web-Monitor-JS").d("addImageToPhotosAlbum fail callbackId:" + callbackId + " error: " + "数据写入相册权限申请被拒绝")
    }

    /**
     * A cancelled request is reported with the same message and code 101 as a denial, so the page
     * cannot tell the two apart.
     */
    override fun onCanceled() {
        jsInterface.webView.sendResponse(
            JsBridgeCallBackErrorData("数据写入相册权限申请被拒绝", 101),
            callbackId
        )
        Timber.tag("Web-Monitor-JS").d("addImageToPhotosAlbum fail callbackId:" + callbackId + " error: " + "数据写入相册权限申请被拒绝")
    }

    override fun onGranted() {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below turns that into a failure reply.
            val photoBytes = Base64.decode(model.image, Base64.DEFAULT)
            val mBitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.size)
            ImageSaver.saveBitmapToGallery(activity, mBitmap, success = {
                jsInterface.webView.sendResponse(JsBridgeCallBackSuccessData(""), callbackId)
                Timber.tag("Web-Monitor-JS")
                    .d("addImageToPhotosAlbum success callbackId:" + callbackId + " data: ")
            }, failure = { _, errorMsg ->
                jsInterface.webView.sendResponse(JsBridgeCallBackErrorData(errorMsg), callbackId)
                Timber.tag("Web-Monitor-JS")
                    .d("addImageToPhotosAlbum fail callbackId:" + callbackId + " error: " + errorMsg)
            })
        } catch (e: Exception) {
            // Only exceptions thrown before this method returns reach this catch. Failures that
            // ImageSaver reports through its failure lambda are answered there instead.
            e.printStackTrace()
            jsInterface.webView.sendResponse(JsBridgeCallBackErrorData("保存照片失败"), callbackId)
            Timber.tag("Web-Monitor-JS")
                .d("addImageToPhotosAlbum fail callbackId:" + callbackId + " error: " + "保存照片失败")
        }
    }
}
