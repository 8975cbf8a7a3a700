/*
 * Answers a page's token request. When the user is logged in, it sends UserCenter's token as a
 * success payload to the callback identified by callbackId; otherwise it sends an error payload
 * with a "not logged in" message.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData

import timber.log.Timber

internal class TokenHandler(val callbackId: String, val host: WebJavascriptInterface) : () -> Unit {
    override fun invoke() {
        // Login state is read on each invocation, so the reply reflects the state at the moment
        // the handler runs, not when it was created.
        if (UserCenter.isLogged) {
            Timber.tag("Web-Monitor-JS").d("getToken success callbackId:$callbackId")
            host.webView.sendResponse(
                JsBridgeCallBackSuccessData(
                    UserCenter.token
                ),
                callbackId
            )
        } else {
            Timber.tag("Web-Monitor-JS").d("getToken fail callbackId:$callbackId error: 未登录")
            host.webView.sendResponse(
                JsBridgeCallBackErrorData("未登录"),
                callbackId
            )
        }
    }
}
