/*
 * Gives typed access to the views of R.layout.activity_reset_password. That tree has a
 * LinearLayout root holding password and confirm-password fields, their containers and error-hint
 * TextViews, and a nested title bar binding. Callers either inflate the layout or bind an existing
 * tree. Both paths go through bind, which checks each required id in a fixed order and builds the
 * instance only when every view is present. A missing view ends binding with an exception that
 * names its resource id. Every field is final and set once in the private constructor.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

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

  /**
   * A nested binding created from the view with id title_bar. The raw view itself is not stored.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvConfirmPasswordErrorHint;

  @NonNull
  public final TextView tvPasswordErrorHint;

  /**
   * Private, so instances are created only by bind, after all views have been found.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull ImageView ivConfirmPasswordShow, @NonNull ImageView ivPasswordShow,
      @NonNull LinearLayout llConfirmPassword, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPasswordRule, @NonNull LayoutTitleCommonLibBinding titleBar,
      @NonNull TextView tvConfirmPasswordErrorHint, @NonNull TextView tvPasswordErrorHint) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivConfirmPasswordShow = ivConfirmPasswordShow;
    this.ivPasswordShow = ivPasswordShow;
    this.llConfirmPassword = llConfirmPassword;
    this.llPassword = llPassword;
    this.llPasswordRule = llPasswordRule;
    this.titleBar = titleBar;
    this.tvConfirmPasswordErrorHint = tvConfirmPasswordErrorHint;
    this.tvPasswordErrorHint = tvPasswordErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the constructor's root, declared as LinearLayout through a covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater derive layout params while attaching stays
    // under this method's control. A non-null parent is required when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after any addView. A missing child therefore throws while the root is
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. On a break, id still holds the failing id for the
    // message built after the block.
    int id;
    // Code after this labeled block runs only when a lookup failed, because success returns from
    // inside it.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById returns null when no view below rootView has the id. The first null in
      // this order is the one reported; for example, btn_save is reported ahead of any later
      // missing field.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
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
      // Looked up as a plain View, and null-checked before the nested binding is built, so its
      // absence is reported as title_bar.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_confirm_password_error_hint;
      TextView tvConfirmPasswordErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_password_error_hint;
      TextView tvPasswordErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordErrorHint == null) {
        break missingId;
      }

      // The root is cast only after all lookups have passed. A root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnSave, etConfirmPassword,
          etPassword, ivConfirmPasswordShow, ivPasswordShow, llConfirmPassword, llPassword,
          llPasswordRule, binding_titleBar, tvConfirmPasswordErrorHint, tvPasswordErrorHint);
    }
    // The numeric id is turned into its "package:type/entry" resource name so the exception
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
