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
        val f = File(model.path)
        val base64 = EncodeUtils.imageFileToBase64(f)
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
