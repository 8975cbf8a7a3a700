/*
 * Shows a dialog telling the user the service agreement has been updated to cover navigation, and
 * reports their choice through onAgreementListener. onCreate inflates the binding and then runs
 * initWindow, initView and initListener in that order, so each later step can rely on binding
 * being set. The dialog cannot be cancelled by the back key or an outside tap. "Disagree"
 * dismisses the dialog and reports false. "Agree" reports true only and leaves the dialog open, so
 * the caller decides when to close it.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation.useragreement

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.R

import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.NaviUseragreementDialogBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.router.RouteCenter
import com.dorlarex.serviceplatform.supplier.commonsdk.util.ColorUtils
import com.dorlarex.serviceplatform.supplier.service.web.WebService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 导航用户协议更新对话框
 * 
 * 用途：提示用户服务协议已更新（新增导航服务相关内容），由用户选择同意或不同意
 * 
 * 使用说明：
 *   1. 创建对话框实例
 *   2. 设置 onAgreementListener 监听用户的同意或拒绝操作
 *   3. 调用 show() 方法显示对话框
 *   4. 通过回调获取用户是否同意
 * 
 * 对话框特点：
 *   - 不可点击外部或返回键关闭
 *   - 点击"不同意"会关闭对话框；点击"同意"只回调，不关闭对话框
 * 
 * 功能特性：
 *   - 显示协议更新标题和内容
 *   - 协议链接可点击查看详细内容
 *   - 提供"不同意"和"同意"两个选项
 * 
 * @property context 上下文环境
 */
class NaviUserAgreementDialog(
    context: Context,
    themeResId: Int = R.style.Theme_AppCompat_Dialog
) : Dialog(context, themeResId) {

    /**
     * Assigned only in onCreate, which runs on the first show(); reading tvAgree before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: NaviUseragreementDialogBinding

    /**
     * 协议选择回调监听器
     * 
     * 回调参数：
     *   - true：用户点击"同意"
     *   - false：用户点击"不同意"
     */
    var onAgreementListener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NaviUseragreementDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 设置对话框为不可点击外部和返回键关闭
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        initWindow()
        initView()
        initListener()
    }

    /**
     * 获取"同意"按钮
     * 用途：用于外部获取同意按钮的引用
     * @return TextView 同意按钮的TextView对象
     */
    val tvAgree: TextView get() = binding.tvAgree

    /**
     * 初始化对话框窗口样式：透明背景
     */
    private fun initWindow() {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * 初始化对话框视图内容
     * 
     * 显示内容：
     *   - 协议标题
     *   - 协议内容（包含可点击的协议链接）
     *   - 不同意按钮文本
     *   - 同意按钮文本
     */
    private fun initView() {
        // 显示协议标题
        binding.tvTitle.text = "用户服务协议更新通知"

        try {
            // 构建协议内容（SpannableStringBuilder支持富文本）
            val spannableString = SpannableStringBuilder(
                "尊敬的用户：\n\n" +
                        "您好！为了给您提供更优质的服务，我们对《示例出行云应用用户服务协议》进行了更新，新增了有关导航服务的相关协议内容。此次更新将明确我们在导航服务中的权利和义务，为您的导航体验保驾护航。\n\n" +

                        "请您点击《示例出行云应用用户服务协议》查看详细的协议内容，在仔细阅读并同意后，即可正常使用导航功能。感谢您一直以来对我们的支持与信任，我们将持续努力为您打造更完善的 APP 体验。"
            )
            
            // 将第二处协议名称改为可点击链接（从下标28开始查找，跳过第一处）
            val text1 = "《示例出行云应用用户服务协议》"
            // The greeting takes 8 characters and the text before the first title 19 more, so the
            // first title starts at index 27. Searching from 28 finds only the second title.
            val start1 = spannableString.indexOf(text1, 28, false)
            
            // indexOf returns -1 when the title is missing, so the span is skipped and the text
            // stays plain.
            if (start1 > 0) {
                spannableString.setSpan(
                    object : ClickableSpan() {
                        // Draws the link in the given color without an underline, instead of the
                        // default link style.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ColorUtils.parseColor("E8340C")
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            // If webService() returns null, the tap does nothing but is still
                            // tracked.
                            RouteCenter.webService()?.navigateToUserProtocolPage(context)
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                        }
                    },
                    start1,
                    start1 + text1.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            // 设置内容并使TextView可点击
            binding.tvContent.text = spannableString
            // Without a LinkMovementMethod, the ClickableSpan never receives taps.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps the pressed link from showing a colored background.
            binding.tvContent.highlightColor =
                context.getColor(com.dorlarex.serviceplatform.supplier.commonsdk.R.color.transparent)
        } catch (e: Exception) {
            // A failure here leaves tvContent without the agreement text, but the button labels
            // below are still set.
            e.printStackTrace()
        }

        // 设置按钮文本
        binding.tvRefuse.text = "不同意"
        binding.tvAgree.text = "同意"
    }

    /**
     * 初始化对话框事件监听
     * 
     * 监听事件：
     *   - 不同意按钮点击：关闭对话框，回调false
     *   - 同意按钮点击：按钮可点击时回调true
     */
    private fun initListener() {
        // 不同意按钮点击事件
        binding.tvRefuse.setOnClickListener { view ->
            dismiss()
            // The listener runs after dismiss(), so it sees the dialog already closed.
            onAgreementListener?.invoke(false)  // 回调false表示用户拒绝
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        
        // 同意按钮点击事件
        binding.tvAgree.setOnClickListener { view ->
            if (view.isClickable) {
                // True is reported only while tvAgree is clickable, and nothing here closes the
                // dialog.
                onAgreementListener?.invoke(true)  // 回调true表示用户同意
            }
            // The click is tracked whether or not the callback ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
