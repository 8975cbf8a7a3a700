package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient
import java.util.UUID

object UUIDUtils {

    // 保存在本地存储中 UUID 的 key
    private const val STORAGE_KEY_UUID = "UUID";

    /**
     * 获取本机的 UUID，本地存储中存在则返回，
     * 不存在则生成存入本地存储并将结果返回
     */
    fun getUUID(): String {
        var uuid =
            StorageClient.defaultStorageService.getString(STORAGE_KEY_UUID);
        // A blank stored value counts as absent, so a value is generated once and reused
        // afterwards.
        if (uuid.isNullOrBlank()) {
            uuid = generateUUID();
        }
        return uuid;
    }

    /**
     * 根据 ANDROID_ID 生成 UUID
     *
     * @return UUID
     */
    private fun generateUUID(): String? {
        var deviceUUID: String? = null;
        if (ContextCompat.checkSelfPermission(
                CommonSDK.application,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val androidId: String = getAndroidID();
            // Both halves come from the same 32-bit String hash, so the same ANDROID_ID always
            // maps to the same UUID.
            deviceUUID = if (androidId.isEmpty()) null else UUID(
                androidId.hashCode().toLong(),
                androidId.hashCode().toLong() shl 32
            ).toString();
        }

        // Reached with null when READ_PHONE_STATE is not granted or no usable ANDROID_ID exists,
        // since a UUID's string form is never blank.
        if (deviceUUID.isNullOrBlank()) {
            // 如果上述信息获取不到，则使用 UUID.randomUUID() 生成一个随机的 UUID
            deviceUUID = UUID.randomUUID().toString();
        }
        // Persisting makes later calls return this value.
        StorageClient.defaultStorageService.putString(STORAGE_KEY_UUID, deviceUUID);
        return deviceUUID;
    }

    private fun getAndroidID(): String {
        var id =
            Settings.Secure.getString(
                CommonSDK.application.contentResolver,
                Settings.Secure.ANDROID_ID
            );
        // 排除已知的无效 ANDROID_ID
        if ("9774d56d682e549c" == id) {
            id = "";
        }
        // Settings may return null; null and the excluded value both become empty.
        return id ?: "";
    }


}
