/*
 * Binds the views of the registration layout to typed fields so callers can reach them without
 * repeated lookups. inflate creates the view tree from R.layout.login_register_fragment,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up every required
 * child by id in a fixed order. It then either builds the instance through the private constructor
 * or throws, naming the first id it could not find. All fields are final and set once, so an
 * instance stays tied to the one inflated tree it was built from.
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
 * Holds one non-null reference per required child view; an instance exists only when bind found
 * every one of them.
 */
public final class LoginRegisterFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the view a caller displays or attaches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbRegisterPolicy;

  @NonNull
  public final EditText etRegisterAccount;

  /**
   * Declared as TextView: each field's type must match the class of the view with that id in the
   * layout, because the lookup in bind assigns the result to this type and a mismatch fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView etRegisterAccountBottomLine;

  @NonNull
  public final EditText etRegisterAgainPassword;

  @NonNull
  public final EditText etRegisterCaptcha;

  @NonNull
  public final TextView etRegisterCaptchaBottomLine;

  @NonNull
  public final EditText etRegisterEmail;

  @NonNull
  public final TextView etRegisterEmailBottomLine;

  @NonNull
  public final EditText etRegisterName;

  @NonNull
  public final TextView etRegisterNameBottomLine;

  @NonNull
  public final EditText etRegisterPassword;

  @NonNull
  public final EditText etRegisterPhone;

  @NonNull
  public final TextView etRegisterPhoneBottomLine;

  @NonNull
  public final ImageView ivBgLogo;

  @NonNull
  public final TextView ivConfirmPwdBottomLine;

  @NonNull
  public final ImageView ivConfirmPwdEye;

  @NonNull
  public final ImageView ivRegisterCaptcha;

  @NonNull
  public final TextView ivRegisterPwdBottomLine;

  @NonNull
  public final ImageView ivRegisterPwdEye;

  /**
   * layoutFirst and layoutSecond are separate ConstraintLayout children below the root, distinct
   * from the root layout held in rootView.
   */
  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final LinearLayout registerLayoutTab;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvRegisterAgainPwdError;

  @NonNull
  public final TextView tvRegisterPolicy;

  @NonNull
  public final ImageView tvRegisterPwdErrorImage;

  /**
   * Bound as a ConstraintLayout, so callers must treat it as a container, not as text, whatever
   * its prefix suggests.
   */
  @NonNull
  public final ConstraintLayout tvRegisterPwdErrorLayout;

  @NonNull
  public final TextView tvRegisterPwdErrorSingleLineHeight;

  @NonNull
  public final TextView tvRegisterPwdErrorText;

  @NonNull
  public final TextView txAccountRegister;

  @NonNull
  public final TextView txAlreadyAccount;

  @NonNull
  public final TextView txGotoLogin;

  @NonNull
  public final TextView txUserInfo;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself does no checking and only stores the references.
   */
  private LoginRegisterFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnRegister, @NonNull CheckBox cbRegisterPolicy,
      @NonNull EditText etRegisterAccount, @NonNull TextView etRegisterAccountBottomLine,
      @NonNull EditText etRegisterAgainPassword, @NonNull EditText etRegisterCaptcha,
      @NonNull TextView etRegisterCaptchaBottomLine, @NonNull EditText etRegisterEmail,
      @NonNull TextView etRegisterEmailBottomLine, @NonNull EditText etRegisterName,
      @NonNull TextView etRegisterNameBottomLine, @NonNull EditText etRegisterPassword,
      @NonNull EditText etRegisterPhone, @NonNull TextView etRegisterPhoneBottomLine,
      @NonNull ImageView ivBgLogo, @NonNull TextView ivConfirmPwdBottomLine,
      @NonNull ImageView ivConfirmPwdEye, @NonNull ImageView ivRegisterCaptcha,
      @NonNull TextView ivRegisterPwdBottomLine, @NonNull ImageView ivRegisterPwdEye,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull LinearLayout registerLayoutTab, @NonNull TextView tvEmailError,
      @NonNull TextView tvPhoneError, @NonNull TextView tvRegisterAgainPwdError,
      @NonNull TextView tvRegisterPolicy, @NonNull ImageView tvRegisterPwdErrorImage,
      @NonNull ConstraintLayout tvRegisterPwdErrorLayout,
      @NonNull TextView tvRegisterPwdErrorSingleLineHeight,
      @NonNull TextView tvRegisterPwdErrorText, @NonNull TextView txAccountRegister,
      @NonNull TextView txAlreadyAccount, @NonNull TextView txGotoLogin,
      @NonNull TextView txUserInfo) {
    // Plain assignments in parameter order; adding a view means adding a field, a parameter, an
    // assignment here and a lookup in bind, all kept in step.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnRegister = btnRegister;
    this.cbRegisterPolicy = cbRegisterPolicy;
    this.etRegisterAccount = etRegisterAccount;
    this.etRegisterAccountBottomLine = etRegisterAccountBottomLine;
    this.etRegisterAgainPassword = etRegisterAgainPassword;
    this.etRegisterCaptcha = etRegisterCaptcha;
    this.etRegisterCaptchaBottomLine = etRegisterCaptchaBottomLine;
    this.etRegisterEmail = etRegisterEmail;
    this.etRegisterEmailBottomLine = etRegisterEmailBottomLine;
    this.etRegisterName = etRegisterName;
    this.etRegisterNameBottomLine = etRegisterNameBottomLine;
    this.etRegisterPassword = etRegisterPassword;
    this.etRegisterPhone = etRegisterPhone;
    this.etRegisterPhoneBottomLine = etRegisterPhoneBottomLine;
    this.ivBgLogo = ivBgLogo;
    this.ivConfirmPwdBottomLine = ivConfirmPwdBottomLine;
    this.ivConfirmPwdEye = ivConfirmPwdEye;
    this.ivRegisterCaptcha = ivRegisterCaptcha;
    this.ivRegisterPwdBottomLine = ivRegisterPwdBottomLine;
    this.ivRegisterPwdEye = ivRegisterPwdEye;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.registerLayoutTab = registerLayoutTab;
    this.tvEmailError = tvEmailError;
    this.tvPhoneError = tvPhoneError;
    this.tvRegisterAgainPwdError = tvRegisterAgainPwdError;
    this.tvRegisterPolicy = tvRegisterPolicy;
    this.tvRegisterPwdErrorImage = tvRegisterPwdErrorImage;
    this.tvRegisterPwdErrorLayout = tvRegisterPwdErrorLayout;
    this.tvRegisterPwdErrorSingleLineHeight = tvRegisterPwdErrorSingleLineHeight;
    this.tvRegisterPwdErrorText = tvRegisterPwdErrorText;
    this.txAccountRegister = txAccountRegister;
    this.txAlreadyAccount = txAlreadyAccount;
    this.txGotoLogin = txGotoLogin;
    this.txUserInfo = txUserInfo;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout there.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LoginRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static LoginRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. Attachment is then done by hand, so the returned view is always the
    // layout's own root rather than the parent, which the inflater returns when it attaches
    // itself.
    View root = inflater.inflate(R.layout.login_register_fragment, parent, false);
    if (attachToParent) {
      // Adds root as the parent's last child, using the layout params set during inflation.
      parent.addView(root);
    }
    // If bind throws, an attached root stays in the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Searches below rootView for each required id; rootView itself must be a ConstraintLayout, or
   * the cast before construction throws ClassCastException.
   */
  @NonNull
  public static LoginRegisterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup a single exit. Each break jumps past the block
    // with id still holding the id that failed, so one error path serves all required views.
    missingId: {
      // id is assigned before each lookup so that, on failure, it already names the missing view.
      id = R.id.btn_next;
      // findChildViewById is generic and infers Button here; a view with this id but another class
      // throws ClassCastException at this assignment instead of giving null.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id was found. Checks stop at the first null, so only the
      // first missing view in this order is reported: if btn_register and tx_user_info are both
      // absent, the message names btn_register alone.
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_register_policy;
      CheckBox cbRegisterPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbRegisterPolicy == null) {
        break missingId;
      }

      id = R.id.et_register_account;
      EditText etRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterAccount == null) {
        break missingId;
      }

      id = R.id.et_register_account_bottom_line;
      TextView etRegisterAccountBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterAccountBottomLine == null) {
        break missingId;
      }

      id = R.id.et_register_again_password;
      EditText etRegisterAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_register_captcha;
      EditText etRegisterCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterCaptcha == null) {
        break missingId;
      }

      id = R.id.et_register_captcha_bottom_line;
      TextView etRegisterCaptchaBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterCaptchaBottomLine == null) {
        break missingId;
      }

      id = R.id.et_register_email;
      EditText etRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterEmail == null) {
        break missingId;
      }

      id = R.id.et_register_email_bottom_line;
      TextView etRegisterEmailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterEmailBottomLine == null) {
        break missingId;
      }

      id = R.id.et_register_name;
      EditText etRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterName == null) {
        break missingId;
      }

      id = R.id.et_register_name_bottom_line;
      TextView etRegisterNameBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterNameBottomLine == null) {
        break missingId;
      }

      id = R.id.et_register_password;
      EditText etRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      EditText etRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.et_register_phone_bottom_line;
      TextView etRegisterPhoneBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPhoneBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_bg_logo;
      ImageView ivBgLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLogo == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd_bottom_line;
      TextView ivConfirmPwdBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd_eye;
      ImageView ivConfirmPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdEye == null) {
        break missingId;
      }

      id = R.id.iv_register_captcha;
      ImageView ivRegisterCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_register_pwd_bottom_line;
      TextView ivRegisterPwdBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterPwdBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_register_pwd_eye;
      ImageView ivRegisterPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterPwdEye == null) {
        break missingId;
      }

      // Typed ConstraintLayout like the root; the lookup only checks presence, so a different
      // container class here fails by cast, not by the null test.
      id = R.id.layout_first;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.register_layout_tab;
      LinearLayout registerLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (registerLayoutTab == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_phone_error;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_register_again_pwd_error;
      TextView tvRegisterAgainPwdError = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgainPwdError == null) {
        break missingId;
      }

      id = R.id.tv_register_policy;
      TextView tvRegisterPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd_error_image;
      ImageView tvRegisterPwdErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPwdErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd_error_layout;
      ConstraintLayout tvRegisterPwdErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPwdErrorLayout == null) {
        break missingId;
      }

      // The id is used as written, mixed case included; the layout must declare exactly this id
      // for the lookup to succeed.
      id = R.id.tv_register_pwd_error_singleLineHeight;
      TextView tvRegisterPwdErrorSingleLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPwdErrorSingleLineHeight == null) {
        break missingId;
      }

      id = R.id.tv_register_pwd_error_text;
      TextView tvRegisterPwdErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPwdErrorText == null) {
        break missingId;
      }

      id = R.id.tx_account_register;
      TextView txAccountRegister = ViewBindings.findChildViewById(rootView, id);
      if (txAccountRegister == null) {
        break missingId;
      }

      id = R.id.tx_already_account;
      TextView txAlreadyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txAlreadyAccount == null) {
        break missingId;
      }

      id = R.id.tx_goto_login;
      TextView txGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (txGotoLogin == null) {
        break missingId;
      }

      // Last check: passing it means every constructor argument is non-null, matching the @NonNull
      // annotations there.
      id = R.id.tx_user_info;
      TextView txUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (txUserInfo == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the argument order must match the
      // constructor's parameter order exactly, since several adjacent parameters share a type and
      // a swap would still compile.
      return new LoginRegisterFragmentBinding((ConstraintLayout) rootView, btnNext, btnRegister,
          cbRegisterPolicy, etRegisterAccount, etRegisterAccountBottomLine, etRegisterAgainPassword,
          etRegisterCaptcha, etRegisterCaptchaBottomLine, etRegisterEmail,
          etRegisterEmailBottomLine, etRegisterName, etRegisterNameBottomLine, etRegisterPassword,
          etRegisterPhone, etRegisterPhoneBottomLine, ivBgLogo, ivConfirmPwdBottomLine,
          ivConfirmPwdEye, ivRegisterCaptcha, ivRegisterPwdBottomLine, ivRegisterPwdEye,
          layoutFirst, layoutSecond, registerLayoutTab, tvEmailError, tvPhoneError,
          tvRegisterAgainPwdError, tvRegisterPolicy, tvRegisterPwdErrorImage,
          tvRegisterPwdErrorLayout, tvRegisterPwdErrorSingleLineHeight, tvRegisterPwdErrorText,
          txAccountRegister, txAlreadyAccount, txGotoLogin, txUserInfo);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message is the fixed prefix followed by
    // that resource name, so callers catching it see which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
