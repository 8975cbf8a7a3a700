/*
 * Binds the login_activity_main layout, exposing its Toolbar and its FragmentContainerView next to
 * the ConstraintLayout root. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.dorlarex.serviceplatform.supplier.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.login.R;

public final class LoginActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final FragmentContainerView navHost;

  private LoginActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating. The root is added to it by addView only
   * when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static LoginActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityMainBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // customToolbar is checked before nav_host, so if both are absent the message names
      // customToolbar.
      id = R.id.customToolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new LoginActivityMainBinding((ConstraintLayout) rootView, customToolbar, navHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
