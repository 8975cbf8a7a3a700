/*
 * Hooks a page host can implement to follow loading, errors, title and progress. Every method has
 * a default, so an implementer overrides only what it needs; URL overriding defaults to false.
 */
package com.dorlarex.serviceplatform.supplier.web.webview

import com.tencent.smtt.export.external.interfaces.SslError

interface WebViewMonitor {

    fun onPageStart(url: String) {

    }

    fun onPageFinished(url: String) {

    }

    fun onReceivedSslError(sslError: SslError) {

    }

    fun onReceivedError(
        url: String,
        code: Int,
        description: String?,
        isForMainFrame: Boolean
    ) {

    }

    fun shouldOverrideUrlLoading(url: String?): Boolean {
        return false
    }

    fun onReceivedTitle(title: String?) {

    }

    fun onProgressChanged(progress: Int) {

    }
}
