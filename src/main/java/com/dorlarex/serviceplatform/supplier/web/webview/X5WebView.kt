/*
 * A bridge-enabled X5 web view that applies its settings, JavaScript interface and debug switch at
 * construction and loads URLs sent to this instance over a local broadcast. initWebViewClient must
 * be called next to attach the hosting fragment and the page and chrome clients, which report to a
 * monitor and route file inputs to a FileChooserHandler. release undoes this setup, but only on
 * the main thread.
 */
package com.dorlarex.serviceplatform.supplier.web.webview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.web.jsbridge.WebJavascriptInterface
import com.dorlarex.serviceplatform.supplier.web.ui.fragment.X5WebFragment
import com.dorlarex.serviceplatform.supplier.web.webview.client.X5WebChromeClient
import com.dorlarex.serviceplatform.supplier.web.webview.client.X5WebViewClient
import com.tencent.smtt.sdk.WebSettings

class X5WebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BridgeWebView(context, attrs, defStyleAttr) {

    companion object {
        // 通讯的Action
        const val LocalBroadcast_webView_loadUrl = "LocalBroadcast_webView_loadUrl"
    }

    /**
     * A sender puts a target view's hashValue and a URL into a broadcast with the loadUrl action.
     * Every registered view receives it, but only the view whose hash matches loads the URL, and
     * only if the URL is non-empty.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == LocalBroadcast_webView_loadUrl) {
                val webViewHashCode = intent?.getIntExtra("webViewHashCode", 0) ?: 0
                val url = intent?.getStringExtra("url")
                if (webViewHashCode == this@X5WebView.hashCode() && !url.isNullOrEmpty()) {
                    loadUrl(url)
                }
            }
        }
    }

    val hashValue: Int
        get() = this.hashCode()

    var fragment: X5WebFragment? = null
    var jsInterface: WebJavascriptInterface? = null

    /**
     * Order: settings, then the bridge interface, then Gson for bridge messages, then the debug
     * switch, and last the receiver registration that release undoes.
     */
    init {
        initWebSettings()
        // 适配刘海屏部分手机
        settingsExtension?.setDisplayCutoutEnable(true)

        // Exposed to page scripts as WebViewJavascriptBridge and kept in jsInterface for
        // addAddress.
        jsInterface = WebJavascriptInterface(callbacks, this)
        addJavascriptInterface(jsInterface!!, "WebViewJavascriptBridge")

        setGson(Gson())

        setWebContentsDebug()

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter(LocalBroadcast_webView_loadUrl))
    }

    /**
     * The user agent keeps its default string and appends a fixed tag plus the app version name.
     */
    private fun initWebSettings() {
        settings.apply {
            // 打开js支持
            setJavaScriptEnabled(true)
            // 关闭密码保存提醒
            setSaveFormData(false)
            setSavePassword(false)
            // 允许访问文件
            allowFileAccess = true
            // 混合内容采用兼容模式
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // 启用定位
            settings.setGeolocationEnabled(true)
            // 提高渲染的优先级
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            // 是否采用预览模式
            setLoadWithOverviewMode(false)
            // 自适应屏幕
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            // 设置支持多窗口
            setSupportMultipleWindows(false)
            // 支持变焦
            setSupportZoom(true)
            // 文本缩放
            setTextZoom(100)
            // 设置内置的缩放控件
            setBuiltInZoomControls(true)
            // 支持视图窗口
            setUseWideViewPort(true)
            // 设置应用缓存最大容量
            setAppCacheMaxSize(Long.MAX_VALUE)
            // 设置应用缓存是否使用
            setAppCacheEnabled(true)
            // 设置应用缓存路径，应用一定需要一个这有访问权限的应用缓存路径
            setAppCachePath(context.cacheDir.absolutePath)
            // 默认缓存模式
            setCacheMode(WebSettings.LOAD_DEFAULT)
            // 设置是否使用数据库
            setDatabaseEnabled(true)
            // 设置是否使用DOM存储
            setDomStorageEnabled(true)
            // 设置请求头:厂商_应用_版本
            userAgentString = "${userAgentString} picc_android_chezhihuan_${AppUtils.getAppVersionName()}"
        }
    }

    /**
     * Installs a page client bound to this view and a chrome client that sends file inputs to the
     * given handler. Both clients report to the same monitor.
     */
    fun initWebViewClient(
        fragment: X5WebFragment,
        fileChooserHandler: FileChooserHandler,
        monitor: WebViewMonitor
    ) {
        this.fragment = fragment
        this.webViewClient = (X5WebViewClient(monitor, this))
        this.webChromeClient = (X5WebChromeClient(monitor, fileChooserHandler))
    }

    /**
     * In the dev environment only, this shows a toast and enables debugging of web contents.
     */
    private fun setWebContentsDebug() {
        // 开发环境下打开WebView调试开关
        if (AppUtils.isDev()) {
            showShortToast("WebView 调试已打开")
            BridgeWebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun release() {
        // Off the main thread this returns at once, leaving the receiver registered and the view
        // alive.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        // Teardown order is unregister, drop queued handler messages, stop loading, detach, unset
        // clients, clear history, and destroy last.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        handler?.removeCallbacksAndMessages(null)
        stopLoading()
        removeAllViews()
        parent?.run {
            val webViewContainer = this as ViewGroup
            webViewContainer.removeView(this@X5WebView)
        }
        setWebChromeClient(null)
        setWebViewClient(null)
        clearHistory()
        destroy()
    }

    /**
     * Does nothing while jsInterface is null.
     */
    fun addAddress(string: String) {
        jsInterface?.addaddress(string)
    }
}
