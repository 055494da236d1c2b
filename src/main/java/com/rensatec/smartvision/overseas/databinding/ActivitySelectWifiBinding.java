/*
 * Holds typed references to the views of the activity_select_wifi layout, whose root must be a
 * LinearLayout. There are two ways to get an instance: inflate, which builds the layout and passes
 * the new root to bind, or bind called directly on a root that is already inflated. bind looks up
 * every required child by id in a fixed order. It throws a NullPointerException naming the first
 * id it cannot find, so a returned instance never holds a null view. The title_bar child is
 * wrapped in its own LayoutTitleBigBinding instead of being stored as a plain view.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivitySelectWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView ivDeviceHint;

  @NonNull
  public final ImageView ivWifiEye;

  @NonNull
  public final ImageView ivWifiSwitch;

  /**
   * Nested binding built from the view found under title_bar, so callers reach that bar's own
   * views through it.
   */
  @NonNull
  public final LayoutTitleBigBinding titleBar;

  @NonNull
  public final TextView tvDeviceHint;

  @NonNull
  public final TextView tvWifiName;

  private ActivitySelectWifiBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etWifiPwd, @NonNull ImageView ivDeviceHint, @NonNull ImageView ivWifiEye,
      @NonNull ImageView ivWifiSwitch, @NonNull LayoutTitleBigBinding titleBar,
      @NonNull TextView tvDeviceHint, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etWifiPwd = etWifiPwd;
    this.ivDeviceHint = ivDeviceHint;
    this.ivWifiEye = ivWifiEye;
    this.ivWifiSwitch = ivWifiSwitch;
    this.titleBar = titleBar;
    this.tvDeviceHint = tvDeviceHint;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_select_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path is used whether the root was just inflated here or came from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWifiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.iv_device_hint;
      ImageView ivDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceHint == null) {
        break missingId;
      }

      id = R.id.iv_wifi_eye;
      ImageView ivWifiEye = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiEye == null) {
        break missingId;
      }

      id = R.id.iv_wifi_switch;
      ImageView ivWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping happens as soon as title_bar is found, before the last two lookups run.
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      id = R.id.tv_device_hint;
      TextView tvDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHint == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException even when every child was found.
      return new ActivitySelectWifiBinding((LinearLayout) rootView, btnNext, etWifiPwd,
          ivDeviceHint, ivWifiEye, ivWifiSwitch, binding_titleBar, tvDeviceHint, tvWifiName);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if
    // et_wifi_pwd is absent, the message names it, while btn_next, which was found, is never
    // mentioned. getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
