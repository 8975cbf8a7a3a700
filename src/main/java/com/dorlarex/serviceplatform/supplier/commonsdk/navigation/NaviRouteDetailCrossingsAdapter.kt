/*
 * Lists route-detail crossings in a RecyclerView, with one NaviRouteDetailCrossingItem row per
 * BNRouteDetail in dataList, all using a single layout.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.adapter.struct.BNRouteDetail
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrRouteDetailCrossingItemBinding

class NaviRouteDetailCrossingsAdapter(var dataList: List<BNRouteDetail>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 使用 ViewBinding 加载布局
        val binding =
            CommonNavirrRouteDetailCrossingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return NaviRouteDetailCrossingItem(binding)
    }


    override fun getItemCount(): Int = this.dataList.size


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Rows are bound only when the holder is a NaviRouteDetailCrossingItem, which
        // onCreateViewHolder always returns, so position indexes dataList directly.
        if (holder is NaviRouteDetailCrossingItem) {
            holder.setUI(this.dataList[position])
        }
    }
}
