/*
 * Binds the album-details screen, a ConstraintLayout root holding a title bar with four image
 * buttons and a ViewPager2, into one object with final view fields. The inflate methods inflate
 * R.layout.activity_phone_album_details and call bind, which finds six children in a fixed order
 * and either returns the object or throws a NullPointerException naming the first id that was not
 * found.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityPhoneAlbumDetailsBinding implements ViewBinding {
  /**
   * getRoot returns it as a ConstraintLayout; bind's cast fails if the layout's root is any other
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Exposed as the ViewPager2 itself, so a caller must supply its adapter; nothing in this class
   * sets one.
   */
  @NonNull
  public final ViewPager2 vpAlbumDetails;

  private ActivityPhoneAlbumDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivShare, @NonNull ViewPager2 vpAlbumDetails) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.vpAlbumDetails = vpAlbumDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, then attaches separately when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAlbumDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null lookup breaks out here with id still holding that lookup's id. The order is
    // cl_title, then iv_back, iv_delete, iv_download, iv_share, then vp_album_details.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // A view under this id that is not a ViewPager2 fails on assignment with a
      // ClassCastException, not through the missing-id path.
      id = R.id.vp_album_details;
      ViewPager2 vpAlbumDetails = ViewBindings.findChildViewById(rootView, id);
      if (vpAlbumDetails == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field is non-null.
      return new ActivityPhoneAlbumDetailsBinding((ConstraintLayout) rootView, clTitle, ivBack,
          ivDelete, ivDownload, ivShare, vpAlbumDetails);
    }
    // Converts the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
