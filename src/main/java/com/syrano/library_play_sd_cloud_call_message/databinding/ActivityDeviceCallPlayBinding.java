/*
 * Binds the views of the activity_device_call_play layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed order and, if all are found, passes them to the private
 * constructor, which only stores them. The first id not found stops the lookups and is reported by
 * resource name in a NullPointerException, so a returned binding never holds a null field.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.encoder.CameraView;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.customer.RockerView;

/**
 * Each public field refers to a view inside the tree whose root getRoot returns; all are final and
 * assigned once in the constructor, so a binding stays tied to the tree it was built from.
 */
public final class ActivityDeviceCallPlayBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object as llBg, so this field and llBg always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are never null once bind returns, because bind throws before
   * construction if any of them is absent.
   */
  @NonNull
  public final RelativeLayout cameraVideoViewRl;

  @NonNull
  public final CameraView cvEncoder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraMute;

  @NonNull
  public final ImageView ivDeviceVideoCalledConnect;

  @NonNull
  public final ImageView ivDeviceVideoCalledDevice;

  @NonNull
  public final ImageView ivDeviceVideoCalledHangUp;

  @NonNull
  public final ImageView ivDeviceVideoPtzClose;

  /**
   * The root itself, not a child: bind casts rootView to get it rather than searching by id.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCalled;

  @NonNull
  public final LinearLayout llDeviceVideoPanelControl;

  @NonNull
  public final LinearLayout llDeviceVideoPtz;

  @NonNull
  public final LinearLayout llDeviceVideoVolume;

  @NonNull
  public final LinearLayout llReconnect;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rcyCallPlay;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlPlaySmall;

  @NonNull
  public final RelativeLayout rlPlaySmall2;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RockerView rvPanel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDeviceVideoCalled;

  @NonNull
  public final TextView tvDeviceVideoCalledName;

  @NonNull
  public final TextView tvRealTimeTitle;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind to have verified each one. Argument order must match the call in bind exactly,
   * since many parameters share a type and a swap would still compile.
   */
  private ActivityDeviceCallPlayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cameraVideoViewRl, @NonNull CameraView cvEncoder,
      @NonNull ImageView ivBack, @NonNull ImageView ivCameraMute,
      @NonNull ImageView ivDeviceVideoCalledConnect, @NonNull ImageView ivDeviceVideoCalledDevice,
      @NonNull ImageView ivDeviceVideoCalledHangUp, @NonNull ImageView ivDeviceVideoPtzClose,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llCall, @NonNull LinearLayout llCalled,
      @NonNull LinearLayout llDeviceVideoPanelControl, @NonNull LinearLayout llDeviceVideoPtz,
      @NonNull LinearLayout llDeviceVideoVolume, @NonNull LinearLayout llReconnect,
      @NonNull ProgressBar progress, @NonNull RecyclerView rcyCallPlay,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlPlaySmall,
      @NonNull RelativeLayout rlPlaySmall2, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlTitle, @NonNull RockerView rvPanel, @NonNull SeekBar seekBar,
      @NonNull TextView tvDeviceVideoCalled, @NonNull TextView tvDeviceVideoCalledName,
      @NonNull TextView tvRealTimeTitle, @NonNull TextView tvReconnect, @NonNull TextView tvTitle,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.cameraVideoViewRl = cameraVideoViewRl;
    this.cvEncoder = cvEncoder;
    this.ivBack = ivBack;
    this.ivCameraMute = ivCameraMute;
    this.ivDeviceVideoCalledConnect = ivDeviceVideoCalledConnect;
    this.ivDeviceVideoCalledDevice = ivDeviceVideoCalledDevice;
    this.ivDeviceVideoCalledHangUp = ivDeviceVideoCalledHangUp;
    this.ivDeviceVideoPtzClose = ivDeviceVideoPtzClose;
    this.llBg = llBg;
    this.llCall = llCall;
    this.llCalled = llCalled;
    this.llDeviceVideoPanelControl = llDeviceVideoPanelControl;
    this.llDeviceVideoPtz = llDeviceVideoPtz;
    this.llDeviceVideoVolume = llDeviceVideoVolume;
    this.llReconnect = llReconnect;
    this.progress = progress;
    this.rcyCallPlay = rcyCallPlay;
    this.rlPlay = rlPlay;
    this.rlPlaySmall = rlPlaySmall;
    this.rlPlaySmall2 = rlPlaySmall2;
    this.rlProgress = rlProgress;
    this.rlTitle = rlTitle;
    this.rvPanel = rvPanel;
    this.seekBar = seekBar;
    this.tvDeviceVideoCalled = tvDeviceVideoCalled;
    this.tvDeviceVideoCalledName = tvDeviceVideoCalledName;
    this.tvRealTimeTitle = tvRealTimeTitle;
    this.tvReconnect = tvReconnect;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, typed as LinearLayout because bind casts it to that.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCallPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must attach it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCallPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done separately below.
    View root = inflater.inflate(R.layout.activity_device_call_play, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it; with a
    // null parent that call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, and it searches only below root, so the result is the same
    // whether or not root was added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree; rootView must be a LinearLayout or the casts throw
   * ClassCastException. Children are found with ViewBindings.findChildViewById, which searches
   * below rootView rather than rootView itself.
   */
  @NonNull
  public static ActivityDeviceCallPlayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only when a
    // lookup failed; id then still holds the id of that lookup, because each id is assigned just
    // before its search.
    missingId: {
      id = R.id.camera_video_view_Rl;
      // findChildViewById is generic and takes its return type from the variable; a view with this
      // id but of another class would fail here with ClassCastException rather than with the
      // missing-view error.
      RelativeLayout cameraVideoViewRl = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoViewRl == null) {
        break missingId;
      }

      id = R.id.cv_encoder;
      CameraView cvEncoder = ViewBindings.findChildViewById(rootView, id);
      if (cvEncoder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_mute;
      ImageView ivCameraMute = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraMute == null) {
        break missingId;
      }

      id = R.id.iv_device_video_called_connect;
      ImageView ivDeviceVideoCalledConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceVideoCalledConnect == null) {
        break missingId;
      }

      id = R.id.iv_device_video_called_device;
      ImageView ivDeviceVideoCalledDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceVideoCalledDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_video_called_hang_up;
      ImageView ivDeviceVideoCalledHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceVideoCalledHangUp == null) {
        break missingId;
      }

      id = R.id.iv_device_video_ptz_close;
      ImageView ivDeviceVideoPtzClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceVideoPtzClose == null) {
        break missingId;
      }

      // No lookup here: llBg is rootView cast, so this step cannot break out and leaves id as it
      // was.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_called;
      LinearLayout llCalled = ViewBindings.findChildViewById(rootView, id);
      if (llCalled == null) {
        break missingId;
      }

      id = R.id.ll_device_video_panel_control;
      LinearLayout llDeviceVideoPanelControl = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceVideoPanelControl == null) {
        break missingId;
      }

      id = R.id.ll_device_video_ptz;
      LinearLayout llDeviceVideoPtz = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceVideoPtz == null) {
        break missingId;
      }

      id = R.id.ll_device_video_volume;
      LinearLayout llDeviceVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceVideoVolume == null) {
        break missingId;
      }

      id = R.id.ll_reconnect;
      LinearLayout llReconnect = ViewBindings.findChildViewById(rootView, id);
      if (llReconnect == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rcy_call_play;
      RecyclerView rcyCallPlay = ViewBindings.findChildViewById(rootView, id);
      if (rcyCallPlay == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_play_small;
      RelativeLayout rlPlaySmall = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall == null) {
        break missingId;
      }

      id = R.id.rl_play_small_2;
      RelativeLayout rlPlaySmall2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall2 == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_panel;
      RockerView rvPanel = ViewBindings.findChildViewById(rootView, id);
      if (rvPanel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_device_video_called;
      TextView tvDeviceVideoCalled = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVideoCalled == null) {
        break missingId;
      }

      id = R.id.tv_device_video_called_name;
      TextView tvDeviceVideoCalledName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVideoCalledName == null) {
        break missingId;
      }

      id = R.id.tv_real_time_title;
      TextView tvRealTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_reconnect;
      TextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // rootView is cast again for the private root field and is also passed as llBg, so both
      // refer to the same view.
      return new ActivityDeviceCallPlayBinding((LinearLayout) rootView, cameraVideoViewRl,
          cvEncoder, ivBack, ivCameraMute, ivDeviceVideoCalledConnect, ivDeviceVideoCalledDevice,
          ivDeviceVideoCalledHangUp, ivDeviceVideoPtzClose, llBg, llCall, llCalled,
          llDeviceVideoPanelControl, llDeviceVideoPtz, llDeviceVideoVolume, llReconnect, progress,
          rcyCallPlay, rlPlay, rlPlaySmall, rlPlaySmall2, rlProgress, rlTitle, rvPanel, seekBar,
          tvDeviceVideoCalled, tvDeviceVideoCalledName, tvRealTimeTitle, tvReconnect, tvTitle,
          tvVolume);
    }
    // Turns the numeric id into its full resource name so the message names the view. Example: if
    // camera_video_view_Rl and cv_encoder are found but iv_back is not, id is R.id.iv_back at the
    // break and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are absent too, because the
    // lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
