/*
 * Handles a load failure by switching the loading view to its error state and logging the
 * throwable. Nothing is emitted and the error is not rethrown.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NaviRouteResultFragmentLoadDataError(
    private val fragment: NaviRouteResultFragment
) {

    suspend operator fun invoke(
        collector: FlowCollector<Map<Int, Any?>>,
        e: Throwable
    ) {
        fragment.binding.loadingExceptionView.show(WebPageLoadingExceptionView.StatusType.error)
        Timber.tag("renbao12").d("WebPageLoadingExceptionView.StatusType.error:$e")
    }
}
