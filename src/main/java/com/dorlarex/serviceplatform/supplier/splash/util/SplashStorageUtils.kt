/*
 * Reads and writes the splash flags and last version in StorageClient.defaultStorageService under
 * fixed keys. Each getter supplies its own default for a missing key. Changing a key string would
 * make values stored under the old key unreadable.
 */
package com.dorlarex.serviceplatform.supplier.splash.util

import com.dorlarex.serviceplatform.supplier.commonsdk.storage.StorageClient

object SplashStorageUtils {
    private const val STORAGE_KEY_IS_PERMISSION_GRANTED: String = "permission_granted"
    private const val STORAGE_KEY_PRIVACY_POLICY_AGREED: String = "privacy_policy_agreed"
    private const val STORAGE_KEY_H5_TIMESTAMP: String = "h5_timestamp"
    private const val STORAGE_KEY_lastVersion: String = "renbaoLastVersion"
    private const val STORAGE_FIRST_INSTALL: String = "first_install"

    /**
     * 判断是否首次安装
     * @return true 首次安装
     */
    fun isFirstInstall(): Boolean {
        // Defaults to true, so the app counts as a first install until setFirstInstall(false) is
        // stored.
        return StorageClient.defaultStorageService.getBoolean(STORAGE_FIRST_INSTALL, true)
    }

    /**
     * 设置首次安装
     */
    fun setFirstInstall(isFirstInstall: Boolean) {
        StorageClient.defaultStorageService.putBoolean(STORAGE_FIRST_INSTALL, isFirstInstall)
    }
    /**
     * 判断隐私政策是否同意
     * @return true 同意
     */
    fun isPrivacyPolicyAgreed(): Boolean {
        // Defaults to false, so the policy counts as not agreed until PrivacyDialog stores a
        // choice.
        return StorageClient.defaultStorageService.getBoolean(STORAGE_KEY_PRIVACY_POLICY_AGREED, false)
    }

    fun setPrivacyAgreed(isAgreed: Boolean) {
        StorageClient.defaultStorageService.putBoolean(STORAGE_KEY_PRIVACY_POLICY_AGREED, isAgreed)
    }

    /**
     * 是否已经申请权限成功
     * @return true 成功
     */
    fun isPermissionGranted(): Boolean {
        // Defaults to false until setPermissionGranted stores a result.
        return StorageClient.defaultStorageService.getBoolean(STORAGE_KEY_IS_PERMISSION_GRANTED, false)
    }

    fun setPermissionGranted(isGranted: Boolean) {
        StorageClient.defaultStorageService.putBoolean(STORAGE_KEY_IS_PERMISSION_GRANTED, isGranted)
    }

    fun setLastVersion(version: String?) {
        StorageClient.defaultStorageService.putString(STORAGE_KEY_lastVersion, version)
    }

    fun getLastVersion(): String? {
        // Passes no default, so the result is nullable, for example before any version has been
        // saved.
        return StorageClient.defaultStorageService.getString(STORAGE_KEY_lastVersion)
    }

}
