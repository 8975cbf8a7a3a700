/*
 * Handles picking a truck type: it records vehicle type 2 and the chosen truck type, reloads the
 * dialog's vehicle data, refreshes the fragment's view, then branches on initResult.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectTruckTypeDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 触发选择车辆类型弹框中的车型选择操作
 */
internal class SelectTruckTypeOnSelect(
    private val dialog: NaviSelectTruckTypeDialog,
    private val fragment: NaviRouteResultFragment
) : (Int) -> Unit {

    override fun invoke(type: Int) {
        NaviManager.setSelectedVehicleType(2)
        NaviManager.setSelectedTruckType(type)  //更新用户选择的车辆类型与车型
        dialog.viewModel.model.initVehicleData()
        fragment.updateSelectVehicleTypeViewUI()

        // Both 22 and any value other than 12 close the dialog and start route planning. A result
        // of 12 opens the truck-info dialog instead and dismisses this one after 200 ms.
        if (dialog.viewModel.model.initResult == 22) {
            dialog.dismiss()
            fragment.startRoutePlan()
        } else if (dialog.viewModel.model.initResult == 12) { //未完善信息时
            fragment.apply {
                mainScope.launch {
                    delay(200)
                    dialog.dismiss()
                }
                showPerfectTruckInfoDialog(1)
            }
        } else {
            dialog.dismiss()
            fragment.startRoutePlan()
        }
    }
}
