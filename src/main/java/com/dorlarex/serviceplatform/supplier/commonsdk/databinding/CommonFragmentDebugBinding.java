/*
 * Binds the debug menu layout: four TextView entries and a CustomToolbar below a LinearLayout
 * root. inflate produces the view tree and calls bind. bind looks up baiduNavi, crash, logs,
 * mapLocationDataTrack and toolbar by id in that order, and only then constructs the binding. If
 * any is absent, binding stops at it with a NullPointerException that names the id, and nothing is
 * returned.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.CustomToolbar;

/**
 * Holds the views of common_fragment_debug: the debug menu's toolbar and entries.
 */
public final class CommonFragmentDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids in this layout are camelCase and equal the field names, for example
   * R.id.mapLocationDataTrack for mapLocationDataTrack.
   */
  @NonNull
  public final TextView baiduNavi;

  @NonNull
  public final TextView crash;

  @NonNull
  public final TextView logs;

  @NonNull
  public final TextView mapLocationDataTrack;

  /**
   * Must be a CustomToolbar in the layout, because the lookup in bind casts to that type.
   */
  @NonNull
  public final CustomToolbar toolbar;

  private CommonFragmentDebugBinding(@NonNull LinearLayout rootView, @NonNull TextView baiduNavi,
        @NonNull TextView crash, @NonNull TextView logs, @NonNull TextView mapLocationDataTrack,
        @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.baiduNavi = baiduNavi;
    this.crash = crash;
    this.logs = logs;
    this.mapLocationDataTrack = mapLocationDataTrack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; addView below attaches the view when
    // asked.
    View root = inflater.inflate(R.layout.common_fragment_debug, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baiduNavi;
      TextView baiduNavi = ViewBindings.findChildViewById(rootView, id);
      if (baiduNavi == null) {
        break missingId;
      }

      id = R.id.crash;
      TextView crash = ViewBindings.findChildViewById(rootView, id);
      if (crash == null) {
        break missingId;
      }

      id = R.id.logs;
      TextView logs = ViewBindings.findChildViewById(rootView, id);
      if (logs == null) {
        break missingId;
      }

      id = R.id.mapLocationDataTrack;
      TextView mapLocationDataTrack = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationDataTrack == null) {
        break missingId;
      }

      // Looked up last, so a missing toolbar is reported only when all four entries exist.
      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new CommonFragmentDebugBinding((LinearLayout) rootView, baiduNavi, crash, logs,
            mapLocationDataTrack, toolbar);
    }
    // Only a break from the block reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
