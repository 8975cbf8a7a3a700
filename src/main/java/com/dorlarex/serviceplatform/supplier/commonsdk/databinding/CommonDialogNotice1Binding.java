/*
 * Binds a LinearLayout-rooted layout with an icon and two text buttons. Both inflate paths go
 * through bind, which finds notice1_negative, tv_negative and tv_positive in that order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;

/**
 * Holds the views of common_dialog_notice1: the two buttons and the close icon.
 */
public final class CommonDialogNotice1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.notice1_negative; this icon is bound separately from the tvNegative button.
   */
  @NonNull
  public final ImageView notice1Negative;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private CommonDialogNotice1Binding(@NonNull LinearLayout rootView, @NonNull ImageView notice1Negative, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.notice1Negative = notice1Negative;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNotice1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNotice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.common_dialog_notice1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNotice1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice1_negative;
      ImageView notice1Negative = ViewBindings.findChildViewById(rootView, id);
      if (notice1Negative == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type.
      return new CommonDialogNotice1Binding((LinearLayout) rootView, notice1Negative, tvNegative, tvPositive);
    }
    // id still holds the failing lookup's id here, so the message names, for example, tv_positive
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
