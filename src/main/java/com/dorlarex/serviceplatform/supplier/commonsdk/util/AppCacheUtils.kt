/*
 * Measures and clears app cache across several directories. These are the web cache paths supplied
 * by the web service when one is routed, plus the internal cache directory and, if present, the
 * external one. getAppCacheSize sums FileUtils folder sizes and formats the total in 1024-based
 * units. clearAppCache empties the same directories.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import java.util.Locale

/**
 * 应用缓存工具类
 *
 */
object AppCacheUtils {

    // 获取缓存应用大小
    fun getAppCacheSize(): String {
        //缓存目录
        val cachePathList = getAppCachePathList()
        // A Long, so totals past the Int range do not overflow.
        var cacheSize = 0L
        cachePathList.forEach {
            cacheSize += FileUtils.getFolderSize(it)
        }
        return byteToFitMemorySize(cacheSize)
    }

    // 清除缓存
    fun clearAppCache() {
        //缓存目录
        val cachePathList = getAppCachePathList()
        cachePathList.forEach {
            FileUtils.deleteAllInDir(it)
        }
    }

    /**
     * 获取缓存文件目录
     */
    private fun getAppCachePathList(): MutableList<String> {
        // When no web service is available, the list starts empty and holds only the app's own
        // cache directories.
        val cachePathList: MutableList<String> =
            RouteCenter.webService()?.getWebCachePath(CommonSDK.application) ?: mutableListOf()
        //内部缓存
        cachePathList.add(CommonSDK.application.cacheDir.absolutePath)
        //外部缓存
        CommonSDK.application.externalCacheDir?.absolutePath?.let {
            cachePathList.add(it)
        }
        return cachePathList
    }

    /**
     * 字节数转换为合适的单位显示
     */
    private fun byteToFitMemorySize(byteNum: Long): String {
        // Thresholds are powers of 1024: 1536 bytes gives 1536 / 1024 = 1.50, shown as "1.50KB". A
        // negative count shows as "0.00B". The decimal separator follows the default locale.
        return if (byteNum < 0) {
            "0.00B"
        } else if (byteNum < 1024) {
            String.format(Locale.getDefault(), "%.2fB", byteNum.toDouble())
        } else if (byteNum < 1048576) {
            String.format(Locale.getDefault(), "%.2fKB", byteNum.toDouble() / 1024)
        } else if (byteNum < 1073741824) {
            String.format(Locale.getDefault(), "%.2fMB", byteNum.toDouble() / 1048576)
        } else {
            String.format(Locale.getDefault(), "%.2fGB", byteNum.toDouble() / 1073741824)
        }
    }

}
