/*
 * Reports the app's own version and device details and launches APK installation. getDeviceInfo
 * builds a DeviceInfo from Build fields, a UUID from UUIDUtils, the version name and
 * DeviceInfoUtil's version code. getDeviceInfoJson serializes that object with Gson. isDev tests
 * the ENV_NAME meta-data value.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.data.DeviceInfo

object AppUtils {
    const val APK_MINE_TYPE = "application/vnd.android.package-archive"

    const val OS_TYPE = "Android"

    fun getAppVersionName(): String {
        // Returned if the package lookup throws.
        var versionName = "1.0.0"
        try {
            versionName = CommonSDK.application.packageManager.getPackageInfo(CommonSDK.application.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 安装apk
     * @param apkUri apk文件的Uri路径
     */
    fun installApk(context: Context, apkUri: Uri?) {
        // A null Uri does nothing.
        if (apkUri != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Needed so the install screen can start from a context that is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Lets the installer read a content Uri it holds no permission for.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The APK MIME type routes the intent to the system package installer.
            intent.setDataAndType(apkUri, APK_MINE_TYPE)
            context.startActivity(intent)
        }
    }

    fun getDeviceInfoJson(): String {
        val deviceInfo = getDeviceInfo()
        return Gson().toJson(deviceInfo)
    }

    fun getDeviceInfo():DeviceInfo{
        //android 系统版本号
        val release = Build.VERSION.RELEASE
        //手机型号
        val mode = Build.MODEL
        //手机品牌
        val brand = Build.BRAND

        val uuid = UUIDUtils.getUUID()

        val deviceInfo = DeviceInfo(
            OS_TYPE,
            osVersion = release,
            model = mode,
            brand = brand,
            uuid = uuid,
            appVersion = getAppVersionName(),
            appVersionCode = DeviceInfoUtil.appVerionCode()
        )
        return deviceInfo
    }

    fun isDev(): Boolean {
        // Exact match only; a missing or different value gives false.
        return MetaDataUtils.getValue(CommonSDK.application,"ENV_NAME") == "DEV"
    }
}
