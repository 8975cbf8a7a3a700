/*
 * Handles the web page's request to open navigation. It first drops the literal "undefined"
 * payload with a toast, then runs the system location check. If that check passes, it asks for
 * location permission and hands the payload and callbackId to OpenNavigationPermissionListener,
 * which finishes the request. When the check fails, the page gets an error under callbackId. The
 * "undefined" path sends no response.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.commonsdk.location.ContinuousLocationManager
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData

internal class OpenNavigationAction(
    private val data: String,
    private val webJavascriptInterface: WebJavascriptInterface,
    private val callbackId: String) : () -> Unit {
    override fun invoke() {
        // The JS side passes the literal "undefined" when no data was given
        if (data == "undefined") {
            showShortToast("openNavigation数据为空")
            return
        }
        // A fragment that is missing or has no activity ends the request silently, so no callback
        // reaches the page.
        val activity = webJavascriptInterface.webView.fragment?.activity ?: return
        if (!ContinuousLocationManager.checkSystemLocationPermission(activity)) {
            showShortToast("系统定位权限未开启")
            webJavascriptInterface.webView.sendResponse(
                JsBridgeCallBackErrorData("系统定位权限未开启"),
                callbackId
            )
        } else {
            PermissionClient.permissionService()
                .grantLocationPermission(
                    fragmentActivity = activity,
                    reason = "获取当前位置",
                    permissionListener = OpenNavigationPermissionListener(
                        data,
                        webJavascriptInterface,
                        callbackId,
                        activity
                    )
                )
        }


    }

}
