/*
 * Binds the permission manager screen layout, a LinearLayout holding a RecyclerView and a
 * CustomToolbar, to typed fields. inflate() builds the view tree and hands it to bind(). bind()
 * looks up each child by id and either returns a binding or throws, naming the first missing view.
 */
package com.dorlarex.serviceplatform.supplier.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.CustomToolbar;
import com.dorlarex.serviceplatform.supplier.mine.R;

/**
 * 权限管理
 *
 */
public final class MineActivityPermissionManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final @NonNull RecyclerView recyclerPermission;

    public final @NonNull CustomToolbar toolbar;

    private MineActivityPermissionManagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerPermission,
            @NonNull CustomToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerPermission = recyclerPermission;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull MineActivityPermissionManagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull MineActivityPermissionManagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it uses parent only for layout params;
        // attaching is done below, and that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_activity_permission_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull MineActivityPermissionManagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the id that was not found; for example, if the toolbar is missing, id equals
        // R.id.toolbar and the message carries its resource name.
        missingId:
        {
            id = R.id.recycler_permission;
            RecyclerView recyclerPermission = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPermission == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other view type throws
            // ClassCastException.
            return new MineActivityPermissionManagerBinding((LinearLayout) rootView, recyclerPermission, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
