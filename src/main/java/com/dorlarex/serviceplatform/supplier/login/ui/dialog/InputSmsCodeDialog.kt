/*
 * Collects an SMS verification code in a dialog that expires after about five minutes. onCreate
 * wires the views, starts a one-second CountDownTimer and fills the prompt with
 * desensitizePhoneNumber. The confirm button passes the typed code to listener.onInput. On expiry
 * the timer toasts, calls listener.onTimeout and dismisses. Any dismissal cancels the timer, so no
 * tick or timeout fires after the dialog closes.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.login.R
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginDialogInputSmscodeBinding
import com.dorlarex.serviceplatform.supplier.login.facade.SimpleTextWatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale

class InputSmsCodeDialog constructor(context: Context, themeResId: Int = androidx.appcompat.R.style.Theme_AppCompat_Dialog) : Dialog(context, themeResId) {
    interface ClickListener{
        fun onInput(text: String)
        fun onTimeout()
    }

    private var countDownTimer: CountDownTimer? = null

    private lateinit var binding: LoginDialogInputSmscodeBinding

    var listener: ClickListener? = null

    /**
     * Read only in onCreate, so set it before the dialog is first shown; null or empty fills the
     * prompt's placeholder with an empty string.
     */
    var desensitizePhoneNumber: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginDialogInputSmscodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Outside taps are ignored, but the back key still closes the dialog, which goes through
        // the dismiss listener below and stops the timer.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        setOnDismissListener {
            countDownTimer?.cancel()
        }

        binding.etSmsCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Enables the confirm button only while at least one character is present; the
                // button's state before any edit comes from the layout.
                binding.btnLogin.isEnabled = binding.etSmsCode.text.toString().isNotEmpty()
            }
        })


        // The resend label is disabled and recolored for the whole countdown, and nothing in this
        // class enables it again.
        binding.tvSendSmsCode.isEnabled = false
        binding.tvSendSmsCode.setTextColor(ContextCompat.getColor(context, R.color.login_countdown))
        startCountdown()

        binding.ivX.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnLogin.setOnClickListener{
            listener?.onInput(binding.etSmsCode.text.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val text = context.getString(R.string.login_dialog_inputcode)
        if (!TextUtils.isEmpty(desensitizePhoneNumber)){
            binding.tvContent.text = String.format(Locale.getDefault(), text, desensitizePhoneNumber)
        } else {
            binding.tvContent.text = String.format(Locale.getDefault(), text, "")
        }

    }

    //开启倒计时
    private fun startCountdown() {
        // The total is 301000 ms with ticks every 1000 ms, and integer division of
        // millisUntilFinished gives whole seconds, so the label counts down from about 300.
        countDownTimer = object : CountDownTimer(5 * 60 * 1000L + 1 * 1000L, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendSmsCode.text = context.getString(R.string.login_sms_code_countdown2, (millisUntilFinished / 1000))
            }

            override fun onFinish() {
                // 倒计时结束时的操作
                kotlin.runCatching {
                    binding.tvSendSmsCode.visibility = View.INVISIBLE
                    val title = context.getString(R.string.login_dialog_timeout_tip)
                    showShortToast(title)
                    listener?.onTimeout()
                    dismiss()
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }.apply {
            start()
        }
    }


}
