package com.dorlarex.serviceplatform.supplier.mmkv

import android.content.Context

import com.tencent.mmkv.MMKV

import timber.log.Timber

/**
 * MMKV set-up: call init once before any StorageServiceImpl is created.
 */
object MMKVStorage {

    fun init(context: Context) {
        val rootDir = MMKV.initialize(context)
        Timber.tag("mmkv").d("mmkv root: $rootDir")
    }
}
