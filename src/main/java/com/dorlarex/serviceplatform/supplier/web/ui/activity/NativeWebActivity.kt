package com.dorlarex.serviceplatform.supplier.web.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dorlarex.serviceplatform.supplier.service.web.WebExtras
import com.dorlarex.serviceplatform.supplier.web.WebConstants.WEB_EXTRAS
import com.dorlarex.serviceplatform.supplier.web.databinding.WebActivityNativeBinding
import com.google.gson.Gson

/**
 * A page in the system WebView, without X5 and without the JS bridge (RouteCenter's "privacy_h5"
 * pages): the url and title of the WebExtras that WebServiceImpl puts under WEB_EXTRAS.
 */
class NativeWebActivity : AppCompatActivity() {
    private lateinit var binding: WebActivityNativeBinding
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebActivityNativeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val webExtras = intent.getStringExtra(WEB_EXTRAS)?.let { Gson().fromJson(it, WebExtras::class.java) }
        binding.toolbar.titleText = webExtras?.title
        binding.toolbar.backClickListener = { finish() }
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // links open in this view, not in a browser
        webView.webViewClient = WebViewClient()
        binding.flWebViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webExtras?.url?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.flWebViewContainer.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }
}
