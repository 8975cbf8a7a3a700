/*
 * Binds the editable list of route nodes. Each row is an NodesELEditItem whose look depends on the
 * row index: the first row is the start, the last is the end, and the rows between are transit
 * points. Taps on a row and on its remove button go out through two nullable callbacks. This
 * adapter never changes dataList itself, so the owner must edit the list and notify the adapter.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrNodeseledititemBinding
import timber.log.Timber

/**
 * 路线结果-路线经过-编辑状态 Adapter
 */
class NodesELEditAdapter(var dataList: ArrayList<BNRoutePlanNode?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with the bound position when a row body is tapped; a null value makes taps do
     * nothing.
     */
    var tapViewHolder: ((position: Int) -> Unit)? = null
    /**
     * Called with the bound position when a row's remove button is tapped; only transit rows show
     * that button.
     */
    var removeTransitPointListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            CommonNavirrNodeseledititemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NodesELEditItem(inflate)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NodesELEditItem) {
            // A null entry is allowed and makes the row show an input prompt instead of a name.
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
            // The listener captures position as it was at bind time rather than reading it again
            // at click time.
            holder.binding.remove.setOnClickListener {
                removeTransitPointListener?.invoke(position)
                Timber.tag("navi").d("position:$position")
            }
            holder.binding.nodeLayout.setOnClickListener {
                tapViewHolder?.invoke(position)
                Timber.tag("navi").d("tapViewHolder position:$position")
            }
        }
    }

}
