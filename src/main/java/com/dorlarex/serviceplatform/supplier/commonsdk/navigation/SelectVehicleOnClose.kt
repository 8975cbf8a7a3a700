/*
 * Close callback for the vehicle dialog that finishes the hosting activity, if there is one,
 * instead of only dismissing the dialog.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectVehicleDialog

/**
 * 触发选择车辆弹框关闭操作
 */
internal class SelectVehicleOnClose(
    private val dialog: NaviSelectVehicleDialog
) : () -> Unit {

    override fun invoke() {
        dialog.activity?.finish()

    }
}
