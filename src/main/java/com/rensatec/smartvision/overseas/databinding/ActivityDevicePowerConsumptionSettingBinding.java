/*
 * Binds the power-consumption settings layout to typed fields. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then hands the root to bind. bind
 * looks up each required id in turn and builds the binding only when every one is found. The first
 * id that is absent ends the search and becomes the message of a NullPointerException. Every field
 * is final and is set once by the private constructor.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * Typed references to the views with ids in activity_device_power_consumption_setting: the title row
 * and the mode, motion, recording and wake rows of the power-consumption summary.
 */
public final class ActivityDevicePowerConsumptionSettingBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, while the child views are public final fields
   * for direct access.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDevicePowerMode;

  @NonNull
  public final ConstraintLayout clDevicePowerMotion;

  @NonNull
  public final ConstraintLayout clDevicePowerMotionOpenTips;

  @NonNull
  public final ConstraintLayout clDevicePowerRecord;

  @NonNull
  public final ConstraintLayout clDevicePowerWeak;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvDevicePowerModeTips;

  @NonNull
  public final AppCompatTextView tvDevicePowerModeValue;

  @NonNull
  public final AppCompatTextView tvDevicePowerMotionTips;

  @NonNull
  public final AppCompatTextView tvDevicePowerMotionValue;

  @NonNull
  public final AppCompatTextView tvDevicePowerRecordValue;

  @NonNull
  public final AppCompatTextView tvDevicePowerWeakValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and only after every view has been found; the
   * arguments come in the same order as the fields.
   */
  private ActivityDevicePowerConsumptionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevicePowerMode,
      @NonNull ConstraintLayout clDevicePowerMotion,
      @NonNull ConstraintLayout clDevicePowerMotionOpenTips,
      @NonNull ConstraintLayout clDevicePowerRecord,
      @NonNull ConstraintLayout clDevicePowerWeak,
      @NonNull ImageView ivBack,
      @NonNull AppCompatTextView tvDevicePowerModeTips,
      @NonNull AppCompatTextView tvDevicePowerModeValue,
      @NonNull AppCompatTextView tvDevicePowerMotionTips,
      @NonNull AppCompatTextView tvDevicePowerMotionValue,
      @NonNull AppCompatTextView tvDevicePowerRecordValue,
      @NonNull AppCompatTextView tvDevicePowerWeakValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDevicePowerMode = clDevicePowerMode;
    this.clDevicePowerMotion = clDevicePowerMotion;
    this.clDevicePowerMotionOpenTips = clDevicePowerMotionOpenTips;
    this.clDevicePowerRecord = clDevicePowerRecord;
    this.clDevicePowerWeak = clDevicePowerWeak;
    this.ivBack = ivBack;
    this.tvDevicePowerModeTips = tvDevicePowerModeTips;
    this.tvDevicePowerModeValue = tvDevicePowerModeValue;
    this.tvDevicePowerMotionTips = tvDevicePowerMotionTips;
    this.tvDevicePowerMotionValue = tvDevicePowerMotionValue;
    this.tvDevicePowerRecordValue = tvDevicePowerRecordValue;
    this.tvDevicePowerWeakValue = tvDevicePowerWeakValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePowerConsumptionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePowerConsumptionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only lets the inflater build matching
    // LayoutParams for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_device_power_consumption_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePowerConsumptionSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // The block ends in a return, so the lines after it run only when a break has left it early
    // because a lookup returned null.
    missingId: {
      id = R.id.cl_device_power_mode;
      // findChildViewById searches the views under rootView and gives null when none has this id;
      // the lookups run in field order, so with several missing views only the first is reported.
      ConstraintLayout clDevicePowerMode = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerMode == null) {
        break missingId;
      }

      id = R.id.cl_device_power_motion;
      ConstraintLayout clDevicePowerMotion = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerMotion == null) {
        break missingId;
      }

      id = R.id.cl_device_power_motion_open_tips;
      ConstraintLayout clDevicePowerMotionOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerMotionOpenTips == null) {
        break missingId;
      }

      id = R.id.cl_device_power_record;
      ConstraintLayout clDevicePowerRecord = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerRecord == null) {
        break missingId;
      }

      id = R.id.cl_device_power_weak;
      ConstraintLayout clDevicePowerWeak = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerWeak == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_device_power_mode_tips;
      AppCompatTextView tvDevicePowerModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerModeTips == null) {
        break missingId;
      }

      id = R.id.tv_device_power_mode_value;
      AppCompatTextView tvDevicePowerModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerModeValue == null) {
        break missingId;
      }

      id = R.id.tv_device_power_motion_tips;
      AppCompatTextView tvDevicePowerMotionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerMotionTips == null) {
        break missingId;
      }

      id = R.id.tv_device_power_motion_value;
      AppCompatTextView tvDevicePowerMotionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerMotionValue == null) {
        break missingId;
      }

      id = R.id.tv_device_power_record_value;
      AppCompatTextView tvDevicePowerRecordValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerRecordValue == null) {
        break missingId;
      }

      id = R.id.tv_device_power_weak_value;
      AppCompatTextView tvDevicePowerWeakValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerWeakValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout; any other view type fails this
      // cast with ClassCastException.
      return new ActivityDevicePowerConsumptionSettingBinding((ConstraintLayout) rootView,
          clDevicePowerMode, clDevicePowerMotion, clDevicePowerMotionOpenTips, clDevicePowerRecord, clDevicePowerWeak, ivBack, tvDevicePowerModeTips, tvDevicePowerModeValue, tvDevicePowerMotionTips, tvDevicePowerMotionValue, tvDevicePowerRecordValue, tvDevicePowerWeakValue, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.rensatec.smartvision.overseas:id/tv_title when the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
