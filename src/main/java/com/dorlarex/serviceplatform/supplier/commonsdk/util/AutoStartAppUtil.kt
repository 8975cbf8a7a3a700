/*
 * Sends the user to system settings pages where this app can be allowed to start itself or keep
 * running in the background. Both public functions try a specific page first and fall back to this
 * app's details page. Every attempt goes through start, which returns whether an activity launched
 * instead of throwing.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import timber.log.Timber

/**
 * 自启动与后台运行设置页
 */
object AutoStartAppUtil {

    /**
     * The auto-start managers of the common vendor settings apps, by Build.MANUFACTURER.
     */
    private val autoStartComponents = mapOf(
        "xiaomi" to ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "huawei" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "honor" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "oppo" to ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        "vivo" to ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        "samsung" to ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
    )

    /**
     * 打开自启动管理页；该机型没有时打开应用详情页
     */
    fun toPermissionSetting(context: Context) {
        // MANUFACTURER is lowercased to match the keys, so "Xiaomi" finds the xiaomi entry; an
        // unlisted maker goes straight to the details page.
        val component = autoStartComponents[Build.MANUFACTURER.lowercase()]
        if (component == null || !start(context, Intent().setComponent(component))) {
            start(context, appDetailsIntent(context))
        }
    }

    /**
     * 打开电池优化（保持后台运行）设置页；没有时打开应用详情页
     */
    fun openBackgroundRunningSettings(activity: Activity) {
        // The battery optimization settings action exists from API 23 (M); below that, or when
        // nothing handles it, the details page opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            !start(activity, Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        ) {
            start(activity, appDetailsIntent(activity))
        }
    }

    private fun appDetailsIntent(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    private fun start(context: Context, intent: Intent): Boolean {
        // A context that is not an activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            // A vendor page that is absent throws, for example ActivityNotFoundException; the
            // failure is logged and returned as false so the caller can fall back.
            Timber.tag("renbao").d("AutoStartAppUtil: ${intent.component ?: intent.action} not found")
            false
        }
    }
}
