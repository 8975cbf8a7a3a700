package com.dorlarex.serviceplatform.supplier.permission

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes

/**
 * 权限实体
 */
data class Permission(
    //权限的icon
    @DrawableRes var iconResId: Int? = 0,
    //权限名称
    var name: String? = null,
    //权限
    @PermissionService.PermissionType var permission: String? = null,
    //权限组
    @SuppressLint("InlineApi")
    var permissionGroup: List<String>? = null,
    //权限说明
    var desc: String? = null
)
