/*
 * Receives the outcome of the location permission request that GetLocationAction starts. When
 * permission is granted, it starts a one-shot LocationManager whose result GrantedLocationListener
 * sends back. When permission is denied, it sends the permission-denied error to the same
 * callbackId.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import androidx.fragment.app.FragmentActivity

import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationManager
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData

import timber.log.Timber

class GrantedPermissionListener(
    private val activity: FragmentActivity,
    private val withReGeocode: Boolean,
    private val callbackId: String,
    private val jsInterface: WebJavascriptInterface
) : OnRequestPermissionListener {
    /**
     * withReGeocode is the value GetLocationAction read from the page's parameters. It is carried
     * here because the location request only runs after the permission prompt is answered.
     */
    override fun onGranted() {
        LocationManager(activity, GrantedLocationListener(callbackId, jsInterface)).also {
            it.setSingleLocation(true)
            it.setWithReGeocode(withReGeocode)
            it.start()
        }
    }

    /**
     * The list of denied permissions is ignored, so any denial produces the same error.
     */
    override fun onDenied(permissions: MutableList<Permission>) {
        Timber.tag("Web-Monitor-JS").d("getLocation fail callbackId:$callbackId error: 申请定位权限被拒绝")
        jsInterface.webView.sendResponse(
            JsBridgeCallBackErrorData(
                "申请定位权限被拒绝"
            ), callbackId
        )
    }
}
