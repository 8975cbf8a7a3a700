/*
 * String constants for the web module; WEB_EXTRAS is the Bundle key WebServiceImpl uses for the
 * JSON-serialized WebExtras.
 */
package com.dorlarex.serviceplatform.supplier.web

object WebConstants {

    const val JAVASCRIPT_INTERFACE_NAME = "WebViewJavascriptBridge"

    const val APP_CALL_WEB_IN_JS = "appCallWebInJs"

    const val TAG_WEB_MONITOR = "Web-Monitor"
    const val TAG_WEB_MONITOR_JS = "Web-Monitor-JS"

    const val WEB_EXTRAS = "webExtras"
}
