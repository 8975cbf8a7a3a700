/*
 * Binds the list-item layout, whose ConstraintLayout root has one ImageView and two TextViews.
 * inflate builds the item and hands its root to bind, or bind can be applied to a view inflated
 * elsewhere. bind looks up the three views in order and throws a NullPointerException naming the
 * first missing id.
 */
package com.dorlarex.serviceplatform.supplier.login.databinding;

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

import com.dorlarex.serviceplatform.supplier.login.R;

/**
 * A view binding class for the layout file {@code res/layout/login_poi_item_list.xml}.
 */
public final class LoginPoiItemListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private LoginPoiItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chose,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.chose = chose;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPoiItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPoiItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attach stays false so that the returned
    // view is this item's root and not the parent.
    View root = inflater.inflate(R.layout.login_poi_item_list, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPoiItemListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup and so names the failed one after a break; for example, with
    // textView and textView2 both absent, the message names textView.
    missingId: {
      id = R.id.chose;
      ImageView chose = ViewBindings.findChildViewById(rootView, id);
      if (chose == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast requires a ConstraintLayout root.
      return new LoginPoiItemListBinding((ConstraintLayout) rootView, chose, textView, textView2);
    }
    // The resource name of the failed id, rather than its number, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
