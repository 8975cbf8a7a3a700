/*
 * Switches the fragment's loading view to its error state and logs the throwable under a fixed
 * debug tag.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView

import timber.log.Timber

internal fun showLoadError(fragment: NaviRouteResultFragment, e: Throwable) {
    fragment.binding.loadingExceptionView.show(WebPageLoadingExceptionView.StatusType.error)
    Timber.tag("sample12").d("WebPageLoadingExceptionView.StatusType.error:$e")
}
