/*
 * Binds the views of the activity_device_playback_download layout, whose root is a
 * ConstraintLayout, to typed final fields. inflate builds the tree and passes it to bind. bind
 * checks each required child in order, stops at the first missing id and reports that id's
 * resource name in a NullPointerException. The title_view child is not kept as a plain view: it is
 * wrapped in its own LayoutTitleCommonLibBinding, so its inner views are reached through
 * titleView. appOptocloudLinearlayout and the private root are the same object.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityDevicePlaybackDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Root taken by cast, not a child lookup; it is the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout appOptocloudLinearlayout;

  @NonNull
  public final ConstraintLayout bingHint;

  @NonNull
  public final AppCompatButton btnBindStatus;

  @NonNull
  public final CheckBox cbOpenCloud;

  @NonNull
  public final ConstraintLayout clBindElectricTips;

  @NonNull
  public final CardView cvCloudHint;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatImageView ivBindLogo;

  @NonNull
  public final AppCompatImageView ivBindStatus;

  /**
   * Nested binding built by LayoutTitleCommonLibBinding.bind on the title_view child, so views
   * inside that part of the layout are reached through this object's fields.
   */
  @NonNull
  public final LayoutTitleCommonLibBinding titleView;

  @NonNull
  public final AppCompatTextView tvBindStatus;

  @NonNull
  public final TextView tvCloudHint;

  /**
   * Only bind calls this; it stores the references unchecked, so the argument order must match
   * bind's call.
   */
  private ActivityDevicePlaybackDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appOptocloudLinearlayout, @NonNull ConstraintLayout bingHint,
      @NonNull AppCompatButton btnBindStatus, @NonNull CheckBox cbOpenCloud,
      @NonNull ConstraintLayout clBindElectricTips, @NonNull CardView cvCloudHint,
      @NonNull AppCompatEditText etNickname, @NonNull AppCompatImageView ivBindLogo,
      @NonNull AppCompatImageView ivBindStatus, @NonNull LayoutTitleCommonLibBinding titleView,
      @NonNull AppCompatTextView tvBindStatus, @NonNull TextView tvCloudHint) {
    this.rootView = rootView;
    this.appOptocloudLinearlayout = appOptocloudLinearlayout;
    this.bingHint = bingHint;
    this.btnBindStatus = btnBindStatus;
    this.cbOpenCloud = cbOpenCloud;
    this.clBindElectricTips = clBindElectricTips;
    this.cvCloudHint = cvCloudHint;
    this.etNickname = etNickname;
    this.ivBindLogo = ivBindLogo;
    this.ivBindStatus = ivBindStatus;
    this.titleView = titleView;
    this.tvBindStatus = tvBindStatus;
    this.tvCloudHint = tvCloudHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePlaybackDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePlaybackDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens below; attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_playback_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePlaybackDownloadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup;
      // this step has no break, so id need not be set yet.
      ConstraintLayout appOptocloudLinearlayout = (ConstraintLayout) rootView;

      id = R.id.bing_hint;
      ConstraintLayout bingHint = ViewBindings.findChildViewById(rootView, id);
      if (bingHint == null) {
        break missingId;
      }

      id = R.id.btn_bind_status;
      AppCompatButton btnBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnBindStatus == null) {
        break missingId;
      }

      id = R.id.cb_open_cloud;
      CheckBox cbOpenCloud = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenCloud == null) {
        break missingId;
      }

      id = R.id.cl_bind_electric_tips;
      ConstraintLayout clBindElectricTips = ViewBindings.findChildViewById(rootView, id);
      if (clBindElectricTips == null) {
        break missingId;
      }

      id = R.id.cv_cloud_hint;
      CardView cvCloudHint = ViewBindings.findChildViewById(rootView, id);
      if (cvCloudHint == null) {
        break missingId;
      }

      id = R.id.etNickname;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_bind_logo;
      AppCompatImageView ivBindLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBindLogo == null) {
        break missingId;
      }

      id = R.id.iv_bind_status;
      AppCompatImageView ivBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBindStatus == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Looked up as a plain View because it is handed on to the nested binding instead of being
      // stored directly.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never given null.
      LayoutTitleCommonLibBinding binding_titleView = LayoutTitleCommonLibBinding.bind(titleView);

      id = R.id.tv_bind_status;
      AppCompatTextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_cloud_hint;
      TextView tvCloudHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudHint == null) {
        break missingId;
      }

      // Root cast again for the private field; appOptocloudLinearlayout is the same object.
      return new ActivityDevicePlaybackDownloadBinding((ConstraintLayout) rootView,
          appOptocloudLinearlayout, bingHint, btnBindStatus, cbOpenCloud, clBindElectricTips,
          cvCloudHint, etNickname, ivBindLogo, ivBindStatus, binding_titleView, tvBindStatus,
          tvCloudHint);
    }
    // id still holds the lookup that failed. For example, if bing_hint and btn_bind_status were
    // found but cb_open_cloud was not, id is R.id.cb_open_cloud and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
