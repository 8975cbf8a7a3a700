/*
 * Binds the web_map_poi_item_list layout: a ConstraintLayout root holding an ImageView named chose
 * and two TextViews, textView and textView2. bind checks the three ids in that order and throws on
 * the first missing one, so a binding exists only when all three are present. Calling inflate with
 * a parent but attachToParent false still returns an unattached root, which leaves adding it to
 * the caller.
 */
package com.dorlarex.serviceplatform.supplier.web.databinding;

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

import com.dorlarex.serviceplatform.supplier.web.R;

public final class WebMapPoiItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private WebMapPoiItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chose,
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
  public static WebMapPoiItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMapPoiItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here, because attaching is done
    // separately.
    View root = inflater.inflate(R.layout.web_map_poi_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMapPoiItemListBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chose;
      ImageView chose = ViewBindings.findChildViewById(rootView, id);
      if (chose == null) {
        break missingId;
      }

      // Only looked up once chose was found; if chose and textView are both missing, chose is
      // reported.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WebMapPoiItemListBinding((ConstraintLayout) rootView, chose, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
