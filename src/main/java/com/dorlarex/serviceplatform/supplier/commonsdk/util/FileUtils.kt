/*
 * Converts between file paths, Files and content Uris, and measures, empties and names files on
 * disk. App-owned files get FileProvider Uris under the authority packageName + ".fileprovider",
 * which a manifest provider must declare. Other paths are resolved through the MediaStore images
 * table. Size and delete walk directories recursively, and blank or missing input yields null, 0,
 * "" or no action.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import java.io.File
import java.util.Locale

object FileUtils {

    /**
     * 获取文件的 Uri
     */
    fun getUriForFile(filePath: String?): Uri? {
        if (filePath.isNullOrBlank()) {
            return null
        }
        return getUriForFile(File(filePath))
    }

    /**
     * 获取文件的 Uri
     */
    fun getUriForFile(file: File?): Uri? {
        // Missing files return null, but FileProvider.getUriForFile still throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        if (file == null || !file.exists()) {
            return null
        }
        return FileProvider.getUriForFile(
            CommonSDK.application,
            "${CommonSDK.application.packageName}.fileprovider",
            file
        )
    }

    /**
     * 将文件路径转换成 Content Uri
     */
    fun getContentUriFromFilePath(filePath: String?): Uri? {
        if (filePath.isNullOrBlank()) {
            return null
        }
        // Paths that contain the package name, such as app-specific storage directories, are
        // treated as app-owned and go through FileProvider instead of MediaStore.
        if (filePath.contains(CommonSDK.application.packageName)) {
            return getUriForFile(File(filePath))
        }
        val contentResolver = CommonSDK.application.contentResolver
        var contentUri: Uri? = null
        val projection = arrayOf(MediaStore.MediaColumns._ID)
        // Matches the exact stored path in the DATA column. Only the images collection is
        // searched, so a video or other non-image path returns null.
        val selection = MediaStore.MediaColumns.DATA + "=?"
        val selectionArgs = arrayOf(filePath)
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )
            // Only the first matching row is used, and its _ID is appended to the collection Uri:
            // for example, id 42 gives the images collection Uri ending in /42.
            if (cursor != null && cursor.moveToFirst()) {
                val id =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                contentUri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id.toString()
                )
            }
        } finally {
            cursor?.close()
        }
        return contentUri
    }

    /**
     * 将 Uri 转换成 File
     */
    fun getFileFromUri(context: Context, uri: Uri?): File? {
        if (uri == null) {
            return null
        }
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(uri, null, null, null, null)
        var file: File? = null
        if (cursor != null && cursor.moveToFirst()) {
            // A provider without a DATA column gives -1 here, and the method then returns null.
            // The returned File is not checked for existence.
            val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (index != -1) {
                file = cursor.getString(index)?.let { File(it) }
            }
        }
        cursor?.close()
        return file
    }

    /**
     * 递归获取文件或目录的大小
     */
    fun getFolderSize(path: String): Long {
        if (path.isBlank()) {
            return 0L
        }
        return getFolderSize(File(path))
    }

    /**
     * 递归获取文件或目录的大小
     */
    private fun getFolderSize(file: File): Long {
        if (!file.exists()) {
            return 0L
        }
        if (file.isFile) {
            return file.length()
        }
        var length = 0L
        // Files add their length and subdirectories recurse. For example, a folder with a 100-byte
        // file and a subfolder holding a 50-byte file totals 150.
        if (file.isDirectory) {
            val files = file.listFiles()
            if (!files.isNullOrEmpty()) {
                for (f: File in files) {
                    length += if (f.isDirectory) {
                        getFolderSize(f)
                    } else {
                        f.length()
                    }
                }
            }
        }
        return length
    }

    /**
     * 递归删除目录中的所有文件
     */
    fun deleteAllInDir(filePath: String) {
        if (filePath.isEmpty()) {
            return
        }
        deleteAllInDir(File(filePath))
    }

    /**
     * 递归删除目录中的所有文件
     */
    private fun deleteAllInDir(dir: File) {
        if (!dir.exists()) {
            return
        }
        // A plain file is deleted here. listFiles on it then returns null, so the method returns
        // just below.
        if (dir.isFile) {
            dir.delete()
        }
        val files = dir.listFiles()
        if (files.isNullOrEmpty()) {
            return
        }
        // Only files are removed: subdirectories are emptied recursively but kept, and failed
        // deletes are ignored.
        for (file: File in files) {
            if (file.isFile) {
                file.delete()
            } else if (file.isDirectory) {
                deleteAllInDir(file)
            }
        }
    }

    /**
     * 获取文件的后缀名
     */
    fun getFileExtension(file: File?): String {
        if (file != null) {
            val fileName = file.name
            val i = fileName.lastIndexOf('.')
            // i > 0 skips names with no dot and names that start with one, so ".nomedia" gives "".
            // "Photo.JPG" gives "jpg" and "a.tar.gz" gives "gz".
            if (i > 0) {
                return fileName.substring(i + 1).lowercase(Locale.ROOT)
            }
        }
        return ""
    }
}
