/*
 * Classifies an update offer against the installed version name. The checks run in a fixed order.
 * There is no update unless updateVersion is strictly newer than the installed version. The update
 * is forced if minVersion is strictly newer than the installed version. Otherwise it is forced
 * only when forceUpdateVersions contains the installed version, and in all other cases it is
 * normal. compareVersion returns false for empty or malformed input, so a bad updateVersion yields
 * no update and a bad minVersion skips the forced check.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.text.TextUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.data.AppUpdateInfo
import kotlin.text.Regex

/**
 * 比较版本号
 *
 */
object AppUpdateChecker {

    fun checkAppUpdate(appUpdateInfo: AppUpdateInfo): AppUpdateTypeEnum {
        val appVersionName = AppUtils.getAppVersionName()
        //无更新信息
        if (!compareVersion(appUpdateInfo.updateVersion.trim(), appVersionName)) {
            return AppUpdateTypeEnum.UPDATE_TYPE_NONE
        }
        //强制更新,当前版本小于线上最低版本，强制更新
        if (compareVersion(appUpdateInfo.minVersion.trim(), appVersionName)) {
            return AppUpdateTypeEnum.UPDATE_TYPE_FORCE
        }
        //一般更新，后台没有配置强制更新版本号
        if (appUpdateInfo.forceUpdateVersions.isNullOrEmpty()) {
            return AppUpdateTypeEnum.UPDATE_TYPE_NORMAL
        }
        // Matching uses contains on the installed version name.
        return if (appUpdateInfo.forceUpdateVersions.contains(appVersionName)) {
            //强制更新，后台配制强制更新版本号
            AppUpdateTypeEnum.UPDATE_TYPE_FORCE
        } else {
            //一般更新
            AppUpdateTypeEnum.UPDATE_TYPE_NORMAL
        }
    }

    /**
     * 比较版本号
     */
    private fun compareVersion(onlineVersion: String, localVersion: String): Boolean {
        if (TextUtils.isEmpty(onlineVersion)) {
            return false
        }
        if (TextUtils.isEmpty(localVersion)) {
            return false
        }
        val pattern = Regex("^([1-9]\\d|[1-9])(\\.([1-9]\\d|\\d)){2}\$")
        if (!(pattern.matches(onlineVersion) && pattern.matches(localVersion))) {
            //检查数据格式
            return false
        }
        //更新版本数组
        val updateVersion = onlineVersion.split("\\.".toRegex()).toTypedArray()
        //当前版本数组
        val localVersions = localVersion.split("\\.".toRegex()).toTypedArray()
        //逐级比较
        for (i in 0..2) {
            if (updateVersion[i].toInt() > localVersions[i].toInt()) {
                return true
            } else if (updateVersion[i].toInt() < localVersions[i].toInt()) {
                return false
            }
        }
        // Equal versions are not newer.
        return false
    }
}
