/*
 * Full-screen dialog that lists refused permissions and offers to open the system permission page
 * for them. The service assigns requestPermissionList and grantListener before showing it. The
 * list feeds both the row adapter and the settings request, and each button dismisses first and
 * then calls the listener. Back and outside taps are disabled in onStart, so the dialog closes
 * only through its buttons or when the list is missing. The lifecycle overrides forward events to
 * the analytics SDK.
 */
package com.dorlarex.serviceplatform.supplier.xxpermission.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.permissions.XXPermissions
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRefusedDialogListener
import com.dorlarex.serviceplatform.supplier.xxpermission.adapter.PermissionAdapter
import com.dorlarex.serviceplatform.supplier.xxpermission.databinding.PermissionDialogDeniedBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DeniedRationaleDialog : DialogFragment() {


    private var _binding: PermissionDialogDeniedBinding? = null
    /**
     * _binding is set in onCreateView; reading binding before that throws.
     */
    private val binding get() = _binding!!

    /**
     * Plain fields that the caller assigns before showing; they are not part of the fragment's
     * saved state.
     */
    var grantListener: OnRefusedDialogListener? = null
    var requestPermissionList: List<Permission>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = PermissionDialogDeniedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initView() {
        // Go to settings: dismiss the dialog, open the system permission page for every listed
        // name, then call toSet on the listener.
        binding.tvNext.setOnClickListener {
            dismiss()
            goIntentSetting()
            grantListener?.toSet()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Cancel only dismisses and calls cancelSet; nothing is opened or requested.
        binding.tvCancel.setOnClickListener {
            dismiss()
            grantListener?.cancelSet()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecyclerView()
    }

    // Opens the app's permission settings for every requested permission or permission group
    private fun goIntentSetting(){
        // Flattens the entries the same way the service does. A grouped entry contributes all its
        // names and a single entry its permission, so location on API 29 or above adds three
        // names.
        val list = ArrayList<String>()
        requestPermissionList?.forEach {
            if (it.permission.isNullOrBlank()){
                it.permissionGroup?.forEach { p -> list.add(p) }
            }else {
                list.add(it.permission!!)
            }
        }
        XXPermissions.startPermissionActivity(requireActivity(), list)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A dialog rebuilt after rotation or process restore has lost its list and listener, so it
        // closes.
        val adapter = PermissionAdapter(requestPermissionList ?: return dismiss())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Done in onStart because the dialog window exists by then. A transparent, match-parent window
     * lets the layout draw its own panel across the whole screen.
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
     * This and the following overrides call the base method and then pass the visibility or
     * lifecycle change to the analytics SDK.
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
}
