/*
 * Stores the time of the last H5 refresh, in milliseconds, under one key in the default storage
 * service.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient

/**
 * 存储工具类
 */
object CommonStorageUtils {
    private const val STORAGE_KEY_H5_TIMESTAMP = "h5_timestamp"

    /**
     * 刷新h5地址的时间戳
     */
    fun refreshH5Timestamp() {
        StorageClient.defaultStorageService.putLong(STORAGE_KEY_H5_TIMESTAMP,System.currentTimeMillis())
    }

    fun getH5Timestamp():Long{
        // When nothing is stored, this returns the current time, so a never-refreshed value reads
        // as now.
        return StorageClient.defaultStorageService.getLong(STORAGE_KEY_H5_TIMESTAMP,System.currentTimeMillis())
    }
}
