/*
 * Consumes a map of loaded data, with a vehicle list at key 1 and an agreement detail at key 2,
 * and hides the loading view. It then either asks the user to accept the agreement or picks the
 * next navigation step from the model's init result.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.View
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiSrvAgremtDetailModel
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.model.NaviApiVehicleListItemModel
import kotlinx.coroutines.flow.FlowCollector

internal class NaviRouteResultFragmentLoadDataCollector(
    private val fragment: NaviRouteResultFragment
) : FlowCollector<Map<Int, Any?>> {
    override suspend fun emit(value: Map<Int, Any?>) {
        fragment.binding.loadingExceptionView.hide()
        fragment.binding.loadingExceptionViewContain.visibility = View.GONE

        // Both casts are unchecked. A missing key yields null, but a value of another type throws
        // ClassCastException.
        val vehicle = value[1] as List<NaviApiVehicleListItemModel>?
        val agree = value[2] as NaviApiSrvAgremtDetailModel?
        if (agree != null && agree.vehicleSrvAgremtFlag != "1") {
            // A null or empty list gives no vehicle item.
            fragment.viewModel.model.vehicleItem = vehicle?.firstOrNull()
            // Any flag other than "1" stops here. A null agreement skips this check and continues
            // as if accepted.
            fragment.showUserAgreementDialog()
            return
        }

        fragment.viewModel.model.vehicleItem = vehicle?.firstOrNull()
        fragment.viewModel.model.initVehicleData()
        fragment.updateSelectVehicleTypeViewUI()

        // The three ranges cover every Int, so exactly one branch runs. For example, 5 opens the
        // vehicle dialog with 0, 11 or 30 starts route planning, 12 opens the truck-info dialog
        // and 15 the truck-type dialog.
        when (fragment.viewModel.model.initResult) {
            in Int.MIN_VALUE..10 -> fragment.showSelectVehicleDialog(0)
            in 11..20 -> {
                when (fragment.viewModel.model.initResult) {
                    11 -> fragment.startRoutePlan()
                    12 -> fragment.showPerfectTruckInfoDialog(2)
                    else -> fragment.showSelectTruckTypeDialog(1)
                }
            }
            in 21..Int.MAX_VALUE -> fragment.startRoutePlan()
        }

    }

}
