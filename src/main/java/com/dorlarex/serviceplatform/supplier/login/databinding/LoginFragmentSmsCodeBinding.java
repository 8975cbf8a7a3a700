/*
 * Holds typed references to the thirteen child views of the SMS-code login layout under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind resolves each view by id in a fixed order and
 * returns a fully populated binding. If any view is missing it throws a NullPointerException
 * naming that view's id, so no instance exists with a null field.
 */
package com.dorlarex.serviceplatform.supplier.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.login.R;

/**
 * A view binding class for the layout file {@code res/layout/login_fragment_sms_code.xml}.
 */
public final class LoginFragmentSmsCodeBinding implements ViewBinding {

  /**
   * The view bind received, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final TextView tvAccountError;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Called only from bind once all thirteen lookups have succeeded; the argument order must match
   * the call there.
   */
  private LoginFragmentSmsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbPolicy, @NonNull EditText etAccount, @NonNull EditText etCaptcha,
      @NonNull EditText etSmsCode, @NonNull ImageView ivCaptcha, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llPolicy, @NonNull TextView tvAccountError, @NonNull TextView tvBack,
      @NonNull TextView tvPolicy, @NonNull TextView tvSendSmsCode, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbPolicy = cbPolicy;
    this.etAccount = etAccount;
    this.etCaptcha = etCaptcha;
    this.etSmsCode = etSmsCode;
    this.ivCaptcha = ivCaptcha;
    this.ivLogo = ivLogo;
    this.llPolicy = llPolicy;
    this.tvAccountError = tvAccountError;
    this.tvBack = tvBack;
    this.tvPolicy = tvPolicy;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root is neither attached to a container nor given layout params from one.
   */
  @NonNull
  public static LoginFragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attach stays false so that inflate
   * returns the layout root itself rather than the parent.
   */
  @NonNull
  public static LoginFragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment_sms_code, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches beneath rootView and casts to the declared type, so a view of the
   * wrong type throws ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static LoginFragmentSmsCodeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the most recently attempted id, so after a break it names the first absent
    // view in this order; for example, if both cb_policy and tv_back are absent, only cb_policy is
    // reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_policy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.tv_account_error;
      TextView tvAccountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountError == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast requires the layout root to be a
      // ConstraintLayout.
      return new LoginFragmentSmsCodeBinding((ConstraintLayout) rootView, btnLogin, cbPolicy,
          etAccount, etCaptcha, etSmsCode, ivCaptcha, ivLogo, llPolicy, tvAccountError, tvBack,
          tvPolicy, tvSendSmsCode, tvWelcome);
    }
    // The numeric id is converted to its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
