/*
 * Binds the views of the activity_device_power_wake layout to typed fields so callers need no
 * lookups of their own. Each inflate method inflates the layout and hands the root to bind; a
 * caller with an already inflated tree can call bind directly. bind looks up all seven required
 * views by id. It then either builds the binding around the LinearLayout root or throws, naming
 * the first view it could not find.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityDevicePowerWakeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDevicePowerWeakTips;

  @NonNull
  public final CardView cvDevicePowerWeakSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPictureFlip;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvDevicePowerWeakTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityDevicePowerWakeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDevicePowerWeakTips, @NonNull CardView cvDevicePowerWeakSwitch,
      @NonNull ImageView ivBack, @NonNull ImageView ivPictureFlip,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvDevicePowerWeakTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDevicePowerWeakTips = clDevicePowerWeakTips;
    this.cvDevicePowerWeakSwitch = cvDevicePowerWeakSwitch;
    this.ivBack = ivBack;
    this.ivPictureFlip = ivPictureFlip;
    this.rlTitle = rlTitle;
    this.tvDevicePowerWeakTips = tvDevicePowerWeakTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root bind received; the named view fields all sit somewhere inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePowerWakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePowerWakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies LayoutParams for the root. The
    // root is then added by hand, which keeps root as the layout's own top view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_device_power_wake, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePowerWakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so leaving this block early leaves id holding the first
    // missing view's id. Lookups run in the order shown.
    missingId: {
      id = R.id.cl_device_power_weak_tips;
      ConstraintLayout clDevicePowerWeakTips = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerWeakTips == null) {
        break missingId;
      }

      id = R.id.cv_device_power_weak_switch;
      CardView cvDevicePowerWeakSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvDevicePowerWeakSwitch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_picture_flip;
      ImageView ivPictureFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureFlip == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_power_weak_tips;
      AppCompatTextView tvDevicePowerWeakTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerWeakTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDevicePowerWakeBinding((LinearLayout) rootView, clDevicePowerWeakTips,
          cvDevicePowerWeakSwitch, ivBack, ivPictureFlip, rlTitle, tvDevicePowerWeakTips, tvTitle);
    }
    // Example: if cl_device_power_weak_tips is found but cv_device_power_weak_switch is not, id
    // still holds R.id.cv_device_power_weak_switch. The message then ends with that resource's
    // full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
