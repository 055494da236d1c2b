/*
 * Binds the main video player view: a RelativeLayout root with a thumbnail, three control icons, a
 * surface background, the SurfaceView, a bottom menu, a SeekBar and a time TextView. inflate
 * produces the tree and hands it to bind, which looks up nine children one by one in a fixed
 * order. The first null ends the search and becomes a NullPointerException naming that ID. When
 * all nine are found they go into final fields, and getRoot() returns the root itself, which no
 * other field references.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.R;

public final class MnPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final ImageView mnIvFullScreen;

  @NonNull
  public final ImageView mnIvPlayPause;

  @NonNull
  public final ImageView mnIvVoice;

  @NonNull
  public final LinearLayout mnPlayerSurfaceBg;

  /**
   * The SurfaceView is only located here; nothing in this class creates, configures or waits for
   * its surface.
   */
  @NonNull
  public final SurfaceView mnPlayerSurfaceView;

  @NonNull
  public final LinearLayout mnRlBottomMenu;

  @NonNull
  public final SeekBar mnSeekBar;

  @NonNull
  public final TextView mnTvTime;

  /**
   * Private, so instances come only from bind, which passes every view non-null.
   */
  private MnPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoThumbnail, @NonNull ImageView mnIvFullScreen,
      @NonNull ImageView mnIvPlayPause, @NonNull ImageView mnIvVoice,
      @NonNull LinearLayout mnPlayerSurfaceBg, @NonNull SurfaceView mnPlayerSurfaceView,
      @NonNull LinearLayout mnRlBottomMenu, @NonNull SeekBar mnSeekBar,
      @NonNull TextView mnTvTime) {
    this.rootView = rootView;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.mnIvFullScreen = mnIvFullScreen;
    this.mnIvPlayPause = mnIvPlayPause;
    this.mnIvVoice = mnIvVoice;
    this.mnPlayerSurfaceBg = mnPlayerSurfaceBg;
    this.mnPlayerSurfaceView = mnPlayerSurfaceView;
    this.mnRlBottomMenu = mnRlBottomMenu;
    this.mnSeekBar = mnSeekBar;
    this.mnTvTime = mnTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout_* attributes on the root get no container params and
    // the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is the separate addView step,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.mn_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable, each assigned just before its search, so after a break
    // id holds the failed ID. For example, it holds R.id.mn_player_surfaceView when the first five
    // children were found but the SurfaceView is missing.
    missingId: {
      id = R.id.iv_video_thumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.mn_iv_fullScreen;
      ImageView mnIvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (mnIvFullScreen == null) {
        break missingId;
      }

      id = R.id.mn_iv_play_pause;
      ImageView mnIvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (mnIvPlayPause == null) {
        break missingId;
      }

      id = R.id.mn_iv_voice;
      ImageView mnIvVoice = ViewBindings.findChildViewById(rootView, id);
      if (mnIvVoice == null) {
        break missingId;
      }

      id = R.id.mn_player_surface_bg;
      LinearLayout mnPlayerSurfaceBg = ViewBindings.findChildViewById(rootView, id);
      if (mnPlayerSurfaceBg == null) {
        break missingId;
      }

      id = R.id.mn_player_surfaceView;
      SurfaceView mnPlayerSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mnPlayerSurfaceView == null) {
        break missingId;
      }

      id = R.id.mn_rl_bottom_menu;
      LinearLayout mnRlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (mnRlBottomMenu == null) {
        break missingId;
      }

      id = R.id.mn_seekBar;
      SeekBar mnSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mnSeekBar == null) {
        break missingId;
      }

      id = R.id.mn_tv_time;
      TextView mnTvTime = ViewBindings.findChildViewById(rootView, id);
      if (mnTvTime == null) {
        break missingId;
      }

      // This is the only cast of the root, and it runs after every lookup, so a missing child is
      // reported first and a root of another type then throws ClassCastException.
      return new MnPlayerViewBinding((RelativeLayout) rootView, ivVideoThumbnail, mnIvFullScreen,
          mnIvPlayPause, mnIvVoice, mnPlayerSurfaceBg, mnPlayerSurfaceView, mnRlBottomMenu,
          mnSeekBar, mnTvTime);
    }
    // getResourceName turns the int ID into "package:id/name", so the message reads e.g. "Missing
    // required view with ID: com.syrano.library_play_sd_cloud_call_message:id/mn_tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, never returned, so callers inflating this layout get no partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
