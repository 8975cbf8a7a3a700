/*
 * Draws one preference row from its model: it shows the label and mirrors isSelected into the
 * view's selected state and text colour.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonNavirrPreferPopupItemBinding

class RoutePlanPreferPopupItem(val binding: CommonNavirrPreferPopupItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setUI(data: RoutePlanPreferModel) {
        binding.text.text = data.name
        // Setting the view's selected state lets any state-list resources on the text view follow
        // the model.
        binding.text.isSelected = data.isSelected
        // The text colour is set in code for both states, so a recycled row never keeps the colour
        // from its previous binding.
        if (data.isSelected) {
            binding.text.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.text.setTextColor(Color.parseColor("#51565D"))
        }
    }
}
