/*
 * Delivers an already computed cache size to the page. When invoked, it hides the fragment's
 * loading indicator if a fragment exists, logs the value and sends it as success data under
 * callbackId.
 */
package com.dorlarex.serviceplatform.supplier.web.jsbridge

import com.dorlarex.serviceplatform.supplier.web.data.JsBridgeCallBackSuccessData

import timber.log.Timber

/**
 * 获取应用缓存大小回调
 */
class AppCacheSizeResult(
    private val jsInterface: WebJavascriptInterface,
    private val callbackId: String,
    private val cacheSize: String
) : () -> Unit {
    override fun invoke() {
        jsInterface.webView.fragment?.hideLoading()
        Timber.tag("Web-Monitor-JS")
            .d("getAppCacheSize success callbackId:" + callbackId + " data: " + cacheSize)
        jsInterface.webView.sendResponse(
            JsBridgeCallBackSuccessData(cacheSize),
            callbackId
        )
    }
}
