/*
 * Binds the volume gesture overlay: a RelativeLayout root with an icon, a percentage TextView and
 * a ProgressBar. inflate builds the tree and passes it to bind, which looks up the three children
 * in order and only then takes the root as mnGestureVolumeLayout. The finished binding holds
 * final, non-null references, and mnGestureVolumeLayout is the same object that getRoot() returns.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class MnGestureVolumeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mnGestureIvPlayerVolume;

  @NonNull
  public final TextView mnGestureTvVolumePercentage;

  /**
   * Typed as ProgressBar; bind's generic lookup assigns whatever view carries this ID, and a view
   * of another class throws ClassCastException at that assignment.
   */
  @NonNull
  public final ProgressBar mnGestureTvVolumePercentageProgress;

  @NonNull
  public final RelativeLayout mnGestureVolumeLayout;

  private MnGestureVolumeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mnGestureIvPlayerVolume, @NonNull TextView mnGestureTvVolumePercentage,
      @NonNull ProgressBar mnGestureTvVolumePercentageProgress,
      @NonNull RelativeLayout mnGestureVolumeLayout) {
    this.rootView = rootView;
    this.mnGestureIvPlayerVolume = mnGestureIvPlayerVolume;
    this.mnGestureTvVolumePercentage = mnGestureTvVolumePercentage;
    this.mnGestureTvVolumePercentageProgress = mnGestureTvVolumePercentageProgress;
    this.mnGestureVolumeLayout = mnGestureVolumeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnGestureVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnGestureVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the view joins parent solely through the addView
    // call below, which needs parent non-null.
    View root = inflater.inflate(R.layout.mn_gesture_volume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnGestureVolumeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All three children must exist. On the first null, id names it; a missing ProgressBar gives
    // "com.syrano.library_play_sd_cloud_call_message:id/mn_gesture_tv_volume_percentage_progress".
    missingId: {
      id = R.id.mn_gesture_iv_player_volume;
      ImageView mnGestureIvPlayerVolume = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureIvPlayerVolume == null) {
        break missingId;
      }

      id = R.id.mn_gesture_tv_volume_percentage;
      TextView mnGestureTvVolumePercentage = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureTvVolumePercentage == null) {
        break missingId;
      }

      id = R.id.mn_gesture_tv_volume_percentage_progress;
      ProgressBar mnGestureTvVolumePercentageProgress = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureTvVolumePercentageProgress == null) {
        break missingId;
      }

      // This runs after all lookups succeed, so a missing child is always reported before a wrong
      // root type. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout mnGestureVolumeLayout = (RelativeLayout) rootView;

      return new MnGestureVolumeLayoutBinding((RelativeLayout) rootView, mnGestureIvPlayerVolume,
          mnGestureTvVolumePercentage, mnGestureTvVolumePercentageProgress, mnGestureVolumeLayout);
    }
    // id holds the ID that was assigned last before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
