/*
 * Finishes the navigation request once the permission prompt resolves. On grant, it parses the
 * JSON payload into NaviRoutePlanDataModel and validates it with check. If the payload is valid,
 * it starts NaviRoutePlanActivity with the raw payload and the web view's hashValue, then sends a
 * success response. Each failure path, denial included, shows a toast and sends an error response
 * under the same callbackId, so the page gets exactly one reply.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanDataModel
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData

internal class OpenNavigationPermissionListener(
    private val data: String,
    private val webJavascriptInterface: WebJavascriptInterface,
    private val callbackId: String,
    private val activity: FragmentActivity
) : OnRequestPermissionListener {
    override fun onGranted() {
        // Gson returns null for empty input, which leads to the branch below. Malformed JSON
        // is caught and treated the same way.
        val model = try {
            Gson().fromJson<NaviRoutePlanDataModel>(data, NaviRoutePlanDataModel::class.java)
        } catch (e: JsonParseException) {
            null
        }
        if (model == null) {
            showShortToast("gson转换data数据失败")
            webJavascriptInterface.webView.sendResponse(
                JsBridgeCallBackErrorData("gson转换data数据失败"), callbackId
            )
            return
        }
        // check() returns an error message, or null/empty when the data is valid
        val errorMsg = model.check()
        if (errorMsg.isNullOrEmpty()) {
            activity.startActivity(Intent(activity, NaviRoutePlanActivity::class.java).apply {
                // The raw JSON string is forwarded rather than the parsed model; the labelled this
                // is needed because apply makes the Intent the receiver.
                putExtra("data", this@OpenNavigationPermissionListener.data)
                putExtra(
                    "webViewHashCode",
                    webJavascriptInterface.webView.hashValue
                )
            })
            // Success is reported with a null payload as soon as the activity is started, not when
            // navigation completes.
            webJavascriptInterface.webView.sendResponse(
                JsBridgeCallBackSuccessData(null),
                callbackId
            )
        } else {
            showShortToast(errorMsg)
            webJavascriptInterface.webView.sendResponse(
                JsBridgeCallBackErrorData(errorMsg), callbackId
            )
        }
    }

    /**
     * The denied list is not inspected; any denial ends the request with the same error.
     */
    override fun onDenied(permissions: MutableList<Permission>) {
        showShortToast("申请定位权限被拒绝")
        webJavascriptInterface.webView.sendResponse(
            JsBridgeCallBackErrorData("申请定位权限被拒绝"),
            callbackId
        )
    }

}
