/*
 * Opens the web page for editing truck info from the truck-type dialog. It builds the page URL
 * from the app's BASE_API_URL metadata, adds the chosen vehicle's id, the vehicle type and the
 * user token as query parameters, and starts the page through the fragment's result launcher.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.NaviSelectTruckTypeDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.user.UserCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MetaDataUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.urlJoinString

/**
 * 触发选择车辆类型弹框Web完善车辆信息操作
 */
internal class SelectTruckTypeEditInfo(
    private val fragment: NaviRouteResultFragment,
    private val dialog: NaviSelectTruckTypeDialog
) : () -> Unit {


    override fun invoke() {
        fragment.isEditingTruckInfo = true
        val vi = dialog.viewModel.model.vehicleItem
        val vi_id = vi?.id
        val url = MetaDataUtils.getValue(dialog.context, "BASE_API_URL")
            .plus("supplier/index.html#/truckNavigation")
        // The detailId parameter is added only when the chosen vehicle has a non-empty id; with no
        // vehicle or an empty id the page opens without it.
        val url1 = if (!vi_id.isNullOrEmpty()) {
            urlJoinString(url, "detailId", vi_id)
        } else {
            url
        }
        val url2 = urlJoinString(
            urlJoinString(url1, "vehicleType", "TRUCK"), // 只处理货车
            "token", UserCenter.token
        )
        val intentPlan =
            RouteCenter.webService()?.getIntentForNaviEditTruckInfoWeb(
                dialog.context,
                2,
                url2
            )
        fragment.launcher.launch(intentPlan) //启动一个带返回结果的 activity
        // The dialog is not dismissed here; it is kept on the fragment instead.
        fragment.dissmissDialog = dialog
    }

}
