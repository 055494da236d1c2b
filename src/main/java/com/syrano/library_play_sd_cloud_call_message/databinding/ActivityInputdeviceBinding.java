/*
 * Gives typed fields for the views of the activity_inputdevice layout, so callers read fields
 * instead of looking views up by id. Both inflate methods build the tree from that layout and pass
 * its root to bind. bind can also be called on a tree inflated elsewhere. It finds each required
 * child by id, wraps the included title layout in its own LayoutTitleCommonLibBinding, and hands
 * all of them to the private constructor. A missing id stops construction with an exception, so a
 * returned binding has every field set.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityInputdeviceBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as the ViewBinding interface requires; its runtime class
   * is checked by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etDeviceUid;

  @NonNull
  public final AppCompatButton inputButton;

  @NonNull
  public final AppCompatImageView ivDeviceUid;

  /**
   * Holds a binding for the included title layout rather than a bare view, so the title's own
   * children are reached through its fields.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleView;

  private ActivityInputdeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etDeviceUid, @NonNull AppCompatButton inputButton,
      @NonNull AppCompatImageView ivDeviceUid, @NonNull LayoutTitleCommonLibBinding titleView) {
    this.rootView = rootView;
    this.etDeviceUid = etDeviceUid;
    this.inputButton = inputButton;
    this.ivDeviceUid = ivDeviceUid;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asks to attach, because inflating
    // with true returns the parent instead of the layout root, and bind needs the root; parent
    // then only supplies layout parameters. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_inputdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputdeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after any break it still holds the id that was not
    // found; the views are checked in this fixed order.
    missingId: {
      id = R.id.et_device_uid;
      // If a view with this id exists but is not an AppCompatEditText, the assignment fails with
      // ClassCastException instead of reaching the missing-id path.
      AppCompatEditText etDeviceUid = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceUid == null) {
        break missingId;
      }

      id = R.id.input_button;
      AppCompatButton inputButton = ViewBindings.findChildViewById(rootView, id);
      if (inputButton == null) {
        break missingId;
      }

      id = R.id.iv_device_uid;
      AppCompatImageView ivDeviceUid = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceUid == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Found as a plain View because the next line wraps the included layout's root in its own
      // binding.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityInputdeviceBinding((ConstraintLayout) rootView, etDeviceUid, inputButton,
          ivDeviceUid, binding_titleView);
    }
    // Only the first missing view is reported. For example, if et_device_uid is found but
    // input_button is not, id holds R.id.input_button, and getResourceName yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
