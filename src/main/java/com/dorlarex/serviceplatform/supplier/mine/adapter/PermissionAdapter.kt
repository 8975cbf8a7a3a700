/*
 * Shows a header row at adapter position 0 and one row per list entry after it, so every list
 * index is the adapter position minus one. The header holds the given styled text with tappable
 * links. Each row shows the entry's name, description and one of two status labels chosen by
 * granted. A tap on a row passes that entry's permission strings to the listener set through
 * setOnPermissionClickListener.
 */
package com.dorlarex.serviceplatform.supplier.mine.adapter

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dorlarex.serviceplatform.supplier.mine.data.PermissionItemData
import com.dorlarex.serviceplatform.supplier.mine.databinding.MineRecyclerHeaderPermissionBinding
import com.dorlarex.serviceplatform.supplier.mine.databinding.MineRecyclerItemPermissionBinding

/**
 * The privacy notice as header, then one row per permission with its state; a row tap hands its
 * permissions to the click listener.
 */
class PermissionAdapter(
    private val header: SpannableStringBuilder,
    private val list: MutableList<PermissionItemData>
) : RecyclerView.Adapter<PermissionAdapter.BindingHolder>() {

    /**
     * One holder class serves both view types; onBindViewHolder tells them apart by the class of
     * the binding it holds.
     */
    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null until setOnPermissionClickListener is called; the safe call at tap time makes earlier
     * taps do nothing.
     */
    private var onPermissionClickListener: ((List<String>) -> Unit)? = null

    fun setOnPermissionClickListener(listener: (List<String>) -> Unit) {
        onPermissionClickListener = listener
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingHolder(
            if (viewType == TYPE_HEADER) MineRecyclerHeaderPermissionBinding.inflate(inflater, parent, false)
            else MineRecyclerItemPermissionBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        if (binding is MineRecyclerHeaderPermissionBinding) {
            binding.tvTitle.text = header
            // Without LinkMovementMethod, clickable spans in the header would show but not respond
            // to taps.
            binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        } else if (binding is MineRecyclerItemPermissionBinding) {
            // Offset for the header: adapter position 3 reads list[2], which exists because
            // getItemCount adds exactly one.
            val item = list[position - 1]
            binding.tvName.text = item.name
            binding.tvDesc.text = item.desc
            // granted is read at bind time, so a changed value shows only after the row is bound
            // again.
            binding.tvStatus.text = if (item.granted) "已开启" else "去设置"
            // The listener field is read when the tap happens, so a listener set after binding
            // still receives taps.
            binding.root.setOnClickListener { onPermissionClickListener?.invoke(item.permissions) }
        }
    }

    /**
     * An empty list still yields a count of 1, the header alone.
     */
    override fun getItemCount(): Int = list.size + 1

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
