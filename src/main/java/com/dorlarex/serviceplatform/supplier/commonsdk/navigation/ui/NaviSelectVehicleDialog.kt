/*
 * Lets the user choose a car (1) or a truck (2), shows which one is chosen, and reports it through
 * doneListener. onCreate inflates the layout, raises the done button above the navigation bar, and
 * routes each tile tap through selectVehicleType. That method stores the value and switches the
 * selected state and text colours. The dialog then preselects the type NaviManager returns.
 * Tapping done with nothing chosen shows a toast instead of calling doneListener. Back and cancel
 * both call cancelListener.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.NaviSelectvehicleDialogBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.BNDemoUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviManager
import com.sensorsdata.analytics.android.sdk.util.ToastUtil

class NaviSelectVehicleDialog(
    val activity: Activity,
    themeResId : Int = R.style.NaviSelectVehicleDialog
) : Dialog(activity, themeResId) {

    var cancelListener: (() -> Unit)? = null

    var doneListener: ((Int) -> Unit)? = null

    /**
     * This stays null until a tile is tapped or a stored type is applied. The done handler checks
     * it.
     */
    private var selectVehicleType: Int? = null

    private lateinit var binding: NaviSelectvehicleDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NaviSelectvehicleDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.done.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = BNDemoUtils.getNavigationBarHeight(activity) + 10
        }.run {
            binding.done.layoutParams = this
        }

        // 1: car, 2: truck
        binding.car.setOnClickListener {
            selectVehicleType(1)
        }

        binding.truck.setOnClickListener {
            selectVehicleType(2)
        }

        binding.cancel.setOnClickListener {
            cancelListener?.invoke()
        }

        binding.done.setOnClickListener {
            // Copying to a local lets the null check smart-cast it, which a mutable property does
            // not allow.
            val t = selectVehicleType
            if (t == null) {
                ToastUtil.showShort(context, "请选择车辆类型")
                return@setOnClickListener
            }
            doneListener?.invoke(t)
        }

        // This must come after binding is set, because selectVehicleType writes to binding. A null
        // result leaves both tiles unselected.
        NaviManager.getSelectedVehicleType()?.run {
            selectVehicleType(this)
        }

    }

    override fun onBackPressed() {
        cancelListener?.invoke()
    }

    /**
     * Any value other than 1 takes the truck branch. For example, a stored 3 highlights truck but
     * is still reported as 3 on done.
     */
    private fun selectVehicleType (t: Int) {
        selectVehicleType = t
        if (t == 1) {
            binding.car.isSelected = true
            binding.truck.isSelected = false
            // The chosen option's label turns blue and the other goes back to the dark default.
            binding.carText.setTextColor(Color.parseColor("#076CED"))
            binding.truckText.setTextColor(Color.parseColor("#0F1114"))
        } else {
            binding.car.isSelected = false
            binding.truck.isSelected = true
            binding.carText.setTextColor(Color.parseColor("#0F1114"))
            binding.truckText.setTextColor(Color.parseColor("#076CED"))
        }
    }


}
