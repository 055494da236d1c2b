/*
 * Binds the activity_chinese_verificationcode layout to typed fields: a VerificationCodeView, a
 * title bar wrapped in LayoutTitleCommonLibBinding, and two TextViews. Control runs from either
 * inflate overload into bind. bind looks up each child under rootView and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it builds the instance
 * through the private constructor. The fields are final and set once, so a binding reflects the
 * view tree it was built from.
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

public final class ActivityChineseVerificationcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeView etCode;

  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhone;

  private ActivityChineseVerificationcodeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityChineseVerificationcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied as layout params, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseVerificationcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chinese_verificationcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseVerificationcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_code;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when the ID is absent.
      VerificationCodeView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the included title bar can itself throw if that layout's own required children are
      // missing.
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

      return new ActivityChineseVerificationcodeBinding((LinearLayout) rootView, etCode,
          binding_titleBar, tvHint, tvPhone);
    }
    // getResourceName yields the full package:type/entry name of the ID whose lookup broke out of
    // the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
