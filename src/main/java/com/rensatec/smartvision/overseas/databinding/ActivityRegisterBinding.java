/*
 * Gives typed, named access to the views of the R.layout.activity_register layout, so callers can
 * use them without their own id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. A caller that already has the tree can call bind directly. bind looks up every
 * required child by id, stops at the first one that is absent, and only then calls the private
 * constructor. Every reference is final and set once, so an instance stays tied to the tree it was
 * bound from. The title bar is held as a nested binding rather than as a plain view.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.databinding.LayoutTitleCommonLibBinding;
import com.rensatec.smartvision.overseas.R;

/**
 * Implementing ViewBinding lets generic code get the top view through getRoot without knowing
 * which layout this is.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It must be a ScrollView, because bind casts to that type. It is
   * kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkBoxAsg;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivCaptchaCode;

  @NonNull
  public final ImageView ivConfirmPasswordShow;

  @NonNull
  public final ImageView ivPasswordShow;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPasswordRule;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView textone;

  @NonNull
  public final TextView texttwo;

  /**
   * Nested binding for the title bar. bind builds it from the view with id title_bar, and it is
   * not that raw view.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvConfirmPasswordErrorHint;

  @NonNull
  public final TextView tvEmailErrorHint;

  @NonNull
  public final TextView tvPasswordErrorHint;

  @NonNull
  public final TextView tvVerificationCodeErrorHint;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView ysPrivacy;

  /**
   * Private, so instances come only from bind, after every argument has been found and
   * null-checked.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull CheckBox checkBoxAsg, @NonNull EditText etConfirmPassword,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivCaptchaCode, @NonNull ImageView ivConfirmPasswordShow,
      @NonNull ImageView ivPasswordShow, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPasswordRule, @NonNull LinearLayout llVerificationCode,
      @NonNull TextView textone, @NonNull TextView texttwo,
      @NonNull LayoutTitleCommonLibBinding titleBar, @NonNull TextView tvConfirmPasswordErrorHint,
      @NonNull TextView tvEmailErrorHint, @NonNull TextView tvPasswordErrorHint,
      @NonNull TextView tvVerificationCodeErrorHint, @NonNull TextView userAgreement,
      @NonNull TextView ysPrivacy) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkBoxAsg = checkBoxAsg;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.ivCaptchaCode = ivCaptchaCode;
    this.ivConfirmPasswordShow = ivConfirmPasswordShow;
    this.ivPasswordShow = ivPasswordShow;
    this.llConfirmPassword = llConfirmPassword;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.llPasswordRule = llPasswordRule;
    this.llVerificationCode = llVerificationCode;
    this.textone = textone;
    this.texttwo = texttwo;
    this.titleBar = titleBar;
    this.tvConfirmPasswordErrorHint = tvConfirmPasswordErrorHint;
    this.tvEmailErrorHint = tvEmailErrorHint;
    this.tvPasswordErrorHint = tvPasswordErrorHint;
    this.tvVerificationCodeErrorHint = tvVerificationCodeErrorHint;
    this.userAgreement = userAgreement;
    this.ysPrivacy = ysPrivacy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the object given to the constructor, typed as ScrollView through a covariant
    // override of the interface method.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and it is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but leaves the attaching to the next lines. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing view therefore throws after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched for. When a lookup comes back null,
    // the break leaves id at that value, so the code after the block can name the missing view.
    int id;
    // The normal path returns from inside this labeled block. Reaching the code after it therefore
    // always means some lookup failed.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches below rootView and returns null when nothing has the id.
      // Lookups run in this fixed order and the first miss is the one reported. For example, if
      // both et_email and ys_privacy are absent, the error names et_email. A found view of the
      // wrong class fails at the assignment with a ClassCastException.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkBox_asg;
      CheckBox checkBoxAsg = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAsg == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_captcha_code;
      ImageView ivCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptchaCode == null) {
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

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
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

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.textone;
      TextView textone = ViewBindings.findChildViewById(rootView, id);
      if (textone == null) {
        break missingId;
      }

      id = R.id.texttwo;
      TextView texttwo = ViewBindings.findChildViewById(rootView, id);
      if (texttwo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only its nested binding is stored. The null check comes
      // before that binding is built, so a missing title bar is reported by the title_bar id.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The returned nested binding becomes the titleBar field. Any failure inside its bind comes
      // from that binding class, not from the missingId path here.
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_confirm_password_error_hint;
      TextView tvConfirmPasswordErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_email_error_hint;
      TextView tvEmailErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_password_error_hint;
      TextView tvPasswordErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_error_hint;
      TextView tvVerificationCodeErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeErrorHint == null) {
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

      // The root cast happens only after all lookups succeed. A root that is not a ScrollView
      // throws ClassCastException here, not the missing-view exception.
      return new ActivityRegisterBinding((ScrollView) rootView, btnNext, checkBoxAsg,
          etConfirmPassword, etEmail, etPassword, etVerificationCode, ivCaptchaCode,
          ivConfirmPasswordShow, ivPasswordShow, llConfirmPassword, llEmail, llPassword,
          llPasswordRule, llVerificationCode, textone, texttwo, binding_titleBar,
          tvConfirmPasswordErrorHint, tvEmailErrorHint, tvPasswordErrorHint,
          tvVerificationCodeErrorHint, userAgreement, ysPrivacy);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" form, such as one
    // ending in id/btn_next, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so any code that wants to handle a missing view has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
