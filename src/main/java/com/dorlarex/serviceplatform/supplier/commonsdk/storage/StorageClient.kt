/*
 * Keeps a registry of StorageService instances keyed by business id. init prepares MMKVStorage and
 * then registers the "native" and "web" services with their keys. Lookups throw
 * IllegalStateException for an id that has not been added, so init must run before any access.
 * Adding an id that is already registered also throws.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.storage

import android.content.Context

import com.dorlarex.serviceplatform.supplier.mmkv.MMKVStorage
import com.dorlarex.serviceplatform.supplier.mmkv.StorageServiceImpl
import com.dorlarex.serviceplatform.supplier.storage.StorageService

object StorageClient {

    private const val STORAGE_DEFAULT_BIZ_ID = "native"
    private const val STORAGE_BIZ_ID_WEB = "web"
    private val STORAGE_SERVICES = mutableMapOf<String, StorageService>()

    fun init(context: Context) {
        MMKVStorage.init(context)
        // Registration happens after MMKVStorage.init, so each StorageServiceImpl is created once
        // MMKV has been set up.
        addStorageService(STORAGE_DEFAULT_BIZ_ID, "CRYPT_KEY_PLACEHOLDER")
        addStorageService(STORAGE_BIZ_ID_WEB, "CRYPT_KEY_PLACEHOLDER")
    }

    val defaultStorageService: StorageService
        get() = getStorageService(STORAGE_DEFAULT_BIZ_ID)!!

    fun getStorageServiceByBizId(bizId: String): StorageService {
        return getStorageService(bizId)!!
    }

    fun addStorageService(bizId: String, cryptKey: String) {
        // A duplicate id is rejected rather than replacing the existing service, so calling init a
        // second time throws.
        if (STORAGE_SERVICES.containsKey(bizId)) {
            throw IllegalStateException("$bizId has added")
        }
        val storageService = StorageServiceImpl(bizId, cryptKey)
        STORAGE_SERVICES[bizId] = storageService
    }

    fun getStorageService(bizId: String): StorageService? {
        if (!STORAGE_SERVICES.containsKey(bizId)) {
            throw IllegalStateException("You should add $bizId first")
        }
        return STORAGE_SERVICES[bizId]
    }

}
