/*
 * Binds the route-planning layout's two FrameLayout containers and its ConstraintLayout root to
 * fields. inflate builds the view tree and hands it to bind. bind looks up fragment_content, then
 * map_container, and constructs the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;

/**
 * Holds the views of common_activity_navirouteplan: the navigation map's container and, over it,
 * the container of the route and guidance fragments.
 */
public final class CommonActivityNavirouteplanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.fragment_content anywhere below the root.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Found by R.id.map_container. It is looked up after fragmentContent, so if both are absent the
   * error names fragment_content.
   */
  @NonNull
  public final FrameLayout mapContainer;

  private CommonActivityNavirouteplanBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout fragmentContent, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityNavirouteplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityNavirouteplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the inflater only derives layout params from parent.
    // Adding the view to parent is a separate step controlled by attachToParent.
    View root = inflater.inflate(R.layout.common_activity_navirouteplan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityNavirouteplanBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed.
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new CommonActivityNavirouteplanBinding((ConstraintLayout) rootView, fragmentContent,
            mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
