/*
 * Binds each position of the shared DebugTimberTree.logs list to a DebugLogsRecyclerItem row. Both
 * the count and the bound entry are read from that list at call time, so whoever changes the list
 * must call notifyDataSetChanged afterwards.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dorlarex.serviceplatform.supplier.commonsdk.CommonSDK
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonDebugLogsItemBinding

class DebugLogsRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val theBinding = CommonDebugLogsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DebugLogsRecyclerItem(theBinding)
    }

    override fun getItemCount(): Int {
        return DebugTimberTree.logs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DebugLogsRecyclerItem) {
            val theModel = DebugTimberTree.logs[position]
            holder.setUI(theModel)

            // Set again on every bind because holders are recycled. A long press copies the row's
            // shown text to the system clipboard through the application context and shows a short
            // toast. It returns true to consume the press.
            holder.binding.message.setOnLongClickListener {
                val text = (it as TextView).text.toString()
                val clip = CommonSDK.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val theClipData = ClipData.newPlainText("label", text)
                clip.setPrimaryClip(theClipData)
                Toast.makeText(CommonSDK.application, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
                true
            }
        }
    }
}
