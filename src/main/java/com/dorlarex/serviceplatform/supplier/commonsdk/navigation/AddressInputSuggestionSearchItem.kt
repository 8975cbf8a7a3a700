/*
 * Row holder for one suggestion: the title shows the key, and the second line shows the address
 * or, when the address is empty, the key again.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonAddressinputssItemBinding

class AddressInputSuggestionSearchItem(val binding: CommonAddressinputssItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setUI(model: SuggestionInfo) {
        binding.title.text = model.key
        if (model.address.isEmpty()) {
            binding.desc.text = model.key
        } else {
            binding.desc.text = model.address
        }
    }
}
