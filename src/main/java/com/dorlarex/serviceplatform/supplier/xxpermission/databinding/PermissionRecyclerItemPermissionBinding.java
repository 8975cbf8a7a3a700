/*
 * Wraps the permission_recycler_item_permission layout, whose root is a ConstraintLayout holding
 * an icon ImageView and two text views, the name and the reason. inflate creates the tree and bind
 * checks the three ids in order, failing on the first that cannot be found.
 */
package com.dorlarex.serviceplatform.supplier.xxpermission.databinding;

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

import com.dorlarex.serviceplatform.supplier.xxpermission.R;

public final class PermissionRecyclerItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  private PermissionRecyclerItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionRecyclerItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params from the root's XML attributes are not applied, so a
    // container adding this view must give it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionRecyclerItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view happens below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.permission_recycler_item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRecyclerItemPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Breaking out with id set to the failed lookup lets one throw site name any of the three
    // views.
    missingId: {
      id = R.id.iv_icon;
      // Yields null rather than throwing when no descendant has this id.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException.
      return new PermissionRecyclerItemPermissionBinding((ConstraintLayout) rootView, ivIcon,
          tvName, tvReason);
    }
    // For example, a missing tv_reason reaches here after the icon and name lookups succeed, and
    // the message shows package:id/tv_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
