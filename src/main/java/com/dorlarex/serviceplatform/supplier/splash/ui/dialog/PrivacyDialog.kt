/*
 * Shows the privacy-policy dialog built from a PrivacyPolicyConfig, with its title, link-enabled
 * content and two styled buttons, and records the user's choice. onCreate inflates the binding,
 * then runs initWindow, initView and initListener in that order, since the last two read the
 * binding. The dialog cannot be cancelled, so a button tap is the only way out. Each button
 * dismisses the dialog, stores the choice through SplashStorageUtils, then reports it to
 * onAgreementListener.
 */
package com.dorlarex.serviceplatform.supplier.splash.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.R
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyPolicyBtn
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyPolicyConfig
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ColorUtils
import com.dorlarex.serviceplatform.supplier.splash.databinding.SplashDialogPrivacyBinding
import com.dorlarex.serviceplatform.supplier.splash.util.SplashStorageUtils

class PrivacyDialog(context: Context, themeResId: Int = R.style.Theme_AppCompat_Dialog, private val privacyPolicyConfig: PrivacyPolicyConfig) :
    Dialog(context, themeResId) {
    /**
     * Called after the dialog is dismissed and the choice is stored; when null, the choice is only
     * stored.
     */
    var onAgreementListener: ((isAgree: Boolean) -> Unit)? = null

    private lateinit var binding: SplashDialogPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashDialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Together with the next line, this stops the back key and outside taps from closing the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initWindow()
        initView()
        initListener()
    }

    /**
     * 初始化窗口
     */
    private fun initWindow() {
        // window背景色设置透明
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun initView() {
        binding.tvTitle.text = privacyPolicyConfig.title
        binding.tvContent.text = PrivacyTool.createPrivacySpannableString(context, privacyPolicyConfig)
        // Without a movement method, clickable spans in the content would not respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val corner = context.resources.getDimensionPixelSize(com.dorlarex.serviceplatform.supplier.splash.R.dimen.splash_policy_dialog_corner).toFloat()
        // cornerRadii holds four x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // Here only indices 6 and 7 are set, so refuse rounds its bottom-left corner, and agree
        // rounds its bottom-right.
        setBtn(binding.tvRefuse, floatArrayOf(0F,0F, 0F,0F, 0F,0F, corner,corner), privacyPolicyConfig.closeBtn)
        setBtn(binding.tvAgree, floatArrayOf(0F,0F, 0F,0F, corner,corner, 0F,0F), privacyPolicyConfig.agreeBtn)
    }

    private fun setBtn(textView: TextView, radii: FloatArray, btn: PrivacyPolicyBtn) {
        // If a color fails to parse, the exception is printed and the later styling steps are
        // skipped, leaving whatever was already applied.
        try {
           textView.text = btn.text
            textView.setTextColor(ColorUtils.parseColor(btn.textColor))
            val draw = GradientDrawable()
            draw.shape = GradientDrawable.RECTANGLE
            draw.setColor(ColorUtils.parseColor(btn.bgColor))
            draw.cornerRadii = radii
            textView.background = draw
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initListener() {
        // Both handlers follow the same order: dismiss, persist, then notify, so the listener can
        // read the stored value.
        binding.tvRefuse.setOnClickListener {
            dismiss()
            SplashStorageUtils.setPrivacyAgreed(false)
            onAgreementListener?.invoke(false)
        }
        binding.tvAgree.setOnClickListener {
            dismiss()
            SplashStorageUtils.setPrivacyAgreed(true)
            onAgreementListener?.invoke(true)
        }
    }

}
