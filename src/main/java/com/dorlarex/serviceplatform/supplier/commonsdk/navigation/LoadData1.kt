package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.api.NaviApiService

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * 使用 flow 加载接口数据：开始时显示加载状态，出错时统一处理
 */
suspend fun loadData1(apiService: NaviApiService,fragment: NaviRouteResultFragment) {
    unwrapVehicleList(kotlinx.coroutines.flow.flow {
        emitVehicleList(apiService)
    }.onStart {
        showLoadingState(fragment)
    }).transform {
        emit(it)
    }.catch {
        // Failures from the request, an unsuccessful status, onStart or transform land here, so
        // the loading shown in onStart turns into the error state.
        showLoadError(fragment, it)
    }.collect(VehicleItemCollector(fragment))
}
