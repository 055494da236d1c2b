/*
 * Binds the layout_device_push_call layout, whose RelativeLayout root is also its one named view,
 * rlDeviceCalled. inflate builds it detached, optionally adds it to parent, and calls bind, which
 * only checks and casts the root.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class LayoutDevicePushCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDeviceCalled;

  private LayoutDevicePushCallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDeviceCalled) {
    this.rootView = rootView;
    this.rlDeviceCalled = rlDeviceCalled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevicePushCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevicePushCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_push_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevicePushCallBinding bind(@NonNull View rootView) {
    // No child lookup happens, so this check is what turns a null root into a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlDeviceCalled is the root itself, so the field and getRoot give the same RelativeLayout; a
    // root of another type throws ClassCastException.
    RelativeLayout rlDeviceCalled = (RelativeLayout) rootView;

    return new LayoutDevicePushCallBinding((RelativeLayout) rootView, rlDeviceCalled);
  }
}
