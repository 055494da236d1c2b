/*
 * Gives typed access to the three child views of the item_phone_album layout: two image views and
 * a text view. inflate builds the tree without the inflater attaching it, optionally adds it to
 * parent, then calls bind, which finds each child under the root and passes them to the private
 * constructor; the result only holds those references.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ItemPhoneAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final AppCompatImageView ivPhoneAlbum;

  @NonNull
  public final AppCompatTextView tvMediaTime;

  private ItemPhoneAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChoose, @NonNull AppCompatImageView ivPhoneAlbum,
      @NonNull AppCompatTextView tvMediaTime) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivPhoneAlbum = ivPhoneAlbum;
    this.tvMediaTime = tvMediaTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the album cell itself; a requested attach is done
    // afterwards with addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_phone_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order iv_choose, iv_phone_album, tv_media_time, and the first null leaves
    // this block with id set to that view's id; the views after it are not searched.
    missingId: {
      id = R.id.iv_choose;
      AppCompatImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_phone_album;
      AppCompatImageView ivPhoneAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneAlbum == null) {
        break missingId;
      }

      id = R.id.tv_media_time;
      AppCompatTextView tvMediaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemPhoneAlbumBinding((ConstraintLayout) rootView, ivChoose, ivPhoneAlbum,
          tvMediaTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
