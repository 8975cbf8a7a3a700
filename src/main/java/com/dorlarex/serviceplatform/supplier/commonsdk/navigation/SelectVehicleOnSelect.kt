/*
 * Handles picking a vehicle type: the type is stored first, then type 1 reloads the data and
 * starts routing at once, while any other type leads to the truck-type dialog.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectVehicleDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 触发选择车辆弹框选择按钮操作
 */
internal class SelectVehicleOnSelect(
    private val dialog: NaviSelectVehicleDialog,
    private val fragment: NaviRouteResultFragment
) : (Int) -> Unit {


    override fun invoke(type: Int) {
        NaviManager.setSelectedVehicleType(type)  //更新用户选择车辆类型
        if (type == 1) {//选择小车时，直接开始路径规划
            dialog.dismiss()
            fragment.apply {
                viewModel.model.initVehicleData()
                updateSelectVehicleTypeViewUI() //更新UI状态
                startRoutePlan() //开始路径规划
            }
        } else {
            // This dialog is dismissed 200 ms later on the fragment's main scope, after the
            // truck-type dialog has been asked to show.
            fragment.mainScope.launch {
                delay(200)
                dialog.dismiss()
            }
            fragment.showSelectTruckTypeDialog(1) //选择货车时，打开车型选择弹框
        }
    }
}
