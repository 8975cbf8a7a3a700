/*
 * Shows a themed modal warning that the truck details are incomplete and passes the user's choice
 * to the caller through three optional callbacks. onCreate inflates the layout, lifts the continue
 * button above the system navigation bar, connects the cancel, continue and perfect buttons to
 * their listeners, and bolds the end of the description. The back key goes to the same cancel
 * callback. None of the handlers shown here call dismiss.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.NaviPerfecttruckinfoDialogBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.BNDemoUtils

class NaviPerfectTruckInfoAlertDialog(
    val activity: Activity,
    themeResId : Int = R.style.NaviSelectVehicleDialog
) : Dialog(activity, themeResId) {

    /**
     * A listener left null makes its button do nothing when tapped.
     */
    var perfectTruckInfoListener : (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    var continueListener: (() -> Unit)? = null

    private lateinit var binding: NaviPerfecttruckinfoDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NaviPerfecttruckinfoDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.continueBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // bottomMargin is in pixels, so this is the bar height plus 10 pixels.
            bottomMargin = BNDemoUtils.getNavigationBarHeight(activity) + 10
        }.run {
            // Assigning layoutParams back makes the button lay out again with the new margin.
            binding.continueBtn.layoutParams = this
        }

        binding.cancel.setOnClickListener {
            cancelListener?.invoke()
        }

        binding.continueBtn.setOnClickListener {
            continueListener?.invoke()
        }

        binding.perfectBtn.setOnClickListener {
            perfectTruckInfoListener?.invoke()
        }

        val spannableRoadName = SpannableStringBuilder("货车信息存在缺失，可能会影响路线规划的合理性并导致违章行为的发生，您是否希望立即补充完整车辆信息？此外，信息不完善还可能对客户的车辆造成潜在损伤，请注意。当前提供的导航信息仅作为参考使用。")
        // The bold span covers only the last 17 characters, counted back from the end, so any edit
        // to the text's ending changes which characters are bold.
        spannableRoadName.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableRoadName.length - 17,
            spannableRoadName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.desc.text = spannableRoadName

    }

    /**
     * super is not called, so back does not close the dialog.
     */
    override fun onBackPressed() {
        cancelListener?.invoke()
    }

}
