/*
 * Holds one log row and paints its message view according to the entry's numeric type, then sets
 * the text.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonDebugLogsItemBinding

class DebugLogsRecyclerItem(val binding: CommonDebugLogsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setUI(model: DebugLogModel) {
        // Types 1, 2, 3 and 5 each get a fixed background and text colour. Every other value,
        // including 4, takes the fallback of black text on white, which type 2 also uses.
        if (model.type == 1) {
            binding.message.setBackgroundColor(Color.parseColor("#FFFF00"))
            binding.message.setTextColor(Color.BLACK)
        } else if (model.type == 2) {
            binding.message.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.message.setTextColor(Color.BLACK)
        }else if (model.type == 3) {
            binding.message.setBackgroundColor(Color.parseColor("#5C3317"))
            binding.message.setTextColor(Color.WHITE)
        }else if (model.type == 5) {
            binding.message.setBackgroundColor(Color.parseColor("#00FF00"))
            binding.message.setTextColor(Color.GRAY)
        }else {
            binding.message.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.message.setTextColor(Color.BLACK)
        }

        binding.message.text = model.message
    }
}
