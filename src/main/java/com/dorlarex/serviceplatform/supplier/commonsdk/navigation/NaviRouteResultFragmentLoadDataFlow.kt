/*
 * Starts the vehicle-list and agreement-detail requests concurrently in the given scope, then
 * emits both raw responses as one map, with vehicles at key 1 and the agreement at key 2.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api.NaviApiService
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal class NaviRouteResultFragmentLoadDataFlow(
    private val scope: CoroutineScope,
    private val apiService: NaviApiService
) {

    suspend operator fun invoke(collector: FlowCollector<Map<Int, BaseResponse<*>>>) {
        val vehicleDeferred = scope.async {
            apiService.vehicleList("")
        }

        val agreementDeferred = scope.async {
            apiService.srvAgremtDetail()
        }

        // Awaiting vehicles first does not hold back the agreement request, which is already
        // running. If either await throws, nothing is emitted.
        val responses = mapOf(
            Pair(1, vehicleDeferred.await()),
            Pair(2, agreementDeferred.await())
        )
        collector.emit(responses)
    }

}
