/*
 * Binds the navi_selecttruck_dialog layout to nineteen typed fields: five for the dialog frame
 * (cancel, content, desc, done, title), four truck groups labelled A to D, and truckInfodesc. The
 * inflate overloads create the layout and pass its root to bind. bind resolves eighteen children
 * by id in a fixed order, stopping at the first absent one, then casts the root and passes
 * everything to the private constructor. The instance keeps these references unchanged for its
 * lifetime, and the root must be a ConstraintLayout.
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

public final class NaviSelecttruckDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * Found by its own id below the root, so this is a different object from getRoot().
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView title;

  /**
   * Each of the four groups truckA to truckD consists of a ConstraintLayout container plus an
   * ImageView and a TextView, each found by its own id. bind fills each group in the order
   * container, icon, text.
   */
  @NonNull
  public final ConstraintLayout truckA;

  @NonNull
  public final ImageView truckAIcon;

  @NonNull
  public final TextView truckAText;

  @NonNull
  public final ConstraintLayout truckB;

  @NonNull
  public final ImageView truckBIcon;

  @NonNull
  public final TextView truckBText;

  @NonNull
  public final ConstraintLayout truckC;

  @NonNull
  public final ImageView truckCIcon;

  @NonNull
  public final TextView truckCText;

  @NonNull
  public final ConstraintLayout truckD;

  @NonNull
  public final ImageView truckDIcon;

  @NonNull
  public final TextView truckDText;

  /**
   * The last view bind looks up, so it is checked only after all four truck groups are found.
   */
  @NonNull
  public final TextView truckInfodesc;

  /**
   * The nineteen arguments are positional, and many share a type. Swapping two TextView or two
   * ConstraintLayout arguments would still compile and silently bind the wrong views, so their
   * order must match the call at the end of bind.
   */
  private NaviSelecttruckDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull ConstraintLayout content, @NonNull TextView desc,
      @NonNull TextView done, @NonNull TextView title, @NonNull ConstraintLayout truckA,
      @NonNull ImageView truckAIcon, @NonNull TextView truckAText, @NonNull ConstraintLayout truckB,
      @NonNull ImageView truckBIcon, @NonNull TextView truckBText, @NonNull ConstraintLayout truckC,
      @NonNull ImageView truckCIcon, @NonNull TextView truckCText, @NonNull ConstraintLayout truckD,
      @NonNull ImageView truckDIcon, @NonNull TextView truckDText,
      @NonNull TextView truckInfodesc) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.desc = desc;
    this.done = done;
    this.title = title;
    this.truckA = truckA;
    this.truckAIcon = truckAIcon;
    this.truckAText = truckAText;
    this.truckB = truckB;
    this.truckBIcon = truckBIcon;
    this.truckBText = truckBText;
    this.truckC = truckC;
    this.truckCIcon = truckCIcon;
    this.truckCText = truckCText;
    this.truckD = truckD;
    this.truckDIcon = truckDIcon;
    this.truckDText = truckDText;
    this.truckInfodesc = truckInfodesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviSelecttruckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviSelecttruckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done by addView below. A true
    // attachToParent with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.navi_selecttruck_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviSelecttruckDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eighteen lookups run in declaration order, and the first failure breaks out with id
    // still set. For example, if truck_c_icon and truck_infodesc are both absent, the scan stops
    // at truck_c_icon and only that view is reported.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.truck_a;
      // The type is inferred from the variable, so a view with this id of a different class raises
      // ClassCastException instead of being reported as missing.
      ConstraintLayout truckA = ViewBindings.findChildViewById(rootView, id);
      if (truckA == null) {
        break missingId;
      }

      id = R.id.truck_a_icon;
      ImageView truckAIcon = ViewBindings.findChildViewById(rootView, id);
      if (truckAIcon == null) {
        break missingId;
      }

      id = R.id.truck_a_text;
      TextView truckAText = ViewBindings.findChildViewById(rootView, id);
      if (truckAText == null) {
        break missingId;
      }

      id = R.id.truck_b;
      ConstraintLayout truckB = ViewBindings.findChildViewById(rootView, id);
      if (truckB == null) {
        break missingId;
      }

      id = R.id.truck_b_icon;
      ImageView truckBIcon = ViewBindings.findChildViewById(rootView, id);
      if (truckBIcon == null) {
        break missingId;
      }

      id = R.id.truck_b_text;
      TextView truckBText = ViewBindings.findChildViewById(rootView, id);
      if (truckBText == null) {
        break missingId;
      }

      id = R.id.truck_c;
      ConstraintLayout truckC = ViewBindings.findChildViewById(rootView, id);
      if (truckC == null) {
        break missingId;
      }

      id = R.id.truck_c_icon;
      ImageView truckCIcon = ViewBindings.findChildViewById(rootView, id);
      if (truckCIcon == null) {
        break missingId;
      }

      id = R.id.truck_c_text;
      TextView truckCText = ViewBindings.findChildViewById(rootView, id);
      if (truckCText == null) {
        break missingId;
      }

      id = R.id.truck_d;
      ConstraintLayout truckD = ViewBindings.findChildViewById(rootView, id);
      if (truckD == null) {
        break missingId;
      }

      id = R.id.truck_d_icon;
      ImageView truckDIcon = ViewBindings.findChildViewById(rootView, id);
      if (truckDIcon == null) {
        break missingId;
      }

      id = R.id.truck_d_text;
      TextView truckDText = ViewBindings.findChildViewById(rootView, id);
      if (truckDText == null) {
        break missingId;
      }

      // truck_infodesc is the final required child; only after it is found does the code move on
      // to build the instance.
      id = R.id.truck_infodesc;
      TextView truckInfodesc = ViewBindings.findChildViewById(rootView, id);
      if (truckInfodesc == null) {
        break missingId;
      }

      // The root is cast here only once every lookup has succeeded, so a missing child is reported
      // ahead of a wrongly typed root.
      return new NaviSelecttruckDialogBinding((ConstraintLayout) rootView, cancel, content, desc,
          done, title, truckA, truckAIcon, truckAText, truckB, truckBIcon, truckBText, truckC,
          truckCIcon, truckCText, truckD, truckDIcon, truckDText, truckInfodesc);
    }
    // Reached only through a break. getResourceName converts the failed numeric id into
    // package:id/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
