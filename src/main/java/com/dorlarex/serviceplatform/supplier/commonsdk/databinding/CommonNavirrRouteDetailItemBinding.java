/*
 * Holds typed references to the views of the common_navirr_route_detail_item layout, so callers
 * reach its text views without doing their own id lookups. Both inflate overloads build the layout
 * and pass its root to bind, and bind can also be called on a view that is already inflated. bind
 * finds each child by id in a fixed order, stops at the first one that is absent, and otherwise
 * builds the instance through the private constructor. Every field is final and is assigned once,
 * and the root must be a ConstraintLayout.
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

public final class CommonNavirrRouteDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView distance;

  /**
   * Not found by id: bind fills this field with the root view itself, so itemLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView prefer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView trafficLight;

  private CommonNavirrRouteDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cost, @NonNull TextView distance, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView prefer, @NonNull TextView time, @NonNull TextView trafficLight) {
    this.rootView = rootView;
    this.cost = cost;
    this.distance = distance;
    this.itemLayout = itemLayout;
    this.prefer = prefer;
    this.time = time;
    this.trafficLight = trafficLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavirrRouteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavirrRouteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can create matching layout params, and attaching
    // is done separately below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_navirr_route_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavirrRouteDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the id that failed, which the code after the
    // block reports. For example, if both distance and time are absent, the scan stops at distance
    // and only distance is named.
    missingId: {
      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // This cast runs after the cost and distance lookups. A missing cost is therefore reported
      // before a root of the wrong type raises ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.prefer;
      TextView prefer = ViewBindings.findChildViewById(rootView, id);
      if (prefer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.traffic_light;
      TextView trafficLight = ViewBindings.findChildViewById(rootView, id);
      if (trafficLight == null) {
        break missingId;
      }

      return new CommonNavirrRouteDetailItemBinding((ConstraintLayout) rootView, cost, distance,
          itemLayout, prefer, time, trafficLight);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
