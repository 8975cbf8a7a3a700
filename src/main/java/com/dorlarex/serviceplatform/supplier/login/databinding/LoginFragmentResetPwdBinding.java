/*
 * Holds typed references to the nineteen child views of the reset-password layout, which sits
 * under a ConstraintLayout root. Callers get an instance from inflate, which builds the view tree
 * and hands its root to bind, or from bind alone for a tree inflated elsewhere. bind looks up
 * every view in a fixed order. It either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find, so any instance that exists
 * has every field non-null. The fields are final, so a binding always refers to the one tree it
 * was bound to.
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

/**
 * A view binding class for the layout file {@code res/layout/login_fragment_reset_pwd.xml}.
 */
public final class LoginFragmentResetPwdBinding implements ViewBinding {

  /**
   * The root that bind received, cast there to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdAgain;

  @NonNull
  public final TextView etNewPwdAgainBottomLine;

  @NonNull
  public final TextView etNewPwdBottomLine;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final TextView etOldPwdBottomLine;

  @NonNull
  public final ImageView ivNewPwd;

  @NonNull
  public final ImageView ivNewPwdAgain;

  @NonNull
  public final ImageView ivOldPwd;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvNewPwdAgainError;

  /**
   * Declared as an ImageView although its name starts like the text fields; the lookup in bind
   * assigns to whatever type is declared here.
   */
  @NonNull
  public final ImageView tvNewPwdErrorImage;

  /**
   * Declared as a ConstraintLayout, a container nested inside the root rather than a text view,
   * despite the tv prefix.
   */
  @NonNull
  public final ConstraintLayout tvNewPwdErrorLayout;

  @NonNull
  public final TextView tvNewPwdErrorSingleLineHeight;

  @NonNull
  public final TextView tvNewPwdErrorText;

  @NonNull
  public final TextView tvOldPwdError;

  @NonNull
  public final TextView tvResetPwd;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the non-null annotations
   * hold for each argument; the parameter order must match the call in bind.
   */
  private LoginFragmentResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etNewPwd, @NonNull EditText etNewPwdAgain,
      @NonNull TextView etNewPwdAgainBottomLine, @NonNull TextView etNewPwdBottomLine,
      @NonNull EditText etOldPwd, @NonNull TextView etOldPwdBottomLine,
      @NonNull ImageView ivNewPwd, @NonNull ImageView ivNewPwdAgain, @NonNull ImageView ivOldPwd,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvNewPwdAgainError, @NonNull ImageView tvNewPwdErrorImage,
      @NonNull ConstraintLayout tvNewPwdErrorLayout,
      @NonNull TextView tvNewPwdErrorSingleLineHeight, @NonNull TextView tvNewPwdErrorText,
      @NonNull TextView tvOldPwdError, @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.etNewPwdAgainBottomLine = etNewPwdAgainBottomLine;
    this.etNewPwdBottomLine = etNewPwdBottomLine;
    this.etOldPwd = etOldPwd;
    this.etOldPwdBottomLine = etOldPwdBottomLine;
    this.ivNewPwd = ivNewPwd;
    this.ivNewPwdAgain = ivNewPwdAgain;
    this.ivOldPwd = ivOldPwd;
    this.toolbar = toolbar;
    this.tvForgetPwd = tvForgetPwd;
    this.tvNewPwdAgainError = tvNewPwdAgainError;
    this.tvNewPwdErrorImage = tvNewPwdErrorImage;
    this.tvNewPwdErrorLayout = tvNewPwdErrorLayout;
    this.tvNewPwdErrorSingleLineHeight = tvNewPwdErrorSingleLineHeight;
    this.tvNewPwdErrorText = tvNewPwdErrorText;
    this.tvOldPwdError = tvOldPwdError;
    this.tvResetPwd = tvResetPwd;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and gives back the same view that bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static LoginFragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflater.inflate with attach set to false so that it can supply layout
   * params while inflate still returns the layout's own root; passing true would return the parent
   * instead, and bind would then search and cast the wrong view.
   */
  @NonNull
  public static LoginFragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment_reset_pwd, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; the root is
    // added before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one built by inflate. findChildViewById
   * searches beneath rootView, and its generic return is cast to the declared type, so a view of
   * the wrong type fails with a ClassCastException at the assignment rather than with the
   * missing-id message.
   */
  @NonNull
  public static LoginFragmentResetPwdBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. If
    // several views are missing, only the first in this order is named: with both et_new_pwd and
    // toolbar absent, the message names et_new_pwd.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_again;
      EditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_again_bottom_line;
      TextView etNewPwdAgainBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgainBottomLine == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_bottom_line;
      TextView etNewPwdBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdBottomLine == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd_bottom_line;
      TextView etOldPwdBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwdBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_new_pwd;
      ImageView ivNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPwd == null) {
        break missingId;
      }

      id = R.id.iv_new_pwd_again;
      ImageView ivNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_old_pwd;
      ImageView ivOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_again_error;
      TextView tvNewPwdAgainError = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdAgainError == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_error_image;
      ImageView tvNewPwdErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_error_layout;
      ConstraintLayout tvNewPwdErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdErrorLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_error_singleLineHeight;
      TextView tvNewPwdErrorSingleLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdErrorSingleLineHeight == null) {
        break missingId;
      }

      id = R.id.tv_new_pwd_error_text;
      TextView tvNewPwdErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwdErrorText == null) {
        break missingId;
      }

      id = R.id.tv_old_pwd_error;
      TextView tvOldPwdError = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPwdError == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new LoginFragmentResetPwdBinding((ConstraintLayout) rootView, btnConfirm, etNewPwd,
          etNewPwdAgain, etNewPwdAgainBottomLine, etNewPwdBottomLine, etOldPwd, etOldPwdBottomLine,
          ivNewPwd, ivNewPwdAgain, ivOldPwd, toolbar, tvForgetPwd, tvNewPwdAgainError,
          tvNewPwdErrorImage, tvNewPwdErrorLayout, tvNewPwdErrorSingleLineHeight, tvNewPwdErrorText,
          tvOldPwdError, tvResetPwd);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
