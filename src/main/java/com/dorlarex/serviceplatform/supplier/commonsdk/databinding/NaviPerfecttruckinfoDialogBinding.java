/*
 * Binds the navi_perfecttruckinfo_dialog layout to six typed child fields: an ImageView, a
 * ConstraintLayout and four TextViews. inflate builds the layout and defers to bind. bind looks up
 * cancel, content, continue_btn, desc, perfect_btn and title in that order and throws at the first
 * that is absent. Once bind returns, every field is non-null and final, and the root is reachable
 * only through getRoot().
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

public final class NaviPerfecttruckinfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * Unlike the root, this container is found by its own id below the root, so it is a different
   * object from getRoot().
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView perfectBtn;

  @NonNull
  public final TextView title;

  private NaviPerfecttruckinfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull ConstraintLayout content,
      @NonNull TextView continueBtn, @NonNull TextView desc, @NonNull TextView perfectBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.continueBtn = continueBtn;
    this.desc = desc;
    this.perfectBtn = perfectBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviPerfecttruckinfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviPerfecttruckinfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, while false defers attaching
    // to the check below. A true attachToParent with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.navi_perfecttruckinfo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviPerfecttruckinfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // When a lookup breaks out, id names the failed view. If cancel exists but content does not,
    // the exception names content and the later four lookups never run.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      // The result type is inferred from the variable. A view with this id that is not a
      // ConstraintLayout throws ClassCastException here rather than being reported as missing.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.perfect_btn;
      TextView perfectBtn = ViewBindings.findChildViewById(rootView, id);
      if (perfectBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed.
      return new NaviPerfecttruckinfoDialogBinding((ConstraintLayout) rootView, cancel, content,
          continueBtn, desc, perfectBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the resource name of the failed id makes up the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
