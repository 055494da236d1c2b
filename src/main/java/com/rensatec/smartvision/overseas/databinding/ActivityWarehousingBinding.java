/*
 * Provides typed access to the activity_warehousing layout: a next button, a device hint image and
 * text, a device ID text and a title bar include. inflate builds the tree, then bind finds each
 * child in a fixed order and wraps the title bar include in LayoutTitleBigBinding. The object is
 * built only after every lookup succeeds. The first absent child ends the process with a
 * NullPointerException that carries its resource name.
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

public final class ActivityWarehousingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivDeviceHint;

  /**
   * Holds the include's own binding rather than its raw view, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvDeviceHint;

  @NonNull
  public final TextView tvDeviceId;

  private ActivityWarehousingBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivDeviceHint, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvDeviceHint, @NonNull TextView tvDeviceId) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivDeviceHint = ivDeviceHint;
    this.titleBar = titleBar;
    this.tvDeviceHint = tvDeviceHint;
    this.tvDeviceId = tvDeviceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent affects layout params only. Attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.activity_warehousing, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousingBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the child that failed.
    // Earlier checks win: for example, a layout lacking both btn_next and tv_device_id reports
    // btn_next.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_device_hint;
      ImageView ivDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceHint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from the include's bind escapes as is, without this method's resource-name
      // message.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_device_hint;
      TextView tvDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHint == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, and throws
      // ClassCastException for any other root type.
      return new ActivityWarehousingBinding((LinearLayout) rootView, btnNext, ivDeviceHint,
          binding_titleBar, tvDeviceHint, tvDeviceId);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
