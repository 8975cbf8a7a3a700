/*
 * Reacts to the result of the call-phone permission request. When granted, it starts ACTION_CALL
 * with a tel: URI built from params.phone, which places the call directly. When denied, it shows
 * the shared dialog that lists the refused permissions. No reply is sent to the page in either
 * case.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.web.data.CallPhoneParams

/**
 * 拨打电话权限回调
 */
class CallPhonePermissionListener(
    private val params: CallPhoneParams,
    private val activity: FragmentActivity
) : OnRequestPermissionListener {

    override fun onGranted() {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:" + params.phone)
        activity.startActivity(intent)
    }

    override fun onDenied(permissions: MutableList<Permission>) {
        val permissionService = PermissionClient.permissionService()
        permissionService.showRefusedPermissionsDialog(activity, permissions)
    }
}
