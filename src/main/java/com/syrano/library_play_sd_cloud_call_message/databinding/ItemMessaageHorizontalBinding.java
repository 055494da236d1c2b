/*
 * Binds the horizontal message item layout to typed references, so callers read its eight child
 * views as fields instead of searching by id each time. Either inflate overload builds the view
 * tree from item_messaage_horizontal and hands it to bind. bind looks each child up under the root
 * and passes them all to the private constructor, and it can also be called alone on a view that
 * is already inflated. The binding only holds references set once at construction and keeps no
 * other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ItemMessaageHorizontalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same LinearLayout that bind received, so
   * building a binding depends on that cast succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMessageGoPlayback;

  @NonNull
  public final ConstraintLayout clMessagePlaybackCloud;

  @NonNull
  public final ConstraintLayout clMessagePlaybackSd;

  @NonNull
  public final ImageView imgDetailsPic;

  @NonNull
  public final AppCompatImageView ivMessagePlaybackCloud;

  @NonNull
  public final AppCompatImageView ivMessagePlaybackSd;

  @NonNull
  public final TextView tvDetailsTime;

  @NonNull
  public final TextView tvDetailsTitle;

  private ItemMessaageHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMessageGoPlayback,
      @NonNull ConstraintLayout clMessagePlaybackCloud,
      @NonNull ConstraintLayout clMessagePlaybackSd, @NonNull ImageView imgDetailsPic,
      @NonNull AppCompatImageView ivMessagePlaybackCloud,
      @NonNull AppCompatImageView ivMessagePlaybackSd, @NonNull TextView tvDetailsTime,
      @NonNull TextView tvDetailsTitle) {
    this.rootView = rootView;
    this.clMessageGoPlayback = clMessageGoPlayback;
    this.clMessagePlaybackCloud = clMessagePlaybackCloud;
    this.clMessagePlaybackSd = clMessagePlaybackSd;
    this.imgDetailsPic = imgDetailsPic;
    this.ivMessagePlaybackCloud = ivMessagePlaybackCloud;
    this.ivMessagePlaybackSd = ivMessagePlaybackSd;
    this.tvDetailsTime = tvDetailsTime;
    this.tvDetailsTitle = tvDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessaageHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no LayoutParams from a
    // container, and attachToParent false keeps the null parent from ever being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessaageHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; parent only
    // supplies LayoutParams here, and the add is done by hand below, so the root returned by the
    // inflater is always the inflated item and not the parent.
    View root = inflater.inflate(R.layout.item_messaage_horizontal, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessaageHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, so execution
    // reaches the throw with id still holding the id that was not found; for example, if
    // img_details_pic is absent, the first three lookups succeed, the rest are never tried, and
    // the message names img_details_pic.
    missingId: {
      id = R.id.cl_message_go_playback;
      LinearLayout clMessageGoPlayback = ViewBindings.findChildViewById(rootView, id);
      if (clMessageGoPlayback == null) {
        break missingId;
      }

      id = R.id.cl_message_playback_cloud;
      ConstraintLayout clMessagePlaybackCloud = ViewBindings.findChildViewById(rootView, id);
      if (clMessagePlaybackCloud == null) {
        break missingId;
      }

      id = R.id.cl_message_playback_sd;
      ConstraintLayout clMessagePlaybackSd = ViewBindings.findChildViewById(rootView, id);
      if (clMessagePlaybackSd == null) {
        break missingId;
      }

      id = R.id.img_details_pic;
      ImageView imgDetailsPic = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailsPic == null) {
        break missingId;
      }

      id = R.id.iv_message_playback_cloud;
      AppCompatImageView ivMessagePlaybackCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePlaybackCloud == null) {
        break missingId;
      }

      id = R.id.iv_message_playback_sd;
      AppCompatImageView ivMessagePlaybackSd = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePlaybackSd == null) {
        break missingId;
      }

      id = R.id.tv_details_time;
      TextView tvDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTime == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the view passed in has
      // another root type, even when all eight children were found.
      return new ItemMessaageHorizontalBinding((LinearLayout) rootView, clMessageGoPlayback,
          clMessagePlaybackCloud, clMessagePlaybackSd, imgDetailsPic, ivMessagePlaybackCloud,
          ivMessagePlaybackSd, tvDetailsTime, tvDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
