/*
 * Holds typed references to the privacy dialog's root RelativeLayout, its title, content, agree
 * and refuse text views, and two divider views. inflate builds the view tree and passes it to
 * bind. bind looks up all six children in a fixed order, and the first one that is missing stops
 * the lookups and raises a NullPointerException naming that resource.
 */
package com.dorlarex.serviceplatform.supplier.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.splash.R;

public final class SplashDialogPrivacyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvAgree;

  public final TextView tvContent;

  public final TextView tvRefuse;

  public final TextView tvTitle;

  public final View viewBtnDivider;

  public final View viewDivider;

  private SplashDialogPrivacyBinding(RelativeLayout rootView, TextView tvAgree, TextView tvContent,
      TextView tvRefuse, TextView tvTitle, View viewBtnDivider, View viewDivider) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
    this.viewBtnDivider = viewBtnDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  public static SplashDialogPrivacyBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static SplashDialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and is added to the parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashDialogPrivacyBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // For example, if the agree and content views exist but the refuse view does not, the message
    // names tv_refuse.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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
      // The cast expects the layout's root to be a RelativeLayout; a root of any other type raises
      // ClassCastException here.
      return new SplashDialogPrivacyBinding((RelativeLayout) rootView, tvAgree, tvContent, tvRefuse,
          tvTitle, viewBtnDivider, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
