/*
 * Binds the permission list header layout, whose root is itself the title TextView, so no child
 * lookup is needed. inflate() builds the view and passes it to bind(), which wraps it.
 */
package com.dorlarex.serviceplatform.supplier.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.serviceplatform.supplier.mine.R;

/**
 * 权限列表 header
 *
 */
public final class MineRecyclerHeaderPermissionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    public final @NonNull TextView tvTitle;

    private MineRecyclerHeaderPermissionBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public @NonNull TextView getRoot() {
        return rootView;
    }

    public static @NonNull MineRecyclerHeaderPermissionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull MineRecyclerHeaderPermissionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params; the view is added by hand when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_recycler_header_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull MineRecyclerHeaderPermissionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvTitle and rootView are the same object; a root that is not a TextView throws
        // ClassCastException here.
        TextView tvTitle = (TextView) rootView;

        return new MineRecyclerHeaderPermissionBinding((TextView) rootView, tvTitle);
    }
}
