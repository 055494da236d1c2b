/*
 * Binds the item_messaage layout, whose root is a LinearLayout, to seven typed child fields.
 * inflate builds the tree, attaches it to a parent only when asked, and passes the root to bind.
 * bind looks up iv_choose, iv_message, iv_message_not_read, iv_message_type, tv_message_type,
 * tv_time and tv_type in that order. The first id it cannot find ends the lookup with a
 * NullPointerException naming that resource. Callers read views from the holder's public fields,
 * and getRoot returns the row's LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ItemMessaageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMessageNotRead;

  @NonNull
  public final ImageView ivMessageType;

  /**
   * tvMessageType is typed AppCompatTextView while tvTime and tvType are plain TextView, so the
   * layout must hold matching or subclass types under these ids.
   */
  @NonNull
  public final AppCompatTextView tvMessageType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemMessaageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMessageNotRead,
      @NonNull ImageView ivMessageType, @NonNull AppCompatTextView tvMessageType,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivMessage = ivMessage;
    this.ivMessageNotRead = ivMessageNotRead;
    this.ivMessageType = ivMessageType;
    this.tvMessageType = tvMessageType;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessaageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessaageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach false supplies layout params only; adding the root is left to
    // the check below.
    View root = inflater.inflate(R.layout.item_messaage, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessaageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Each of the seven lookups sets id first, so after a break id names the child that was
    // absent.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_not_read;
      ImageView ivMessageNotRead = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNotRead == null) {
        break missingId;
      }

      id = R.id.iv_message_type;
      ImageView ivMessageType = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageType == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      // A view of an unrelated type under this id fails the cast on assignment with
      // ClassCastException instead of taking the missing-view path.
      AppCompatTextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // For example, a layout lacking both tv_time and tv_type reports tv_time, because it is
      // checked first.
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemMessaageBinding((LinearLayout) rootView, ivChoose, ivMessage, ivMessageNotRead,
          ivMessageType, tvMessageType, tvTime, tvType);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
