/*
 * Maps each StorageService call onto one MMKV store opened when the object is built. Reads of
 * missing keys fall back to a default, either the caller's or a fixed one.
 */
package com.dorlarex.serviceplatform.supplier.mmkv

import com.dorlarex.serviceplatform.supplier.storage.StorageService

import com.tencent.mmkv.MMKV

/**
 * StorageService over one MMKV instance named by bizId and encrypted with cryptKey; the same bizId
 * opens the same stored values.
 */
class StorageServiceImpl(bizId: String, cryptKey: String) : StorageService {

    /**
     * Opened in single-process mode, so the store is meant to be used from this process only;
     * MMKVStorage.init must have run before this line.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(bizId, MMKV.SINGLE_PROCESS_MODE, cryptKey)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * An empty default is passed so the result is never null, although the declared return type
     * comes from Java.
     */
    override fun getString(key: String): String = mmkv.decodeString(key, "")

    override fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String): Int = mmkv.decodeInt(key)

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getLong(key: String): Long = mmkv.decodeLong(key)

    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }
}
