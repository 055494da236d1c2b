/*
 * Gives typed access to the views of the device-detection layout. inflate builds the view tree and
 * hands its root to bind. bind finds forty-five required child views by id and passes them, with
 * the root, to the private constructor, which stores each one in a final field. bind either
 * returns a binding with every field filled or throws, so no half-filled instance can exist.
 * Nothing is cached between calls, and every bind call repeats every lookup.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrano.library_play_sd_cloud_call_message.detection.DragPolygonView;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Binds R.layout.activity_device_detection: the live view with one polygon editor (DragPolygonView) over each lens, the add / delete / clear / save tools, fullscreen toolbar and the reconnect, dormancy and network-error layers.
 */
public final class ActivityDeviceDetectionBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached only through getRoot. bind casts the view it
   * is given to LinearLayout, so a layout whose root is another class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cameraVideoViewRl;

  @NonNull
  public final ConstraintLayout clChangeScreen;

  @NonNull
  public final DragPolygonView dpvPlay;

  @NonNull
  public final DragPolygonView dpvPlaySmall;

  @NonNull
  public final DragPolygonView dpvPlaySmall2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceDetectionFull;

  @NonNull
  public final ImageView ivDeviceDetectionFullAdd;

  @NonNull
  public final ImageView ivDeviceDetectionFullDelete;

  @NonNull
  public final AppCompatImageView ivPlayBackNetworkError;

  @NonNull
  public final AppCompatImageView ivReconnectFlowExpire;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDeviceDetectionAdd;

  @NonNull
  public final LinearLayout llDeviceDetectionDelete;

  @NonNull
  public final LinearLayout llDeviceDetectionFullscreen;

  @NonNull
  public final LinearLayout llPlayBackNetworkError;

  @NonNull
  public final LinearLayout llToolbarFull;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlDevicePlay;

  @NonNull
  public final RelativeLayout rlDormancy;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlPlayContainer;

  @NonNull
  public final RelativeLayout rlPlaySmall;

  @NonNull
  public final RelativeLayout rlPlaySmall2;

  @NonNull
  public final RelativeLayout rlPlaySmall2Container;

  @NonNull
  public final RelativeLayout rlPlaySmallContainer;

  /**
   * The field is declared as ConstraintLayout despite its rl prefix. The declared class, not the
   * name, decides what the lookup in bind casts to.
   */
  @NonNull
  public final ConstraintLayout rlProgress;

  @NonNull
  public final RelativeLayout rlReconnect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDeviceDetectionClear;

  @NonNull
  public final TextView tvDeviceDetectionFullClear;

  @NonNull
  public final TextView tvDeviceDetectionSave;

  @NonNull
  public final TextView tvDeviceDetectionScreenType;

  @NonNull
  public final TextView tvDeviceDetectionTipsOne;

  @NonNull
  public final TextView tvDeviceDetectionTipsTwo;

  @NonNull
  public final TextView tvDormancyTime;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvPlayTitleSmall;

  @NonNull
  public final TextView tvProgressHint;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvReconnectTitle;

  @NonNull
  public final TextView tvScreenChange;

  @NonNull
  public final TextView tvScreenTitle;

  /**
   * The field is declared as AppCompatButton despite its tv prefix. That class extends TextView,
   * so code that sets text on the tv fields alike still works on it.
   */
  @NonNull
  public final AppCompatButton tvStopDormancy;

  /**
   * The constructor is private, so bind is the only way to create a binding, and bind calls it
   * only after all lookups succeed. Because the fields are final, every field stays non-null for
   * the binding's whole life.
   */
  private ActivityDeviceDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cameraVideoViewRl,
      @NonNull ConstraintLayout clChangeScreen,
      @NonNull DragPolygonView dpvPlay,
      @NonNull DragPolygonView dpvPlaySmall,
      @NonNull DragPolygonView dpvPlaySmall2,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivDeviceDetectionFull,
      @NonNull ImageView ivDeviceDetectionFullAdd,
      @NonNull ImageView ivDeviceDetectionFullDelete,
      @NonNull AppCompatImageView ivPlayBackNetworkError,
      @NonNull AppCompatImageView ivReconnectFlowExpire,
      @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDeviceDetectionAdd,
      @NonNull LinearLayout llDeviceDetectionDelete,
      @NonNull LinearLayout llDeviceDetectionFullscreen,
      @NonNull LinearLayout llPlayBackNetworkError,
      @NonNull LinearLayout llToolbarFull,
      @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlDevicePlay,
      @NonNull RelativeLayout rlDormancy,
      @NonNull RelativeLayout rlPlay,
      @NonNull RelativeLayout rlPlayContainer,
      @NonNull RelativeLayout rlPlaySmall,
      @NonNull RelativeLayout rlPlaySmall2,
      @NonNull RelativeLayout rlPlaySmall2Container,
      @NonNull RelativeLayout rlPlaySmallContainer,
      @NonNull ConstraintLayout rlProgress,
      @NonNull RelativeLayout rlReconnect,
      @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvDeviceDetectionClear,
      @NonNull TextView tvDeviceDetectionFullClear,
      @NonNull TextView tvDeviceDetectionSave,
      @NonNull TextView tvDeviceDetectionScreenType,
      @NonNull TextView tvDeviceDetectionTipsOne,
      @NonNull TextView tvDeviceDetectionTipsTwo,
      @NonNull TextView tvDormancyTime,
      @NonNull TextView tvOfflineTime,
      @NonNull TextView tvPlayTitle,
      @NonNull TextView tvPlayTitleSmall,
      @NonNull TextView tvProgressHint,
      @NonNull TextView tvReconnect,
      @NonNull TextView tvReconnectTitle,
      @NonNull TextView tvScreenChange,
      @NonNull TextView tvScreenTitle,
      @NonNull AppCompatButton tvStopDormancy) {
    // These are plain assignments in parameter order. The argument list in bind must keep exactly
    // this order. Many neighbouring parameters share a type, so swapping two of them would still
    // compile but wire a field to the wrong view.
    this.rootView = rootView;
    this.cameraVideoViewRl = cameraVideoViewRl;
    this.clChangeScreen = clChangeScreen;
    this.dpvPlay = dpvPlay;
    this.dpvPlaySmall = dpvPlaySmall;
    this.dpvPlaySmall2 = dpvPlaySmall2;
    this.ivBack = ivBack;
    this.ivDeviceDetectionFull = ivDeviceDetectionFull;
    this.ivDeviceDetectionFullAdd = ivDeviceDetectionFullAdd;
    this.ivDeviceDetectionFullDelete = ivDeviceDetectionFullDelete;
    this.ivPlayBackNetworkError = ivPlayBackNetworkError;
    this.ivReconnectFlowExpire = ivReconnectFlowExpire;
    this.llContainer = llContainer;
    this.llDeviceDetectionAdd = llDeviceDetectionAdd;
    this.llDeviceDetectionDelete = llDeviceDetectionDelete;
    this.llDeviceDetectionFullscreen = llDeviceDetectionFullscreen;
    this.llPlayBackNetworkError = llPlayBackNetworkError;
    this.llToolbarFull = llToolbarFull;
    this.rlContainer = rlContainer;
    this.rlDevicePlay = rlDevicePlay;
    this.rlDormancy = rlDormancy;
    this.rlPlay = rlPlay;
    this.rlPlayContainer = rlPlayContainer;
    this.rlPlaySmall = rlPlaySmall;
    this.rlPlaySmall2 = rlPlaySmall2;
    this.rlPlaySmall2Container = rlPlaySmall2Container;
    this.rlPlaySmallContainer = rlPlaySmallContainer;
    this.rlProgress = rlProgress;
    this.rlReconnect = rlReconnect;
    this.rlTitle = rlTitle;
    this.tvDeviceDetectionClear = tvDeviceDetectionClear;
    this.tvDeviceDetectionFullClear = tvDeviceDetectionFullClear;
    this.tvDeviceDetectionSave = tvDeviceDetectionSave;
    this.tvDeviceDetectionScreenType = tvDeviceDetectionScreenType;
    this.tvDeviceDetectionTipsOne = tvDeviceDetectionTipsOne;
    this.tvDeviceDetectionTipsTwo = tvDeviceDetectionTipsTwo;
    this.tvDormancyTime = tvDormancyTime;
    this.tvOfflineTime = tvOfflineTime;
    this.tvPlayTitle = tvPlayTitle;
    this.tvPlayTitleSmall = tvPlayTitleSmall;
    this.tvProgressHint = tvProgressHint;
    this.tvReconnect = tvReconnect;
    this.tvReconnectTitle = tvReconnectTitle;
    this.tvScreenChange = tvScreenChange;
    this.tvScreenTitle = tvScreenTitle;
    this.tvStopDormancy = tvStopDormancy;
  }

  /**
   * Returns the very view that was passed to bind, cast once to LinearLayout. It does not return a
   * copy or a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the form for when no parent is known. It inflates with a null parent and no
   * attachment, so the root gets no layout params from a parent, and attaching it is left to the
   * caller.
   */
  @NonNull
  public static ActivityDeviceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. When it is false, parent may be null; a non-null parent is used only to build
   * the root's layout params.
   */
  @NonNull
  public static ActivityDeviceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachment off. That way LayoutInflater returns the layout's own
    // root rather than parent, and that root is what bind must receive. Attachment is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_device_detection, parent, false);
    // Adding after inflation appends the root as parent's last child, using the layout params
    // built from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView. If an id is missing, bind throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that has these ids below rootView, not only one made by inflate.
   * rootView itself must still be a LinearLayout.
   */
  @NonNull
  public static ActivityDeviceDetectionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search, so when a search fails
    // and control leaves the labelled block, it still holds the id that failed.
    int id;
    // The first id whose view is missing is named in the exception.
    missingId: {
      // Lookups run in a fixed order, and break leaves the block at the first null, so later ids
      // are never searched. If several views are missing, only the first in this order is
      // reported. For example, with both rl_dormancy and tv_reconnect absent, the message names
      // rl_dormancy.
      id = R.id.camera_video_view_Rl;
      // findChildViewById searches the views under rootView. The result's type is inferred from
      // this declaration. A view found under the id but of an incompatible class throws a
      // ClassCastException here instead of taking the missing-id path.
      RelativeLayout cameraVideoViewRl = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoViewRl == null) {
        break missingId;
      }

      id = R.id.cl_change_screen;
      ConstraintLayout clChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (clChangeScreen == null) {
        break missingId;
      }

      // dpv_play, dpv_play_small and dpv_play_small2 are all required, as is every other id. This
      // class has no optional lookup, so a layout that leaves out any of these views cannot be
      // bound by it.
      id = R.id.dpv_play;
      DragPolygonView dpvPlay = ViewBindings.findChildViewById(rootView, id);
      if (dpvPlay == null) {
        break missingId;
      }

      id = R.id.dpv_play_small;
      DragPolygonView dpvPlaySmall = ViewBindings.findChildViewById(rootView, id);
      if (dpvPlaySmall == null) {
        break missingId;
      }

      id = R.id.dpv_play_small2;
      DragPolygonView dpvPlaySmall2 = ViewBindings.findChildViewById(rootView, id);
      if (dpvPlaySmall2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device_detection_full;
      ImageView ivDeviceDetectionFull = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceDetectionFull == null) {
        break missingId;
      }

      id = R.id.iv_device_detection_full_add;
      ImageView ivDeviceDetectionFullAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceDetectionFullAdd == null) {
        break missingId;
      }

      id = R.id.iv_device_detection_full_delete;
      ImageView ivDeviceDetectionFullDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceDetectionFullDelete == null) {
        break missingId;
      }

      id = R.id.iv_play_back_network_error;
      AppCompatImageView ivPlayBackNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBackNetworkError == null) {
        break missingId;
      }

      id = R.id.iv_reconnect_flow_expire;
      AppCompatImageView ivReconnectFlowExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivReconnectFlowExpire == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_device_detection_add;
      LinearLayout llDeviceDetectionAdd = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceDetectionAdd == null) {
        break missingId;
      }

      id = R.id.ll_device_detection_delete;
      LinearLayout llDeviceDetectionDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceDetectionDelete == null) {
        break missingId;
      }

      id = R.id.ll_device_detection_fullscreen;
      LinearLayout llDeviceDetectionFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceDetectionFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_play_back_network_error;
      LinearLayout llPlayBackNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBackNetworkError == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_full;
      LinearLayout llToolbarFull = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarFull == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_device_play;
      RelativeLayout rlDevicePlay = ViewBindings.findChildViewById(rootView, id);
      if (rlDevicePlay == null) {
        break missingId;
      }

      id = R.id.rl_dormancy;
      RelativeLayout rlDormancy = ViewBindings.findChildViewById(rootView, id);
      if (rlDormancy == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_play_container;
      RelativeLayout rlPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayContainer == null) {
        break missingId;
      }

      id = R.id.rl_play_small;
      RelativeLayout rlPlaySmall = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall == null) {
        break missingId;
      }

      // rl_play_small_2 keeps an underscore before the digit, while dpv_play_small2 does not. Each
      // lookup must match its layout entry exactly, so renaming either one in the layout breaks
      // only its own lookup.
      id = R.id.rl_play_small_2;
      RelativeLayout rlPlaySmall2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall2 == null) {
        break missingId;
      }

      id = R.id.rl_play_small_2_container;
      RelativeLayout rlPlaySmall2Container = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmall2Container == null) {
        break missingId;
      }

      id = R.id.rl_play_small_container;
      RelativeLayout rlPlaySmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmallContainer == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      ConstraintLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_reconnect;
      RelativeLayout rlReconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlReconnect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_detection_clear;
      TextView tvDeviceDetectionClear = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectionClear == null) {
        break missingId;
      }

      id = R.id.tv_device_detection_full_clear;
      TextView tvDeviceDetectionFullClear = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectionFullClear == null) {
        break missingId;
      }

      id = R.id.tv_device_detection_save;
      TextView tvDeviceDetectionSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectionSave == null) {
        break missingId;
      }

      id = R.id.tv_device_detection_screen_type;
      TextView tvDeviceDetectionScreenType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectionScreenType == null) {
        break missingId;
      }

      id = R.id.tv_device_detection_tips_one;
      TextView tvDeviceDetectionTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectionTipsOne == null) {
        break missingId;
      }

      id = R.id.tv_device_detection_tips_two;
      TextView tvDeviceDetectionTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectionTipsTwo == null) {
        break missingId;
      }

      id = R.id.tv_dormancy_time;
      TextView tvDormancyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDormancyTime == null) {
        break missingId;
      }

      id = R.id.tv_offline_time;
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTime == null) {
        break missingId;
      }

      id = R.id.tv_play_title;
      TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_title_small;
      TextView tvPlayTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitleSmall == null) {
        break missingId;
      }

      id = R.id.tv_progress_hint;
      TextView tvProgressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressHint == null) {
        break missingId;
      }

      id = R.id.tv_reconnect;
      TextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tv_reconnect_title;
      TextView tvReconnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_change;
      TextView tvScreenChange = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenChange == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_dormancy;
      AppCompatButton tvStopDormancy = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDormancy == null) {
        break missingId;
      }

      // This is reached only when all forty-five lookups returned non-null. The root cast happens
      // here, after every child has been found.
      return new ActivityDeviceDetectionBinding((LinearLayout) rootView, cameraVideoViewRl, clChangeScreen, dpvPlay, dpvPlaySmall, dpvPlaySmall2, ivBack, ivDeviceDetectionFull, ivDeviceDetectionFullAdd, ivDeviceDetectionFullDelete, ivPlayBackNetworkError, ivReconnectFlowExpire, llContainer, llDeviceDetectionAdd, llDeviceDetectionDelete, llDeviceDetectionFullscreen, llPlayBackNetworkError, llToolbarFull, rlContainer, rlDevicePlay, rlDormancy, rlPlay, rlPlayContainer, rlPlaySmall, rlPlaySmall2, rlPlaySmall2Container, rlPlaySmallContainer, rlProgress, rlReconnect, rlTitle, tvDeviceDetectionClear, tvDeviceDetectionFullClear, tvDeviceDetectionSave, tvDeviceDetectionScreenType, tvDeviceDetectionTipsOne, tvDeviceDetectionTipsTwo, tvDormancyTime, tvOfflineTime, tvPlayTitle, tvPlayTitleSmall, tvProgressHint, tvReconnect, tvReconnectTitle, tvScreenChange, tvScreenTitle, tvStopDormancy);
    }
    // Control arrives here only through a break, so id is the lookup that failed. getResourceName
    // turns it into a full package:type/entry name, and it throws Resources.NotFoundException
    // itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this exception. It ends the call, so callers never receive a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
