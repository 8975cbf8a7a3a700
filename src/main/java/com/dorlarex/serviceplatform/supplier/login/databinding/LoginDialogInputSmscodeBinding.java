/*
 * Binds the login_dialog_input_smscode layout, whose ConstraintLayout root holds nine child views:
 * a Button, an EditText, an ImageView, four TextViews and two layouts. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind resolves the nine ids in a fixed
 * order and builds the binding only when every lookup returns a view, so a binding from either
 * path never holds a null field.
 */
package com.dorlarex.serviceplatform.supplier.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.login.R;

public final class LoginDialogInputSmscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout clInputCode;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Typed as TextView, not EditText, so code using it gets only TextView methods.
   */
  @NonNull
  public final TextView etSmsCodeBottomLine;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvTitle;

  private LoginDialogInputSmscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull ConstraintLayout clInputCode, @NonNull EditText etSmsCode,
      @NonNull TextView etSmsCodeBottomLine, @NonNull ImageView ivX,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvContent,
      @NonNull TextView tvSendSmsCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clInputCode = clInputCode;
    this.etSmsCode = etSmsCode;
    this.etSmsCodeBottomLine = etSmsCodeBottomLine;
    this.ivX = ivX;
    this.rlTitle = rlTitle;
    this.tvContent = tvContent;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogInputSmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller adds getRoot to a container itself. With true the root is
   * added to parent at once, so parent must then be non-null.
   */
  @NonNull
  public static LoginDialogInputSmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_dialog_input_smscode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The top view must be a ConstraintLayout for the final cast. ViewBindings.findChildViewById
   * returns null rather than throwing when an id is absent, and each null sends control out of the
   * block.
   */
  @NonNull
  public static LoginDialogInputSmscodeBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides which id is reported. With both et_sms_code and tv_title
      // missing, the block is left at et_sms_code, the third check, and tv_title is never looked
      // up.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_input_code;
      ConstraintLayout clInputCode = ViewBindings.findChildViewById(rootView, id);
      if (clInputCode == null) {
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

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_code;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LoginDialogInputSmscodeBinding((ConstraintLayout) rootView, btnLogin, clInputCode,
          etSmsCode, etSmsCodeBottomLine, ivX, rlTitle, tvContent, tvSendSmsCode, tvTitle);
    }
    // id names the failed lookup, because every check assigns id just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
