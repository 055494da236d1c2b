/*
 * Binds the password recovery screen's layout, a LinearLayout root, to typed fields for the email
 * and verification code inputs, their containers, error hints, captcha image, title text, next
 * button and title bar. inflate creates the tree and delegates to bind, which looks up each id in
 * turn. bind wraps the title bar with the library's LayoutTitleCommonLibBinding. It only
 * constructs the binding when all of these views are present; otherwise it throws a
 * NullPointerException for the first missing one.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivCaptchaCode;

  /**
   * The container rows and their inner EditTexts are separate fields, so a caller can act on a
   * whole row or just its input.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llVerificationCode;

  /**
   * A nested binding from the library package, not a View, giving access to the title bar's own
   * children.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvEmailErrorHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationCodeErrorHint;

  /**
   * Private; bind is the sole caller and passes only views it has already confirmed are non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etEmail, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivCaptchaCode, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llVerificationCode, @NonNull LayoutTitleCommonLibBinding titleBar,
      @NonNull TextView tvEmailErrorHint, @NonNull TextView tvTitle,
      @NonNull TextView tvVerificationCodeErrorHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.etVerificationCode = etVerificationCode;
    this.ivCaptchaCode = ivCaptchaCode;
    this.llEmail = llEmail;
    this.llVerificationCode = llVerificationCode;
    this.titleBar = titleBar;
    this.tvEmailErrorHint = tvEmailErrorHint;
    this.tvTitle = tvTitle;
    this.tvVerificationCodeErrorHint = tvVerificationCodeErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException after the
      // layout is already inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Eleven fields are filled from ten lookups plus the nested title bar binding, and any null
    // lookup breaks straight to the error path. For example, if et_email is absent, btn_next is
    // the only view found before the break, and the message names et_email.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Taken as a plain View so it can be handed to the nested binding's bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_email_error_hint;
      TextView tvEmailErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorHint == null) {
        break missingId;
      }

      // tv_title is looked up in this layout, separately from the title bar binding above.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_error_hint;
      TextView tvVerificationCodeErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeErrorHint == null) {
        break missingId;
      }

      // Cast happens after all lookups, so a non-LinearLayout root yields a ClassCastException and
      // not the missing-view error.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnNext, etEmail,
          etVerificationCode, ivCaptchaCode, llEmail, llVerificationCode, binding_titleBar,
          tvEmailErrorHint, tvTitle, tvVerificationCodeErrorHint);
    }
    // Reached only through a break, so id is always set. The message holds the full resource name,
    // e.g. "com.rensatec.smartvision.overseas:id/et_email".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves id through rootView's Resources to build the message, so the error
    // names the resource and not just a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
