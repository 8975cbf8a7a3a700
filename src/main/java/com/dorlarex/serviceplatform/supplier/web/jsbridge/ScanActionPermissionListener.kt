/*
 * Handles the result of the camera permission request for a scan call. If permission is granted,
 * the hosting activity opens the scanner with data and callbackId. If it is denied, the page gets
 * an error reply at once.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity

/**
 * @ClassName: ScanActionPermissionListener
 * @Description:扫码申请权限监听
 */
class ScanActionPermissionListener(
    private val jsInterface: WebJavascriptInterface,
    private val data:String,
    private val callbackId:String
): OnRequestPermissionListener {

    override fun onGranted() {
        // If the fragment is detached or its activity is not an X5WebActivity, nothing runs and
        // the page gets no reply.
        val activity = jsInterface.webView.fragment?.activity as? X5WebActivity
        activity?.launcherQrCodeScanActivity(data=data,callbackId=callbackId)
    }
    override fun onDenied(permissions: MutableList<Permission>) {
        jsInterface.webView.sendResponse(JsBridgeCallBackErrorData("申请相机权限被拒绝"),callbackId)
    }
}
