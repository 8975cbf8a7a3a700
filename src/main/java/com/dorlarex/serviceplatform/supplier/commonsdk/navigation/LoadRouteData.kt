/*
 * Loads route data for the fragment and suspends until the flow completes: loading is shown on
 * start, results pass through transformLoadData, then reach the fragment's collector.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api.NaviApiService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun CoroutineScope.loadRouteData(
    apiService: NaviApiService,
    fragment: NaviRouteResultFragment
) {
    val source = flow(NaviRouteResultFragmentLoadDataFlow(this, apiService)::invoke)
        .onStart(NaviRouteResultFragmentLoadDataShowLoading(fragment)::invoke)
    // catch only sees upstream failures, so errors thrown by the final collector escape to the
    // caller.
    val loaded = transformLoadData(source)
        .catch(NaviRouteResultFragmentLoadDataError(fragment)::invoke)

    loaded.collect(NaviRouteResultFragmentLoadDataCollector(fragment))
}
