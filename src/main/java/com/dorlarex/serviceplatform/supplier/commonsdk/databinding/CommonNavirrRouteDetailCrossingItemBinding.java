/*
 * Wraps one crossing line of the route details in typed fields. inflate builds the line and passes
 * it to bind, which looks up the icon and then the title by id. bind throws naming the first of
 * the two it cannot find.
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
 * Holds the views of common_navirr_route_detail_crossing_item, one line of a route's details.
 */
public final class CommonNavirrRouteDetailCrossingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private CommonNavirrRouteDetailCrossingItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavirrRouteDetailCrossingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the line's layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavirrRouteDetailCrossingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below, so bind gets the line's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.common_navirr_route_detail_crossing_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavirrRouteDetailCrossingItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps to the error path with id set to that view. If both views are absent,
    // iv_icon is reported and tv_title is never looked up.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only with both views found.
      return new CommonNavirrRouteDetailCrossingItemBinding((ConstraintLayout) rootView, ivIcon,
            tvTitle);
    }
    // The message shows the resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
