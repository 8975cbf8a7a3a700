/*
 * Binds the read-only list of route nodes. Each node goes to an NodesELNormalItem with a type
 * taken from its index: the first is the start, the last is the end, and the rest are transit
 * points. A row tap reports its position through a nullable callback. Unlike the edit list,
 * entries here are non-null and there is no remove action.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrNodeselnormalitemBinding
import timber.log.Timber

/**
 * 路线结果-路线经过-常态 Adapter
 */
class NodesELNormalAdapter(var dataList: List<BNRoutePlanNode>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the bound position on a row tap; a null value ignores taps.
     */
    var tapViewHolder: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            CommonNavirrNodeselnormalitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NodesELNormalItem(inflate)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NodesELNormalItem) {
            val item = dataList[position]
            // 0: start point, 1: end point, 2: transit point
            val type = when (position) {
                0 -> {
                    0
                }

                dataList.size - 1 -> {
                    1
                }

                else -> {
                    2
                }
            }
            holder.setUI(item, type)
            // The position is fixed when the row is bound, so a row that is not rebound after the
            // list changes still reports its old index.
            holder.binding.nodeLayout.setOnClickListener {
                tapViewHolder?.invoke(position)
                Timber.tag("navi").d("tapViewHolder position:$position")
            }
        }
    }

}
