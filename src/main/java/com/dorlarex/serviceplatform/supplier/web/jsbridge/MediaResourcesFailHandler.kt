/*
 * Reports a failed media-resource request back to the page: it logs the interface name, callback
 * id, message and code, then sends an error payload carrying that message and code to the JS
 * callback identified by callbackId.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData

import timber.log.Timber

internal class MediaResourcesFailHandler(
    val interfaceName: String,
    val callbackId: String,
    val host: WebJavascriptInterface
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        Timber.tag("Web-Monitor-JS").d("$interfaceName fail callbackId:$callbackId error:$msg code:$code")
        host.webView.sendResponse(
            JsBridgeCallBackErrorData(
                msg, code = code
            ),
            callbackId
        )
    }
}
