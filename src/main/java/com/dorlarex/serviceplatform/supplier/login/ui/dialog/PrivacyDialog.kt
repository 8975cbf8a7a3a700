/*
 * Asks the user to accept the privacy terms before login or registration and reports the choice
 * through onAgreementListener. comeInType picks the lead-in text that is passed to PrivacyTool.
 * Both buttons dismiss first, then report false or true.
 */
package com.dorlarex.serviceplatform.supplier.login.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.login.databinding.LoginDialogPrivacyBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PrivacyDialog(context: Context, themeResId: Int = androidx.appcompat.R.style.Theme_AppCompat_Dialog, val comeInType: Int) : Dialog(context, themeResId) {

    //进来类型：0登录，1注册
    private val COME_IN_TYPE_TO_LOGIN = 0
    private val COME_IN_TYPE_TO_REGISTER = 1

    private lateinit var binding: LoginDialogPrivacyBinding

    /**
     * Receives true for agree and false for refuse; closing with the back key dismisses without
     * calling it.
     */
    var onAgreementListener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginDialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be inflated before these run, because both initView and initListener
        // use its views.
        initWindow()
        initView()
        initListener()
    }

    private fun initWindow() {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun initView(){
        // Any comeInType other than 0 or 1 leaves the layout's own text in tvContent.
        when (comeInType) {
            COME_IN_TYPE_TO_LOGIN -> {
                binding.tvContent.text = PrivacyTool.createPrivacySpannableString(context, "登录前需要您阅读并同意")
            }
            COME_IN_TYPE_TO_REGISTER -> {
                binding.tvContent.text = PrivacyTool.createPrivacySpannableString(context, "注册前需要您阅读并同意")
            }
        }
        // Needed so that clickable spans in the generated text react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initListener(){
        binding.tvRefuse.setOnClickListener {
            dismiss()
            onAgreementListener?.invoke(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvAgree.setOnClickListener {
            dismiss()
            onAgreementListener?.invoke(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
