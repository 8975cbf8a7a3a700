package com.dorlarex.serviceplatform.supplier.web.webview.client

import android.graphics.Bitmap
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.dorlarex.serviceplatform.supplier.web.webview.WebViewMonitor
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import timber.log.Timber

class X5WebViewClient(
    private val monitor: WebViewMonitor?,
    listener: BridgeWebViewClient.OnLoadJSListener? = null
) : BridgeWebViewClient(listener) {

    companion object {
        private const val ERROR_RESOURCE_NOT_FOUND = 404 // H5页面加载错误（404）
    }

    private var isErrorReLoaded = false

    override fun onReceivedSslError(
        webView: WebView,
        sslErrorHandler: SslErrorHandler,
        sslError: SslError
    ) {
        Timber.tag("web1")
            .d("onReceivedSslError \nwebView.url:${webView.url} \nwebView.progress:${webView.progress} \nsslError.url:${sslError.url}")
        // The monitor is told before the load is cancelled, so it sees every certificate failure.
        monitor?.onReceivedSslError(sslError)
        // Cancelling aborts the request rather than proceeding. As a result, pages with
        // certificate errors are never shown.
        sslErrorHandler.cancel()
    }

    override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
        // The base bridge client handles page start first, and only then is the monitor notified.
        super.onPageStarted(webView, url, favicon)
        Timber.tag("web1")
            .d("onPageStarted \nwebView.url:${webView.url} \nwebView.progress:${webView.progress} \nurl:$url")
        Timber.tag("Web-Monitor").d("WebViewClient-->onPageStarted url=$url")
        monitor?.onPageStart(url)
    }

    override fun onPageFinished(webView: WebView, url: String) {
        // The base class runs before the monitor so the bridge's own page-finished handling is
        // already done when the monitor reacts.
        super.onPageFinished(webView, url)
        Timber.tag("web1")
            .d("onPageFinished \nwebView.url:${webView.url} \nwebView.progress:${webView.progress} \nurl:$url")
        Timber.tag("Web-Monitor").d("WebViewClient-->onPageFinished url=$url")
        // When a view is set not to load images automatically, all further network loads are
        // blocked once a page finishes. This blocking applies only after the finished callback,
        // not during the load.
        if (!webView.settings.loadsImagesAutomatically) {
            webView.settings.blockNetworkLoads = true
        }
        monitor?.onPageFinished(url)
    }

    override fun onReceivedHttpError(
        webView: WebView,
        request: WebResourceRequest,
        webResourceResponse: WebResourceResponse
    ) {
        Timber.tag("web1")
            .d("onReceivedHttpError \nwebView.url:${webView.url} \nwebView.progress:${webView.progress} \nrequest.url:${request.url} request.isForMainFrame:${request.isForMainFrame} request.isRedirect:${request.isRedirect}")
        val errorCode = webResourceResponse.statusCode
        val errorReason = webResourceResponse.reasonPhrase
        Timber.tag("Web-Monitor").e("WebViewClient-->onReceivedHttpError url: ${request.url}，errorCode:$errorCode")
        // HTTP status errors reuse the monitor's generic error hook. The status code is the error
        // code and "HttpError" is the description, for example 404 with "HttpError". The
        // main-frame flag lets the monitor tell page failures from subresource failures.
        monitor?.onReceivedError(request.url.toString(), errorCode, "HttpError", request.isForMainFrame)
    }

    override fun onReceivedError(
        webView: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(webView, request, error)

        // Bridge queue traffic is skipped only in the verbose log; the error is still forwarded
        // below.
        if (request.url.toString() != "yy://__QUEUE_MESSAGE__") {
            Timber.tag("web1")
                .d("onReceivedError1 \nwebView.url:${webView.url} \nwebView.progress:${webView.progress} \nrequest.url:${request.url} request.isForMainFrame:${request.isForMainFrame} request.isRedirect:${request.isRedirect}\nerror.errorCode:${error.errorCode} error.description:${error.description}")
        }
        val failingUrl = request.url
        val errorCode = error.errorCode
        val errorDescription = error.description
        Timber.tag("Web-Monitor").e("WebViewClient-->onReceivedError url: $failingUrl，errorCode: $errorCode, errorDescription: $errorDescription")
        // The description is a CharSequence, so it is converted to a String for the monitor.
        monitor?.onReceivedError(request.url.toString(), error.errorCode, error.description.toString(), request.isForMainFrame)
    }

    override fun onReceivedError(
        webView: WebView,
        errorCode: Int,
        description: String?,
        failingUrl: String
    ) {
        if (failingUrl != "yy://__QUEUE_MESSAGE__") {
            Timber.tag("web1")
                .d("onReceivedError \nwebView.url:${webView.url} \nwebView.progress:${webView.progress}\nerrorCode:${errorCode} description:${description}\nfailingUrl:${failingUrl}")
        }
        Timber.tag("Web-Monitor").e("WebViewClient-->onReceivedHttpError url: $failingUrl，errorCode: $errorCode, errorDescription: $description")
        // This older callback carries no frame information, so the error is always reported as a
        // main-frame failure (true).
        monitor?.onReceivedError(failingUrl, errorCode, description, true)
    }

    // 用于检测空白屏
    override fun onDetectedBlankScreen(url: String?, blankScreenDetectEnum: Int) {
        Timber.tag("web1")
            .d("onDetectedBlankScreen p0:${url} p1:${blankScreenDetectEnum}")
        super.onDetectedBlankScreen(url, blankScreenDetectEnum)
    }

    override fun shouldInterceptRequest(webView: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(webView, url)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        Timber.tag("Web-Monitor").d("WebViewClient-->shouldInterceptRequest url${request.url}")
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
        if (url != "yy://__QUEUE_MESSAGE__") {
            Timber.tag("web1")
                .d("shouldOverrideUrlLoading \nwebView.url:${webView.url} \nwebView.progress:${webView.progress}\nurl:${url}")
        }
        // This overload and the request-based one both end in the same private method, so
        // interception rules live in one place.
        return onCustomShouldOverrideUrlLoading(webView, url)
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView,
        webResourceRequest: WebResourceRequest
    ): Boolean {
        if (webResourceRequest.url.toString() != "yy://__QUEUE_MESSAGE__") {
            Timber.tag("web1")
                .d("shouldOverrideUrlLoading1 \nwebView.url:${webView.url} \nwebView.progress:${webView.progress}\nwebResourceRequest.url:${webResourceRequest.url} webResourceRequest.isForMainFrame:${webResourceRequest.isForMainFrame} webResourceRequest.isRedirect:${webResourceRequest.isRedirect}")
        }
        // The request's Uri is turned into a string so both overloads pass the same argument type.
        return onCustomShouldOverrideUrlLoading(webView, webResourceRequest.url.toString())
    }

    //处理拦截 url 逻辑
    private fun onCustomShouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url != "yy://__QUEUE_MESSAGE__") {
            Timber.tag("web1")
                .d("onCustomShouldOverrideUrlLoading \nwebView.url:${view.url} \nwebView.progress:${view.progress}\nurl:${url}")
        }
        Timber.tag("Web-Monitor").d("WebViewClient-->shouldOverrideUrlLoading url=$url")
        // The base class's override is not called here, so interception rests only on the monitor.
        // A null monitor yields false, which lets the WebView load the URL itself.
        return monitor?.shouldOverrideUrlLoading(url) ?: false
    }

}
