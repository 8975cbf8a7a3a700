/*
 * Fluent builder for a two-button notice dialog. The setters store an optional title, message,
 * button texts and click callbacks, and build inflates the layout and applies only the values that
 * were set, keeping the layout's defaults for the rest. Each build call creates a new Dialog, so
 * one builder can produce several separate dialogs with the same content.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonDialogNoticeBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Every setter returns this so calls can be chained before build.
 */
class NoticeDialog(val context: Context) {

    private var title: String? = null
    private var message: String? = null
    private var negativeText: String? = null
    private var positiveText: String? = null
    private var negativeClickListener: (() -> Unit)? = null
    private var positiveClickListener: (() -> Unit)? = null

    fun setTitle(title: String): NoticeDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String): NoticeDialog {
        this.message = message
        return this
    }

    fun setNegativeText(negativeText: String): NoticeDialog {
        this.negativeText = negativeText
        return this
    }

    fun setOnNegativeClickListener(negativeClickListener: () -> Unit): NoticeDialog {
        this.negativeClickListener = negativeClickListener
        return this
    }

    fun setPositiveText(positiveText: String): NoticeDialog {
        this.positiveText = positiveText
        return this
    }

    fun setOnPositiveClickListener(positiveClickListener: () -> Unit): NoticeDialog {
        this.positiveClickListener = positiveClickListener
        return this
    }

    /**
     * Returns the dialog without showing it; the caller must call show.
     */
    fun build(): Dialog {
        val builder = Dialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog)
        val dialogBinding = CommonDialogNoticeBinding.inflate(builder.layoutInflater)
        builder.setContentView(dialogBinding.root)
        // The window's current attributes are copied first so that only width and horizontal
        // margin change; MATCH_PARENT with zero margin stretches the dialog across the window.
        val layoutParams = WindowManager.LayoutParams().apply {
            copyFrom(builder.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            horizontalMargin = 0f
        }
        builder.window?.attributes = layoutParams
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Null fields skip the assignment, so any unset text keeps what the layout defines.
        title?.let {
            dialogBinding.tvTitle.text = it
        }
        message?.let {
            dialogBinding.tvMessage.text = it
        }

        negativeText?.let {
            dialogBinding.tvNegative.text = it
        }
        // Each button dismisses the dialog before running its callback, and a button with no
        // callback still dismisses.
        dialogBinding.tvNegative.setOnClickListener {
            builder.dismiss()
            negativeClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        positiveText?.let {
            dialogBinding.tvPositive.text = it
        }
        dialogBinding.tvPositive.setOnClickListener {
            builder.dismiss()
            positiveClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return builder
    }
}
