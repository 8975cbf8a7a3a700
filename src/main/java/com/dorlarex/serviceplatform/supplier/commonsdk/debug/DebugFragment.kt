/*
 * Debug menu fragment that wires four buttons once its view exists. Two buttons move through
 * navigation-graph actions to the logs screen and the location-track screen. One asks for location
 * permission and, once it is granted, parses a fixed two-stop JSON route, checks it and starts the
 * route-planning activity. The last button throws an out-of-bounds exception. The binding is
 * created in onCreateView and read in onViewCreated, so that order must hold.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonFragmentDebugBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.NaviRoutePlanDataModel
import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseFragment
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import android.content.Intent
import timber.log.Timber

class DebugFragment : BaseFragment() {

    private lateinit var binding: CommonFragmentDebugBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is ignored, and the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = CommonFragmentDebugBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleText = "Debug"
        binding.toolbar.backClickListener = {
            activity?.onBackPressed()
        }

        binding.logs.setOnClickListener {
            // This needs a NavController whose graph defines this action from the current
            // destination; otherwise navigate throws.
            findNavController().navigate(
                R.id.action_debugFragment_to_debugLogsFragment
            )
        }

        binding.mapLocationDataTrack.setOnClickListener {
            findNavController().navigate(
                R.id.action_debugFragment_to_mapLocationDataTrackFragment
            )
        }

        binding.baiduNavi.setOnClickListener {
            PermissionClient.permissionService().grantLocationPermission(requireActivity(), "获取当前位置", object :
                OnRequestPermissionListener {
                override fun onGranted() {
                    // The two nodes share latitude 31.305437 and differ only in longitude.
                    val data = "{\"backUrl\":\"\",\"nodes\":[{\"id\":\"\",\"address\":\"测试地址1\",\"title\":\"地址1\",\"lat\":31.305437,\"lon\":121.432319,\"isMyLocation\":false},{\"id\":\"\",\"address\":\"测试地址2\",\"title\":\"地址2\",\"lat\":31.305437,\"lon\":121.359951,\"isMyLocation\":false}]}"
                    val model = Gson().fromJson<NaviRoutePlanDataModel>(data, NaviRoutePlanDataModel::class.java)
                    if (model == null) {
                        showShortToast("gson转换data数据失败")
                        return
                    }

                    // A null or empty message means the model passed validation; any other text is
                    // shown as a toast.
                    val checkMsg = model.check()
                    if (checkMsg.isNullOrEmpty()) {
                        val intent = Intent(context, NaviRoutePlanActivity::class.java)
                        // The raw JSON string, not the parsed model, is passed under the "data"
                        // key.
                        intent.putExtra("data", data)
                        startActivity(intent)
                    } else {
                        showShortToast(checkMsg)
                    }
                }
                override fun onDenied(permissions: MutableList<Permission>) {
                    showShortToast("申请定位权限被拒绝")
                }
            })
        }

        binding.crash.setOnClickListener {
            // Index 100 on a two-element array always throws ArrayIndexOutOfBoundsException, so
            // the log line below never runs.
            val value = arrayOf(1, 2)[100]
            Timber.tag("crash").d("value:$value")
        }
    }
}
