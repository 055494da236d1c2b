/*
 * Binds one system message card from item_system_messaage: a CardView holding two image views,
 * iv_message_not_read and iv_message_type, plus title, time and content text views. inflate builds
 * the card without letting the inflater attach it, adds it to parent when asked, and passes it to
 * bind. bind finds the five children under the card and builds the binding only when all of them
 * are present; otherwise it throws, naming the missing id.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ItemSystemMessaageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMessageNotRead;

  @NonNull
  public final ImageView ivMessageType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSystemMessaageBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMessageNotRead, @NonNull ImageView ivMessageType,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMessageNotRead = ivMessageNotRead;
    this.ivMessageType = ivMessageType;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessaageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessaageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the card is returned as the root rather than the parent; an
    // explicit attach follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_system_messaage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessaageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups go iv_message_not_read, iv_message_type, tv_content, tv_time, then tv_title; for
    // example, a layout lacking tv_time passes the first three checks, leaves with id equal to
    // R.id.tv_time, and tv_title is never looked up.
    missingId: {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException if the root view has another type.
      return new ItemSystemMessaageBinding((CardView) rootView, ivMessageNotRead, ivMessageType,
          tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
