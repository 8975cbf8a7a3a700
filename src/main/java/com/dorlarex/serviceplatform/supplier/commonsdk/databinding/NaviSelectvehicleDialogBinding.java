/*
 * Binds the navi_selectvehicle_dialog layout to eleven typed child fields: the dialog frame
 * (cancel, content, desc, done, title) plus two groups, car and truck. Each group has a
 * ConstraintLayout container, an ImageView and a TextView. The inflate overloads create the layout
 * and call bind. bind finds each child by id in a fixed order and throws with the resource name of
 * the first one it cannot find. It builds the instance only when all eleven are present and the
 * root is a ConstraintLayout.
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

public final class NaviSelectvehicleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * The car group is the car, carIcon and carText fields; the truck group is truck, truckIcon and
   * truckText. Each group's views are separate children found by their own ids.
   */
  @NonNull
  public final ConstraintLayout car;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView carText;

  /**
   * Found by its own id below the root, so this container differs from getRoot().
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout truck;

  @NonNull
  public final ImageView truckIcon;

  @NonNull
  public final TextView truckText;

  /**
   * The arguments are positional. Several TextViews and ConstraintLayouts are interchangeable by
   * type, so reordering them here or in bind compiles but binds the wrong views.
   */
  private NaviSelectvehicleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull ConstraintLayout car, @NonNull ImageView carIcon,
      @NonNull TextView carText, @NonNull ConstraintLayout content, @NonNull TextView desc,
      @NonNull TextView done, @NonNull TextView title, @NonNull ConstraintLayout truck,
      @NonNull ImageView truckIcon, @NonNull TextView truckText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.car = car;
    this.carIcon = carIcon;
    this.carText = carText;
    this.content = content;
    this.desc = desc;
    this.done = done;
    this.title = title;
    this.truck = truck;
    this.truckIcon = truckIcon;
    this.truckText = truckText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviSelectvehicleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviSelectvehicleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params at this point; attaching happens below. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.navi_selectvehicle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviSelectvehicleDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first absent view, leaving its id in id. If only
    // truck_text is absent, ten lookups succeed and the message names truck_text.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.car;
      // The generic result is cast to the variable's type, so a car view of another class raises
      // ClassCastException rather than the missing-view error.
      ConstraintLayout car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.car_icon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.car_text;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The truck group is checked only after the whole car group and the dialog frame have been
      // found.
      id = R.id.truck;
      ConstraintLayout truck = ViewBindings.findChildViewById(rootView, id);
      if (truck == null) {
        break missingId;
      }

      id = R.id.truck_icon;
      ImageView truckIcon = ViewBindings.findChildViewById(rootView, id);
      if (truckIcon == null) {
        break missingId;
      }

      id = R.id.truck_text;
      TextView truckText = ViewBindings.findChildViewById(rootView, id);
      if (truckText == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed.
      return new NaviSelectvehicleDialogBinding((ConstraintLayout) rootView, cancel, car, carIcon,
          carText, content, desc, done, title, truck, truckIcon, truckText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
