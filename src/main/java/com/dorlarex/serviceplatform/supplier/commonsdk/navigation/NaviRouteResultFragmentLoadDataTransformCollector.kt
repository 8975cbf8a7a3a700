/*
 * Unwraps the two-response map, with vehicles at key 1 and the agreement at key 2, into a map of
 * their data and passes it to the wrapped collector. If either response failed, nothing is passed
 * on; a ServiceException with that response's status and message is thrown instead.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiSrvAgremtDetailModel
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException
import kotlinx.coroutines.flow.FlowCollector

class NaviRouteResultFragmentLoadDataTransformCollector<T>(
    private val collector: FlowCollector<Map<Int, Any?>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val responses = value as Map<Int, Any?>
        val vehicle = responses[1] as BaseResponse<List<NaviApiVehicleListItemModel>>
        val agree = responses[2] as BaseResponse<NaviApiSrvAgremtDetailModel>


        if (vehicle.isSuccess && agree.isSuccess) {
            val results = mapOf(
                Pair(1, vehicle.data),
                Pair(2, agree.data)
            )
            collector.emit(results)
        } else {
            // When both responses failed, the vehicle response's status and message are the ones
            // reported.
            if (!vehicle.isSuccess) {
                throw ServiceException(vehicle.status, vehicle.message)
            } else {
                throw ServiceException(agree.status, agree.message)
            }
        }
    }

}
