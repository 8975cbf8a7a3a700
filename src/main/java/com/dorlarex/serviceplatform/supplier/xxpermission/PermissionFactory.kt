/*
 * Builds the Permission descriptors that the permission service turns into rationale-dialog rows
 * and runtime requests. Each builder sets an icon, a display label and the caller's reason. It
 * also sets either one manifest name in permission or a list in permissionGroup, and the service
 * reads a blank permission as meaning the group applies. combinePermissionByType maps a text key
 * to the matching builder.
 */
package com.dorlarex.serviceplatform.supplier.xxpermission

import android.os.Build

import com.dorlarex.serviceplatform.supplier.permission.Permission

object PermissionFactory {

    /**
     * Every builder returns a new Permission, so callers may change the result without affecting
     * other requests.
     */
    fun combineReadPhoneStatePermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_read_phone_state
        permission.name = "手机/电话权限"
        permission.permission = android.Manifest.permission.READ_PHONE_STATE
        permission.desc = reason
        return permission
    }

    fun combineStoragePermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_storage
        permission.name = "存储权限"
        permission.permission = android.Manifest.permission.READ_MEDIA_IMAGES
        permission.desc = reason
        return permission
    }

    fun combineReadContactsPermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_read_contacts
        permission.name = "读取通讯录权限"
        permission.permission = android.Manifest.permission.READ_CONTACTS
        permission.desc = reason
        return permission
    }

    fun combineCallPhonePermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_call_phone
        permission.name = "拨打电话权限"
        permission.permission = android.Manifest.permission.CALL_PHONE
        permission.desc = reason
        return permission
    }

    fun combineSendSmsPermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_sms
        permission.name = "发送短信权限"
        permission.permission = android.Manifest.permission.SEND_SMS
        permission.desc = reason
        return permission
    }

    /**
     * On API 29 (Q) and above, the group also carries ACCESS_BACKGROUND_LOCATION; below that level
     * only fine and coarse are listed. Because permission stays unset, the service checks and
     * requests the whole group, so one location row becomes three requested names on Q and above,
     * or two below.
     */
    fun combineLocationPermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_location
        permission.name = "定位权限"
        permission.permissionGroup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mutableListOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            mutableListOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
        permission.desc = reason
        return permission
    }

    /**
     * Uses a one-element permissionGroup instead of permission, so the service takes its group
     * branch; the outcome is the same as for a single name.
     */
    fun combineWriteExternalStoragePermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_storage
        permission.name = "文件写入权限"
        permission.permissionGroup = mutableListOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permission.desc = reason
        return permission
    }

    fun combineCameraPermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_camera
        permission.name = "相机权限"
        permission.permission = android.Manifest.permission.CAMERA
        permission.desc = reason
        return permission
    }

    fun combineRecordAudioPermission(reason: String): Permission {
        val permission = Permission()
        permission.iconResId = R.drawable.permission_icon_record_audio
        permission.name = "麦克风权限"
        permission.permission = android.Manifest.permission.RECORD_AUDIO
        permission.desc = reason
        return permission
    }

    /**
     * Returns null for any key not listed here, including case variants such as "Camera". The
     * write-storage builder has no key in this table.
     */
    fun combinePermissionByType(type: String, reason: String): Permission? {
        return when(type) {
            "readContacts" -> combineReadContactsPermission(reason)
            "storage" -> combineStoragePermission(reason)
            "camera" -> combineCameraPermission(reason)
            "callPhone" -> combineCallPhonePermission(reason)
            "readPhoneState" -> combineReadPhoneStatePermission(reason)
            "microphone" -> combineRecordAudioPermission(reason)
            "location" -> combineLocationPermission(reason)
            "sendSms" -> combineSendSmsPermission(reason)
            else -> null
        }
    }
}
