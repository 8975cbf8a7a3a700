/*
 * Writes a Bitmap, or an image given as base64 text, into the device's shared picture storage and
 * reports the result through optional success and failure callbacks. Each failure carries a
 * numeric code and a Chinese message. saveBitmapToGallery picks, by API level, between writing a
 * JPEG file under external storage and inserting through MediaStore.Images.Media.insertImage.
 * saveBase64ToGallery first asks for write-storage permission through PermissionClient. It then
 * decodes and writes on the IO dispatcher, switching to the main dispatcher before each callback
 * it raises from that coroutine.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Holds no state, so concurrent saves share nothing but the storage they write into.
 */
object ImageSaver {

    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        success: (() -> Unit)? = null,
        failure: ((Int, String) -> Unit)? =null
    ) {
        // Below Android 10 (API 29, Q) the direct-file path runs; from Q on, MediaStore insertion.
        // Either way the callbacks run synchronously on the caller's thread.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveToGallery(context,bitmap,success,failure)
        } else {
            saveToGalleryQ(context,bitmap,success,failure)
        }
    }

    fun saveToGallery(
        context: Context,
        bitmap: Bitmap,
        success: (() -> Unit)? = null,
        failure: ((Int, String) -> Unit)? =null
    ) {
        //这里以保存到手机图库为例
        //保存文件夹路径
        val fileExternalPath: String = Environment.getExternalStorageDirectory().path
        // For a package com.example.app, images land in <external root>/com.example.app/images.
        val fileSDPath = "$fileExternalPath/${context.packageName}"
        val fileImgPath = "$fileSDPath/images"
        //生成file
        val appDir = File(fileImgPath)
        // mkdirs returns false both on error and when the folder already exists, so isDirectory
        // separates the two; only when both fail is code 1 reported.
        if (!appDir.mkdirs() && !appDir.isDirectory) {
            failure?.invoke(1, "图片保存失败")
            return
        }
        // The name is the epoch time in milliseconds, e.g. 1700000000000.jpg; a second save in the
        // same millisecond opens the same file, and FileOutputStream truncates it.
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = File(appDir, fileName)

        try {
            // use closes the stream even if compress throws; quality 90 on the 0–100 scale.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            }
            // 通知图库更新
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null) { path, uri ->
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                context.sendBroadcast(mediaScanIntent)
            }
            success?.invoke()
        } catch (e: Exception) {
            // Any exception from opening or writing the file becomes code 1 with the same message.
            e.printStackTrace()
            failure?.invoke(1, "图片保存失败")
        }
    }

    fun saveToGalleryQ(
        context: Context,
        bitmap: Bitmap,
        success: (() -> Unit)? = null,
        failure: ((Int, String) -> Unit)? =null
    ) {
        // insertImage stores the bitmap with the current milliseconds as title and no description,
        // returning a content URI string or null.
        val url = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, System.currentTimeMillis().toString(), null)
        if (url == null) {
            Timber.tag("renbao").d("saveImageToGallery url == null")
            failure?.invoke(1, "图片保存失败")
        } else {
            Timber.tag("renbao").d("saveImageToGallery url == $url")
            // 通知图库更新
            MediaScannerConnection.scanFile(context, arrayOf(url), null) { path, uri ->
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                context.sendBroadcast(mediaScanIntent)
            }
            success?.invoke()
        }
    }

    /**
     * 通用类保存base64的照片
     */
    fun saveBase64ToGallery(
        fragmentActivity: FragmentActivity,
        base64Image: String,
        success: (() -> Unit)? = null,
        failure: ((Int, String) -> Unit)? =null
    ) {
        // The request is asynchronous; one of the three listener methods decides the outcome.
        // Denial and cancel both use code 101, apart from code 1 used for decode and write
        // failures.
        PermissionClient.permissionService().grantWriteExternalStoragePermission(fragmentActivity,
            "用于把照片数据保存到相册",object : OnRequestPermissionListener {
                override fun onDenied(permissions: MutableList<Permission>) {
                    failure?.invoke(101,"数据写入相册权限申请被拒绝")
                }

                override fun onCanceled() {
                    failure?.invoke(101,"数据写入相册权限申请被取消")
                }

                override fun onGranted() {
                    GlobalScope.launch(Dispatchers.IO) {
                        // Malformed base64 makes decode throw IllegalArgumentException; turning it
                        // into null lets one check below cover it.
                        val byteArray = try {
                            Base64.decode(base64Image, Base64.DEFAULT)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (byteArray == null) {
                            withContext(Dispatchers.Main) {
                                failure?.invoke(1, "base64转化图片失败")
                            }
                            return@launch
                        }
                        // Returns null when the bytes decode from base64 but are not an image,
                        // e.g. base64 of plain text.
                        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                        if (bitmap == null) {
                            withContext(Dispatchers.Main) {
                                failure?.invoke(1, "base64转化图片失败")
                            }
                            return@launch
                        }
                        // DISPLAY_NAME is epoch milliseconds without an extension; the MIME type
                        // marks it as JPEG.
                        val contentValues = ContentValues().apply {
                            put(
                                MediaStore.Images.Media.DISPLAY_NAME,
                                "${System.currentTimeMillis()}"
                            )
                            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                            // RELATIVE_PATH exists only from Q, so on older versions the
                            // provider's default location is used.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                put(
                                    MediaStore.Images.Media.RELATIVE_PATH,
                                    Environment.DIRECTORY_PICTURES
                                )
                            }
                        }
                        // Creates the media row first and returns its URI, or null when the
                        // provider rejects it.
                        val files = fragmentActivity.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                        if (files == null) {
                            withContext(Dispatchers.Main) {
                                failure?.invoke(1, "未找到相册路径")
                            }
                            return@launch
                        }
                        try {
                            val outputStream: OutputStream? =
                                fragmentActivity.contentResolver.openOutputStream(files)
                            if (outputStream == null) {
                                withContext(Dispatchers.Main) {
                                    failure?.invoke(1, "outputStream == null")
                                }
                                return@launch
                            }
                            // use closes the stream before the result is checked; success is
                            // reported only when compress returns true, at quality 100.
                            if (outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }) {
                                withContext(Dispatchers.Main) {
                                    // The broadcast carries the new content URI so the gallery can
                                    // refresh it.
                                    fragmentActivity.sendBroadcast(
                                        Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            files
                                        )
                                    )
                                    success?.invoke()
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    failure?.invoke(1, "图片保存失败")
                                }
                            }
                        } catch (e: Exception) {
                            // Exceptions from opening or writing the stream add their text to the
                            // code 1 message.
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                failure?.invoke(1, "图片保存失败 exception:$e")
                            }
                        }
                    }
                }
            })
    }
}
