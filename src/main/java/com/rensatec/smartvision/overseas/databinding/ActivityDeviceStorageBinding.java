/*
 * Gives typed access to the views of the device storage screen's layout, which has a LinearLayout
 * root. A binding comes from either inflate overload, both of which end in bind, or from calling
 * bind on a view that is already inflated. bind looks up each required child by id in a fixed
 * order. It wraps the title bar in its own nested binding and only then builds the object. If any
 * required view is absent, no binding is made, and the first missing id is reported in a
 * NullPointerException.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityDeviceStorageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSdcardFormat;

  @NonNull
  public final CardView cvCloudStorage;

  @NonNull
  public final CardView cvMemoryCardStatus;

  @NonNull
  public final ImageView ivDeviceVersionRight;

  @NonNull
  public final LinearLayout llMemoryCardCapacity;

  @NonNull
  public final ProgressBar pbMemoryCardCapacity;

  @NonNull
  public final RelativeLayout rlRecordMode;

  /**
   * Holds a nested binding rather than a View, so the title bar's inner views are reached through
   * titleBar and not through fields of this class.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvCloudStorageTitle;

  @NonNull
  public final TextView tvMemoryCardCapacityPercent;

  @NonNull
  public final TextView tvMemoryCardCapacityRemain;

  @NonNull
  public final TextView tvMemoryCardCapacityUsed;

  @NonNull
  public final TextView tvMemoryCardStatus;

  @NonNull
  public final TextView tvRecordMode;

  private ActivityDeviceStorageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSdcardFormat, @NonNull CardView cvCloudStorage,
      @NonNull CardView cvMemoryCardStatus, @NonNull ImageView ivDeviceVersionRight,
      @NonNull LinearLayout llMemoryCardCapacity, @NonNull ProgressBar pbMemoryCardCapacity,
      @NonNull RelativeLayout rlRecordMode, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvCloudStorageTitle, @NonNull TextView tvMemoryCardCapacityPercent,
      @NonNull TextView tvMemoryCardCapacityRemain, @NonNull TextView tvMemoryCardCapacityUsed,
      @NonNull TextView tvMemoryCardStatus, @NonNull TextView tvRecordMode) {
    this.rootView = rootView;
    this.btnSdcardFormat = btnSdcardFormat;
    this.cvCloudStorage = cvCloudStorage;
    this.cvMemoryCardStatus = cvMemoryCardStatus;
    this.ivDeviceVersionRight = ivDeviceVersionRight;
    this.llMemoryCardCapacity = llMemoryCardCapacity;
    this.pbMemoryCardCapacity = pbMemoryCardCapacity;
    this.rlRecordMode = rlRecordMode;
    this.titleBar = titleBar;
    this.tvCloudStorageTitle = tvCloudStorageTitle;
    this.tvMemoryCardCapacityPercent = tvMemoryCardCapacityPercent;
    this.tvMemoryCardCapacityRemain = tvMemoryCardCapacityRemain;
    this.tvMemoryCardCapacityUsed = tvMemoryCardCapacityUsed;
    this.tvMemoryCardStatus = tvMemoryCardStatus;
    this.tvRecordMode = tvRecordMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the
    // root's own attributes without adding it; attaching is done by hand below so that bind always
    // receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_device_storage, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceStorageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed check leaves this block and skips the return, so only the first missing view in
    // this order is reported. For example, if btn_sdcard_format is found but cv_cloud_storage is
    // absent, id still holds R.id.cv_cloud_storage at the break, and the views after it, down to
    // tv_record_mode, are never looked up.
    missingId: {
      id = R.id.btn_sdcard_format;
      // ViewBindings.findChildViewById searches below rootView, so an id on the root itself is not
      // matched here.
      RelativeLayout btnSdcardFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnSdcardFormat == null) {
        break missingId;
      }

      id = R.id.cv_cloud_storage;
      CardView cvCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (cvCloudStorage == null) {
        break missingId;
      }

      id = R.id.cv_memory_card_status;
      CardView cvMemoryCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvMemoryCardStatus == null) {
        break missingId;
      }

      id = R.id.iv_device_version_right;
      ImageView ivDeviceVersionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceVersionRight == null) {
        break missingId;
      }

      id = R.id.ll_memory_card_capacity;
      LinearLayout llMemoryCardCapacity = ViewBindings.findChildViewById(rootView, id);
      if (llMemoryCardCapacity == null) {
        break missingId;
      }

      id = R.id.pb_memory_card_capacity;
      ProgressBar pbMemoryCardCapacity = ViewBindings.findChildViewById(rootView, id);
      if (pbMemoryCardCapacity == null) {
        break missingId;
      }

      id = R.id.rl_record_mode;
      RelativeLayout rlRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordMode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is fetched as a plain View because its type here is an included layout, and
      // it gets wrapped in the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view; any lookups
      // inside it belong to LayoutTitleBigBinding.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_cloud_storage_title;
      TextView tvCloudStorageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorageTitle == null) {
        break missingId;
      }

      id = R.id.tv_memory_card_capacity_percent;
      TextView tvMemoryCardCapacityPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryCardCapacityPercent == null) {
        break missingId;
      }

      id = R.id.tv_memory_card_capacity_remain;
      TextView tvMemoryCardCapacityRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryCardCapacityRemain == null) {
        break missingId;
      }

      id = R.id.tv_memory_card_capacity_used;
      TextView tvMemoryCardCapacityUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryCardCapacityUsed == null) {
        break missingId;
      }

      id = R.id.tv_memory_card_status;
      TextView tvMemoryCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_record_mode;
      TextView tvRecordMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMode == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a root of another
      // type fails with a ClassCastException and not with the missing-view message.
      return new ActivityDeviceStorageBinding((LinearLayout) rootView, btnSdcardFormat,
          cvCloudStorage, cvMemoryCardStatus, ivDeviceVersionRight, llMemoryCardCapacity,
          pbMemoryCardCapacity, rlRecordMode, binding_titleBar, tvCloudStorageTitle,
          tvMemoryCardCapacityPercent, tvMemoryCardCapacityRemain, tvMemoryCardCapacityUsed,
          tvMemoryCardStatus, tvRecordMode);
    }
    // Reached only through a break, so id is always assigned. The message carries the full
    // resource name, e.g. "com.rensatec.smartvision.overseas:id/btn_sdcard_format".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, is what callers see for an incomplete
    // layout, and getResourceName needs the id to exist in the app's resources to build the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
