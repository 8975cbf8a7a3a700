/*
 * Drives a voice-selection card. It holds a horizontal list of voices from the page view model, a
 * "more" link, and a name-setting group that is visible only while the current voice is a J-mode
 * voice. When the user taps a voice in the adapter, voiceListener decides to download, switch or
 * warn about the network, depending on the voice's download state, and it logs the choice. Each
 * list update is diffed against the adapter's current items and applied in place. The name label
 * is read from shared preferences under "j_mode_name" and read again when the naming dialog
 * closes.
 */
package com.baidu.navisdk.module.newguide.settings.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.baidu.navisdk.NavUtils
import com.baidu.navisdk.comapi.tts.TTSPlayerControl
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.framework.interfaces.NavFrameworkInterfaces
import com.baidu.navisdk.module.newguide.settings.NewGuideSettings
import com.baidu.navisdk.module.newguide.settings.callback.PageCallback
import com.baidu.navisdk.module.newguide.settings.viewmodel.MainGuideModel
import com.baidu.navisdk.module.newguide.settings.voice.VoiceBean
import com.baidu.navisdk.module.newguide.settings.voice.VoiceDiffCallback
import com.baidu.navisdk.module.newguide.settings.voice.VoiceListAdapter
import com.baidu.navisdk.module.vehiclemanager.widgets.BNSettingNewTextRadioGroup
import com.baidu.navisdk.pronavi.jmode.ui.JModeNameDialog
import com.baidu.navisdk.ui.util.TipTool
import com.baidu.navisdk.ui.util.UiDimenUtils
import com.baidu.navisdk.ui.widget.recyclerview.RecycleViewDivider
import com.baidu.navisdk.util.common.NetworkUtils2
import com.baidu.navisdk.util.common.SharedPrefsUtils
import com.baidu.navisdk.util.statistic.userop.UserOpLogger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class VoiceViewHolder(
    mContext: Context,
    itemView: View?,
    owner: NewGuideSettings.ViewHolderOwner?,
    clickListener: View.OnClickListener,
    mCheckListener: BNSettingNewTextRadioGroup.OnCheckedChangeListener,
    mCallback: PageCallback
) : NewGuideSettings.BaseViewHolder(
    7,
    itemView, owner
) {
    /**
     * Used for the layout manager, the divider, the preferences lookup, the naming dialog and the
     * network check.
     */
    val context: Context
    private val recyclerView: RecyclerView
    val callback: PageCallback

    /**
     * 音色列表更多
     */
    private val moreView: TextView

    /**
     * 音色列表内容区，有列表数据时显示
     */
    private val contentView: View

    /**
     * 设置名字相关控件组
     */
    private val setNameGroup: Group
    private val toSetView: TextView
    /**
     * The adapter calls this on a tap, and the tap is ignored entirely when the framework has no
     * voice interface.
     */
    private val voiceListener: VoiceListAdapter.VoiceSelectListener = object : VoiceListAdapter.VoiceSelectListener {
        override fun onVoiceSelected(bean: VoiceBean) {
            if (NavFrameworkInterfaces.getInstance().getVoiceInterface() != null) {
                handleSelectBean(bean)
            }
        }

        private fun handleSelectBean(bean: VoiceBean) {
            val proxy =
                NavFrameworkInterfaces.getInstance().getVoiceInterface() ?: return
            // Choosing the voice that is already current skips both download and switch, but the
            // operation log below is still written.
            if (!proxy.currentVoice.equals(bean.getVoiceId())) {
                // A J-mode voice that is not fully downloaded starts a download with extra
                // arguments and a source tag, with no network check in this branch.
                if (bean.isJModeVoice() && !proxy.isTaskDownloadFinish(bean.getVoiceId())) {
                    proxy.downloadVoice(
                        bean.getVoiceId(),
                        8,
                        "BNRouteGuideFragment"
                    )
                } else if ("putonghua99" == bean.getVoiceId()) {
                    // Current speech output is stopped before each switch, in this branch and the
                    // next.
                    TTSPlayerControl.stopVoiceTTSOutput()
                    proxy.switchVoice(bean.getVoiceId())
                } else if (proxy.isTaskDownloadFinish(bean.getVoiceId())) {
                    TTSPlayerControl.stopVoiceTTSOutput()
                    proxy.switchVoice(bean.getVoiceId())
                } else {
                    // With no network, a toast is shown and the method returns early, so this path
                    // writes no operation log.
                    if (!NetworkUtils2.isNetworkAvailable(context)) {
                        TipTool.onCreateToastDialog(context, "当前网络异常 ")
                        return
                    }
                    // This branch only starts the download and does not switch voices.
                    proxy.downloadVoice(bean.getVoiceId())
                }
            }
            UserOpLogger.getInstance()
                .addOp("31.0.1.1606", "2", bean.getVoiceId())
        }
    }
    /**
     * Built in init from voiceListener, which is already initialized because its declaration comes
     * earlier in the class.
     */
    private val voiceAdapter: VoiceListAdapter

    init {
        context = mContext
        callback = mCallback
        // itemView!! throws NullPointerException when the holder is built with a null view.
        moreView = itemView!!.findViewById(R.id.more)
        recyclerView = itemView!!.findViewById(R.id.recyclerview)
        contentView = itemView!!.findViewById<View>(R.id.contentView)
        setNameGroup = itemView.findViewById(R.id.set_name_group)
        toSetView = itemView.findViewById(R.id.to_set)
        voiceAdapter = VoiceListAdapter(mContext, voiceListener)
        // The adapter is attached and the content hidden before observing, so the first list that
        // arrives has a ready adapter to diff into.
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // Stays hidden until a non-null list arrives in updateVoiceList.
        contentView.visibility = View.GONE
        // The cast throws if the animator is not a SimpleItemAnimator, and turning off change
        // animations keeps a rebinding item from cross-fading.
        val defaultItemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
        defaultItemAnimator.supportsChangeAnimations = false
        // Stable ids are set before setAdapter because RecyclerView rejects changing them once the
        // adapter has registered observers.
        voiceAdapter.setHasStableIds(true)
        recyclerView.setAdapter(voiceAdapter)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(
            RecycleViewDivider(
                context,
                LinearLayoutManager.HORIZONTAL,
                UiDimenUtils.getDimensionPixelSize(R.dimen.navi_dimens_6dp),
                UiDimenUtils.getColor(R.color.nsdk_rg_navi_frame_transparent)
            )
        )
        // Shows the stored name, or the prompt, before any dialog is opened.
        updateJModeName()
        moreView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callback.pageViewModel.showMoreVoices()
                UserOpLogger.getInstance().addOp("31.0.1.1604", "2", "2", "1")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // 设置名字
        setClickListeners(setNameGroup, View.OnClickListener { v ->
            UserOpLogger.getInstance()
                .addOp("31.0.1.1604", "2", "2", "2")
            val jModeNameDialog = JModeNameDialog(context)
            jModeNameDialog.setTitleText("希望叶悠悠如何称呼我")
            // Reading the preferences again on dismiss lets the label show a name that was just
            // saved in the dialog.
            jModeNameDialog.setOnDismissListener { updateJModeName() }
            jModeNameDialog.show()
            UserOpLogger.getInstance()
                .addOp("31.0.1.1605", "1")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
    }

    /**
     * For example, a stored name of "Ann" shows "Ann >", while a missing or empty value shows the
     * prompt followed by " >".
     */
    private fun updateJModeName() {
        val prefsUtils: SharedPrefsUtils =
            SharedPrefsUtils.getInstance(context)
        val name: String = prefsUtils.getString("j_mode_name", "")
        if (name.length > 0) {
            toSetView.setText("$name >")
        } else {
            toSetView.setText("去设置 >")
        }
    }

    fun observeViewModel() {
        val viewModel: MainGuideModel = callback.pageViewModel
        val owner: LifecycleOwner = callback.lifecycleOwner
        // With the voice feature off, nothing is observed, so the content stays hidden and
        // setNameGroup keeps its layout visibility.
        if (NavUtils.isVoiceFeatureEnabled()) {
            viewModel.getVoiceListLiveData().observe(owner) { list: ArrayList<VoiceBean>? ->
                updateVoiceList(
                    list
                )
            }
            // 当前音色支持设置名字时显示名字设置
            viewModel.getCurrentVoiceLiveData()
                .observe(owner) { bean ->
                    if (bean != null && bean.isJModeVoice()) {
                        setNameGroup.visibility = View.VISIBLE
                    } else {
                        setNameGroup.visibility = View.GONE
                    }
                }
        }
    }

    /**
     * A Group draws nothing clickable of its own, so the listener goes on each referenced view,
     * looked up from the root view.
     */
    private fun setClickListeners(group: Group, listener: View.OnClickListener) {
        val referencedIds = group.getReferencedIds()
        for (id in referencedIds) {
            group.getRootView().findViewById<View>(id).setOnClickListener(listener)
        }
    }

    private fun updateVoiceList(list: ArrayList<VoiceBean>?) {
        if (list != null) {
            // The copy means that later changes to the LiveData's list cannot alter the adapter's
            // items behind the diff.
            val newList: ArrayList<VoiceBean> = ArrayList<VoiceBean>(list)
            contentView.visibility = View.VISIBLE
            // This compares the adapter's current items with the copy, with move detection turned
            // on by the true argument.
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
                VoiceDiffCallback(
                    voiceAdapter.getItems(),
                    newList
                ),
                true
            )
            // New items are set before the diff is dispatched, so that notified positions bind
            // against the new list.
            voiceAdapter.setItems(newList)
            diffResult.dispatchUpdatesTo(voiceAdapter)
        } else {
            // A null list hides the content but leaves the adapter's items unchanged, so the next
            // diff starts from them.
            contentView.visibility = View.GONE
        }
    }

    companion object
}
