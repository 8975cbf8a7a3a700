/*
 * Turns a flow of vehicle-list responses into a flow of plain lists; VehicleListUnwrapCollector
 * throws on failed responses, ending collection with that exception.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun unwrapVehicleList(
    source: Flow<BaseResponse<List<NaviApiVehicleListItemModel>>>
): Flow<List<NaviApiVehicleListItemModel>> = flow {
    source.collect(VehicleListUnwrapCollector(this))
}
