/*
 * Binds a list of Permission descriptors to rows of the permission_recycler_item_permission
 * layout, each showing an icon, a label and a reason. Both rationale dialogs use it to fill their
 * lists.
 */
package com.dorlarex.serviceplatform.supplier.xxpermission.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.xxpermission.R

class PermissionAdapter(
    private val permissions: List<Permission>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up the three row views once per holder, so binding only assigns values.
     */
    class PermissionHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        var ivIcon: ImageView? = null
        var tvName: TextView? = null
        var tvReason: TextView? = null

        init {
            ivIcon = itemView.findViewById(R.id.iv_icon)
            tvName = itemView.findViewById(R.id.tv_name)
            tvReason = itemView.findViewById(R.id.tv_reason)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(
            R.layout.permission_recycler_item_permission,
            parent,
            false
        )
        return PermissionHolder(viewHolder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever creates PermissionHolder, so this check always passes.
        if (holder is PermissionHolder) {
            val permission = permissions[position]
            // iconResId must be non-null or this throws; every PermissionFactory builder sets it.
            holder.ivIcon?.setImageResource(permission.iconResId!!)
            holder.tvName?.text = permission.name
            holder.tvReason?.text = permission.desc
        }

    }

    override fun getItemCount(): Int {
        return permissions.size
    }
}
