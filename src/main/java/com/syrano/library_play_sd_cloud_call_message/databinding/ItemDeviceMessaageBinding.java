/*
 * Binds the item_device_messaage layout, whose root is a CardView, to six typed child fields.
 * inflate creates the tree from the layout and attaches it to a parent only when asked, then
 * delegates to bind. bind looks up iv_arrow_right, iv_device, ly_message, ly_message_red,
 * tv_device_lately_name and tv_device_name in that order. It stops at the first one that is absent
 * and throws a NullPointerException carrying that id's resource name. Callers keep the returned
 * holder and read its public fields, with getRoot giving the card itself.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * The fields mirror the layout's ids in camel case; all are final and non-null once a binding
 * exists.
 */
public final class ItemDeviceMessaageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout lyMessage;

  @NonNull
  public final LinearLayout lyMessageRed;

  @NonNull
  public final TextView tvDeviceLatelyName;

  @NonNull
  public final TextView tvDeviceName;

  private ItemDeviceMessaageBinding(@NonNull CardView rootView, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivDevice, @NonNull LinearLayout lyMessage,
      @NonNull LinearLayout lyMessageRed, @NonNull TextView tvDeviceLatelyName,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivDevice = ivDevice;
    this.lyMessage = lyMessage;
    this.lyMessageRed = lyMessageRed;
    this.tvDeviceLatelyName = tvDeviceLatelyName;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMessaageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached card that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMessaageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params for the root without adding the
    // root yet, so the optional addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.item_device_messaage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMessaageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // The id variable is rewritten before each lookup, so after a break it holds exactly the id
    // that was not found.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ly_message;
      LinearLayout lyMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyMessage == null) {
        break missingId;
      }

      id = R.id.ly_message_red;
      LinearLayout lyMessageRed = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageRed == null) {
        break missingId;
      }

      id = R.id.tv_device_lately_name;
      TextView tvDeviceLatelyName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLatelyName == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      // Because checks run in order, a layout missing both ly_message and tv_device_name reports
      // ly_message, the earlier one.
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a CardView.
      return new ItemDeviceMessaageBinding((CardView) rootView, ivArrowRight, ivDevice, lyMessage,
          lyMessageRed, tvDeviceLatelyName, tvDeviceName);
    }
    // The message is built from the resource name, not the bare integer, so the missing view is
    // readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
