/*
 * Shows a protocol document in a WebView. The caller passes a title and a URL as extras. The title
 * sets the toolbar text. The URL goes to WebViewModel.getProtocol, and the HTML that comes back in
 * a GetProtocolSuccess event is loaded into the WebView. Event collection is started before the
 * request is made.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorlarex.serviceplatform.supplier.web.databinding.WebActivityProtocolBinding
import com.dorlarex.serviceplatform.supplier.web.viewmodel.WebUiEvent
import com.dorlarex.serviceplatform.supplier.web.viewmodel.WebViewModel
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProtocolActivity : Hilt_ProtocolActivity() {
    private val viewModel by viewModels<WebViewModel>()
    private lateinit var binding: WebActivityProtocolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebActivityProtocolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Either extra may be missing. A null title leaves the toolbar text unchanged, and a null
        // URL means no protocol is requested.
        val title = intent.getStringExtra(TITLE)
        val url = intent.getStringExtra(URL)

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed. Every
        // event other than GetProtocolSuccess is ignored.
        lifecycleScope.launch {
            viewModel.uiEvents.collect {
                when (it) {
                    is WebUiEvent.GetProtocolSuccess -> {
                        binding.webView.apply {
                            // The same HTML string is passed to JSHookAop and then loaded directly
                            // below, both times with a null base URL and UTF-8 text/html.
                            JSHookAop.loadDataWithBaseURL(
                                this,
                                null,
                                it.protocol.articleDetail,
                                "text/html",
                                "UTF-8",
                                null
                            )
                            loadDataWithBaseURL(
                                null,
                                it.protocol.articleDetail,
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
        binding.toolbar.backClickListener = {
            finish()
        }
        // A title containing either phrase is shortened to exactly that phrase. For example, a
        // title with other text around "服务协议" shows only "服务协议". Any other title is shown as
        // given. The first phrase is checked first, so a title containing both shows "隐私政策".
        title?.let {
            if (it.contains("隐私政策")) {
                binding.toolbar.titleText = "隐私政策"
            } else if (it.contains("服务协议")) {
                binding.toolbar.titleText = "服务协议"
            } else {
                binding.toolbar.titleText = it
            }
        }
        url?.let {
            viewModel.getProtocol(it)
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"
        /**
         * Builds the intent with the two extras that onCreate reads. Both arguments are non-null
         * here, though onCreate still copes with missing extras.
         */
        fun startActivity(
            context: Context,
            title: String,
            url: String,
        ) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(URL, url)
            context.startActivity(intent)
        }
    }
}
