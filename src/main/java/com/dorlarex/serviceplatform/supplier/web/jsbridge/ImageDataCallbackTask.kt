/*
 * Reads a picture named by the page, encodes it as Base64 and sends it back for callbackId. run
 * canonicalizes the path and accepts it only when it lies under the internal or external cache
 * directory. It sends an error when the file is outside those directories or when encoding gives
 * null or empty text. interfaceName only labels the log lines.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.commonsdk.util.EncodeUtils
import com.dorlarex.serviceplatform.supplier.web.data.GetImageDataCallbackModel
import com.dorlarex.serviceplatform.supplier.web.data.GetImageDataParams
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData

import java.io.File

import kotlinx.coroutines.coroutineScope

import timber.log.Timber

class ImageDataCallbackTask(
    private val model: GetImageDataParams,
    private val jsInterface: WebJavascriptInterface,
    private val callbackId: String,
    private val interfaceName: String
) {

    suspend fun run() = coroutineScope {
        // canonicalFile resolves ".." and symbolic links first. A path such as
        // cacheDir/../files/a.jpg becomes .../files/a.jpg and so fails the check below.
        val f = File(model.path).canonicalFile
        // Only pictures the bridge hands out are read: they lie in the app's cache folders.
        val context = jsInterface.webView.context
        // externalCacheDir may be null, so listOfNotNull drops it. File.startsWith compares whole
        // path segments, not characters, and both sides are canonical so they compare like with
        // like.
        val inCache = listOfNotNull(context.cacheDir, context.externalCacheDir).any { f.startsWith(it.canonicalFile) }
        val base64 = if (inCache) EncodeUtils.imageFileToBase64(f) else null
        // Files outside the cache and failed encodings share this branch and the same error text.
        if (base64.isNullOrEmpty()) {
            jsInterface.webView.sendResponse(
                JsBridgeCallBackErrorData(
                    "base64 == null"
                ),
                callbackId
            )
            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName fail callbackId:$callbackId error:base64 == null")
        } else {
            jsInterface.webView.sendResponse(
                JsBridgeCallBackSuccessData(
                    GetImageDataCallbackModel(
                        base64
                    )
                ), callbackId
            )
            Timber.tag("Web-Monitor-JS")
                .d("$interfaceName success callbackId:$callbackId data: 成功")
        }
    }

}
