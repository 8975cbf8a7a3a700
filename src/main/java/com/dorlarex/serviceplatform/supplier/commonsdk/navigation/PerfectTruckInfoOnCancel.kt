/*
 * Cancel callback for the truck-info dialog: it closes the dialog, then reloads the vehicle data,
 * refreshes the vehicle-type view and starts route planning, in that order.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviPerfectTruckInfoAlertDialog

/**
 * 触发完善车辆信息弹框关闭操作
 */
internal class PerfectTruckInfoOnCancel(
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
