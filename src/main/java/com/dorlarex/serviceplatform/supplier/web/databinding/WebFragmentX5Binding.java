/*
 * Binds the web_fragment_x5 layout, whose root is a ConstraintLayout, to its single
 * WebPageLoadingExceptionView. Only that child view is bound, so any other views in the layout are
 * reached only through getRoot. bind throws if exceptionView is missing, so a returned binding
 * always holds it.
 */
package com.dorlarex.serviceplatform.supplier.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView;
import com.dorlarex.serviceplatform.supplier.web.R;

public final class WebFragmentX5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebPageLoadingExceptionView exceptionView;

  private WebFragmentX5Binding(@NonNull ConstraintLayout rootView,
      @NonNull WebPageLoadingExceptionView exceptionView) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentX5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentX5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.web_fragment_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentX5Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.exceptionView;
      WebPageLoadingExceptionView exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new WebFragmentX5Binding((ConstraintLayout) rootView, exceptionView);
    }
    // Reached only when exceptionView is missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
