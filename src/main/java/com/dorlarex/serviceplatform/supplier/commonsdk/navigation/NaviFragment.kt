package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseFragment

/**
 * Turn-by-turn guidance along the route chosen on the route page: the SDK's guidance view. While
 * it shows, the activity hands back presses to the SDK (isGuideFragment). When guidance ends, the
 * web page that opened the route page is told to load backUrl, and the route page comes back.
 */
class NaviFragment : BaseFragment() {
    private val viewModel: NaviRoutePlanViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.isGuideFragment = true
        return BaiduNaviManagerFactory.getRouteGuideManager().onCreate(requireActivity()) { onNaviGuideEnd() }
    }

    private fun onNaviGuideEnd() {
        viewModel.isGuideFragment = false
        val backUrl = viewModel.model.backUrl
        if (!backUrl.isNullOrEmpty()) {
            // Received by the web view (X5WebView) whose hashCode opened the route page.
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                Intent("LocalBroadcast_webView_loadUrl")
                    .putExtra("webViewHashCode", viewModel.webViewHashCode)
                    .putExtra("url", backUrl)
            )
        }
        parentFragmentManager.popBackStack()
    }
}
