/*
 * Wraps activity_device_power_consumption_mode_for_c361c2l with a typed field for each view that
 * has an id: the back icon, the title and two mode rows. inflate builds the layout and passes the
 * root to bind. bind looks up each id in turn and builds the object only when all four views are
 * found. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

/**
 * Typed references to the views with ids in activity_device_power_consumption_mode_for_c361c2l: the
 * title row and the two selectable mode rows.
 */
public final class ActivityDevicePowerConsumptionModeForC361c2lBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDevicePowerModeLow;

  @NonNull
  public final ConstraintLayout clDevicePowerModeSaving;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDevicePowerConsumptionModeForC361c2lBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevicePowerModeLow,
      @NonNull ConstraintLayout clDevicePowerModeSaving,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDevicePowerModeLow = clDevicePowerModeLow;
    this.clDevicePowerModeSaving = clDevicePowerModeSaving;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePowerConsumptionModeForC361c2lBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePowerConsumptionModeForC361c2lBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the layout's own root is passed to bind,
    // which casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_device_power_consumption_mode_for_c361c2l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePowerConsumptionModeForC361c2lBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is absent the break leaves id holding
    // the one that was not found.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast on the assumption that the layout's top element is a ConstraintLayout.
      return new ActivityDevicePowerConsumptionModeForC361c2lBinding((ConstraintLayout) rootView,
          clDevicePowerModeLow, clDevicePowerModeSaving, ivBack, tvTitle);
    }
    // Resolves the id of the lookup that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
