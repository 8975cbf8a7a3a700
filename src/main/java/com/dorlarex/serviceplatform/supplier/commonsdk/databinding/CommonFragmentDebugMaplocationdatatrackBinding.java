/*
 * Wraps the inflated map-track layout in typed fields. inflate builds the view tree and passes it
 * to bind, which looks up each required child by id and throws if one is absent. The private
 * constructor sets the fields once and nothing changes them afterwards.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.dorlarex.serviceplatform.supplier.commonsdk.R;
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.CustomToolbar;

/**
 * Holds the views of common_fragment_debug_maplocationdatatrack: toolbar and the map of the
 * recorded track.
 */
public final class CommonFragmentDebugMaplocationdatatrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final CustomToolbar toolbar;

  private CommonFragmentDebugMaplocationdatatrackBinding(@NonNull LinearLayout rootView,
        @NonNull MapView bmapView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentDebugMaplocationdatatrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentDebugMaplocationdatatrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view below gives the root layout params
    // from the parent, while bind still gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.common_fragment_debug_maplocationdatatrack, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, despite the annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentDebugMaplocationdatatrackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the single error path, with id still holding
    // the id that failed. For example, a layout without bmapView leaves id at bmapView, and the
    // toolbar lookup never runs.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommonFragmentDebugMaplocationdatatrackBinding((LinearLayout) rootView, bmapView,
            toolbar);
    }
    // getResourceName gives the full package:type/name form, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
