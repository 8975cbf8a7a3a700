/*
 * Binds the web_activity_native layout to its FrameLayout container fl_web_view_container and its
 * CustomToolbar, under a LinearLayout root. inflate builds the view tree, optionally adds it to a
 * parent, and always ends in bind, which checks the two ids in order and throws on the first one
 * missing. Instances do not change once bind returns them.
 */
package com.dorlarex.serviceplatform.supplier.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.CustomToolbar;
import com.dorlarex.serviceplatform.supplier.web.R;

public final class WebActivityNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final CustomToolbar toolbar;

  private WebActivityNativeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebViewContainer, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.flWebViewContainer = flWebViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_activity_native, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityNativeBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_web_view_container;
      FrameLayout flWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewContainer == null) {
        break missingId;
      }

      // The toolbar id is looked up only when the container was found.
      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new WebActivityNativeBinding((LinearLayout) rootView, flWebViewContainer, toolbar);
    }
    // id holds whichever lookup failed first and is used only to name that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
