/*
 * Binds one permission list row, a ConstraintLayout with an arrow image and description, name and
 * status texts, to typed fields. inflate() builds the row and hands it to bind(). bind() finds all
 * four children by id and returns a binding, or throws, naming the first child it could not find.
 */
package com.dorlarex.serviceplatform.supplier.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.mine.R;

/**
 * 权限 item
 *
 */
public final class MineRecyclerItemPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final @NonNull ImageView ivArrow;

    public final @NonNull TextView tvDesc;

    public final @NonNull TextView tvName;

    public final @NonNull TextView tvStatus;

    private MineRecyclerItemPermissionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow,
            @NonNull TextView tvDesc,
            @NonNull TextView tvName,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull MineRecyclerItemPermissionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull MineRecyclerItemPermissionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater, which uses parent only for layout
        // params; the row is added by hand below, and a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.mine_recycler_item_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull MineRecyclerItemPermissionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order: iv_arrow, tv_desc, tv_name, tv_status. A failed lookup
        // breaks out of the labeled block with id still set to it. If iv_arrow and tv_desc are
        // found but tv_name is not, id is R.id.tv_name and the exception names that resource, even
        // if tv_status is also missing.
        missingId:
        {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new MineRecyclerItemPermissionBinding((ConstraintLayout) rootView, ivArrow, tvDesc, tvName,
                    tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
