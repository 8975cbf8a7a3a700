/*
 * Fills one editable route-node row. The row type passed by NodesELEditAdapter picks the icon, the
 * input prompt used when the node is null, and whether the remove button shows. The displayed name
 * is the node's description, or its name when the description is null or empty, or an empty string
 * when both are missing.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrNodeseledititemBinding

class NodesELEditItem(val binding: CommonNavirrNodeseledititemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setUI(data: BNRoutePlanNode?, nodeType: Int) {
        // `let` is called without `?.`, so the block still runs when data is null; then `it` is
        // null and the result falls through to `data?.name ?: ""`, giving "".
        val nodeName = data?.description.let {
            if (it.isNullOrEmpty()) {
                data?.name ?: ""
            } else {
                it
            }
        }
        when (nodeType) {
            0 -> {
                binding.run {
                    itemIcon.setImageResource(R.drawable.common_navirouteresult_node_start)
                    // A null node shows the start prompt in the placeholder colour; a present node
                    // shows nodeName in the normal text colour.
                    if (data == null) {
                        itemName.text = "请输入起点"
                        itemName.setTextColor(Color.parseColor("#8B9199"))
                    } else {
                        itemName.text = nodeName
                        itemName.setTextColor(Color.parseColor("#0F1114"))
                    }
                    // INVISIBLE rather than GONE, so the space for the button is kept and the
                    // names stay aligned with those in the transit rows.
                    remove.visibility = View.INVISIBLE
                }
            }

            1 -> {
                binding.run {
                    itemIcon.setImageResource(R.drawable.common_navirouteresult_node_end)
                    if (data == null) {
                        itemName.text = "请输入终点"
                        itemName.setTextColor(Color.parseColor("#8B9199"))
                    } else {
                        itemName.text = nodeName
                        itemName.setTextColor(Color.parseColor("#0F1114"))
                    }
                    remove.visibility = View.INVISIBLE
                }

            }

            else -> {
                binding.run {
                    itemIcon.setImageResource(R.drawable.common_navirouteresult_node_transit)
                    if (data == null) {
                        itemName.text = "请输入途经点"
                        itemName.setTextColor(Color.parseColor("#8B9199"))
                    } else {
                        itemName.text = nodeName
                        itemName.setTextColor(Color.parseColor("#0F1114"))
                    }
                    remove.visibility = View.VISIBLE
                }
            }
        }
    }
}
