/*
 * Binds the login_notify_privacy_text layout, whose LinearLayout root must contain one TextView
 * with id notify_text. inflate builds the tree and hands it to bind, which fails fast when that
 * view is absent, so a returned binding always holds both references.
 */
package com.dorlarex.serviceplatform.supplier.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.web.R;

public final class LoginNotifyPrivacyTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notifyText;

  private LoginNotifyPrivacyTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notifyText) {
    this.rootView = rootView;
    this.notifyText = notifyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginNotifyPrivacyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNotifyPrivacyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_notify_privacy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNotifyPrivacyTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.notify_text;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      // Casting assumes the root is a LinearLayout; any other root type throws ClassCastException.
      return new LoginNotifyPrivacyTextBinding((LinearLayout) rootView, notifyText);
    }
    // Only reached when notify_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
