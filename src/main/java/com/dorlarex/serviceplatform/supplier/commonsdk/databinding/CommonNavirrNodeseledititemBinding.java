/*
 * Wraps one editable route-node row in typed fields. inflate builds the row and passes it to bind,
 * which looks up the four required children by id in a fixed order. bind throws on the first child
 * it cannot find. nodeLayout is a child ConstraintLayout found by id; it is separate from the
 * root, which is also a ConstraintLayout.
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
 * Holds the views of common_navirr_nodeseledititem, one node while the route is edited: its
 * icon and name in a tappable row, and the remove button.
 */
public final class CommonNavirrNodeseledititemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ConstraintLayout nodeLayout;

  @NonNull
  public final ImageView remove;

  private CommonNavirrNodeseledititemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView itemIcon, @NonNull TextView itemName,
        @NonNull ConstraintLayout nodeLayout, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.nodeLayout = nodeLayout;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavirrNodeseledititemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent, so its layout attributes are not applied until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavirrNodeseledititemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view below lets bind receive the row's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.common_navirr_nodeseledititem, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavirrNodeseledititemBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup jumps past the constructor call to the error path, and id names the first
    // view that was missing. If item_name and remove are both absent, the message names item_name,
    // because the lookups stop there.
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

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded, so every field of the new
      // binding is non-null.
      return new CommonNavirrNodeseledititemBinding((ConstraintLayout) rootView, itemIcon, itemName,
            nodeLayout, remove);
    }
    // The message carries the resource name of the missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
