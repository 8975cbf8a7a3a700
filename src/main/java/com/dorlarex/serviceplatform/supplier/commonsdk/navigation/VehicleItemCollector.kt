/*
 * Applies a fetched vehicle list to the fragment: hides the loading views, stores the first
 * vehicle, refreshes vehicle data and selector UI, then starts route planning.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.View

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel

import kotlinx.coroutines.flow.FlowCollector

internal class VehicleItemCollector(
    private val fragment: NaviRouteResultFragment
) : FlowCollector<List<NaviApiVehicleListItemModel>?> {
    override suspend fun emit(value: List<NaviApiVehicleListItemModel>?) {
        fragment.binding.loadingExceptionView.hide()
        fragment.binding.loadingExceptionViewContain.visibility = View.GONE
        // A null or empty list stores null here, and the steps below still run.
        fragment.viewModel.model.vehicleItem = value?.firstOrNull()
        fragment.viewModel.model.initVehicleData()
        fragment.updateSelectVehicleTypeViewUI()
        fragment.startRoutePlan()

        // Reopens the truck-type dialog with its previous from value.
        if (fragment.isEditingTruckInfo) {
            fragment.showSelectTruckTypeDialog(fragment.selectTruckTypeDialog.from)
        }
    }
}
