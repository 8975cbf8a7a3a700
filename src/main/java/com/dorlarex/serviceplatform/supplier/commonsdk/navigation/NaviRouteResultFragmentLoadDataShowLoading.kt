/*
 * Shows the loading state before data arrives by making the loading container visible and
 * switching its view to loading. It emits nothing, so the collector gets no value from this step.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.View
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NaviRouteResultFragmentLoadDataShowLoading(
    private val fragment: NaviRouteResultFragment
) {

    suspend operator fun invoke(collector: FlowCollector<Map<Int, BaseResponse<*>>>) {
        fragment.binding.run {
            loadingExceptionViewContain.visibility = View.VISIBLE
            loadingExceptionView.show(WebPageLoadingExceptionView.StatusType.loading)
        }
    }
}
