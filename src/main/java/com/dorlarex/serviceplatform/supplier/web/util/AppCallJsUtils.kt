/*
 * Sends a named trigger from the app to the web page over the JS bridge, wrapping the name in a
 * JSON object.
 */
package com.dorlarex.serviceplatform.supplier.web.util

import com.github.lzyzsd.jsbridge.OnBridgeCallback
import com.dorlarex.serviceplatform.supplier.commonsdk.util.JsonUtils
import com.dorlarex.serviceplatform.supplier.web.webview.X5WebView

object AppCallJsUtils {
    fun sendTriggerToJs(
        webView: X5WebView,
        triggerName: String,
        callback: OnBridgeCallback? = null
    ) {
        // The page receives it through its "appCallWebInJs" handler; the callback may be left
        // null.
        webView.callHandler(
            "appCallWebInJs",
            JsonUtils.toJson(TriggerData(triggerName)),
            callback
        )
    }
}
