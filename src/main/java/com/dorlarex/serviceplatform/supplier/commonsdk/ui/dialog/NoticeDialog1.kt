/*
 * Builds a notice dialog whose text comes entirely from its layout, so callers supply only the two
 * callbacks. Three views are wired: tvPositive runs the positive callback, while tvNegative and
 * notice1Negative both run the negative one. Each view dismisses the dialog before its callback
 * runs, and build returns the dialog unshown.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonDialogNotice1Binding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Uses the same chaining pattern as NoticeDialog but has no text setters.
 */
class NoticeDialog1(val context: Context) {

    private var negativeClickListener: (() -> Unit)? = null
    private var positiveClickListener: (() -> Unit)? = null

    fun setOnNegativeClickListener(negativeClickListener: () -> Unit): NoticeDialog1 {
        this.negativeClickListener = negativeClickListener
        return this
    }

    fun setOnPositiveClickListener(positiveClickListener: () -> Unit): NoticeDialog1 {
        this.positiveClickListener = positiveClickListener
        return this
    }

    fun build(): Dialog {
        val builder = Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog)
        val dialogBinding = CommonDialogNotice1Binding.inflate(builder.layoutInflater)
        builder.setContentView(dialogBinding.root)
        // Keeps the window's existing attributes but forces full width and zero horizontal margin.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(builder.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            horizontalMargin = 0f
        }
        builder.window?.attributes = layoutParams
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogBinding.tvNegative.setOnClickListener {
            builder.dismiss()
            negativeClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        dialogBinding.tvPositive.setOnClickListener {
            builder.dismiss()
            positiveClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A second negative trigger; tapping it behaves exactly like tvNegative.
        dialogBinding.notice1Negative.setOnClickListener {
            builder.dismiss()
            negativeClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return builder
    }
}
