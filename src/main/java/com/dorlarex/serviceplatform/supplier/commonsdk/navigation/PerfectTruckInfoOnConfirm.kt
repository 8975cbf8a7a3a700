/*
 * Confirm callback for the truck-info dialog: it closes the dialog, then reloads the vehicle data,
 * refreshes the vehicle-type view and starts route planning, the same steps as the cancel
 * callback.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviPerfectTruckInfoAlertDialog

/**
 * 触发完善车辆信息弹框确定按钮操作
 */
internal class PerfectTruckInfoOnConfirm(
    private val dialog: NaviPerfectTruckInfoAlertDialog,
    private val fragment: NaviRouteResultFragment
) : () -> Unit {


    override fun invoke() {
        dialog.dismiss()
        fragment.let {
            it.viewModel.model.initVehicleData()
            it.updateSelectVehicleTypeViewUI() //更新UI状态
            it.startRoutePlan()//开始路径规划
        }

    }
}
