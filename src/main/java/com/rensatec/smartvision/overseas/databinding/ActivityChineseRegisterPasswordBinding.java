/*
 * Binds the activity_chinese_register_password layout. The layout holds fifteen views: a button, a
 * check box, two EditTexts, two ImageViews, four LinearLayouts, four TextViews and a title bar
 * bound through LayoutTitleCommonLibBinding. inflate creates the views and bind looks each one up
 * by id, in an order that places title_bar between ll_password_rule and tv_login. The first id not
 * found aborts binding with a NullPointerException naming that resource, so a returned binding
 * always has every field filled. The fields are final and set once, so they keep pointing at the
 * same views for the life of the binding.
 */
package com.rensatec.smartvision.overseas.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.databinding.LayoutTitleCommonLibBinding;
import com.rensatec.smartvision.overseas.R;

public final class ActivityChineseRegisterPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  /**
   * CheckBox found under checkBox_asg; the binding only holds the reference and reads or sets no
   * checked state.
   */
  @NonNull
  public final CheckBox checkBoxAsg;

  /**
   * Two EditTexts are bound under separate ids; nothing here compares or reads their text.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * The ImageViews and their LinearLayouts are looked up independently, so one can be present
   * while another is missing, and the missing one fails bind.
   */
  @NonNull
  public final ImageView ivConfirmPasswordShow;

  @NonNull
  public final ImageView ivPasswordShow;

  @NonNull
  public final LinearLayout llAgree;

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

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView ysPrivacy;

  /**
   * Private; its argument order must match the call in bind, because several parameters share a
   * type and a swap would still compile.
   */
  private ActivityChineseRegisterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRegister, @NonNull CheckBox checkBoxAsg,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull ImageView ivConfirmPasswordShow, @NonNull ImageView ivPasswordShow,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llPasswordRule,
      @NonNull LayoutTitleCommonLibBinding titleBar, @NonNull TextView tvLogin,
      @NonNull TextView tvPasswordRule, @NonNull TextView userAgreement,
      @NonNull TextView ysPrivacy) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.checkBoxAsg = checkBoxAsg;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivConfirmPasswordShow = ivConfirmPasswordShow;
    this.ivPasswordShow = ivPasswordShow;
    this.llAgree = llAgree;
    this.llConfirmPassword = llConfirmPassword;
    this.llPassword = llPassword;
    this.llPasswordRule = llPasswordRule;
    this.titleBar = titleBar;
    this.tvLogin = tvLogin;
    this.tvPasswordRule = tvPasswordRule;
    this.userAgreement = userAgreement;
    this.ysPrivacy = ysPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are not turned into layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then attaches below only if asked. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chinese_register_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseRegisterPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Fifteen lookups run in this fixed order, and the first null ends the block. For example, if
    // et_password and tv_login are both missing, et_password is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkBox_asg;
      // The generic lookup casts at this assignment, so a non-CheckBox view under this id throws
      // ClassCastException rather than taking the missing-view path.
      CheckBox checkBoxAsg = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAsg == null) {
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

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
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
      // Fetched as a plain View because only the nested binding built from it is stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining four lookups, so anything it throws comes
      // before tv_login and the later ids are checked.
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

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here after all lookups have passed.
      return new ActivityChineseRegisterPasswordBinding((LinearLayout) rootView, btnRegister,
          checkBoxAsg, etConfirmPassword, etPassword, ivConfirmPasswordShow, ivPasswordShow,
          llAgree, llConfirmPassword, llPassword, llPasswordRule, binding_titleBar, tvLogin,
          tvPasswordRule, userAgreement, ysPrivacy);
    }
    // Reached only by a break, with id naming the failed lookup. For example, a missing ys_privacy
    // gives a message ending in package:id/ys_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
