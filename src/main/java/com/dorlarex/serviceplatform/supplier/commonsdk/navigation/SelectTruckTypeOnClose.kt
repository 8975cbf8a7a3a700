/*
 * Close callback for the truck-type dialog; what it does depends on the dialog's from value.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectTruckTypeDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 触发选择车辆类型弹框关闭
 */
internal class SelectTruckTypeOnClose(
    private val dialog: NaviSelectTruckTypeDialog,
    private val fragment: NaviRouteResultFragment
) : () -> Unit {


    override fun invoke() {
        // With from equal to 1, the vehicle dialog is shown again at once, and this dialog is
        // dismissed 200 ms later on the fragment's main scope.
        if (dialog.from == 1) { //点取消时 为重新选择车型，执行返回重新打开上次dialog操作
            fragment.apply {
                mainScope.launch {
                    delay(200)
                    dialog.dismiss()
                }
                showSelectVehicleDialog(1)
            }
        } else {
            dialog.dismiss()
        }
    }
}
