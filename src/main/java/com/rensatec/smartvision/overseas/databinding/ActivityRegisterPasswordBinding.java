/*
 * Gives typed access to the views of R.layout.activity_register_password. That tree has a
 * LinearLayout root, two password EditTexts, a CheckBox and a nested title bar binding. The
 * inflate overloads create the tree and hand it to bind. bind resolves each required child by id
 * and builds the instance only when all of them are found; otherwise it throws for the first one
 * missing. All fields are final, so the binding always points at the tree it was created from.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.databinding.LayoutTitleCommonLibBinding;
import com.rensatec.smartvision.overseas.R;

public final class ActivityRegisterPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkBoxAsg;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout lyPhone;

  /**
   * Built in bind from the title_bar view, not from the raw view itself.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView ysPrivacy;

  /**
   * Private, so every instance comes from bind with non-null, already-resolved views.
   */
  private ActivityRegisterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRegister, @NonNull CheckBox checkBoxAsg, @NonNull EditText etPassword,
      @NonNull EditText etPassword2, @NonNull LinearLayout llAgree, @NonNull LinearLayout lyPhone,
      @NonNull LayoutTitleCommonLibBinding titleBar, @NonNull TextView tvLogin,
      @NonNull TextView tvTitle, @NonNull TextView userAgreement, @NonNull TextView ysPrivacy) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.checkBoxAsg = checkBoxAsg;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.llAgree = llAgree;
    this.lyPhone = lyPhone;
    this.titleBar = titleBar;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.userAgreement = userAgreement;
    this.ysPrivacy = ysPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived, and attaching is done separately
    // below. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPasswordBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup currently running, so after a break it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.btn_register;
      // Lookups run in a fixed order and stop at the first null. For example, if both et_password
      // and et_password2 are absent, only et_password is reported.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkBox_asg;
      CheckBox checkBoxAsg = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAsg == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      LinearLayout lyPhone = ViewBindings.findChildViewById(rootView, id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The null check precedes building the nested binding, so an absent title bar is reported
      // under title_bar.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.ys_privacy;
      TextView ysPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ysPrivacy == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has passed. Any other root type
      // gives a ClassCastException here.
      return new ActivityRegisterPasswordBinding((LinearLayout) rootView, btnRegister, checkBoxAsg,
          etPassword, etPassword2, llAgree, lyPhone, binding_titleBar, tvLogin, tvTitle,
          userAgreement, ysPrivacy);
    }
    // Converts the failing numeric id into its "package:type/entry" resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
