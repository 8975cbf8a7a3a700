/*
 * Supplies where a camera capture is written: either a new, empty MediaStore image row whose
 * content Uri a camera app can fill, or a directory path under external cache storage, with an
 * internal-cache fallback.
 */
package com.dorlarex.serviceplatform.supplier.imagepicker

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import java.io.File

object DirUtils {
    /**
     * 有的相机应用，是不会返回照相结果，透过 Uri 可以把结果转换成一个文件的绝对路径
     */
    fun cameraOutputAbsolutePath(context: Context): Uri? {
        val photoImageName = System.currentTimeMillis().toString()

        // 把照相结果放置到相册中。相册会刷出一张空白的图片，并且完成后，照片会保存到系统相册中
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, photoImageName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        // Returns null when the insert fails; the display name is the current millisecond
        // timestamp with no file extension.
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

    }

    fun getCameraOutputDirPath(context: Context): String {
        var dirPath: String
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            var dir: File? = context.externalCacheDir

            if (dir == null) {
                dir = File(Environment.getExternalStorageDirectory(), "Android/data/" + context.packageName + "/cache")
            }

            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    Log.e("相册", "getExternalDirectory fail ,the reason is make directory fail !")
                }
            }

            // Only the cache directory itself is created above, not the Camera folder in this
            // path, and a failed mkdirs is just logged, with the path returned anyway.
            dirPath = dir.absolutePath + File.separator + "Camera" + File.separator
        } else {
            dirPath = context.cacheDir.absolutePath
        }

        return dirPath
    }
}
