/*
 * Binds the views of the activity_edit_device_name layout, rooted in a ConstraintLayout, to typed
 * final fields. inflate builds the tree and hands it to bind. bind looks up each required child by
 * id in a fixed order, wraps the title_view child in a LayoutTitleCommonLibBinding and passes
 * everything to the private constructor. The first missing id aborts the lookups and is named in a
 * NullPointerException, so no field of a returned binding is null.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityEditDeviceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdateDeviceName;

  @NonNull
  public final ConstraintLayout clActivityEditDeviceInfo;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatImageView ivBindStatus;

  @NonNull
  public final AppCompatImageView ivDeviceLogo;

  @NonNull
  public final RecyclerView rcyDeviceName;

  /**
   * Nested binding of the title_view child rather than the raw view, so views inside that part of
   * the layout are reached through its fields.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleView;

  /**
   * Only bind calls this; it stores the references unchecked, so the argument order must match
   * bind's call.
   */
  private ActivityEditDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdateDeviceName, @NonNull ConstraintLayout clActivityEditDeviceInfo,
      @NonNull AppCompatEditText etNickname, @NonNull AppCompatImageView ivBindStatus,
      @NonNull AppCompatImageView ivDeviceLogo, @NonNull RecyclerView rcyDeviceName,
      @NonNull LayoutTitleCommonLibBinding titleView) {
    this.rootView = rootView;
    this.btnUpdateDeviceName = btnUpdateDeviceName;
    this.clActivityEditDeviceInfo = clActivityEditDeviceInfo;
    this.etNickname = etNickname;
    this.ivBindStatus = ivBindStatus;
    this.ivDeviceLogo = ivDeviceLogo;
    this.rcyDeviceName = rcyDeviceName;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params; with attachToParent true
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_edit_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDeviceNameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Unlike the playback download binding, no field here is the root itself, so every field comes
    // from a lookup and every step can break out.
    missingId: {
      id = R.id.btn_update_device_name;
      AppCompatButton btnUpdateDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDeviceName == null) {
        break missingId;
      }

      id = R.id.cl_activity_edit_device_info;
      ConstraintLayout clActivityEditDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clActivityEditDeviceInfo == null) {
        break missingId;
      }

      id = R.id.etNickname;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_bind_status;
      AppCompatImageView ivBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBindStatus == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      AppCompatImageView ivDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      id = R.id.rcy_device_name;
      RecyclerView rcyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rcyDeviceName == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is never given null.
      LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException; here the cast
      // comes only after every lookup has succeeded.
      return new ActivityEditDeviceNameBinding((ConstraintLayout) rootView, btnUpdateDeviceName,
          clActivityEditDeviceInfo, etNickname, ivBindStatus, ivDeviceLogo, rcyDeviceName,
          binding_titleView);
    }
    // Reached only by a break. For example, a missing rcy_device_name leaves id as
    // R.id.rcy_device_name, because the title_view assignment after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
