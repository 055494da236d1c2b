/*
 * Binds the item_device_scanning_only layout, with the ConstraintLayout root exposed as
 * clItemScanning and three children found by id. Both inflate overloads create the tree, attach it
 * to a parent only on request, and hand the root to bind. bind checks btn_item_scanning_device,
 * then iv_item_scanning_device, then tv_item_scanning_device_uid. The first id it cannot find
 * triggers a NullPointerException naming that resource. The button field is an AppCompatButton
 * here, so the view under that id must be one.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * The four public fields and the root are final and non-null for the life of the holder.
 */
public final class ItemDeviceScanningOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnItemScanningDevice;

  @NonNull
  public final ConstraintLayout clItemScanning;

  @NonNull
  public final AppCompatImageView ivItemScanningDevice;

  @NonNull
  public final AppCompatTextView tvItemScanningDeviceUid;

  private ItemDeviceScanningOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnItemScanningDevice,
      @NonNull ConstraintLayout clItemScanning, @NonNull AppCompatImageView ivItemScanningDevice,
      @NonNull AppCompatTextView tvItemScanningDeviceUid) {
    this.rootView = rootView;
    this.btnItemScanningDevice = btnItemScanningDevice;
    this.clItemScanning = clItemScanning;
    this.ivItemScanningDevice = ivItemScanningDevice;
    this.tvItemScanningDeviceUid = tvItemScanningDeviceUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceScanningOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceScanningOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach false only provides layout params; adding the root to it is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_device_scanning_only, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScanningOnlyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in order, and the id written just before each one is what the error path reports
    // after a break.
    missingId: {
      id = R.id.btn_item_scanning_device;
      // The assignment casts the found view to AppCompatButton, so a view of another type under
      // this id throws ClassCastException rather than being reported as missing.
      AppCompatButton btnItemScanningDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScanningDevice == null) {
        break missingId;
      }

      // The root doubles as clItemScanning and needs no lookup; only a root of another type fails
      // here, with a ClassCastException.
      ConstraintLayout clItemScanning = (ConstraintLayout) rootView;

      id = R.id.iv_item_scanning_device;
      AppCompatImageView ivItemScanningDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivItemScanningDevice == null) {
        break missingId;
      }

      id = R.id.tv_item_scanning_device_uid;
      AppCompatTextView tvItemScanningDeviceUid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScanningDeviceUid == null) {
        break missingId;
      }

      return new ItemDeviceScanningOnlyBinding((ConstraintLayout) rootView, btnItemScanningDevice,
          clItemScanning, ivItemScanningDevice, tvItemScanningDeviceUid);
    }
    // For example, if only iv_item_scanning_device is absent, the button lookup passes, id is then
    // set to that image's id, the break fires, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
