/*
 * Binds the log viewer layout: a toolbar, two TextView controls and a RecyclerView, under a
 * LinearLayout root. bind is the one place the fields are filled, and both inflate overloads end
 * there. It checks autoScroll, filter, recycler and toolbar in that order and throws a
 * NullPointerException carrying the name of the first missing id.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.CustomToolbar;

/**
 * Holds the views of common_fragment_debug_logs: toolbar, the auto-scroll and filter buttons and
 * the log list.
 */
public final class CommonFragmentDebugLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoScroll;

  @NonNull
  public final TextView filter;

  /**
   * Only the view is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so it is reached only from bind, once every field is non-null.
   */
  private CommonFragmentDebugLogsBinding(@NonNull LinearLayout rootView,
        @NonNull TextView autoScroll, @NonNull TextView filter, @NonNull RecyclerView recycler,
        @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.autoScroll = autoScroll;
    this.filter = filter;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentDebugLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentDebugLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. The parent only lends layout
    // params, and addView does the attaching.
    View root = inflater.inflate(R.layout.common_fragment_debug_logs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentDebugLogsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the view that was not found. For
    // example, a layout lacking only filter gives id == R.id.filter.
    missingId: {
      id = R.id.autoScroll;
      TextView autoScroll = ViewBindings.findChildViewById(rootView, id);
      if (autoScroll == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new CommonFragmentDebugLogsBinding((LinearLayout) rootView, autoScroll, filter,
            recycler, toolbar);
    }
    // The resource name, not the raw int, goes into the message, so the missing view can be read
    // off directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
