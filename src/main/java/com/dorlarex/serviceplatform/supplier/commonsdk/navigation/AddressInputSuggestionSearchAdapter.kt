/*
 * Shows SuggestionInfo rows from a list it only reads; the activity owns that list, changes it in
 * place and calls notifyDataSetChanged. A tap on a row reports the row's bound position through
 * tapViewHolder, which the activity sets to turn the row into a result.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonAddressinputssItemBinding

class AddressInputSuggestionSearchAdapter(val dataList: List<SuggestionInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While null, row taps are ignored.
     */
    var tapViewHolder: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    // 加载布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CommonAddressinputssItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressInputSuggestionSearchItem(binding)
    }

    // 绑定数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AddressInputSuggestionSearchItem)?.let { item ->
            val model = dataList[position]
            item.setUI(model)
            // Set again on every bind so a recycled holder reports the position of the data it now
            // shows.
            item.binding.itemLayout.setOnClickListener {
                tapViewHolder?.let { tapViewHolder ->
                    tapViewHolder(position)
                }
            }
        }
    }

}
