/*
 * Logs X5 WebView chrome events and forwards load progress and page titles to an optional
 * WebViewMonitor. Console messages are logged and then left to the base class. File-picker
 * requests go to the FileChooserHandler. If the handler throws, the error is reported to the user
 * as a toast, and the handler's cancel step runs.
 */
package com.dorlarex.serviceplatform.supplier.web.webview.client

import android.net.Uri
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.web.webview.FileChooserHandler
import com.dorlarex.serviceplatform.supplier.web.webview.WebViewMonitor
import com.dorlarex.serviceplatform.supplier.web.webview.X5WebView
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import timber.log.Timber

class X5WebChromeClient(
    private val monitor: WebViewMonitor?,
    private val fileChooserHandler: FileChooserHandler
) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView?, progress: Int) {
        Timber.tag("web1").d("onProgressChanged \nwebView.url:${webView?.url} \nprogress:$progress")
        Timber.tag("Web-Monitor").d("WebChromeClient-->onProgressChanged progress=$progress")
        monitor?.onProgressChanged(progress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        Timber.tag("Web-Monitor").d("WebChromeClient-->onReceivedTitle title=$title")
        monitor?.onReceivedTitle(title)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Timber.tag("Web-Monitor").d("WebChromeClient-->onConsoleMessage message=${consoleMessage?.message()}")
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Returning true tells the WebView that the app has taken over the chooser, and this holds
     * even when handling failed.
     */
    override fun onShowFileChooser(
        webView: WebView,
        valueCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        Timber.tag("Web-Monitor").d("WebChromeClient-->onShowFileChooser")
        try {
            // The cast throws if the view is not an X5WebView. That exception is caught below like
            // any handler failure.
            fileChooserHandler.handleFileChooser(webView as X5WebView, valueCallback, fileChooserParams)
        } catch (e: Exception) {
            // The exception message is shown when there is one; otherwise the fixed fallback text
            // is shown.
            showShortToast(e.message ?: "选择文件失败")
            Timber.tag("Web-Monitor").e(e)
            fileChooserHandler.cancelUploadFileCallback()
        }
        return true
    }

}
