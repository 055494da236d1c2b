/*
 * Holds typed references to the views of the activity_wired_connection_failed layout. inflate
 * creates the layout and passes its root to bind, or callers call bind on a root they already
 * have. bind checks each required child in a fixed order and throws with the first absent ID. The
 * title area is wrapped in its own nested binding.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class ActivityWiredConnectionFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appOptocloudLinearlayout;

  @NonNull
  public final AppCompatButton btnGotoSelectWifi;

  @NonNull
  public final AppCompatImageView ivBindLogo;

  @NonNull
  public final AppCompatImageView ivBindStatus;

  @NonNull
  public final LayoutTitleCommonLibBinding titleView;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivityWiredConnectionFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appOptocloudLinearlayout, @NonNull AppCompatButton btnGotoSelectWifi,
      @NonNull AppCompatImageView ivBindLogo, @NonNull AppCompatImageView ivBindStatus,
      @NonNull LayoutTitleCommonLibBinding titleView, @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.appOptocloudLinearlayout = appOptocloudLinearlayout;
    this.btnGotoSelectWifi = btnGotoSelectWifi;
    this.ivBindLogo = ivBindLogo;
    this.ivBindStatus = ivBindStatus;
    this.titleView = titleView;
    this.tvRetry = tvRetry;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWiredConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiredConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, while the parent is still
    // passed so that its layout params reach the root. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_wired_connection_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiredConnectionFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself fills this field, so it and rootView are the same object. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout appOptocloudLinearlayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.btn_goto_select_wifi;
      AppCompatButton btnGotoSelectWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSelectWifi == null) {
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
      View TitleView = ViewBindings.findChildViewById(rootView, id);
      if (TitleView == null) {
        break missingId;
      }
      // The title container is found as a plain View, then wrapped so that its children are
      // reached through titleView.
      LayoutTitleCommonLibBinding titleView = LayoutTitleCommonLibBinding.bind(TitleView);

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ActivityWiredConnectionFailedBinding((ConstraintLayout) rootView,
          appOptocloudLinearlayout, btnGotoSelectWifi, ivBindLogo, ivBindStatus, titleView, tvRetry
    );
    }
    // For example, if only tv_retry is absent, the first four lookups pass, the fifth breaks, and
    // the message names tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
