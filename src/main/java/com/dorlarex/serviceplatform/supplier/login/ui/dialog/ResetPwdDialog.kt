/*
 * Shows a message dialog whose single action dismisses it and then calls onClickListener; desc, if
 * set, replaces the layout's message text.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginDialogResetPwdBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ResetPwdDialog constructor(context: Context, themeResId: Int = androidx.appcompat.R.style.Theme_AppCompat_Dialog) : Dialog(context, themeResId) {


    private lateinit var binding: LoginDialogResetPwdBinding

    var onClickListener: (() -> Unit)? = null

    /**
     * Read once in onCreate, so set it before the first show; a later change, or null, leaves the
     * shown text as it is.
     */
    var desc: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginDialogResetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.tvToReset.setOnClickListener{
            dismiss()
            // Runs after dismiss, so the dialog is already closing when the callback starts.
            onClickListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        desc?.apply {
            binding.tvContent.text = this
        }
    }
}
