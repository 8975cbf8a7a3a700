/*
 * Row holder for one route-detail crossing, built on a binding the adapter inflates. setUI shows
 * the entry's icon resource id in ivIcon and its description in tvTitle.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.adapter.struct.BNRouteDetail
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrRouteDetailCrossingItemBinding

class NaviRouteDetailCrossingItem(val binding: CommonNavirrRouteDetailCrossingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setUI(model: BNRouteDetail) {
        binding.ivIcon.setImageResource(model.iconId)
        binding.tvTitle.text = model.description
    }
}
