/*
 * Full-screen rationale dialog shown before a runtime permission request, listing the entries that
 * are still missing. The service assigns requestPermissionList and grantListener before showing
 * it. The next button dismisses and calls onGrant, which starts the system request; the cancel
 * button dismisses and calls onCancel. Window setup and analytics forwarding work as in the
 * denied-permissions dialog.
 */
package com.dorlarex.serviceplatform.supplier.xxpermission.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.xxpermission.adapter.PermissionAdapter
import com.dorlarex.serviceplatform.supplier.xxpermission.databinding.PermissionDialogGrantBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GrantRationaleDialog : DialogFragment() {


    private var _binding: PermissionDialogGrantBinding? = null
    private val binding get() = _binding!!

    /**
     * Not kept across recreation. If it is null, the buttons only dismiss and no one is told.
     */
    var grantListener: OnRequestPermissionStartListener? = null
    var requestPermissionList: List<Permission>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = PermissionDialogGrantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initView() {
        // Dismissing before onGrant means the rationale is gone by the time the system prompt
        // appears.
        binding.tvNext.setOnClickListener {
            dismiss()
            grantListener?.onGrant()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            grantListener?.onCancel()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A dialog rebuilt after rotation or process restore has lost its list and listener, so it
        // closes.
        val adapter = PermissionAdapter(requestPermissionList ?: return dismiss())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Disabling back and outside taps makes the user choose one of the two buttons, so the
     * listener gets onGrant or onCancel instead of no answer.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = it.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
    }

    /**
     * Like the overrides below, this only forwards the change to the analytics SDK after the base
     * call.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Callback from this dialog to the code that showed it: onGrant after the user accepts the
     * rationale and onCancel after they decline, each called after dismiss.
     */
    interface OnRequestPermissionStartListener {
        fun onGrant()

        fun onCancel()
    }

}
