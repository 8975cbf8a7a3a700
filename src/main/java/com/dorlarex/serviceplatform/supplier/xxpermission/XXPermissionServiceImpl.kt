/*
 * Implements the permission service on top of the XXPermissions library as one shared instance.
 * The main path is grantPermissions, which drops entries already granted and shows
 * GrantRationaleDialog for the rest. Only after the user accepts does startRequestPermissions ask
 * the system. The result reaches the caller's listener as onGranted, onCanceled, or onDenied with
 * the Permission objects mapped back by filterDeniedPermission. The Context overloads for write
 * storage and location filter the same way but request at once without a rationale dialog, and
 * other members show a go-to-settings alert or the denied-permissions dialog.
 */
package com.dorlarex.serviceplatform.supplier.xxpermission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.PermissionService
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRefusedDialogListener
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.xxpermission.dialog.DeniedRationaleDialog
import com.dorlarex.serviceplatform.supplier.xxpermission.dialog.GrantRationaleDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.lang.reflect.Field

/**
 * The private constructor leaves INSTANCE as the only way in. The class holds no fields, so
 * per-request state lives only in the lists and closures built for each call.
 */
class XXPermissionServiceImpl private constructor() : PermissionService {
    companion object {
        /**
         * SYNCHRONIZED lazy creates the instance on first access, and at most once even when first
         * accesses race.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XXPermissionServiceImpl() }
    }

    /**
     * Maps a numeric code to a fixed title and message and shows the go-to-settings alert. Codes
     * 11 to 14 each have their own text; any other code returns without showing anything.
     */
    override fun showEnablePermissionAlert(context: Context, type: Int) {
        when (type) {
            11 -> showEnablePermissionAlert(
                context,
                "存储权限未开启",
                "您未开启示例应用的存储权限，请在系统设置中开启。",
                "我知道了",
                "前往设置"
            )
            12 -> showEnablePermissionAlert(
                context,
                "无法使用您的位置信息",
                "您未开启示例应用的定位权限，请在系统设置中开启。",
                "我知道了",
                "前往设置"
            )
            13 -> showEnablePermissionAlert(
                context,
                "相册读取权限未开启",
                "您未开启示例应用的相册读取权限，请在系统设置中开启。",
                "我知道了",
                "前往设置"
            )
            14 -> showEnablePermissionAlert(
                context,
                "摄像头权限未开启",
                "您未开启示例应用的摄像头权限，请在系统设置中开启。",
                "我知道了",
                "前往设置"
            )
        }
    }

    /**
     * 是否有开启权限
     */
    override fun checkPermission(context: Context, permission: List<String>): Boolean =
        XXPermissions.isGranted(context, permission)

    /**
     * 展示手机系统页面获取权限
     */
    override fun startPermissionActivity(activity: Activity, permissions: List<String>) {
        XXPermissions.startPermissionActivity(activity, permissions)
    }

    override fun showRefusedPermissionsDialog(fragmentActivity: FragmentActivity, permissions: List<Permission>, onRefusedDialogListener: OnRefusedDialogListener?) {
        // An empty list shows nothing and never calls the listener.
        if (permissions.isEmpty()) return
        DeniedRationaleDialog().let { dialog ->
            dialog.requestPermissionList = permissions
            dialog.grantListener = onRefusedDialogListener
            // Shown through showWithAllowingStateLoss, so a call that arrives after the activity
            // has saved its state does not throw; the dialog's buttons then report to
            // onRefusedDialogListener.
            dialog.showWithAllowingStateLoss(fragmentActivity.supportFragmentManager, null)/*拒绝权限界面弹出*/
        }
    }

    /**
     * 请求读取手机通讯权限
     */
    override fun grantReadPhoneStatePermission(
        fragmentActivity: FragmentActivity,
        phoneStateReason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        // Each single-purpose grant method wraps one factory Permission (two for the combined
        // ones) and delegates to grantPermissions, so all of them share its filtering, rationale
        // dialog and listener callbacks.
        grantPermissions(
            fragmentActivity,
            mutableListOf(PermissionFactory.combineReadPhoneStatePermission(phoneStateReason)),
            permissionListener
        )
    }

    /**
     * 请求读取联系人权限
     */
    override fun grantReadContactsPermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(PermissionFactory.combineReadContactsPermission(reason)),
            permissionListener
        )
    }

    /**
     * 请求拨打电话权限
     */
    override fun grantCallPhonePermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(PermissionFactory.combineCallPhonePermission(reason)),
            permissionListener
        )
    }

    /**
     * 请求发送短信权限
     */
    override fun grantSendSmsPermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(PermissionFactory.combineSendSmsPermission(reason)),
            permissionListener
        )
    }

    /**
     * 请求存储权限
     */
    override fun grantStoragePermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(PermissionFactory.combineStoragePermission(reason)),
            permissionListener
        )
    }

    /**
     * 请求相机、存储权限
     */
    override fun grantCameraAndStoragePermission(
        fragmentActivity: FragmentActivity,
        cameraReason: String,
        storageReason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        // Camera and storage are checked separately. If camera is already granted, the rationale
        // dialog lists only the storage row and only its name is requested.
        grantPermissions(
            fragmentActivity,
            mutableListOf(
                PermissionFactory.combineCameraPermission(cameraReason),
                PermissionFactory.combineStoragePermission(storageReason)
            ),
            permissionListener
        )
    }

    /**
     * Runs the same filtering as grantPermissions with a fixed reason text, but skips
     * GrantRationaleDialog and requests straight away. It carries no override, so it is an
     * overload outside the service interface.
     */
    fun grantWriteExternalStoragePermission(context: Context, permissionListener: OnRequestPermissionListener) {
        val permissions = mutableListOf(
            PermissionFactory.combineWriteExternalStoragePermission("用于保存下载的文件")
        )
        if (permissions.isEmpty()) {
            permissionListener.onGranted()
            return
        }
        // These two lists run in parallel: the Permission objects are kept so denials can be
        // mapped back, and the flat manifest names are what the library needs. A grouped entry
        // adds one object but all of its names.
        val unGrantedPermissions = ArrayList<Permission>()
        val unGrantedOriginalPermissions = ArrayList<String>()
        permissions.forEach {
            // isGranted on a list passes only when every name in it is granted, so one missing
            // name puts the whole group back. An entry with a blank permission and no group is
            // skipped and never requested.
            if (it.permission.isNullOrBlank()) {
                it.permissionGroup?.let { perGroup ->
                    if (!XXPermissions.isGranted(context, perGroup)) {
                        unGrantedPermissions.add(it)
                        unGrantedOriginalPermissions.addAll(perGroup)
                    }
                }
            } else {
                if (!XXPermissions.isGranted(context, it.permission!!)) {
                    unGrantedPermissions.add(it)
                    unGrantedOriginalPermissions.add(it.permission!!)
                }
            }
        }
        // When everything is already granted, the listener gets onGranted without any system
        // prompt.
        if (unGrantedPermissions.isEmpty()) {
            permissionListener.onGranted()
            return
        }
        XXPermissions.with(context)
            .permission(unGrantedOriginalPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Only a full grant reaches the listener's onGranted. A partial grant returns
                    // here, and the listener hears the outcome through onDenied.
                    if (!allGranted) return
                    permissionListener.onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // Denied manifest names are turned back into the Permission objects collected
                    // above before the listener sees them.
                    filterDeniedPermission(unGrantedPermissions, permissions, permissionListener)
                }
            })
    }

    /**
     * 请求相机权限
     */
    override fun grantCameraPermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(PermissionFactory.combineCameraPermission(reason)),
            permissionListener
        )
    }

    /**
     * 请求定位权限
     */
    override fun grantLocationPermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(PermissionFactory.combineLocationPermission(reason)),
            permissionListener
        )
    }

    /**
     * 请求相机、写入手机存储权限
     */
    override fun grantCameraAndWriteExternalStoragePermission(
        fragmentActivity: FragmentActivity,
        cameraReason: String,
        writeExternalStorageReason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(
                PermissionFactory.combineCameraPermission(cameraReason),
                PermissionFactory.combineWriteExternalStoragePermission(writeExternalStorageReason)
            ),
            permissionListener
        )
    }

    /**
     * 请求写入存储权限
     */
    override fun grantWriteExternalStoragePermission(fragmentActivity: FragmentActivity, reason: String, permissionListener: OnRequestPermissionListener) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(
                PermissionFactory.combineWriteExternalStoragePermission(reason)
            ),
            permissionListener
        )
    }

    /**
     * Same direct-request flow as the Context overload above, here for the location entry. Its
     * group has three names on API 29 and above and two below. Even if only
     * ACCESS_BACKGROUND_LOCATION is missing, every name of the group is passed to the request.
     */
    fun grantLocationPermission(context: Context, permissionListener: OnRequestPermissionListener) {
        val permissions = mutableListOf(
            PermissionFactory.combineLocationPermission("获取当前位置")
        )
        if (permissions.isEmpty()) {
            permissionListener.onGranted()
            return
        }
        val unGrantedPermissions = ArrayList<Permission>()
        val unGrantedOriginalPermissions = ArrayList<String>()
        permissions.forEach {
            if (it.permission.isNullOrBlank()) {
                it.permissionGroup?.let { perGroup ->
                    if (!XXPermissions.isGranted(context, perGroup)) {
                        unGrantedPermissions.add(it)
                        unGrantedOriginalPermissions.addAll(perGroup)
                    }
                }
            } else {
                if (!XXPermissions.isGranted(context, it.permission!!)) {
                    unGrantedPermissions.add(it)
                    unGrantedOriginalPermissions.add(it.permission!!)
                }
            }
        }
        if (unGrantedPermissions.isEmpty()) {
            permissionListener.onGranted()
            return
        }
        XXPermissions.with(context)
            .permission(unGrantedOriginalPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) return
                    permissionListener.onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    filterDeniedPermission(unGrantedPermissions, permissions, permissionListener)
                }
            })
    }

    /**
     * 请求录音权限
     */
    override fun grantRecordAudioPermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    ) {
        grantPermissions(
            fragmentActivity,
            mutableListOf(
                PermissionFactory.combineRecordAudioPermission(reason)
            ),
            permissionListener
        )
    }

    /**
     * 根据传入的各项权限，请求对应权限
     */
    override fun grantPermissions(
        fragmentActivity: FragmentActivity,
        permissions: List<Permission>,
        permissionListener: OnRequestPermissionListener
    ) {
        // An empty input counts as granted and calls onGranted at once, without a dialog.
        if (permissions.isEmpty()) {
            permissionListener.onGranted()
            return
        }
        // Example: camera already granted and location missing on API 29 or above gives one
        // Permission in the first list and three names in the second.
        val unGrantedPermissions = ArrayList<Permission>()
        val unGrantedOriginalPermissions = ArrayList<String>()
        permissions.forEach {
            if (it.permission.isNullOrBlank()) {
                it.permissionGroup?.let { perGroup ->
                    if (!XXPermissions.isGranted(fragmentActivity, perGroup)) {
                        unGrantedPermissions.add(it)
                        unGrantedOriginalPermissions.addAll(perGroup)
                    }
                }
            } else {
                if (!XXPermissions.isGranted(fragmentActivity, it.permission!!)) {
                    unGrantedPermissions.add(it)
                    unGrantedOriginalPermissions.add(it.permission!!)
                }
            }
        }
        if (unGrantedPermissions.isEmpty()) {
            permissionListener.onGranted()
            return
        }
        // Only the missing entries reach the rationale dialog, so rows that are already granted
        // are not shown.
        showPermissionDialog(
            fragmentActivity,
            unGrantedPermissions,
            unGrantedOriginalPermissions,
            permissionListener
        )
    }

    /**
     * 根据类型获取权限
     */
    override fun combinePermissionByType(type: String, reason: String): Permission? =
        PermissionFactory.combinePermissionByType(type, reason)

    /**
     * Builds a non-cancelable system alert. Its neutral button only closes the alert; its positive
     * button also opens this app's details page in Settings. Both buttons report the click to the
     * analytics SDK.
     */
    private fun showEnablePermissionAlert(
        context: Context,
        title: String?,
        desc: String,
        cancelText: String,
        doneText: String
    ) {
        AlertDialog.Builder(context).run {
            setTitle(title)
            setMessage(desc)
            setNeutralButton(cancelText) { di: DialogInterface, i: Int ->
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            setPositiveButton(doneText) { di: DialogInterface, i: Int ->
                openAppSettings(context)
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            setCancelable(false)
            // getButton returns a button only after show() has built the dialog, which is why the
            // neutral text colour is set on the shown instance.
            show().getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.BLACK)
        }
    }

    /**
     * 跳转设置
     */
    private fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Points the details screen at this app by passing its package name in a package URI.
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // If no activity resolves the intent, nothing is started and the alert just closes.
        val resolveInfo: ResolveInfo? = context.packageManager.resolveActivity(intent, 0)
        if (resolveInfo != null) {
            ContextCompat.startActivity(context, intent, null)
        }
    }


    /**
     * Shows GrantRationaleDialog with the missing entries. Accepting starts the system request,
     * declining reports onCanceled, and no request is made before the user taps one of the two
     * buttons.
     */
    private fun showPermissionDialog(
        fragmentActivity: FragmentActivity,
        unGrantedPermissions: List<Permission>,
        unGrantedOriginalPermissions: List<String>,
        permissionListener: OnRequestPermissionListener
    ) {
        GrantRationaleDialog().let { dialog ->
            dialog.requestPermissionList = unGrantedPermissions
            dialog.grantListener = object : GrantRationaleDialog.OnRequestPermissionStartListener {
                override fun onGrant() {
                    startRequestPermissions(fragmentActivity, unGrantedPermissions, unGrantedOriginalPermissions, permissionListener)
                }

                override fun onCancel() {
                    permissionListener.onCanceled()
                }
            }
            // Committed with state loss allowed, so a call made after onSaveInstanceState still
            // adds the dialog instead of throwing.
            dialog.showWithAllowingStateLoss(fragmentActivity.supportFragmentManager, null)/*确定权限界面弹出*/
        }
    }

    /**
     * Requests the flat names through XXPermissions on the activity; the callbacks behave like
     * those of the Context overloads.
     */
    private fun startRequestPermissions(
        fragmentActivity: FragmentActivity,
        unGrantedPermissions: List<Permission>,
        unGrantedOriginalPermissions: List<String>,
        permissionListener: OnRequestPermissionListener
    ) {
        XXPermissions.with(fragmentActivity).permission(unGrantedOriginalPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) return
                    permissionListener.onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    filterDeniedPermission(unGrantedPermissions, permissions, permissionListener)
                }
            })
    }

    private fun filterDeniedPermission(
        unGrantedPermissions: List<Permission>,
        permissions: MutableList<String>,
        permissionListener: OnRequestPermissionListener
    ) {
        // The result keeps the order of unGrantedPermissions. An entry none of whose names was
        // denied is left out, so the list is empty if the denied names match no entry.
        val deniedPermissions = ArrayList<Permission>()
        unGrantedPermissions.forEach { per ->
            if (per.permission.isNullOrBlank()) {
                // A grouped entry counts as denied (once) when any of its members appears in the
                // denied names, so the caller gets back the Permission objects it passed in, not raw
                // strings.
                per.permissionGroup?.forEach { perGroup ->
                    if (permissions.contains(perGroup) && !deniedPermissions.contains(per)) {
                        deniedPermissions.add(per)
                    }
                }
            } else {
                // A single-name entry is reported when its own name is among the denied ones.
                if (permissions.contains(per.permission!!)) {
                    deniedPermissions.add(per)
                }
            }
        }
        // Called even when deniedPermissions is empty.
        permissionListener.onDenied(deniedPermissions)
    }
}

/**
 * Shows the dialog through a transaction committed with state loss allowed,
 * marking it as shown via reflection first.
 */
fun DialogFragment.showWithAllowingStateLoss(manager: FragmentManager, tag: String?) {
    // Sets the same two private DialogFragment flags that show() would set, so that later dismiss
    // and state handling treat the dialog as shown. If a field cannot be found or set, the error
    // is printed and the dialog is still added below.
    try {
        val clazz: Class<*> = DialogFragment::class.java
        var f: Field? = clazz.getDeclaredField("mDismissed")
        f!!.setAccessible(true)
        f!!.set(this, false)
        f = clazz.getDeclaredField("mShownByMe")
        f!!.setAccessible(true)
        f!!.set(this, true)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The fragment is added through its own transaction instead of show(), whose commit throws
    // once the host has saved its state. commitAllowingStateLoss accepts that the dialog may be
    // lost on restore.
    val transaction = manager.beginTransaction()
    transaction.add(this, tag)
    transaction.commitAllowingStateLoss()
}
