/*
 * Binds the item_device_name layout to a holder whose clItemDeviceName field is the root itself.
 * bind needs only one lookup, tv_item_device_name, and throws a NullPointerException naming that
 * id when it is absent. Both inflate overloads build the tree from the layout, attach it when
 * asked and pass the root to bind.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * getRoot and clItemDeviceName return the same ConstraintLayout object.
 */
public final class ItemDeviceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemDeviceName;

  @NonNull
  public final AppCompatTextView tvItemDeviceName;

  private ItemDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemDeviceName, @NonNull AppCompatTextView tvItemDeviceName) {
    this.rootView = rootView;
    this.clItemDeviceName = clItemDeviceName;
    this.tvItemDeviceName = tvItemDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach false, the parent only supplies layout params; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_device_name, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceNameBinding bind(@NonNull View rootView) {
    // The root view itself is the cl_item_device_name layout.
    ConstraintLayout clItemDeviceName = (ConstraintLayout) rootView;

    // This is the only child that can be missing, so no labelled block is needed and the error
    // path is inline.
    int id = R.id.tv_item_device_name;
    AppCompatTextView tvItemDeviceName = ViewBindings.findChildViewById(rootView, id);
    if (tvItemDeviceName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as the binding root and once as the named container field.
    return new ItemDeviceNameBinding((ConstraintLayout) rootView, clItemDeviceName,
        tvItemDeviceName);
  }
}
