/*
 * Gives typed access to the views of activity_call_settings: three buttons, an image view, a
 * recycler view and a nested title bar binding. inflate creates the view tree and passes it to
 * bind, and getRoot returns that same root each time. bind resolves each id in order and ends with
 * a NullPointerException naming the first view it cannot find, so a returned binding always has
 * every field set.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityCallSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKeyA;

  @NonNull
  public final Button btnKeyB;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageView ivIpcStandbyScreenSettingsSlide;

  /**
   * Only the view itself is bound; no adapter or layout manager is set here, so the caller has to
   * supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final LayoutTitleBigBinding titleBar;

  /**
   * Private; bind calls it only after all six lookups and the nested title bar binding have
   * succeeded.
   */
  private ActivityCallSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnKeyA,
      @NonNull Button btnKeyB, @NonNull Button btnSetting,
      @NonNull ImageView ivIpcStandbyScreenSettingsSlide, @NonNull RecyclerView rvUserList,
      @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.btnKeyA = btnKeyA;
    this.btnKeyB = btnKeyB;
    this.btnSetting = btnSetting;
    this.ivIpcStandbyScreenSettingsSlide = ivIpcStandbyScreenSettingsSlide;
    this.rvUserList = rvUserList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the layout_ attributes on the XML
    // root have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, and the view is added below instead. That keeps one
    // path into bind while the parent still decides which layout params type the root gets.
    View root = inflater.inflate(R.layout.activity_call_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order, so when several views are missing the earliest one is
    // reported. For example, if btn_setting and rv_user_list are both absent, the message names
    // btn_setting.
    missingId: {
      id = R.id.btn_key_A;
      Button btnKeyA = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyA == null) {
        break missingId;
      }

      id = R.id.btn_key_B;
      Button btnKeyB = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyB == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_ipc_standby_screen_settings_slide;
      ImageView ivIpcStandbyScreenSettingsSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivIpcStandbyScreenSettingsSlide == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is fetched as a plain View and then wrapped, so its children are reached through
      // the nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      return new ActivityCallSettingsBinding((LinearLayout) rootView, btnKeyA, btnKeyB, btnSetting,
          ivIpcStandbyScreenSettingsSlide, rvUserList, binding_titleBar);
    }
    // The label and this local are both named missingId. Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
