/*
 * Binds the player's progress and status overlay: a RelativeLayout root containing a center play
 * ImageView, two LinearLayouts, a ProgressWheel from this library's videoplayer.view package and
 * an error TextView. inflate creates the tree and passes it to bind, which checks five child IDs
 * in declaration order and takes the root itself as mnPlayerRlProgress. A missing child aborts
 * with a NullPointerException naming the first one absent; otherwise all seven references, root
 * included, are stored in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.videoplayer.view.ProgressWheel;

public final class MnPlayerProgressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mnPlayerIvPlayCenter;

  @NonNull
  public final LinearLayout mnPlayerLlError;

  @NonNull
  public final LinearLayout mnPlayerLlNet;

  /**
   * A library view type, so bind's generic lookup infers ProgressWheel; if the view under that ID
   * has another class, the assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressWheel mnPlayerProgressBar;

  @NonNull
  public final RelativeLayout mnPlayerRlProgress;

  @NonNull
  public final TextView tvErrorContent;

  private MnPlayerProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mnPlayerIvPlayCenter, @NonNull LinearLayout mnPlayerLlError,
      @NonNull LinearLayout mnPlayerLlNet, @NonNull ProgressWheel mnPlayerProgressBar,
      @NonNull RelativeLayout mnPlayerRlProgress, @NonNull TextView tvErrorContent) {
    this.rootView = rootView;
    this.mnPlayerIvPlayCenter = mnPlayerIvPlayCenter;
    this.mnPlayerLlError = mnPlayerLlError;
    this.mnPlayerLlNet = mnPlayerLlNet;
    this.mnPlayerProgressBar = mnPlayerProgressBar;
    this.mnPlayerRlProgress = mnPlayerRlProgress;
    this.tvErrorContent = tvErrorContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnPlayerProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnPlayerProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params; a true
    // attachToParent then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mn_player_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnPlayerProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then looks it up, so a break leaves id naming the failed view. With
    // the icon and both LinearLayouts present but no ProgressWheel, the message ends in
    // id/mn_player_progressBar.
    missingId: {
      id = R.id.mn_player_iv_play_center;
      ImageView mnPlayerIvPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (mnPlayerIvPlayCenter == null) {
        break missingId;
      }

      id = R.id.mn_player_ll_error;
      LinearLayout mnPlayerLlError = ViewBindings.findChildViewById(rootView, id);
      if (mnPlayerLlError == null) {
        break missingId;
      }

      id = R.id.mn_player_ll_net;
      LinearLayout mnPlayerLlNet = ViewBindings.findChildViewById(rootView, id);
      if (mnPlayerLlNet == null) {
        break missingId;
      }

      id = R.id.mn_player_progressBar;
      ProgressWheel mnPlayerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mnPlayerProgressBar == null) {
        break missingId;
      }

      // The cast sits between the fourth and fifth lookups, so a wrong root type surfaces only
      // after the first four children were found.
      RelativeLayout mnPlayerRlProgress = (RelativeLayout) rootView;

      id = R.id.tv_error_content;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      return new MnPlayerProgressViewBinding((RelativeLayout) rootView, mnPlayerIvPlayCenter,
          mnPlayerLlError, mnPlayerLlNet, mnPlayerProgressBar, mnPlayerRlProgress, tvErrorContent);
    }
    // Reached only after a break; the resolved name is appended so the exception identifies which
    // of the five IDs was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
