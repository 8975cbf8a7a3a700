/*
 * Wraps the views of the login_fragment layout in one object, with a typed, non-null field for
 * each of 31 child views plus the root. Control enters through either inflate overload, which
 * inflates the layout and hands its root to bind. bind looks up every child by ID and calls the
 * private constructor only when all are found, so a finished instance never holds a null view.
 * When any lookup fails, bind throws instead of returning and names the first missing ID. An
 * instance keeps no state beyond these final references, which are set once at construction.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.login.R;

public final class LoginFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching ID. None can be
   * null once an instance exists, because bind throws before reaching the constructor if any
   * lookup returns null.
   */
  @NonNull
  public final RadioButton accountLoginButton;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final TextView etAccountBottomLine;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final TextView etCaptchaBottomLine;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordBottomLine;

  @NonNull
  public final EditText etSmsAccount;

  @NonNull
  public final EditText etSmsCaptcha;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView etSmsCodeBottomLine;

  @NonNull
  public final ImageView ivBgLogo;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final ImageView ivSmsCaptcha;

  @NonNull
  public final TextView ivSmsCaptchaLine;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutSmsCode;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioGroup loginType;

  @NonNull
  public final TextView loginType2;

  @NonNull
  public final RadioButton smsCodeLoginButton;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvSmsAccountBottomLine;

  @NonNull
  public final TextView tvSmsAccountError;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument list at the end of bind.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton accountLoginButton, @NonNull Button btnLogin, @NonNull CheckBox cbPolicy,
      @NonNull EditText etAccount, @NonNull TextView etAccountBottomLine,
      @NonNull EditText etCaptcha, @NonNull TextView etCaptchaBottomLine,
      @NonNull EditText etPassword, @NonNull TextView etPasswordBottomLine,
      @NonNull EditText etSmsAccount, @NonNull EditText etSmsCaptcha, @NonNull EditText etSmsCode,
      @NonNull TextView etSmsCodeBottomLine, @NonNull ImageView ivBgLogo,
      @NonNull ImageView ivCaptcha, @NonNull ImageView ivPwdEye, @NonNull ImageView ivSmsCaptcha,
      @NonNull TextView ivSmsCaptchaLine, @NonNull ConstraintLayout layoutAccount,
      @NonNull ConstraintLayout layoutSmsCode, @NonNull LinearLayout llType,
      @NonNull RadioGroup loginType, @NonNull TextView loginType2,
      @NonNull RadioButton smsCodeLoginButton, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvPolicy, @NonNull TextView tvRegister, @NonNull TextView tvSendSmsCode,
      @NonNull TextView tvSmsAccountBottomLine, @NonNull TextView tvSmsAccountError,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.accountLoginButton = accountLoginButton;
    this.btnLogin = btnLogin;
    this.cbPolicy = cbPolicy;
    this.etAccount = etAccount;
    this.etAccountBottomLine = etAccountBottomLine;
    this.etCaptcha = etCaptcha;
    this.etCaptchaBottomLine = etCaptchaBottomLine;
    this.etPassword = etPassword;
    this.etPasswordBottomLine = etPasswordBottomLine;
    this.etSmsAccount = etSmsAccount;
    this.etSmsCaptcha = etSmsCaptcha;
    this.etSmsCode = etSmsCode;
    this.etSmsCodeBottomLine = etSmsCodeBottomLine;
    this.ivBgLogo = ivBgLogo;
    this.ivCaptcha = ivCaptcha;
    this.ivPwdEye = ivPwdEye;
    this.ivSmsCaptcha = ivSmsCaptcha;
    this.ivSmsCaptchaLine = ivSmsCaptchaLine;
    this.layoutAccount = layoutAccount;
    this.layoutSmsCode = layoutSmsCode;
    this.llType = llType;
    this.loginType = loginType;
    this.loginType2 = loginType2;
    this.smsCodeLoginButton = smsCodeLoginButton;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvSmsAccountBottomLine = tvSmsAccountBottomLine;
    this.tvSmsAccountError = tvSmsAccountError;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so attributes of
   * the root element that depend on a parent are not applied. The result is not attached anywhere.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root. With true
    // it would return the parent instead, and bind would then search the wrong view and cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs one at a time in the fixed order below and stops at the first one that is
   * missing. rootView must itself be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID whose lookup failed.
    int id;
    // A labelled block: each failed check breaks out past the return and lands on the throw below,
    // so only a fully successful pass constructs a binding.
    missingId: {
      id = R.id.accountLoginButton;
      // findChildViewById returns null when it finds no view with the ID; that null is the only
      // failure signal tested here. The generic result is cast to the declared local type, so a
      // view of another class under this ID throws ClassCastException.
      RadioButton accountLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Because checks stop at the first failure, if both cb_policy and et_password were absent
      // the error would name only cb_policy, since it is looked up earlier.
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

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_bottom_line;
      TextView etPasswordBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordBottomLine == null) {
        break missingId;
      }

      id = R.id.et_sms_account;
      EditText etSmsAccount = ViewBindings.findChildViewById(rootView, id);
      if (etSmsAccount == null) {
        break missingId;
      }

      id = R.id.et_sms_captcha;
      EditText etSmsCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCaptcha == null) {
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

      id = R.id.iv_bg_logo;
      ImageView ivBgLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLogo == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_pwd_eye;
      ImageView ivPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye == null) {
        break missingId;
      }

      id = R.id.iv_sms_captcha;
      ImageView ivSmsCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_sms_captcha_line;
      TextView ivSmsCaptchaLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsCaptchaLine == null) {
        break missingId;
      }

      id = R.id.layout_account;
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_smsCode;
      ConstraintLayout layoutSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.login_type;
      RadioGroup loginType = ViewBindings.findChildViewById(rootView, id);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.login_type2;
      TextView loginType2 = ViewBindings.findChildViewById(rootView, id);
      if (loginType2 == null) {
        break missingId;
      }

      id = R.id.smsCodeLoginButton;
      RadioButton smsCodeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_sms_account_bottom_line;
      TextView tvSmsAccountBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsAccountBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_sms_account_error;
      TextView tvSmsAccountError = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsAccountError == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many are TextViews or
      // EditTexts, so swapping two of the same type would still compile but put the wrong view in
      // a field.
      return new LoginFragmentBinding((ConstraintLayout) rootView, accountLoginButton, btnLogin,
          cbPolicy, etAccount, etAccountBottomLine, etCaptcha, etCaptchaBottomLine, etPassword,
          etPasswordBottomLine, etSmsAccount, etSmsCaptcha, etSmsCode, etSmsCodeBottomLine,
          ivBgLogo, ivCaptcha, ivPwdEye, ivSmsCaptcha, ivSmsCaptchaLine, layoutAccount,
          layoutSmsCode, llType, loginType, loginType2, smsCodeLoginButton, tvForgetPwd, tvPolicy,
          tvRegister, tvSendSmsCode, tvSmsAccountBottomLine, tvSmsAccountError, versionText);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, if
    // et_sms_code is absent, id equals R.id.et_sms_code and getResourceName turns it into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
