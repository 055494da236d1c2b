/*
 * Gives typed fields for the activity_message_device layout: a RelativeLayout root with a refresh
 * layout, a RecyclerView, an empty-state group and an included title bar. inflate builds the tree
 * and passes the root to bind. bind resolves the children by id in a fixed order and wraps the
 * title bar in its own LayoutTitleCommonLibBinding. It then fills the private constructor. The
 * first id not found ends construction with a NullPointerException naming it.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageDeviceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llNoMessage;

  @NonNull
  public final RecyclerView rvMessageDeviceList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding for the included title layout, so the title's children are reached as
   * titleBar's fields rather than as fields of this class.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleBar;

  @NonNull
  public final TextView tvAdd;

  private ActivityMessageDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llNoMessage, @NonNull RecyclerView rvMessageDeviceList,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LayoutTitleCommonLibBinding titleBar, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llNoMessage = llNoMessage;
    this.rvMessageDeviceList = rvMessageDeviceList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is what bind receives. Attaching is
    // done by hand, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_message_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup lets the code after the block name whichever view was
    // missing.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_no_message;
      LinearLayout llNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (llNoMessage == null) {
        break missingId;
      }

      id = R.id.rv_message_device_list;
      RecyclerView rvMessageDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageDeviceList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because the included layout's root is wrapped into its own binding
      // next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before tv_add is checked. Any exception it raises therefore comes
      // ahead of a missing tv_add report.
      LayoutTitleCommonLibBinding binding_titleBar = LayoutTitleCommonLibBinding.bind(titleBar);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only when all six children, including the title bar, were found.
      return new ActivityMessageDeviceBinding((RelativeLayout) rootView, ivAdd, llNoMessage,
          rvMessageDeviceList, smartRefreshLayout, binding_titleBar, tvAdd);
    }
    // For example, if iv_add and ll_no_message are found but rv_message_device_list is not, the
    // message names rv_message_device_list by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
