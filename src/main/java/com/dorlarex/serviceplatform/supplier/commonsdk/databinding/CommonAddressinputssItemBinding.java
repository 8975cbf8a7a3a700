/*
 * Binds one suggestion row layout: two TextViews looked up by id, plus the ConstraintLayout root,
 * which is exposed twice, as getRoot and as itemLayout. inflate and bind are the only ways to get
 * an instance. bind checks desc, then title, and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;

/**
 * Holds the views of common_addressinputss_item, one suggestion: the row itself (itemLayout),
 * its place name and address.
 */
public final class CommonAddressinputssItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * The same object as rootView, so listeners or styling set on it apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView title;

  private CommonAddressinputssItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView desc, @NonNull ConstraintLayout itemLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAddressinputssItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAddressinputssItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToRoot false, the row gets layout params suited to parent but
    // is not added to it.
    View root = inflater.inflate(R.layout.common_addressinputss_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAddressinputssItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id lookup, so it cannot trigger the
      // missing-view error. A root that is not a ConstraintLayout fails with ClassCastException
      // instead.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommonAddressinputssItemBinding((ConstraintLayout) rootView, desc, itemLayout,
            title);
    }
    // Only a break reaches here, with id set to desc's or title's id, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
