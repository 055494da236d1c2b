/*
 * Wraps the view tree of R.layout.activity_device_power_consumption_mode, whose root is a
 * ConstraintLayout. It holds three ConstraintLayout groups, two image views, a RelativeLayout,
 * five AppCompatTextViews and a plain TextView. Unlike the two bindings above, it has no nested
 * binding: rlTitle, ivBack and tvTitle are bound as ordinary views. The inflate methods build the
 * tree and pass it to bind. bind resolves each id in order and throws a NullPointerException
 * naming the first absent view, so instances only exist with every field set.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityDevicePowerConsumptionModeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout here and in getRoot, so callers get the root's real layout type
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDevicePowerLowTips;

  @NonNull
  public final ConstraintLayout clDevicePowerModeLow;

  @NonNull
  public final ConstraintLayout clDevicePowerModeSaving;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared with the AppCompat type, so the element under iv_device_power_logo must inflate to
   * AppCompatImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivDevicePowerLogo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvDevicePowerModeLowName;

  @NonNull
  public final AppCompatTextView tvDevicePowerModeLowTips;

  @NonNull
  public final AppCompatTextView tvDevicePowerModeSavingName;

  @NonNull
  public final AppCompatTextView tvDevicePowerModeSavingTips;

  @NonNull
  public final AppCompatTextView tvDevicePowerTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind supplies the twelve child views in field order, each after its null
   * check.
   */
  private ActivityDevicePowerConsumptionModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevicePowerLowTips,
      @NonNull ConstraintLayout clDevicePowerModeLow,
      @NonNull ConstraintLayout clDevicePowerModeSaving, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivDevicePowerLogo, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvDevicePowerModeLowName,
      @NonNull AppCompatTextView tvDevicePowerModeLowTips,
      @NonNull AppCompatTextView tvDevicePowerModeSavingName,
      @NonNull AppCompatTextView tvDevicePowerModeSavingTips,
      @NonNull AppCompatTextView tvDevicePowerTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDevicePowerLowTips = clDevicePowerLowTips;
    this.clDevicePowerModeLow = clDevicePowerModeLow;
    this.clDevicePowerModeSaving = clDevicePowerModeSaving;
    this.ivBack = ivBack;
    this.ivDevicePowerLogo = ivDevicePowerLogo;
    this.rlTitle = rlTitle;
    this.tvDevicePowerModeLowName = tvDevicePowerModeLowName;
    this.tvDevicePowerModeLowTips = tvDevicePowerModeLowTips;
    this.tvDevicePowerModeSavingName = tvDevicePowerModeSavingName;
    this.tvDevicePowerModeSavingTips = tvDevicePowerModeSavingTips;
    this.tvDevicePowerTips = tvDevicePowerTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityDevicePowerConsumptionModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePowerConsumptionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, which is what
    // bind must receive; parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_device_power_consumption_mode, parent, false);
    // A true flag with a null parent throws at addView. The add happens before bind, so a later
    // missing-view error still leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePowerConsumptionModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each null lookup breaks out with id left at the failing id. The block's last
    // statement returns, so the lines after it run only on a failed lookup.
    missingId: {
      id = R.id.cl_device_power_low_tips;
      ConstraintLayout clDevicePowerLowTips = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerLowTips == null) {
        break missingId;
      }

      id = R.id.cl_device_power_mode_low;
      ConstraintLayout clDevicePowerModeLow = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerModeLow == null) {
        break missingId;
      }

      id = R.id.cl_device_power_mode_saving;
      ConstraintLayout clDevicePowerModeSaving = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePowerModeSaving == null) {
        break missingId;
      }

      // iv_back and tv_title belong to this layout directly rather than to a nested title binding,
      // so they are looked up like any other child.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device_power_logo;
      // The result is cast to AppCompatImageView at this assignment; a plain ImageView under this
      // id would throw ClassCastException rather than count as missing.
      AppCompatImageView ivDevicePowerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePowerLogo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_power_mode_low_name;
      AppCompatTextView tvDevicePowerModeLowName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerModeLowName == null) {
        break missingId;
      }

      id = R.id.tv_device_power_mode_low_tips;
      AppCompatTextView tvDevicePowerModeLowTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerModeLowTips == null) {
        break missingId;
      }

      id = R.id.tv_device_power_mode_saving_name;
      AppCompatTextView tvDevicePowerModeSavingName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerModeSavingName == null) {
        break missingId;
      }

      id = R.id.tv_device_power_mode_saving_tips;
      AppCompatTextView tvDevicePowerModeSavingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerModeSavingTips == null) {
        break missingId;
      }

      id = R.id.tv_device_power_tips;
      AppCompatTextView tvDevicePowerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePowerTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed, so a wrong root
      // type is detected only once every child has been found.
      return new ActivityDevicePowerConsumptionModeBinding((ConstraintLayout) rootView,
          clDevicePowerLowTips, clDevicePowerModeLow, clDevicePowerModeSaving, ivBack,
          ivDevicePowerLogo, rlTitle, tvDevicePowerModeLowName, tvDevicePowerModeLowTips,
          tvDevicePowerModeSavingName, tvDevicePowerModeSavingTips, tvDevicePowerTips, tvTitle);
    }
    // Example: "com.rensatec.smartvision.overseas:id/tv_device_power_tips" when that text view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name of the first id that failed,
    // e.g. the iv_back entry if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
