/*
 * Wraps the splash screen layout and gives typed access to its root ConstraintLayout and its one
 * image view. Both inflate overloads build the view tree and pass it to bind, which looks up the
 * image view and either returns the binding or throws.
 */
package com.dorlarex.serviceplatform.supplier.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.splash.R;

public final class SplashActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivSplash;

  private SplashActivityBinding(ConstraintLayout rootView, ImageView ivSplash) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static SplashActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching it, so a given parent only lends its layout params.
    // The root is added by hand only when attachToParent is set, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashActivityBinding bind(View rootView) {
    int id;
    // If the lookup fails, control breaks out of this block with id still set to that resource,
    // and the code below uses it to name the missing view.
    missingId: {
      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }
      return new SplashActivityBinding((ConstraintLayout) rootView, ivSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
