/*
 * Returns a cold flow that passes each source map to
 * NaviRouteResultFragmentLoadDataTransformCollector, bound to this flow's own collector.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun transformLoadData(
    source: Flow<Map<Int, Any?>>
): Flow<Map<Int, Any?>> = flow {
    source.collect(NaviRouteResultFragmentLoadDataTransformCollector(this))
}
