/*
 * Used by unwrapVehicleList as its inner collector, writing each payload into that flow's own
 * collector.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import com.dorlarex.serviceplatform.supplier.http.BaseResponse
import com.dorlarex.serviceplatform.supplier.http.ServiceException

import kotlinx.coroutines.flow.FlowCollector

// Passes the response payload on, failing on unsuccessful responses.
internal class VehicleListUnwrapCollector(
    private val collector: FlowCollector<List<NaviApiVehicleListItemModel>>
) : FlowCollector<BaseResponse<List<NaviApiVehicleListItemModel>>> {
    override suspend fun emit(response: BaseResponse<List<NaviApiVehicleListItemModel>>) {
        // An unsuccessful response throws ServiceException with its status and message, so nothing
        // is emitted for it and the enclosing flow ends.
        if (!response.isSuccess) throw ServiceException(response.status, response.message)
        // A successful response with null data is emitted as an empty list, so downstream never
        // receives null.
        collector.emit(response.data ?: emptyList())
    }
}
