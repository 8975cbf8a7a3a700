package com.dorlarex.serviceplatform.supplier.web

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.dorlarex.serviceplatform.Screen
import com.dorlarex.serviceplatform.supplier.TestSdk
import com.dorlarex.serviceplatform.supplier.service.web.WebExtras
import com.dorlarex.serviceplatform.supplier.web.ui.activity.X5WebActivity
import com.dorlarex.serviceplatform.supplier.web.webview.X5WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * An X5 page as WebServiceImpl opens it (X5WebActivity, or the activity of [start], with the url in its
 * WebExtras) in the manifest's application (a new process, unless the test's [app] is given), loaded, and
 * driven as its script drives the bridge: JsBridge.callHandler calls the handler of the object the web view
 * registered, with the page's JSON and a callback id; the page's callback gets the message the app then
 * evaluates in the page.
 */
class BridgePage(
    url: String = TestSdk.backend.baseUrl() + "supplier/index.html",
    start: Intent? = null,
    val app: Application = Screen.startApp(),
) {
    private val intent = start ?: Intent(app, X5WebActivity::class.java).putExtra(WebConstants.WEB_EXTRAS, Gson().toJson(WebExtras(url)))
    @Suppress("UNCHECKED_CAST")
    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<X5WebActivity>, intent).setup()
    val activity: X5WebActivity = controller.get()
    val webView = (activity.webFragment.requireView() as ViewGroup).getChildAt(0) as X5WebView
    val system = shadowOf(webView.view as WebView)
    private val bridge = system.getJavascriptInterface("WebViewJavascriptBridge")
    private var calls = 0

    init {
        // the page has loaded: the bridge script goes in, then what waited for it
        webView.webViewClient.onPageFinished(webView, url)
        TestSdk.waitFor { true }
    }

    /** The last script the app ran in the page. */
    val script: String? get() = system.lastEvaluatedJavascript

    /** Calls handler [name] with [data] as the page does and returns the callback id. */
    fun send(name: String, data: String = "undefined"): String {
        val id = "js_cb_" + ++calls
        bridge.javaClass.getMethod(name, String::class.java, String::class.java).invoke(bridge, data, id)
        return id
    }

    /** Calls handler [name] and returns the answer its callback gets: {data, msg, code}. */
    fun call(name: String, data: String = "undefined") = answer(send(name, data))

    fun answer(id: String): JsonObject {
        TestSdk.waitFor { script?.contains("\"responseId\":\"$id\"") == true }
        return JsonParser.parseString(script!!.substringAfter("_handleMessageFromNative(").substringBeforeLast(");"))
            .asJsonObject["responseData"].asJsonObject
    }

    companion object {
        /** The location group as PermissionFactory asks for it. */
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}
