/*
 * Binds the phone-album screen's view tree, a LinearLayout root holding a title row and two tiles,
 * each tile with an image and a label, into one object with final view fields. Both inflate
 * methods inflate R.layout.activity_phone_album and end in bind, which finds ten children by id
 * and either builds the object or throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Callers get instances only through inflate or bind, because the constructor is private.
 */
public final class ActivityPhoneAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast requires the layout's root to be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The picture and video tiles are separate ConstraintLayout containers, each paired with its own
   * image and text view fields.
   */
  @NonNull
  public final ConstraintLayout clAlbumPicture;

  @NonNull
  public final ConstraintLayout clAlbumVideo;

  @NonNull
  public final AppCompatImageView ivAlbumPicture;

  @NonNull
  public final AppCompatImageView ivAlbumVideo;

  /**
   * Declared as ImageView here, so a layout that used any View subclass of ImageView for iv_back
   * would still bind.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Container of the back, setting and title views, all bound separately, so callers do not need
   * to search inside it.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvAlbumPicture;

  @NonNull
  public final AppCompatTextView tvAlbumVideo;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhoneAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAlbumPicture, @NonNull ConstraintLayout clAlbumVideo,
      @NonNull AppCompatImageView ivAlbumPicture, @NonNull AppCompatImageView ivAlbumVideo,
      @NonNull ImageView ivBack, @NonNull ImageView ivSetting, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvAlbumPicture, @NonNull AppCompatTextView tvAlbumVideo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAlbumPicture = clAlbumPicture;
    this.clAlbumVideo = clAlbumVideo;
    this.ivAlbumPicture = ivAlbumPicture;
    this.ivAlbumVideo = ivAlbumVideo;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.rlTitle = rlTitle;
    this.tvAlbumPicture = tvAlbumPicture;
    this.tvAlbumVideo = tvAlbumVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done afterwards so that it happens
    // exactly when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_album, parent, false);
    // A true flag with a null parent throws from parent.addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this block skips the return and leaves id pointing at the failed lookup,
    // which the code after the block reports.
    missingId: {
      id = R.id.cl_album_picture;
      ConstraintLayout clAlbumPicture = ViewBindings.findChildViewById(rootView, id);
      if (clAlbumPicture == null) {
        break missingId;
      }

      id = R.id.cl_album_video;
      ConstraintLayout clAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (clAlbumVideo == null) {
        break missingId;
      }

      // AppCompatImageView is required here, so a plain ImageView under this id would fail the
      // assignment with a ClassCastException instead of the missing-view error.
      id = R.id.iv_album_picture;
      AppCompatImageView ivAlbumPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPicture == null) {
        break missingId;
      }

      id = R.id.iv_album_video;
      AppCompatImageView ivAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_album_picture;
      AppCompatTextView tvAlbumPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumPicture == null) {
        break missingId;
      }

      id = R.id.tv_album_video;
      AppCompatTextView tvAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded, so no field of the result is null.
      return new ActivityPhoneAlbumBinding((LinearLayout) rootView, clAlbumPicture, clAlbumVideo,
          ivAlbumPicture, ivAlbumVideo, ivBack, ivSetting, rlTitle, tvAlbumPicture, tvAlbumVideo,
          tvTitle);
    }
    // id still holds the id of the failed lookup, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
