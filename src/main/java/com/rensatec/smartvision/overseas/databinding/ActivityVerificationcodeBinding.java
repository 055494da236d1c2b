/*
 * Binds the activity_verificationcode layout: a code-entry view, a title bar include, a hint text
 * and a resend text. The two inflate overloads create the tree and delegate to bind, which checks
 * each child in order and returns one object holding all of them. The first child that cannot be
 * found ends the process with a NullPointerException carrying its resource name.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.databinding.LayoutTitleCommonLibBinding;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.customview.VerificationCodeView;

public final class ActivityVerificationcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeView etCode;

  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResend;

  private ActivityVerificationcodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeView etCode, @NonNull LayoutTitleCommonLibBinding titleBar,
      @NonNull TextView tvHint, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Adding to the parent happens
    // separately, just below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_verificationcode, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attaching is requested without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each branch assigns id first, so leaving the block through any break tells the code after it
    // which view was absent.
    missingId: {
      id = R.id.et_code;
      // findChildViewById is generic, so a view of a different class under et_code fails here with
      // ClassCastException rather than with the missing-view message.
      VerificationCodeView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include gets its own binding. Errors from that bind are not caught here.
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all four children are
      // confirmed.
      return new ActivityVerificationcodeBinding((LinearLayout) rootView, etCode, binding_titleBar,
          tvHint, tvResend);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
