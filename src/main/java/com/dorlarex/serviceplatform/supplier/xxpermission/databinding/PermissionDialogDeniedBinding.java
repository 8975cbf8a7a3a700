/*
 * Wraps the permission_dialog_denied layout so callers reach its views through typed fields
 * instead of repeated lookups. inflate builds the view tree and hands its root to bind. bind finds
 * nine child views by id in a fixed order and stops at the first one that is missing. The result
 * keeps the RelativeLayout root, returned by getRoot, along with the container, the recycler view,
 * five text views including tvSettingNotice, and two divider views.
 */
package com.dorlarex.serviceplatform.supplier.xxpermission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.xxpermission.R;

public final class PermissionDialogDeniedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSettingNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final View viewBtnDivider;

  @NonNull
  public final View viewDivider;

  private PermissionDialogDeniedBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout llContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvNext, @NonNull TextView tvSettingNotice,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc, @NonNull View viewBtnDivider,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvSettingNotice = tvSettingNotice;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.viewBtnDivider = viewBtnDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree. With no parent, the root's layout_ attributes have no container to
    // resolve against, so whoever adds the root later must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching the view. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.permission_dialog_denied, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogDeniedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each step sets id before its search. A break therefore leaves id naming exactly the view
    // that was not found, and reaching the return means all nine were present.
    missingId: {
      id = R.id.ll_container;
      // findChildViewById searches rootView's descendants and yields null when no view carries
      // that id, which takes the break.
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_setting_notice;
      TextView tvSettingNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNotice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.view_btn_divider;
      View viewBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PermissionDialogDeniedBinding((RelativeLayout) rootView, llContainer, recyclerView,
          tvCancel, tvNext, tvSettingNotice, tvTitle, tvTitleDesc, viewBtnDivider, viewDivider);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_setting_notice, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_setting_notice passes the first four lookups and fails at
    // the fifth, and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
