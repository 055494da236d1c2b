/*
 * Gives code typed access to the views of the activity_verification_forget_code layout, so the
 * screen does not look them up by ID again. Both inflate calls build the view tree and pass it to
 * bind. bind finds each required child, wraps the title_bar include in its own binding, and builds
 * the object only once all four are found. If any child is absent, bind stops with a
 * NullPointerException that names that child's resource.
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

public final class ActivityVerificationForgetCodeBinding implements ViewBinding {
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

  private ActivityVerificationForgetCodeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVerificationForgetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationForgetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only shapes the root's layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_verification_forget_code, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationForgetCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it holding the ID
    // that failed. Because the checks run in a fixed order, only the first absent view is
    // reported.
    missingId: {
      id = R.id.et_code;
      VerificationCodeView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // An exception thrown inside the included layout's bind passes through unchanged, so it does
      // not get the missing-view message below.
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

      // The cast runs only after every lookup succeeds. It throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityVerificationForgetCodeBinding((LinearLayout) rootView, etCode,
          binding_titleBar, tvHint, tvResend);
    }
    // The failing ID is turned into its package:type/entry resource name, so the message shows,
    // for example, tv_resend by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
