/*
 * Binds the activity_chinese_reset_password layout to typed fields: a button, two EditTexts, two
 * ImageViews, three LinearLayouts, two TextViews and a title bar bound through
 * LayoutTitleCommonLibBinding. inflate builds the view tree and hands it to bind. bind resolves
 * the ids one by one and aborts with a NullPointerException at the first one that is absent. The
 * field set is the register-password one without the check box, ll_agree, user_agreement and
 * ys_privacy.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.databinding.LayoutTitleCommonLibBinding;
import com.rensatec.smartvision.overseas.R;

public final class ActivityChineseResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button bound under btn_register in this layout too; the id is looked up in this layout's own
   * tree, so it does not clash with the same id in other layouts.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * Each ImageView is bound under its own id, so either may be missing independently, and either
   * absence fails bind.
   */
  @NonNull
  public final ImageView ivConfirmPasswordShow;

  @NonNull
  public final ImageView ivPasswordShow;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordRule;

  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordRule;

  /**
   * Private, so instances exist only through bind. The parameter order must match the call there,
   * since several parameters share a type and a swap would still compile.
   */
  private ActivityChineseResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText etConfirmPassword,
      @NonNull EditText etPassword, @NonNull ImageView ivConfirmPasswordShow,
      @NonNull ImageView ivPasswordShow, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPasswordRule,
      @NonNull LayoutTitleCommonLibBinding titleBar, @NonNull TextView tvLogin,
      @NonNull TextView tvPasswordRule) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivConfirmPasswordShow = ivConfirmPasswordShow;
    this.ivPasswordShow = ivPasswordShow;
    this.llConfirmPassword = llConfirmPassword;
    this.llPassword = llPassword;
    this.llPasswordRule = llPasswordRule;
    this.titleBar = titleBar;
    this.tvLogin = tvLogin;
    this.tvPasswordRule = tvPasswordRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller is responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The explicit addView below does the attaching, and it
    // throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_chinese_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Eleven lookups run in this order. For example, if both et_password and ll_password_rule are
    // missing, the exception names et_password.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      // The assignment casts to EditText, so a different widget type under et_password throws
      // ClassCastException instead of being reported as missing.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_confirm_password_show;
      ImageView ivConfirmPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordShow == null) {
        break missingId;
      }

      id = R.id.iv_password_show;
      ImageView ivPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordShow == null) {
        break missingId;
      }

      id = R.id.ll_confirm_password;
      LinearLayout llConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_rule;
      LinearLayout llPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordRule == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built from the title_bar view before tv_login and tv_password_rule are looked up, so a
      // failure inside the title bar binding comes first.
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityChineseResetPasswordBinding((LinearLayout) rootView, btnRegister,
          etConfirmPassword, etPassword, ivConfirmPasswordShow, ivPasswordShow, llConfirmPassword,
          llPassword, llPasswordRule, binding_titleBar, tvLogin, tvPasswordRule);
    }
    // id still holds the failed lookup. For example, a missing tv_password_rule yields a message
    // ending in package:id/tv_password_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
