/*
 * Binds the activity_modify_device_name layout: a save button, a CardView, a device-name text
 * field and an included title bar wrapped in LayoutTitleBigBinding. inflate builds the tree and
 * passes the root to bind. bind checks the four children in a fixed order and either builds the
 * instance or throws a NullPointerException naming the first missing id.
 */
package com.rensatec.smartvision.overseas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatec.smartvision.overseas.R;

public final class ActivityModifyDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Bound to R.id.cv_nickname, the same id the nickname and password screens use, so this layout
   * must define that id too.
   */
  @NonNull
  public final CardView cvNickname;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final LayoutTitleBigBinding titleBar;

  /**
   * Private; instances exist only after bind has found all four children.
   */
  private ActivityModifyDeviceNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CardView cvNickname, @NonNull EditText etDeviceName,
      @NonNull LayoutTitleBigBinding titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvNickname = cvNickname;
    this.etDeviceName = etDeviceName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use parent only for layout parameters; with attachToParent true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_modify_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyDeviceNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_nickname;
      CardView cvNickname = ViewBindings.findChildViewById(rootView, id);
      if (cvNickname == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Taken as a plain View and wrapped by LayoutTitleBigBinding.bind, so title bar children are
      // reached through titleBar.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBigBinding binding_titleBar = LayoutTitleBigBinding.bind(titleBar);

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityModifyDeviceNameBinding((LinearLayout) rootView, btnSave, cvNickname,
          etDeviceName, binding_titleBar);
    }
    // For example, with btn_save and cv_nickname present but et_device_name absent, id is
    // R.id.et_device_name and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
