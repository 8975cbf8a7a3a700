package com.dorlarex.serviceplatform.supplier.permission

import android.app.Activity
import android.content.Context
import androidx.annotation.StringDef
import androidx.fragment.app.FragmentActivity
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRefusedDialogListener
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 权限申请服务
 */
interface PermissionService {

    /**
     * These are app-level type keys, not Android manifest permission strings.
     * combinePermissionByType takes one of them and builds a Permission from it. Keep every value
     * unique so that each key stands for exactly one type.
     */
    companion object {
        /**
         * The values are plain strings compared by text, so changing one breaks any caller or
         * saved value that still uses the old text.
         */
        const val PERMISSION_CALL_PHONE = "callPhone"
        const val PERMISSION_CAMERA = "camera"
        const val PERMISSION_LOCATION = "location"
        const val PERMISSION_MICROPHONE = "microphone" //录音
        const val PERMISSION_READ_CONTACTS = "readContacts"
        const val PERMISSION_READ_PHONE_STATE = "readPhoneState"
        const val PERMISSION_SEND_SMS = "sendSms"
        const val PERMISSION_STORAGE = "storage"
    }

    @StringDef(
        PERMISSION_CALL_PHONE,
        PERMISSION_CAMERA,
        PERMISSION_LOCATION,
        PERMISSION_MICROPHONE,
        PERMISSION_READ_CONTACTS,
        PERMISSION_READ_PHONE_STATE,
        PERMISSION_SEND_SMS,
        PERMISSION_STORAGE
    )
    /**
     * With SOURCE retention the annotation is dropped after compilation. Nothing checks the value
     * at runtime, so Java callers can pass any String.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PermissionType

    /**
     * 短信权限
     */
    fun grantSendSmsPermission(
        fragmentActivity: FragmentActivity, reason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 录音权限
     */
    fun grantRecordAudioPermission(
        fragmentActivity: FragmentActivity, reason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 读取手机状态权限
     */
    fun grantReadPhoneStatePermission(
        fragmentActivity: FragmentActivity,
        phoneStateReason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 相机权限
     */
    fun grantCameraPermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    )


    /**
     * 存储权限
     */
    fun grantStoragePermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 拨打电话权限
     */
    fun grantCallPhonePermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    )


    /**
     * 授予相机和存储权限
     * @param fragmentActivity 调用处上下文
     * @param cameraReason 相机权限使用原因
     * @param storageReason 存储权限原因
     * @param permissionListener 权限结果监听
     */
    fun grantCameraAndStoragePermission(
        fragmentActivity: FragmentActivity,
        cameraReason: String,
        storageReason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 授予相机和写存储权限
     * @param fragmentActivity 调用处上下文
     * @param cameraReason 相机权限使用原因
     * @param writeExternalStorageReason 写存储权限原因
     * @param permissionListener 权限结果监听
     */
    fun grantCameraAndWriteExternalStoragePermission(
        fragmentActivity: FragmentActivity,
        cameraReason: String,
        writeExternalStorageReason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 授予存储权限
     * @param fragmentActivity 调用处上下文
     * @param reason 授予存储权限原因
     * @param permissionListener 权限结果监听
     */
    fun grantWriteExternalStoragePermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 授予联系人权限
     * @param fragmentActivity 调用处上下文
     * @param reason 申请权限原因
     * @param permissionListener 权限结果监听
     */
    fun grantReadContactsPermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 通过权限类型和权限使用原因生成权限申请对象
     * @param type [PermissionType] 权限类型
     * @param reason 权限使用原因
     */
    fun combinePermissionByType(@PermissionType type: String, reason: String): Permission?

    /**
     * 授予定位权限
     * @param fragmentActivity 调用处上下文
     * @param reason 申请权限原因
     * @param permissionListener 权限结果监听
     */
    fun grantLocationPermission(
        fragmentActivity: FragmentActivity,
        reason: String,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 显示系统权限设置对话框
     * @param activity 上下文
     * @param permissions 权限组
     */
    fun startPermissionActivity(activity: Activity, permissions: List<String>)

    /**
     * 授予权限，不提供原因
     * @param fragmentActivity 调用处上下文
     * @param permissions 申请的权限组
     * @param permissionListener 权限结果监听
     */
    fun grantPermissions(
        fragmentActivity: FragmentActivity,
        permissions: @JvmSuppressWildcards List<Permission>,
        permissionListener: OnRequestPermissionListener
    )

    /**
     * 展示手机设置中权限开启界面的dialog
     */
    fun showEnablePermissionAlert(context: Context, type: Int)

    /**
     * 判断权限是否开启
     *
     * @param context 上下文
     * @param permission 要判断的权限
     * @return 权限是否已开启
     */
    fun checkPermission(
        context: Context,
        permission: @JvmSuppressWildcards List<String>
    ): Boolean

    /**
     * 展示被拒绝权限的对话框
     * @param fragmentActivity 调用处上下文
     * @param permissions 被拒绝的权限组
     * @param onRefusedDialogListener 对话框操作监听
     */
    fun showRefusedPermissionsDialog(
        fragmentActivity: FragmentActivity,
        permissions: @JvmSuppressWildcards List<Permission>,
        onRefusedDialogListener: OnRefusedDialogListener? = null
    )
}
