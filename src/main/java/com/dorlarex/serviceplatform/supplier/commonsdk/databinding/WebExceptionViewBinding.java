/*
 * Gives typed references to the children of the web_exception_view layout, which holds a loading
 * part (a container, an image and a text) and an error part (a container, a description and a
 * reload text). Callers obtain a binding by inflating the layout with one of the two inflate
 * methods, both of which pass the new root to bind, or by calling bind on an existing root. bind
 * looks up six IDs in order and succeeds only when every one is found; otherwise it throws, naming
 * the missing ID.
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

public final class WebExceptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final TextView loadingDesc;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final ImageView loadingViewLoading;

  @NonNull
  public final TextView reload;

  private WebExceptionViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ConstraintLayout errorView, @NonNull TextView loadingDesc,
      @NonNull ConstraintLayout loadingView, @NonNull ImageView loadingViewLoading,
      @NonNull TextView reload) {
    this.rootView = rootView;
    this.desc = desc;
    this.errorView = errorView;
    this.loadingDesc = loadingDesc;
    this.loadingView = loadingView;
    this.loadingViewLoading = loadingViewLoading;
    this.reload = reload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebExceptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is not attached and its XML layout parameters have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebExceptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is used only for layout parameters, and attaching is
    // done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.web_exception_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebExceptionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a break leaves id naming exactly the view that
      // was not found; with both desc and reload missing, desc is the one reported.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.error_view;
      ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_desc;
      TextView loadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (loadingDesc == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_view_loading;
      ImageView loadingViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewLoading == null) {
        break missingId;
      }

      id = R.id.reload;
      TextView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // Only reached when all six views were found, so none of the fields is null.
      return new WebExceptionViewBinding((ConstraintLayout) rootView, desc, errorView, loadingDesc,
          loadingView, loadingViewLoading, reload);
    }
    // Turns the kept int ID into its resource name for the message; an ID unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
