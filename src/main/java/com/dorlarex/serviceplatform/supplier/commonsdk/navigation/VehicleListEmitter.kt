/*
 * Suspends on a single vehicle-list request and emits the raw response whatever its status;
 * exceptions from the call propagate through the flow.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api.NaviApiService
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import com.dorlarex.serviceplatform.supplier.http.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseResponse<List<NaviApiVehicleListItemModel>>>.emitVehicleList(
    apiService: NaviApiService
) {
    emit(apiService.vehicleList(""))
}
