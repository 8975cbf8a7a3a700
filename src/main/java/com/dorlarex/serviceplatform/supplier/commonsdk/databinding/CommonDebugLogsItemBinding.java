/*
 * Binds a layout whose root is itself the single TextView. There is nothing to look up, so bind
 * cannot fail with a missing-id error.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;

/**
 * Holds the views of common_debug_logs_item: one log line, the TextView message that is the root.
 */
public final class CommonDebugLogsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView; either one can be used to set the log text.
   */
  @NonNull
  public final TextView message;

  private CommonDebugLogsItemBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDebugLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDebugLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the line layout params suited to that parent.
    View root = inflater.inflate(R.layout.common_debug_logs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDebugLogsItemBinding bind(@NonNull View rootView) {
    // The only check is this cast: a root that is not a TextView throws ClassCastException.
    TextView message = (TextView) rootView;

    return new CommonDebugLogsItemBinding((TextView) rootView, message);
  }
}
