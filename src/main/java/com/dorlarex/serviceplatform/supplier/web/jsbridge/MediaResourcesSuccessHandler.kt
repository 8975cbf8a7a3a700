/*
 * Reports a successful media-resource request to the page: it wraps the callback model in a
 * success payload and sends it to the JS callback identified by callbackId.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.web.data.GetMediaResourcesCallbackModel
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData

import timber.log.Timber

internal class MediaResourcesSuccessHandler(
    val interfaceName: String,
    val callbackId: String,
    val host: WebJavascriptInterface
) : (GetMediaResourcesCallbackModel) -> Unit {
    override fun invoke(callbackModel: GetMediaResourcesCallbackModel) {
        // Only the image count goes to the log, not the image data itself.
        Timber.tag("Web-Monitor-JS").d("$interfaceName success callbackId:$callbackId data: images.size:${callbackModel.images.size}")
        host.webView.sendResponse(
            JsBridgeCallBackSuccessData(
                callbackModel
            ), callbackId)
    }
}
