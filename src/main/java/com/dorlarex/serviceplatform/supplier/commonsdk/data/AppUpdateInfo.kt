package com.dorlarex.serviceplatform.supplier.commonsdk.data

/**
 * Description: 升级信息、通用
 */
data class AppUpdateInfo(
    //更新版本
    val updateVersion: String,
    //最低支持版本
    val minVersion: String,
    //下载地址
    val downloadUrl: String,
    //更新说明(多个版本情况下更新都要包括)
    val updateDescription: String,
    //签名
    val signature: String,
    //APK md5
    val apkMD5: String,
    //是否用系统浏览器下载
    val downloadWithSystemBrowser: Boolean,
    //从当前版本到最新版本之间，出现过的强制更新版本
    val forceUpdateVersions: List<String>? = null
)
