package com.dorlarex.serviceplatform.supplier.web.webview

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.dorlarex.serviceplatform.supplier.commonsdk.gallery.GalleryClient
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.commonsdk.util.FileUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.web.R
import com.dorlarex.serviceplatform.supplier.web.ui.fragment.X5WebFragment
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient.FileChooserParams

import unnamed.ImageItem
import unnamed.OnImagePickerResultCallback

/**
 * Bound to one fragment, which supplies the context for toasts, the gallery host and the system
 * picker launcher.
 */
class FileChooserHandler(private val fragment: X5WebFragment) {

    private val galleryService by lazy { GalleryClient.galleryService() }

    /**
     * UI回调
     */
    private var mFileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Called from the chrome client. Missing parameters or a finishing or destroyed activity
     * answer the page with null at once, and the callback is not stored.
     */
    fun handleFileChooser(
        webView: X5WebView,
        valueCallback: ValueCallback<Array<Uri>>?,
        chooserParams: FileChooserParams?,
    ) {
        if (chooserParams == null) {
            valueCallback?.onReceiveValue(null)
            return
        }
        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            valueCallback?.onReceiveValue(null)
            return
        }
        // 每次启动前先做清除上次回调
        cancelUploadFileCallback()
        // Only one callback is held at a time. From here on it is answered by a later result or
        // cancel path, never by this method.
        mFileChooserCallback = valueCallback
        val url = webView.url
        parseAcceptType(activity, url, chooserParams)
    }

    private fun parseAcceptType(
        activity: FragmentActivity, url: String, chooserParams: FileChooserParams,
    ) {
        val acceptTypes = chooserParams.acceptTypes
        // With no accept types nothing can be opened, so the callback that was just stored is
        // answered with null.
        if (acceptTypes == null) {
            cancelUploadFileCallback()
            return
        }
        var multipleEnabled = chooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
        // A single-select input still allows several picks when the page URL contains
        // imageMode=multiple, for example ...?imageMode=multiple.
        if (!multipleEnabled) {
            multipleEnabled = !TextUtils.isEmpty(url) && url.contains("imageMode=multiple")
        }
        // 支持自定义的选择器
        if (acceptTypes.size == 1 && "image/*" == acceptTypes[0]) {
            openGallery(activity, multipleEnabled, chooserParams.isCaptureEnabled)
        } else {
            openAndroidFileChooser(activity, multipleEnabled, acceptTypes)
        }
    }

    /**
     * The capture flag decides which permissions are requested. One listener starts the picker on
     * grant, answers null on cancel, and on denial answers null and shows the refused-permissions
     * dialog.
     */
    private fun openGallery(
        activity: FragmentActivity, multipleEnabled: Boolean, captureEnabled: Boolean,
    ) {
        val requestListener = object : OnRequestPermissionListener {
            override fun onGranted() {
                startImagePicker(multipleEnabled, captureEnabled)
            }

            override fun onDenied(permissions: MutableList<Permission>) {
                cancelUploadFileCallback()
                PermissionClient.permissionService()
                    .showRefusedPermissionsDialog(activity, permissions)
            }

            override fun onCanceled() {
                cancelUploadFileCallback()
            }
        }
        // 根据web指定的选型是调用相机还是调用文件选择器
        if (captureEnabled) { // 拍照权限
            PermissionClient.permissionService().grantCameraPermission(
                activity,
                activity.getString(R.string.web_camera_permission_reason_for_media),
                requestListener
            )
        } else { // 文件选择 需要同时申请相机和存储权限
            PermissionClient.permissionService().grantCameraAndStoragePermission(
                activity,
                activity.getString(R.string.web_camera_permission_reason_for_media),
                activity.getString(R.string.web_storage_permission_reason_for_media),
                requestListener,
            )
        }
    }

    private fun startImagePicker(multipleEnabled: Boolean, captureEnabled: Boolean) {
        val imagePickerResultCallback = object : OnImagePickerResultCallback {
            override fun onResult(result: List<ImageItem>) {
                handlePickResult(result)
            }

            override fun onCancel() {
                cancelUploadFileCallback()
            }
        }
        if (captureEnabled) {
            // 如果指定启动拍照则直接调起相机
            galleryService.openCamera(fragment, imagePickerResultCallback)
        } else {
            // multipleEnabled only matters on this gallery path; the camera path ignores it.
            galleryService.openGalleryWithCamera(
                fragment, multipleEnabled, imagePickerResultCallback
            )
        }
    }

    private fun handlePickResult(images: List<ImageItem>) {
        // An empty pick counts as a failure: the user sees a toast and the page gets null.
        if (images.isEmpty()) {
            showShortToast(fragment.context?.getString(R.string.web_choose_image_fail))
            cancelUploadFileCallback()
            return
        }
        // If the callback was already answered or cancelled in the meantime, the result is
        // dropped.
        if (mFileChooserCallback == null) {
            return
        }
        try {
            // The array matches the pick count index for index. A single blank path aborts the
            // whole batch, so no partial array is sent.
            val uris = arrayOfNulls<Uri>(images.size)
            for (i in images.indices) {
                if (images[i].path.isNullOrBlank()) {
                    showShortToast(fragment.context?.getString(R.string.web_choose_image_fail))
                    cancelUploadFileCallback()
                    return
                }
                val contentUri = FileUtils.getContentUriFromFilePath(images[i].path)
                uris[i] = contentUri
            }
            @Suppress("UNCHECKED_CAST")
            mFileChooserCallback?.onReceiveValue(uris as Array<Uri>)
            mFileChooserCallback = null
        } catch (e: Exception) {
            showShortToast(e.message)
            e.printStackTrace()
            cancelUploadFileCallback()
        }
    }

    /**
     * Only storage permission is requested here. On grant the system picker starts; on denial the
     * page gets null and the refused-permissions dialog is shown.
     */
    private fun openAndroidFileChooser(
        activity: FragmentActivity, multipleEnabled: Boolean, acceptTypes: Array<String>,
    ) {
        PermissionClient.permissionService().grantStoragePermission(
            activity,
            activity.getString(R.string.web_storage_permission_reason_for_file),
            object : OnRequestPermissionListener {
                override fun onGranted() {
                    startAndroidFileChooser(multipleEnabled, acceptTypes)
                }

                override fun onDenied(permissions: MutableList<Permission>) {
                    cancelUploadFileCallback()
                    PermissionClient.permissionService()
                        .showRefusedPermissionsDialog(activity, permissions)
                }
            })
    }

    private fun startAndroidFileChooser(
        multipleEnabled: Boolean,
        acceptTypes: Array<String>,
    ) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            if (acceptTypes.size == 1 && acceptTypes[0].isNotBlank()) {
                type = acceptTypes[0]
            } else {
                type = "*/*"
                // 过滤mime类型
                if (acceptTypes.size > 1) {
                    putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
                }
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleEnabled)
        }
        // The fragment owns the launcher, and its result arrives in onActivityResult. If the
        // launcher is null, nothing opens and the callback waits for the next request or cancel.
        fragment.fileChooserLauncher?.launch(intent)
    }

    /**
     * Receives the system picker's URIs. Null or an empty array is treated as a cancel.
     */
    fun onActivityResult(data: Array<Uri>?) {
        if (data.isNullOrEmpty()) {
            cancelUploadFileCallback()
            return
        }
        mFileChooserCallback?.apply {
            onReceiveValue(data)
            mFileChooserCallback = null
        }
    }

    /**
     * With nothing pending this does nothing, so it can run before each new request and on every
     * failure path.
     */
    fun cancelUploadFileCallback() {
        mFileChooserCallback?.onReceiveValue(null)
        mFileChooserCallback = null
    }
}
