/*
 * Makes the loading container visible and puts its view in the loading state; VehicleItemCollector
 * later hides both again.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.View

import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView

internal fun showLoadingState(fragment: NaviRouteResultFragment) {
    fragment.binding.loadingExceptionViewContain.visibility = View.VISIBLE
    fragment.binding.loadingExceptionView.show(WebPageLoadingExceptionView.StatusType.loading)
}
