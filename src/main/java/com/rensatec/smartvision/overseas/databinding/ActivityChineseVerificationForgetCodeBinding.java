/*
 * Holds typed references to the views of the activity_chinese_verification_forget_code layout, so
 * callers reach them through fields instead of ID lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds each required child by ID, wraps the title bar in its
 * own LayoutTitleCommonLibBinding and stores them all in final fields. If any child is absent,
 * bind throws a NullPointerException naming that ID, so renaming or removing one of these IDs in
 * the layout fails at bind time.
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

public final class ActivityChineseVerificationForgetCodeBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to LinearLayout, so the layout's root must
   * stay that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeView etCode;

  /**
   * A nested binding for the included title bar, not a View; its children are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  private ActivityChineseVerificationForgetCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeView etCode, @NonNull LayoutTitleCommonLibBinding titleBar,
      @NonNull TextView tvHint, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseVerificationForgetCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseVerificationForgetCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_chinese_verification_forget_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseVerificationForgetCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view. If several are
      // missing, the first one in this order is reported.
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
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityChineseVerificationForgetCodeBinding((LinearLayout) rootView, etCode,
          binding_titleBar, tvHint, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
