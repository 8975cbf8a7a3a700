/*
 * Reports a file download to the page that requested it. On success with a non-blank path, it
 * shows a long toast with the path, logs it and sends the path as success data. On failure, it
 * sends the error message as error data.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import android.net.Uri

import com.dorlarex.serviceplatform.supplier.commonsdk.download.DownloadFileClient
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showLongToast
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackErrorData
import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData

import timber.log.Timber

/**
 * 网页下载监听器
 */
class WebDownloadListener(
    private val callbackId: String, //js接口回调标识
    private val jsInterface: WebJavascriptInterface
) : DownloadFileClient.OnDownloadListener {
    override fun onSuccessful(fileUri: Uri?, filePath: String?) {
        // A null or blank path sends nothing at all, so the page receives no reply for that
        // download.
        if (!filePath.isNullOrBlank()) {
            showLongToast("下载成功，下载路径" + filePath)
            Timber.tag("Web-Monitor-JS").d("download success callbackId:" + callbackId + " data: " + filePath)
            jsInterface.webView.sendResponse(JsBridgeCallBackSuccessData(filePath, "下载成功"), callbackId)
        }
    }

    override fun onFailed(errorMessage: String) {
        Timber.tag("Web-Monitor-JS")
            .d("download fail callbackId:" + callbackId + " error: " + errorMessage)
        jsInterface.webView.sendResponse(JsBridgeCallBackErrorData(errorMessage), callbackId)
    }
}
