/*
 * Binds the device upgrade screen's layout, a LinearLayout root, to typed fields for its button,
 * icon, text views and nested title bar. inflate builds the view tree and passes its root to bind.
 * bind resolves each required child by id and stops at the first one missing. It then reports that
 * id in a NullPointerException instead of returning a partial binding.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityDeviceUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set only in the private constructor, so each field points at the view found when
   * bind ran, even if the hierarchy changes later.
   */
  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivAdd;

  /**
   * A LayoutTitleBigBinding wrapping the included title bar, giving access to the title bar's
   * inner views.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvUpgradeHint;

  @NonNull
  public final TextView tvVersionCurrent;

  @NonNull
  public final TextView tvVersionLasted;

  private ActivityDeviceUpgradeBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpgrade,
      @NonNull ImageView ivAdd, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvUpgradeHint, @NonNull TextView tvVersionCurrent,
      @NonNull TextView tvVersionLasted) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.ivAdd = ivAdd;
    this.titleBar = titleBar;
    this.tvUpgradeHint = tvUpgradeHint;
    this.tvVersionCurrent = tvVersionCurrent;
    this.tvVersionLasted = tvVersionLasted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; a non-null parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_device_upgrade, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with a null parent and true, this call throws after the layout
      // is inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and a null result jumps past the return to the error path
    // below.
    missingId: {
      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View, then turned into its own binding once it is known to exist.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_upgrade_hint;
      TextView tvUpgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeHint == null) {
        break missingId;
      }

      id = R.id.tv_version_current;
      TextView tvVersionCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCurrent == null) {
        break missingId;
      }

      id = R.id.tv_version_lasted;
      TextView tvVersionLasted = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLasted == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found.
      return new ActivityDeviceUpgradeBinding((LinearLayout) rootView, btnUpgrade, ivAdd,
          binding_titleBar, tvUpgradeHint, tvVersionCurrent, tvVersionLasted);
    }
    // Reached only through a break. The message holds the full resource name, such as
    // "com.rensatec.smartvision.overseas:id/iv_add".
    String missingId = rootView.getResources().getResourceName(id);
    // Building the message needs id to be a valid resource in rootView's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
