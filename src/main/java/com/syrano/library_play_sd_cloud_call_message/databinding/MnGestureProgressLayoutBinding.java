/*
 * Binds the seek-gesture overlay, a RelativeLayout root carrying an ImageView and a TextView for
 * the time. inflate creates the tree and delegates to bind, which checks for each child. When both
 * are found, it returns a binding whose mnGestureProgressLayout field and getRoot() both give the
 * root.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class MnGestureProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mnGestureIvProgress;

  @NonNull
  public final RelativeLayout mnGestureProgressLayout;

  @NonNull
  public final TextView mnGestureTvProgressTime;

  private MnGestureProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mnGestureIvProgress, @NonNull RelativeLayout mnGestureProgressLayout,
      @NonNull TextView mnGestureTvProgressTime) {
    this.rootView = rootView;
    this.mnGestureIvProgress = mnGestureIvProgress;
    this.mnGestureProgressLayout = mnGestureProgressLayout;
    this.mnGestureTvProgressTime = mnGestureTvProgressTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnGestureProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root has no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnGestureProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; a true attachToParent with a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.mn_gesture_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnGestureProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both children are required. A missing one ends in a NullPointerException naming it, e.g.
    // "com.syrano.library_play_sd_cloud_call_message:id/mn_gesture_tv_progress_time".
    missingId: {
      id = R.id.mn_gesture_iv_progress;
      ImageView mnGestureIvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureIvProgress == null) {
        break missingId;
      }

      // The root cast follows the ImageView check, so when the ImageView is missing the error
      // names its ID instead of reporting a cast failure.
      RelativeLayout mnGestureProgressLayout = (RelativeLayout) rootView;

      id = R.id.mn_gesture_tv_progress_time;
      TextView mnGestureTvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureTvProgressTime == null) {
        break missingId;
      }

      return new MnGestureProgressLayoutBinding((RelativeLayout) rootView, mnGestureIvProgress,
          mnGestureProgressLayout, mnGestureTvProgressTime);
    }
    // Only the fall-through from a break reaches this point, since a successful bind has already
    // returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
