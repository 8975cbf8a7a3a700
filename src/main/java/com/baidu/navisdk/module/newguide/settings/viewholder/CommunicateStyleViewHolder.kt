/*
 * Drives a settings card for conversation style. The init block finds the child views, hides the
 * style row and its divider when the cloud config turns the feature off, attaches the listeners
 * the owner passes in, loads the card images, and then subscribes to the page view model. After
 * that, three LiveData streams keyed by integers keep the radio selection, the name label and the
 * icon's selected state in step with the model. Every view field must be assigned before
 * observeViewModel runs, because an observer can deliver the current value as soon as it is
 * registered.
 */
package com.baidu.navisdk.module.newguide.settings.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.module.cloudconfig.config.jarvis.JarvisConfig
import com.baidu.navisdk.module.newguide.settings.NewGuideSettings
import com.baidu.navisdk.module.newguide.settings.callback.PageCallback
import com.baidu.navisdk.module.vehiclemanager.widgets.BNSettingCardImageView
import com.baidu.navisdk.module.vehiclemanager.widgets.BNSettingNewTextRadioGroup

class CommunicateStyleViewHolder(
    mContext: Context,
    view: View?,
    owner: NewGuideSettings.ViewHolderOwner?,
    clickListener: View.OnClickListener,
    mCheckListener: BNSettingNewTextRadioGroup.OnCheckedChangeListener,
    mCallback: PageCallback
) : NewGuideSettings.BaseViewHolder(
    6,
    view, owner
) {
    /**
     * Supplies the page view model and the lifecycle owner that observeViewModel binds to, so it
     * is assigned first in init.
     */
    private val callback: PageCallback
    private val styleChooseView: BNSettingNewTextRadioGroup

    /**
     * 状态控件
     */
    private val continuousCommunicateIcon: ImageView

    /**
     * 名字控件
     */
    private val defaultNameView: TextView

    /**
     * Each observer is bound to the callback's lifecycle owner, so LiveData stops delivering to it
     * once that owner is destroyed.
     */
    private fun observeViewModel() {
        val viewModel = callback.pageViewModel
        val owner = callback.lifecycleOwner
        viewModel.getIntLiveData(30)
            .observe(owner) {
                // A null index is skipped, so the radio group keeps whatever index it last had.
                it?.let { styleChooseView.setCheckedIndex(it) }
            }
        viewModel.getStringLiveData(31)
            .observe(owner) { aiCommunicateName: String? ->
                if (TextUtils.isEmpty(aiCommunicateName)) {
                    // A null or empty name falls back to the prompt text instead of leaving the
                    // label blank.
                    defaultNameView.text = "去设置"
                } else {
                    defaultNameView.text = aiCommunicateName
                }
            }
        viewModel.getBooleanLiveData(29)
            .observe(owner) { b ->
                continuousCommunicateIcon.isSelected = b
            }
    }

    /**
     * 加载卡片中的图片
     */
    private fun loadImages() {
        // Each of the three cards gets one background and one icon, so card1 to card3 must already
        // be set when init calls this.
        card1.loadBackground("https://cdn.example/base/online/20220614173917/setting_cont_bg_1.png")
        card1.loadIcon("https://cdn.example/base/online/20220614204547/setting_cont_icon_1.png")
        card2.loadBackground("https://cdn.example/base/online/20220614173928/setting_cont_bg_2.png")
        card2.loadIcon("https://cdn.example/base/online/20220614204601/setting_cont_icon_2.png")
        card3.loadBackground("https://cdn.example/base/online/20220614173937/setting_cont_bg_3.png")
        card3.loadIcon("https://cdn.example/base/online/20220614204613/setting_cont_icon_3.png")
    }

    /**
     * These fields have no initializer and are assigned in init, even though they are declared
     * below the methods that use them.
     */
    private val aiHumanSettingView: ViewGroup
    private val communicateStyleSettingView: View
    private val checkListener: BNSettingNewTextRadioGroup.OnCheckedChangeListener
    private val card1: BNSettingCardImageView
    private val card2: BNSettingCardImageView
    private val card3: BNSettingCardImageView

    init {
        callback = mCallback
        // view!! throws NullPointerException if the holder is built with a null view.
        defaultNameView = view!!.findViewById(R.id.default_name)
        aiHumanSettingView = view.findViewById(R.id.ai_human_setting_view)
        styleChooseView = view.findViewById(R.id.style_choose_view)
        continuousCommunicateIcon = view.findViewById(R.id.ai_continuous_communicate)
        communicateStyleSettingView = view.findViewById(R.id.communicate_style_setting_view)
        card1 = view.findViewById(R.id.card_1)
        card2 = view.findViewById(R.id.card_2)
        card3 = view.findViewById(R.id.card_3)
        // When the feature is off, the row and its divider are both hidden, and findView must find
        // the divider or the !! throws.
        if (!JarvisConfig.getInstance().isCommunicateStyleEnabled()) {
            // 隐藏沟通风格设置项
            communicateStyleSettingView.visibility = View.GONE
            // 隐藏对应的分割线
            findView(R.id.divide_line_2)!!.visibility = View.GONE
        }
        checkListener = mCheckListener
        aiHumanSettingView.setOnClickListener(clickListener)
        continuousCommunicateIcon.setOnClickListener(clickListener)
        styleChooseView.setOnRadioCheckedChangeListener(mCheckListener)
        // Images and observers come last, after every view lookup, because the observers may fire
        // at once and touch styleChooseView, defaultNameView and continuousCommunicateIcon.
        loadImages()
        observeViewModel()
    }

    companion object
}
