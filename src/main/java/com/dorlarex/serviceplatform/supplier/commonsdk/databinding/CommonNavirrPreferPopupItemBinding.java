/*
 * Wraps one route-preference cell in typed fields. inflate builds the cell and passes it to bind.
 * bind takes the root itself as item and looks up only the text child by id, throwing if it is
 * absent.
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
 * Holds the views of common_navirr_prefer_popup_item, one route preference: the cell (item) and
 * its name.
 */
public final class CommonNavirrPreferPopupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView text;

  private CommonNavirrPreferPopupItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout item, @NonNull TextView text) {
    this.rootView = rootView;
    this.item = item;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavirrPreferPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavirrPreferPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below, so bind gets the cell's root and not the
    // parent.
    View root = inflater.inflate(R.layout.common_navirr_prefer_popup_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavirrPreferPopupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so the only way to reach the error path is a missing text view.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and item are the same object cast twice.
      return new CommonNavirrPreferPopupItemBinding((ConstraintLayout) rootView, item, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
