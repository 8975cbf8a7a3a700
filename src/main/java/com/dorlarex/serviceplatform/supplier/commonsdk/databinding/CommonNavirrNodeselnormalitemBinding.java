/*
 * Wraps one read-only route-node row in typed fields. inflate builds the row and hands it to bind,
 * which looks up three children by id in order. bind throws naming the first child it misses. The
 * root and nodeLayout are two distinct ConstraintLayouts; only the root is returned by getRoot.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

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

import com.dorlarex.serviceplatform.supplier.commonsdk.R;

/**
 * Holds the views of common_navirr_nodeselnormalitem, one node of the route: its icon and name.
 */
public final class CommonNavirrNodeselnormalitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ConstraintLayout nodeLayout;

  private CommonNavirrNodeselnormalitemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView itemIcon, @NonNull TextView itemName,
        @NonNull ConstraintLayout nodeLayout) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.nodeLayout = nodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavirrNodeselnormalitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row's own layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavirrNodeselnormalitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the view below lets bind always receive the row itself,
    // not the parent.
    View root = inflater.inflate(R.layout.common_navirr_nodeselnormalitem, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavirrNodeselnormalitemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still set to the view that failed. If
    // node_layout alone is missing, the first two lookups pass and the message names node_layout.
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.node_layout;
      ConstraintLayout nodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodeLayout == null) {
        break missingId;
      }

      // This line is reached only after all three children were found.
      return new CommonNavirrNodeselnormalitemBinding((ConstraintLayout) rootView, itemIcon,
            itemName, nodeLayout);
    }
    // The resource name makes the message readable, instead of showing a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
