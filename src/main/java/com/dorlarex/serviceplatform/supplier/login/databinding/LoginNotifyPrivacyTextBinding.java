/*
 * Binds the privacy-notice layout, whose LinearLayout root has a single required TextView.
 * Instances come from inflate or directly from bind, and bind throws a NullPointerException naming
 * the id if that TextView is absent.
 */
package com.dorlarex.serviceplatform.supplier.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.login.R;

/**
 * A view binding class for the layout file {@code res/layout/login_notify_privacy_text.xml}.
 */
public final class LoginNotifyPrivacyTextBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notifyText;

  /**
   * Only bind calls this, after the lookup has succeeded, so both arguments are non-null.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNotifyPrivacyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root its layout params, while attaching is left to
    // the next step so that the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.login_notify_privacy_text, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNotifyPrivacyTextBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With one lookup, id can only name notify_text when the break is taken.
    missingId: {
      id = R.id.notify_text;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new LoginNotifyPrivacyTextBinding((LinearLayout) rootView, notifyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
