/*
 * Binds the views of the activity_device_share layout to typed fields, including a RecyclerView, a
 * SmartRefreshLayout and an empty-state LinearLayout. Both inflate methods inflate the layout and
 * pass the root to bind, which can also be used on an existing tree. bind looks up all nine
 * required views by id in a fixed order. It then builds the binding around the LinearLayout root
 * or throws, naming the first view not found.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rensatec.smartvision.overseas.R;

public final class ActivityDeviceShareBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind's cast means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoMessage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMessageDeviceList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and it passes only views it has found non-null.
   */
  private ActivityDeviceShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull LinearLayout llNoMessage,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvMessageDeviceList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAdd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llNoMessage = llNoMessage;
    this.rlTitle = rlTitle;
    this.rvMessageDeviceList = rvMessageDeviceList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for the root's LayoutParams; attaching is done by hand below, so root stays
    // the layout's own top view.
    View root = inflater.inflate(R.layout.activity_device_share, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves it naming the first missing view, in the
    // order shown.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      LinearLayout llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_message_device_list;
      RecyclerView rvMessageDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageDeviceList == null) {
        break missingId;
      }

      // This view's class comes from the SmartRefresh library, not Android. Its id is camel case,
      // so R.id.smartRefreshLayout must match the layout's id attribute exactly as written.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityDeviceShareBinding((LinearLayout) rootView, btnAdd, ivAdd, ivBack,
          llNoMessage, rlTitle, rvMessageDeviceList, smartRefreshLayout, tvAdd, tvTitle);
    }
    // Example: with btn_add and iv_add present but iv_back absent, id holds R.id.iv_back. The
    // message ends with that resource's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
