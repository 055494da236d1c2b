/*
 * Binds the item_device_scanning_more layout, where clItemScanning is the ConstraintLayout root
 * and three children are found by id. inflate builds the tree and optionally attaches it to a
 * parent before calling bind. bind checks btn_item_scanning_device, then iv_item_scanning_device,
 * then tv_item_scanning_device_uid. The first absent id ends the lookup with a
 * NullPointerException naming that resource. The button-named field is typed AppCompatTextView
 * here, so the layout's view with that id must be an AppCompatTextView or a subclass of it.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Once built, the holder's references are final, so it always refers to the same tree it was bound
 * from.
 */
public final class ItemDeviceScanningMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnItemScanningDevice;

  @NonNull
  public final ConstraintLayout clItemScanning;

  @NonNull
  public final AppCompatImageView ivItemScanningDevice;

  @NonNull
  public final AppCompatTextView tvItemScanningDeviceUid;

  private ItemDeviceScanningMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnItemScanningDevice,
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
  public static ItemDeviceScanningMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceScanningMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use it for the root's layout params
    // without adding the root yet.
    View root = inflater.inflate(R.layout.item_device_scanning_more, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScanningMoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the child that
    // was not found.
    missingId: {
      id = R.id.btn_item_scanning_device;
      // The generic lookup's result is cast to AppCompatTextView on assignment; a view of an
      // unrelated type under this id throws ClassCastException instead of returning null.
      AppCompatTextView btnItemScanningDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScanningDevice == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot trigger the
      // missing-view path, though a root that is not a ConstraintLayout fails this cast.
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

      return new ItemDeviceScanningMoreBinding((ConstraintLayout) rootView, btnItemScanningDevice,
          clItemScanning, ivItemScanningDevice, tvItemScanningDeviceUid);
    }
    // The error names the resource of the id left by the last lookup, turning the numeric id into
    // something readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
