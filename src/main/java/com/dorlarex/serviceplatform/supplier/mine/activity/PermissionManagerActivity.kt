/*
 * Shows a list of the app's runtime permissions, each with its purpose and current grant state,
 * and lets the user open the permission screen for any of them. onCreate inflates the layout, sets
 * up the list view and fills permissionList once. Every onResume re-checks each item's grant state
 * in place, then either builds the adapter around that same list on the first pass or redraws it
 * afterwards. This order lets changes made on the permission screen appear when the user comes
 * back.
 */
package com.dorlarex.serviceplatform.supplier.mine.activity

import android.Manifest
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorlarex.serviceplatform.supplier.commonsdk.permission.PermissionClient
import com.dorlarex.serviceplatform.supplier.commonsdk.privacy.PrivacyTool
import com.dorlarex.serviceplatform.supplier.mine.R
import com.dorlarex.serviceplatform.supplier.mine.adapter.PermissionAdapter
import com.dorlarex.serviceplatform.supplier.mine.data.PermissionItemData
import com.dorlarex.serviceplatform.supplier.mine.databinding.MineActivityPermissionManagerBinding

import timber.log.Timber

class PermissionManagerActivity : AppCompatActivity() {

    private var permissionAdapter: PermissionAdapter? = null
    private val permissionList: MutableList<PermissionItemData> = mutableListOf()
    private var _binding: MineActivityPermissionManagerBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = MineActivityPermissionManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        // The list is filled here, before the first onResume reads it, so it holds exactly three
        // items.
        initPermissionData()
        binding.toolbar.backClickListener = { finish() }
    }

    private fun initRecyclerView() {
        binding.recyclerPermission.layoutManager = LinearLayoutManager(this)
        binding.recyclerPermission.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )
    }

    private fun initPermissionData() {
        permissionList.add(
            PermissionItemData(
                "相机",
                "用于我的订单中待付款、待提车、待过户状态下拍摄相关图片资料",
                listOf(Manifest.permission.CAMERA)
            )
        )
        val data = if (Build.VERSION.SDK_INT >= 33) { // Android 13及以上，使用READ_MEDIA_IMAGES
            PermissionItemData(
                "相册",
                "用于我的订单中待付款、待提车、待过户状态下选择相关图片资料",
                listOf(Manifest.permission.READ_MEDIA_IMAGES)
            )
        } else { // Android 13以下，使用READ_EXTERNAL_STORAGE
            PermissionItemData(
                "相册",
                "用于我的订单中待付款、待提车、待过户状态下选择相关图片资料",
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            )
        }
        permissionList.add(data)
        permissionList.add(
            PermissionItemData(
                "拨打电话",
                "用于您拨打客服热线或电话联系客户及查勘人员",
                listOf(Manifest.permission.CALL_PHONE)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Grant states are refreshed before the adapter is built or redrawn, so it never shows
        // stale flags.
        checkPermissions()
        refreshPermissionStatus()
    }

    private fun checkPermissions() {
        permissionList.forEach {
            // The stored result tells the adapter whether to show the item as granted.
            it.granted = PermissionClient.permissionService().checkPermission(this, it.permissions)
        }
        Timber.d("checkPermissions: $permissionList")
    }

    private fun refreshPermissionStatus() {
        // The first onResume creates the adapter; every later one only redraws the existing rows.
        if (permissionAdapter == null) {
            permissionAdapter = PermissionAdapter(
                PrivacyTool.createOnlyPrivacySpannableString(
                    this,
                    getString(R.string.mine_permission_notice)
                ), permissionList
            )
            // Tapping an item opens the permission screen for that item's permissions, and the
            // result is picked up by the next onResume.
            permissionAdapter?.setOnPermissionClickListener { permissions ->
                PermissionClient.permissionService().startPermissionActivity(this, permissions)
            }
            binding.recyclerPermission.adapter = permissionAdapter
        } else {
            // A full redraw is used because any number of granted flags may have changed.
            permissionAdapter?.notifyDataSetChanged()
        }
    }
}
