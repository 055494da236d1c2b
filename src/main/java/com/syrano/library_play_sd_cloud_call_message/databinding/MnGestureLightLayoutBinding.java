/*
 * Binds the light-level gesture overlay: a RelativeLayout root with an ImageView, a percentage
 * TextView and a ProgressBar. inflate produces the tree and hands it to bind, which looks the
 * three children up in a fixed order and stops at the first missing one. The binding exposes the
 * root twice, through getRoot() and through mnGestureLightLayout.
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

public final class MnGestureLightLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mnGestureIvPlayerLight;

  /**
   * Same object as rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout mnGestureLightLayout;

  @NonNull
  public final TextView mnGetureTvLightPercentage;

  @NonNull
  public final ProgressBar mnGetureTvLightPercentageProgress;

  private MnGestureLightLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mnGestureIvPlayerLight, @NonNull RelativeLayout mnGestureLightLayout,
      @NonNull TextView mnGetureTvLightPercentage,
      @NonNull ProgressBar mnGetureTvLightPercentageProgress) {
    this.rootView = rootView;
    this.mnGestureIvPlayerLight = mnGestureIvPlayerLight;
    this.mnGestureLightLayout = mnGestureLightLayout;
    this.mnGetureTvLightPercentage = mnGetureTvLightPercentage;
    this.mnGetureTvLightPercentageProgress = mnGetureTvLightPercentageProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnGestureLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnGestureLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used for layout params only; attaching is the
    // addView step that follows.
    View root = inflater.inflate(R.layout.mn_gesture_light_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnGestureLightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a null result breaks out with id pointing at that view.
    // For example, if the TextView is absent, id is mn_geture_tv_light_percentage, and the code
    // after the block turns it into the exception message.
    missingId: {
      id = R.id.mn_gesture_iv_player_light;
      ImageView mnGestureIvPlayerLight = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureIvPlayerLight == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-RelativeLayout root fails here only if the
      // ImageView was found first; otherwise the missing-view exception is thrown first.
      RelativeLayout mnGestureLightLayout = (RelativeLayout) rootView;

      id = R.id.mn_geture_tv_light_percentage;
      TextView mnGetureTvLightPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mnGetureTvLightPercentage == null) {
        break missingId;
      }

      id = R.id.mn_geture_tv_light_percentage_progress;
      ProgressBar mnGetureTvLightPercentageProgress = ViewBindings.findChildViewById(rootView, id);
      if (mnGetureTvLightPercentageProgress == null) {
        break missingId;
      }

      return new MnGestureLightLayoutBinding((RelativeLayout) rootView, mnGestureIvPlayerLight,
          mnGestureLightLayout, mnGetureTvLightPercentage, mnGetureTvLightPercentageProgress);
    }
    // getResourceName resolves the int to its full "package:id/name" form, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
