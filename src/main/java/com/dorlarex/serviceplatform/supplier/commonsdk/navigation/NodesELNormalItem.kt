/*
 * Fills one read-only route-node row: it picks the start, end or transit icon from nodeType, then
 * shows the node's description or name.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrNodeselnormalitemBinding

class NodesELNormalItem(val binding: CommonNavirrNodeselnormalitemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setUI(data: BNRoutePlanNode, nodeType: Int) {
        // Values other than 0 and 1 fall to the transit icon, matching the type codes
        // NodesELNormalAdapter passes in.
        when (nodeType) {
            0 -> {
                binding.itemIcon.setImageResource(R.drawable.common_navirouteresult_node_start)
            }

            1 -> {
                binding.itemIcon.setImageResource(R.drawable.common_navirouteresult_node_end)
            }

            else -> {
                binding.itemIcon.setImageResource(R.drawable.common_navirouteresult_node_transit)
            }
        }
        // Declared nullable, so description may be null here. A null or empty description falls
        // back to name.
        val name: String? = data.description
        val nodeName = name.let {
            if (it.isNullOrEmpty()) {
                data.name
            } else {
                it
            }
        }
        // name can itself be null, so nodeName may still be null here; an empty string is shown in
        // that case.
        binding.itemName.text = nodeName ?: ""
    }
}
