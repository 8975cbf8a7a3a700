/*
 * Reports the result of PermissionService grant requests; implementers must supply onGranted and
 * onDenied.
 */
package com.dorlarex.serviceplatform.supplier.permission.facade

import com.dorlarex.serviceplatform.supplier.permission.Permission

/**
 * 权限结果监听接口/功能接口
 */
interface OnRequestPermissionListener {

    /**
     * 已授权
     */
    fun onGranted()

    /**
     * 拒绝的权限组和不再询问的权限组
     */
    fun onDenied(permissions: @JvmSuppressWildcards MutableList<Permission>)

    /**
     * Empty default, so implementers can skip cancellation.
     */
    fun onCanceled() {}

    /**
     * Empty default, so overriding it is optional.
     */
    fun onDeniedWithNeverAskAgain(permissions: @JvmSuppressWildcards MutableList<Permission>) {}
}
