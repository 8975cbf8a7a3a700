/*
 * Lists the route-preference choices in a popup. Each row is drawn from its RoutePlanPreferModel,
 * and a tap reports the position through tapViewHolder. The adapter does not change isSelected, so
 * the caller must update the models and notify the adapter to move the highlight.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrPreferPopupItemBinding

class RoutePlanPreferPopupAdapter(var dataList: List<RoutePlanPreferModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the tapped position; taps are ignored while it is null.
     */
    var tapViewHolder: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            CommonNavirrPreferPopupItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return RoutePlanPreferPopupItem(inflate)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoutePlanPreferPopupItem) {
            val item = dataList[position]
            holder.setUI(item)
            // The listener is on the item view, and it captures the position at bind time.
            holder.binding.item.setOnClickListener {
                tapViewHolder?.invoke(position)
            }
        }
    }
}
