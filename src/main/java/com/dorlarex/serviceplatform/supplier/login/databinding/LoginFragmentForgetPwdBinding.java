/*
 * Wraps the views of the login_fragment_forget_pwd layout in one object, with a non-null field for
 * each of 12 children and the root, one of which is a CustomToolbar. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by ID and calls the
 * private constructor only once every lookup succeeds; otherwise it throws, naming the first
 * missing ID. The fields are final and set once.
 */
package com.dorlarex.serviceplatform.supplier.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.CustomToolbar;
import com.dorlarex.serviceplatform.supplier.login.R;

public final class LoginFragmentForgetPwdBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast means the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final TextView etAccountBottomLine;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final TextView etCaptchaBottomLine;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView etSmsCodeBottomLine;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAccountError;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvSendSmsCode;

  /**
   * Only bind calls this, and its argument list must keep this parameter order. Several parameters
   * share the TextView type, so a swap would compile silently.
   */
  private LoginFragmentForgetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etAccount, @NonNull TextView etAccountBottomLine,
      @NonNull EditText etCaptcha, @NonNull TextView etCaptchaBottomLine,
      @NonNull EditText etSmsCode, @NonNull TextView etSmsCodeBottomLine,
      @NonNull ImageView ivCaptcha, @NonNull CustomToolbar toolbar, @NonNull TextView tvAccountError,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvSendSmsCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccount = etAccount;
    this.etAccountBottomLine = etAccountBottomLine;
    this.etCaptcha = etCaptcha;
    this.etCaptchaBottomLine = etCaptchaBottomLine;
    this.etSmsCode = etSmsCode;
    this.etSmsCodeBottomLine = etSmsCodeBottomLine;
    this.ivCaptcha = ivCaptcha;
    this.toolbar = toolbar;
    this.tvAccountError = tvAccountError;
    this.tvForgetPwd = tvForgetPwd;
    this.tvSendSmsCode = tvSendSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is returned detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static LoginFragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.login_fragment_forget_pwd, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown and stop at the first null, and only that ID is reported.
   */
  @NonNull
  public static LoginFragmentForgetPwdBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID whose lookup failed.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_bottom_line;
      TextView etAccountBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etAccountBottomLine == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_captcha_bottom_line;
      TextView etCaptchaBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etCaptchaBottomLine == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.et_sms_code_bottom_line;
      TextView etSmsCodeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The found view is cast to CustomToolbar through the generic return, so a view of another
      // class under R.id.toolbar throws ClassCastException here instead of reaching the null
      // check.
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_error;
      TextView tvAccountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountError == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root is a ConstraintLayout.
      return new LoginFragmentForgetPwdBinding((ConstraintLayout) rootView, btnNext, etAccount,
          etAccountBottomLine, etCaptcha, etCaptchaBottomLine, etSmsCode, etSmsCodeBottomLine,
          ivCaptcha, toolbar, tvAccountError, tvForgetPwd, tvSendSmsCode);
    }
    // Reached only through a break. If, say, tv_account_error is absent, id still holds
    // R.id.tv_account_error, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
