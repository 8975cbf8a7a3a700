/*
 * Binds the common_navirr_route_detail_variant_item layout to four typed TextView fields: cost,
 * distance, time and trafficLight. Either inflate overload creates the layout and passes it to
 * bind. bind resolves the children in that order and throws at the first one it cannot find.
 * Unlike similar item bindings, it exposes no field for the root itself, which is available only
 * through getRoot().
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

public final class CommonNavirrRouteDetailVariantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView trafficLight;

  private CommonNavirrRouteDetailVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cost, @NonNull TextView distance, @NonNull TextView time,
      @NonNull TextView trafficLight) {
    this.rootView = rootView;
    this.cost = cost;
    this.distance = distance;
    this.time = time;
    this.trafficLight = trafficLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavirrRouteDetailVariantItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavirrRouteDetailVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value requires a non-null
    // parent; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_navirr_route_detail_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavirrRouteDetailVariantItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view that failed. If only trafficLight is
    // absent, the three earlier lookups succeed and the message names traffic_light.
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

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout raises ClassCastException.
      return new CommonNavirrRouteDetailVariantItemBinding((ConstraintLayout) rootView, cost,
          distance, time, trafficLight);
    }
    // Reached only through a break. The id is turned into its resource name so that the exception
    // text names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
