/*
 * Clears the app cache through AppCacheUtils, and run must be called from a coroutine.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppCacheUtils

/**
 * 清除应用缓存任务
 */
class ClearAppCacheTask {
    suspend fun run() {
        AppCacheUtils.clearAppCache()
    }
}
