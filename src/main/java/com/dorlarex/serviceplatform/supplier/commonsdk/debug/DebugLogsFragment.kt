/*
 * Shows the in-memory debug log list held by DebugTimberTree in a RecyclerView, with a back
 * button, an auto-scroll toggle and a filter sheet. The fragment keeps no log data of its own. The
 * adapter reads DebugTimberTree.logs directly, so each change to that list is followed here by
 * notifyDataSetChanged. initUI registers a change callback on DebugTimberTree so that new logs
 * refresh the list, and onDestroy removes it.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.piesat.bottomdialog.ActionSheetDialog
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonFragmentDebugLogsBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DebugLogsFragment : BaseFragment() {
    private lateinit var binding: CommonFragmentDebugLogsBinding

    /**
     * Starts off and is flipped by the auto-scroll button. The log-change callback reads it, so
     * new entries only move the list to the end while it is on.
     */
    var autoScrollToBottom = false

    private val adapter = DebugLogsRecyclerAdapter()
    val linearLayoutManager = LinearLayoutManager(context)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CommonFragmentDebugLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.titleText = "logs"
        binding.toolbar.backClickListener = {
            findNavController().navigateUp()
        }

        // Each tap flips the flag and rewrites the button label to match. Nothing scrolls here;
        // scrolling waits for the next log change.
        binding.autoScroll.setOnClickListener {
            autoScrollToBottom = !autoScrollToBottom
            if (autoScrollToBottom) {
                binding.autoScroll.text = "自动滑动已开启"
            } else {
                binding.autoScroll.text = "自动滑动已关闭"
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.filter.setOnClickListener {
            val dialog = ActionSheetDialog(activity).builder()
            DebugTimberTree.LogType.values().forEach { theType ->
                dialog.addSheetItem(theType.value, ActionSheetDialog.SheetItemColor.Normal,
                    object : ActionSheetDialog.OnSheetItemClickListener {
                        override fun onClick(which: Int) {
                            DebugTimberTree.filterType = theType
                            // This deletes entries from the shared list rather than hiding them.
                            // For any type other than all, every log whose tag differs from the
                            // chosen value is removed for good. Choosing all removes nothing, and
                            // entries removed earlier do not come back.
                            DebugTimberTree.logs.removeAll {
                                if (DebugTimberTree.filterType == DebugTimberTree.LogType.all) {
                                    false
                                } else DebugTimberTree.filterType.value != it.tag
                            }
                            adapter.notifyDataSetChanged()
                            recyclerScrollToBottom()
                        }

                    })
            }

            // An extra item after the type items, which empties the shared list and refreshes.
            dialog.addSheetItem("清除", ActionSheetDialog.SheetItemColor.Normal,
                object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        DebugTimberTree.logs.clear()
                        adapter.notifyDataSetChanged()
                        recyclerScrollToBottom()
                    }

                })

            dialog.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        // The label is set from the current flag because the field lives on the fragment and can
        // outlive a recreated view.
        if (autoScrollToBottom) {
            binding.autoScroll.text = "自动滑动已开启"
        } else {
            binding.autoScroll.text = "自动滑动已关闭"
        }


        initUI()
    }


    override fun onDestroy() {
        super.onDestroy()
        DebugTimberTree.logsChangeListener = null
    }

    fun initUI() {
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.adapter = adapter

        // Assigning the property replaces any earlier callback, so only this fragment hears log
        // changes until onDestroy sets it back to null.
        DebugTimberTree.logsChangeListener = {
            adapter.notifyDataSetChanged()
            if (autoScrollToBottom) {
                recyclerScrollToBottom()
            }
        }
        recyclerScrollToBottom()
    }

    private fun recyclerScrollToBottom() {
        // Guards the empty list, where size - 1 would give -1.
        if (DebugTimberTree.logs.size > 0) {
            linearLayoutManager.scrollToPositionWithOffset(DebugTimberTree.logs.size - 1, 0)
        }
    }
}
