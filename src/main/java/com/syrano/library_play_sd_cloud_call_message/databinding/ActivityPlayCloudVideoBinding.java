/*
 * Binds the activity_play_cloud_video layout to typed view references, so callers reach its
 * widgets through final fields instead of repeated id lookups. Either inflate method inflates the
 * layout, can attach it to a parent, and then passes the root to bind. bind can also be called
 * directly on a root inflated elsewhere. It looks up each required id beneath the root in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Only when every
 * lookup succeeds does it cast the root to ConstraintLayout and call the private constructor,
 * which stores each view in its field.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatix.library_player.NiceVideoPlayer;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.widget.CustomScrollView;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeShaftDurView;

/**
 * Implements ViewBinding, whose single getRoot method lets generic code treat this like any other
 * binding. The class is final and its constructor private, so instances come only from bind,
 * either directly or through inflate.
 */
public final class ActivityPlayCloudVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its ConstraintLayout type comes from the cast in
   * bind, so a layout whose root element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and marked non-null. bind keeps that promise because it returns an
   * instance only after every lookup has found its view. The fields refer to views owned by the
   * inflated hierarchy, so they stay meaningful only as long as that hierarchy is in use.
   */
  @NonNull
  public final AppCompatButton btnActivityPlayAbnormal;

  /**
   * Typed as RelativeLayout, the same type bind uses when it looks up camera_video_view_Rl.
   * Changing the element in the layout means changing this field, the constructor parameter and
   * that lookup together.
   */
  @NonNull
  public final RelativeLayout cameraVideoViewRl;

  @NonNull
  public final ConstraintLayout clActivityPlayAbnormalView;

  @NonNull
  public final ConstraintLayout clActivityPlayCloudDownloadCancel;

  @NonNull
  public final ConstraintLayout clActivityPlayCloudDownloadSure;

  @NonNull
  public final ConstraintLayout clCloudToOpen;

  @NonNull
  public final ConstraintLayout clFragmentCloudCalendar;

  @NonNull
  public final ConstraintLayout clFragmentCloudFreeReceive;

  @NonNull
  public final ConstraintLayout clFragmentCloudOpen;

  @NonNull
  public final ConstraintLayout clFragmentCloudTitle;

  @NonNull
  public final ConstraintLayout clPlayBack;

  @NonNull
  public final ConstraintLayout clPlayCloudCutDown;

  /**
   * Typed as LinearLayout although the neighbouring cl-prefixed fields are ConstraintLayout. bind
   * looks it up with the same type, so code that casts this field to ConstraintLayout fails at
   * runtime.
   */
  @NonNull
  public final LinearLayout clPlayCloudDownload;

  @NonNull
  public final ConstraintLayout clPlayCloudNotSupported;

  @NonNull
  public final ConstraintLayout clPlayCloudTag;

  /**
   * A FrameLayout, unlike its cl-prefixed neighbours. The prefix says nothing about the type; only
   * the declared class here and in bind does.
   */
  @NonNull
  public final FrameLayout clPlayCloudVideoOrder;

  /**
   * Three separate NiceVideoPlayer views, each bound from its own id: cl_play_video_player,
   * cl_play_video_player1 and cl_play_video_player2. Removing any one of them from the layout
   * makes bind throw, even if the other two are present.
   */
  @NonNull
  public final NiceVideoPlayer clPlayVideoPlayer;

  @NonNull
  public final NiceVideoPlayer clPlayVideoPlayer1;

  @NonNull
  public final NiceVideoPlayer clPlayVideoPlayer2;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ConstraintLayout clRecordNoCard;

  /**
   * Some fields use AppCompat subclasses while others use the framework ImageView or TextView.
   * Each declared type must be the class the layout element uses, or a superclass of it, or the
   * cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView ivActivityPlayCloudDownload;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBackThree;

  @NonNull
  public final ImageView ivCameraBringhtness;

  @NonNull
  public final ImageView ivCameraFull;

  @NonNull
  public final ImageView ivCameraScreen;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivCloudHint;

  /**
   * Declared as AppCompatTextView despite its iv prefix. The type follows the lookup in bind, not
   * the name, so treat it as a text view.
   */
  @NonNull
  public final AppCompatTextView ivCloudToOpenService;

  @NonNull
  public final AppCompatImageView ivFragmentCloudFreeReceive;

  @NonNull
  public final AppCompatImageView ivFragmentTipsAll;

  @NonNull
  public final AppCompatImageView ivFragmentTipsHuman;

  @NonNull
  public final AppCompatImageView ivFragmentTipsMove;

  @NonNull
  public final AppCompatImageView ivPlayBackNetworkError;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlayPauseBig;

  @NonNull
  public final ImageView ivPlaybackBringhtness;

  @NonNull
  public final ImageView ivPlaybackPortrait;

  @NonNull
  public final AppCompatImageView ivSearchNodata;

  @NonNull
  public final AppCompatImageView ivZoomEnlarge;

  @NonNull
  public final AppCompatImageView ivZoomReduce;

  @NonNull
  public final LinearLayout llCameraBringhtness;

  @NonNull
  public final LinearLayout llCameraPause;

  @NonNull
  public final LinearLayout llCameraScreen;

  @NonNull
  public final LinearLayout llPlayBackMultiple;

  @NonNull
  public final LinearLayout llPlayBackNetworkError;

  @NonNull
  public final LinearLayout llPlayBottom;

  @NonNull
  public final LinearLayout llPlayBottomThree;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llToolbarFull;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final ProgressBar progress;

  /**
   * Binding only finds this RecyclerView and configures nothing on it. Whatever adapter or other
   * setup the list needs has to be applied by the code that uses this field.
   */
  @NonNull
  public final RecyclerView rcyFragmentCloud;

  /**
   * A ConstraintLayout despite its rl prefix, matching the type bind uses for rl_progress. It is a
   * different view from the ProgressBar field named progress.
   */
  @NonNull
  public final ConstraintLayout rlProgress;

  @NonNull
  public final RelativeLayout rlTitleThree;

  /**
   * CustomScrollView here and TimeShaftDurView below come from this module's widget package. The
   * layout must declare exactly these classes, or subclasses of them, for the lookups in bind to
   * pass.
   */
  @NonNull
  public final CustomScrollView sclPlayCloud;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TimeShaftDurView tsdPlayCloud;

  @NonNull
  public final AppCompatTextView tvActivityPlayAbnormal;

  @NonNull
  public final AppCompatTextView tvActivityPlayAbnormalHelp;

  @NonNull
  public final AppCompatTextView tvActivityPlayAbnormalTips;

  @NonNull
  public final AppCompatTextView tvCloudGoActivate;

  @NonNull
  public final AppCompatTextView tvCloudIsPayed;

  @NonNull
  public final AppCompatTextView tvCloudToOpenTitle;

  @NonNull
  public final AppCompatTextView tvCloudToOpenTitle1;

  @NonNull
  public final AppCompatTextView tvCloudToOpenTitle2;

  @NonNull
  public final AppCompatTextView tvFragmentCloudFreeReceive;

  @NonNull
  public final AppCompatTextView tvFragmentTipsAll;

  @NonNull
  public final AppCompatTextView tvFragmentTipsHuman;

  @NonNull
  public final AppCompatTextView tvFragmentTipsMove;

  @NonNull
  public final TextView tvPlayBackMultiple;

  @NonNull
  public final TextView tvPlayBackMultipleFull;

  @NonNull
  public final TextView tvPlayBackNetworkError;

  @NonNull
  public final AppCompatTextView tvPlayCloudCutDownTime;

  @NonNull
  public final AppCompatTextView tvRecordNoCard;

  @NonNull
  public final AppCompatTextView tvSearchNodata;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleThree;

  @NonNull
  public final ConstraintLayout videoSearchNodata;

  /**
   * Private, so only bind builds instances. Many parameters share a type, such as the long run of
   * ConstraintLayout ones, so swapping two arguments still compiles but silently binds views to
   * the wrong fields. The parameter order, the assignments below and the call inside bind must
   * stay aligned.
   */
  private ActivityPlayCloudVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActivityPlayAbnormal, @NonNull RelativeLayout cameraVideoViewRl,
      @NonNull ConstraintLayout clActivityPlayAbnormalView,
      @NonNull ConstraintLayout clActivityPlayCloudDownloadCancel,
      @NonNull ConstraintLayout clActivityPlayCloudDownloadSure,
      @NonNull ConstraintLayout clCloudToOpen,
      @NonNull ConstraintLayout clFragmentCloudCalendar,
      @NonNull ConstraintLayout clFragmentCloudFreeReceive,
      @NonNull ConstraintLayout clFragmentCloudOpen,
      @NonNull ConstraintLayout clFragmentCloudTitle, @NonNull ConstraintLayout clPlayBack,
      @NonNull ConstraintLayout clPlayCloudCutDown, @NonNull LinearLayout clPlayCloudDownload,
      @NonNull ConstraintLayout clPlayCloudNotSupported,
      @NonNull ConstraintLayout clPlayCloudTag, @NonNull FrameLayout clPlayCloudVideoOrder,
      @NonNull NiceVideoPlayer clPlayVideoPlayer, @NonNull NiceVideoPlayer clPlayVideoPlayer1,
      @NonNull NiceVideoPlayer clPlayVideoPlayer2, @NonNull ConstraintLayout clPlayer,
      @NonNull ConstraintLayout clRecordNoCard,
      @NonNull AppCompatImageView ivActivityPlayCloudDownload,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBackThree,
      @NonNull ImageView ivCameraBringhtness, @NonNull ImageView ivCameraFull,
      @NonNull ImageView ivCameraScreen, @NonNull ImageView ivCloud,
      @NonNull ImageView ivCloudHint, @NonNull AppCompatTextView ivCloudToOpenService,
      @NonNull AppCompatImageView ivFragmentCloudFreeReceive,
      @NonNull AppCompatImageView ivFragmentTipsAll,
      @NonNull AppCompatImageView ivFragmentTipsHuman,
      @NonNull AppCompatImageView ivFragmentTipsMove,
      @NonNull AppCompatImageView ivPlayBackNetworkError, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivPlayPauseBig, @NonNull ImageView ivPlaybackBringhtness,
      @NonNull ImageView ivPlaybackPortrait, @NonNull AppCompatImageView ivSearchNodata,
      @NonNull AppCompatImageView ivZoomEnlarge, @NonNull AppCompatImageView ivZoomReduce,
      @NonNull LinearLayout llCameraBringhtness, @NonNull LinearLayout llCameraPause,
      @NonNull LinearLayout llCameraScreen, @NonNull LinearLayout llPlayBackMultiple,
      @NonNull LinearLayout llPlayBackNetworkError, @NonNull LinearLayout llPlayBottom,
      @NonNull LinearLayout llPlayBottomThree, @NonNull LinearLayout llToolbar,
      @NonNull LinearLayout llToolbarFull, @NonNull LinearLayout llZoom,
      @NonNull ProgressBar progress, @NonNull RecyclerView rcyFragmentCloud,
      @NonNull ConstraintLayout rlProgress, @NonNull RelativeLayout rlTitleThree,
      @NonNull CustomScrollView sclPlayCloud, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout titleBar, @NonNull TimeShaftDurView tsdPlayCloud,
      @NonNull AppCompatTextView tvActivityPlayAbnormal,
      @NonNull AppCompatTextView tvActivityPlayAbnormalHelp,
      @NonNull AppCompatTextView tvActivityPlayAbnormalTips,
      @NonNull AppCompatTextView tvCloudGoActivate, @NonNull AppCompatTextView tvCloudIsPayed,
      @NonNull AppCompatTextView tvCloudToOpenTitle, @NonNull AppCompatTextView tvCloudToOpenTitle1,
      @NonNull AppCompatTextView tvCloudToOpenTitle2,
      @NonNull AppCompatTextView tvFragmentCloudFreeReceive,
      @NonNull AppCompatTextView tvFragmentTipsAll, @NonNull AppCompatTextView tvFragmentTipsHuman,
      @NonNull AppCompatTextView tvFragmentTipsMove, @NonNull TextView tvPlayBackMultiple,
      @NonNull TextView tvPlayBackMultipleFull, @NonNull TextView tvPlayBackNetworkError,
      @NonNull AppCompatTextView tvPlayCloudCutDownTime, @NonNull AppCompatTextView tvRecordNoCard,
      @NonNull AppCompatTextView tvSearchNodata, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTitleThree, @NonNull ConstraintLayout videoSearchNodata) {
    // Only stores references. No view is measured, changed or looked up here, so construction does
    // no work on the hierarchy and cannot fail once bind has reached it.
    this.rootView = rootView;
    this.btnActivityPlayAbnormal = btnActivityPlayAbnormal;
    this.cameraVideoViewRl = cameraVideoViewRl;
    this.clActivityPlayAbnormalView = clActivityPlayAbnormalView;
    this.clActivityPlayCloudDownloadCancel = clActivityPlayCloudDownloadCancel;
    this.clActivityPlayCloudDownloadSure = clActivityPlayCloudDownloadSure;
    this.clCloudToOpen = clCloudToOpen;
    this.clFragmentCloudCalendar = clFragmentCloudCalendar;
    this.clFragmentCloudFreeReceive = clFragmentCloudFreeReceive;
    this.clFragmentCloudOpen = clFragmentCloudOpen;
    this.clFragmentCloudTitle = clFragmentCloudTitle;
    this.clPlayBack = clPlayBack;
    this.clPlayCloudCutDown = clPlayCloudCutDown;
    this.clPlayCloudDownload = clPlayCloudDownload;
    this.clPlayCloudNotSupported = clPlayCloudNotSupported;
    this.clPlayCloudTag = clPlayCloudTag;
    this.clPlayCloudVideoOrder = clPlayCloudVideoOrder;
    this.clPlayVideoPlayer = clPlayVideoPlayer;
    this.clPlayVideoPlayer1 = clPlayVideoPlayer1;
    this.clPlayVideoPlayer2 = clPlayVideoPlayer2;
    this.clPlayer = clPlayer;
    this.clRecordNoCard = clRecordNoCard;
    this.ivActivityPlayCloudDownload = ivActivityPlayCloudDownload;
    this.ivBack = ivBack;
    this.ivBackThree = ivBackThree;
    this.ivCameraBringhtness = ivCameraBringhtness;
    this.ivCameraFull = ivCameraFull;
    this.ivCameraScreen = ivCameraScreen;
    this.ivCloud = ivCloud;
    this.ivCloudHint = ivCloudHint;
    this.ivCloudToOpenService = ivCloudToOpenService;
    this.ivFragmentCloudFreeReceive = ivFragmentCloudFreeReceive;
    this.ivFragmentTipsAll = ivFragmentTipsAll;
    this.ivFragmentTipsHuman = ivFragmentTipsHuman;
    this.ivFragmentTipsMove = ivFragmentTipsMove;
    this.ivPlayBackNetworkError = ivPlayBackNetworkError;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayPauseBig = ivPlayPauseBig;
    this.ivPlaybackBringhtness = ivPlaybackBringhtness;
    this.ivPlaybackPortrait = ivPlaybackPortrait;
    this.ivSearchNodata = ivSearchNodata;
    this.ivZoomEnlarge = ivZoomEnlarge;
    this.ivZoomReduce = ivZoomReduce;
    this.llCameraBringhtness = llCameraBringhtness;
    this.llCameraPause = llCameraPause;
    this.llCameraScreen = llCameraScreen;
    this.llPlayBackMultiple = llPlayBackMultiple;
    this.llPlayBackNetworkError = llPlayBackNetworkError;
    this.llPlayBottom = llPlayBottom;
    this.llPlayBottomThree = llPlayBottomThree;
    this.llToolbar = llToolbar;
    this.llToolbarFull = llToolbarFull;
    this.llZoom = llZoom;
    this.progress = progress;
    this.rcyFragmentCloud = rcyFragmentCloud;
    this.rlProgress = rlProgress;
    this.rlTitleThree = rlTitleThree;
    this.sclPlayCloud = sclPlayCloud;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tsdPlayCloud = tsdPlayCloud;
    this.tvActivityPlayAbnormal = tvActivityPlayAbnormal;
    this.tvActivityPlayAbnormalHelp = tvActivityPlayAbnormalHelp;
    this.tvActivityPlayAbnormalTips = tvActivityPlayAbnormalTips;
    this.tvCloudGoActivate = tvCloudGoActivate;
    this.tvCloudIsPayed = tvCloudIsPayed;
    this.tvCloudToOpenTitle = tvCloudToOpenTitle;
    this.tvCloudToOpenTitle1 = tvCloudToOpenTitle1;
    this.tvCloudToOpenTitle2 = tvCloudToOpenTitle2;
    this.tvFragmentCloudFreeReceive = tvFragmentCloudFreeReceive;
    this.tvFragmentTipsAll = tvFragmentTipsAll;
    this.tvFragmentTipsHuman = tvFragmentTipsHuman;
    this.tvFragmentTipsMove = tvFragmentTipsMove;
    this.tvPlayBackMultiple = tvPlayBackMultiple;
    this.tvPlayBackMultipleFull = tvPlayBackMultipleFull;
    this.tvPlayBackNetworkError = tvPlayBackNetworkError;
    this.tvPlayCloudCutDownTime = tvPlayCloudCutDownTime;
    this.tvRecordNoCard = tvRecordNoCard;
    this.tvSearchNodata = tvSearchNodata;
    this.tvTitle = tvTitle;
    this.tvTitleThree = tvTitleThree;
    this.videoSearchNodata = videoSearchNodata;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout. This is the view to pass to
   * setContentView, or to add to a container when inflate was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root comes back detached. With no
   * parent, its layout_ attributes are not turned into parent-specific LayoutParams.
   */
  @NonNull
  public static ActivityPlayCloudVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater and attaches manually afterwards. With a non-null parent
   * and attachToParent false, the parent only supplies LayoutParams for the root. With
   * attachToParent true the parent must not be null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPlayCloudVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make LayoutInflater return the parent instead of the inflated root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_play_cloud_video, parent, false);
    // The view is added before bind runs, so if bind throws for a missing id, the inflated root is
    // already attached to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the returned root rather than the parent confines the lookups to this layout's own
    // views, so a same-id view elsewhere in the parent is never picked up.
    return bind(root);
  }

  /**
   * Accepts any root view, whether inflated by the methods above or by other code. Lookups run in
   * the fixed order shown, so when several ids are absent the exception names the first of them.
   * For example, if both iv_back and tv_title are missing, the message names iv_back because its
   * lookup comes first.
   */
  @NonNull
  public static ActivityPlayCloudVideoBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to the error below with its id.
    int id;
    // A labelled block rather than a loop. Each failed check breaks out of it and skips the
    // return, while id still holds the id that failed. The code after the block turns that id into
    // a resource name.
    missingId: {
      // The search runs beneath rootView, so the root's own id is never matched. Every R.id name
      // used below must match an id in the layout, so renaming one there alone stops these lines
      // from compiling.
      id = R.id.btn_activity_play_abnormal;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that exists under this id but has an incompatible class raises a ClassCastException
      // here instead of taking the break path.
      AppCompatButton btnActivityPlayAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityPlayAbnormal == null) {
        break missingId;
      }

      // camera_video_view_Rl keeps its mixed-case spelling, and the R.id reference must copy it
      // exactly.
      id = R.id.camera_video_view_Rl;
      RelativeLayout cameraVideoViewRl = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoViewRl == null) {
        break missingId;
      }

      id = R.id.cl_activity_play_abnormal_view;
      ConstraintLayout clActivityPlayAbnormalView = ViewBindings.findChildViewById(rootView, id);
      if (clActivityPlayAbnormalView == null) {
        break missingId;
      }

      id = R.id.cl_activity_play_cloud_download_cancel;
      ConstraintLayout clActivityPlayCloudDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (clActivityPlayCloudDownloadCancel == null) {
        break missingId;
      }

      id = R.id.cl_activity_play_cloud_download_sure;
      ConstraintLayout clActivityPlayCloudDownloadSure = ViewBindings.findChildViewById(rootView, id);
      if (clActivityPlayCloudDownloadSure == null) {
        break missingId;
      }

      id = R.id.cl_cloud_to_open;
      ConstraintLayout clCloudToOpen = ViewBindings.findChildViewById(rootView, id);
      if (clCloudToOpen == null) {
        break missingId;
      }

      id = R.id.cl_fragment_cloud_calendar;
      ConstraintLayout clFragmentCloudCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentCloudCalendar == null) {
        break missingId;
      }

      id = R.id.cl_fragment_cloud_free_receive;
      ConstraintLayout clFragmentCloudFreeReceive = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentCloudFreeReceive == null) {
        break missingId;
      }

      id = R.id.cl_fragment_cloud_open;
      ConstraintLayout clFragmentCloudOpen = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentCloudOpen == null) {
        break missingId;
      }

      id = R.id.cl_fragment_cloud_title;
      ConstraintLayout clFragmentCloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentCloudTitle == null) {
        break missingId;
      }

      id = R.id.cl_play_back;
      ConstraintLayout clPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (clPlayBack == null) {
        break missingId;
      }

      id = R.id.cl_play_cloud_cut_down;
      ConstraintLayout clPlayCloudCutDown = ViewBindings.findChildViewById(rootView, id);
      if (clPlayCloudCutDown == null) {
        break missingId;
      }

      id = R.id.cl_play_cloud_download;
      // Looked up as LinearLayout to match the field. A ConstraintLayout under this id would fail
      // the cast rather than return null.
      LinearLayout clPlayCloudDownload = ViewBindings.findChildViewById(rootView, id);
      if (clPlayCloudDownload == null) {
        break missingId;
      }

      id = R.id.cl_play_cloud_not_supported;
      ConstraintLayout clPlayCloudNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (clPlayCloudNotSupported == null) {
        break missingId;
      }

      id = R.id.cl_play_cloud_tag;
      ConstraintLayout clPlayCloudTag = ViewBindings.findChildViewById(rootView, id);
      if (clPlayCloudTag == null) {
        break missingId;
      }

      id = R.id.cl_play_cloud_video_order;
      // Looked up as FrameLayout. As with every lookup here, a view of another class under this id
      // fails the cast instead of reaching the missing-view error.
      FrameLayout clPlayCloudVideoOrder = ViewBindings.findChildViewById(rootView, id);
      if (clPlayCloudVideoOrder == null) {
        break missingId;
      }

      id = R.id.cl_play_video_player;
      // The three player lookups are independent. Each id must resolve to a NiceVideoPlayer or a
      // subclass of it, and the first one missing is the one reported.
      NiceVideoPlayer clPlayVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayVideoPlayer == null) {
        break missingId;
      }

      id = R.id.cl_play_video_player1;
      NiceVideoPlayer clPlayVideoPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (clPlayVideoPlayer1 == null) {
        break missingId;
      }

      id = R.id.cl_play_video_player2;
      NiceVideoPlayer clPlayVideoPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (clPlayVideoPlayer2 == null) {
        break missingId;
      }

      // cl_player is a separate id from the three cl_play_video_player ids; all four are required.
      id = R.id.cl_player;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.cl_record_no_card;
      ConstraintLayout clRecordNoCard = ViewBindings.findChildViewById(rootView, id);
      if (clRecordNoCard == null) {
        break missingId;
      }

      id = R.id.iv_activity_play_cloud_download;
      AppCompatImageView ivActivityPlayCloudDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPlayCloudDownload == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_three;
      ImageView ivBackThree = ViewBindings.findChildViewById(rootView, id);
      if (ivBackThree == null) {
        break missingId;
      }

      id = R.id.iv_camera_bringhtness;
      ImageView ivCameraBringhtness = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBringhtness == null) {
        break missingId;
      }

      id = R.id.iv_camera_full;
      ImageView ivCameraFull = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFull == null) {
        break missingId;
      }

      id = R.id.iv_camera_screen;
      ImageView ivCameraScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraScreen == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_cloud_hint;
      ImageView ivCloudHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudHint == null) {
        break missingId;
      }

      id = R.id.iv_cloud_to_open_service;
      // This iv_ id resolves to a text view. The declared type, not the id prefix, decides which
      // cast is applied.
      AppCompatTextView ivCloudToOpenService = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudToOpenService == null) {
        break missingId;
      }

      id = R.id.iv_fragment_cloud_free_receive;
      AppCompatImageView ivFragmentCloudFreeReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentCloudFreeReceive == null) {
        break missingId;
      }

      id = R.id.iv_fragment_tips_all;
      AppCompatImageView ivFragmentTipsAll = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentTipsAll == null) {
        break missingId;
      }

      id = R.id.iv_fragment_tips_human;
      AppCompatImageView ivFragmentTipsHuman = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentTipsHuman == null) {
        break missingId;
      }

      id = R.id.iv_fragment_tips_move;
      AppCompatImageView ivFragmentTipsMove = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentTipsMove == null) {
        break missingId;
      }

      id = R.id.iv_play_back_network_error;
      AppCompatImageView ivPlayBackNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBackNetworkError == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_big;
      ImageView ivPlayPauseBig = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseBig == null) {
        break missingId;
      }

      id = R.id.iv_playback_bringhtness;
      ImageView ivPlaybackBringhtness = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackBringhtness == null) {
        break missingId;
      }

      id = R.id.iv_playback_portrait;
      ImageView ivPlaybackPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackPortrait == null) {
        break missingId;
      }

      id = R.id.iv_search_nodata;
      AppCompatImageView ivSearchNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchNodata == null) {
        break missingId;
      }

      id = R.id.iv_zoom_enlarge;
      AppCompatImageView ivZoomEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomEnlarge == null) {
        break missingId;
      }

      id = R.id.iv_zoom_reduce;
      AppCompatImageView ivZoomReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomReduce == null) {
        break missingId;
      }

      id = R.id.ll_camera_bringhtness;
      LinearLayout llCameraBringhtness = ViewBindings.findChildViewById(rootView, id);
      if (llCameraBringhtness == null) {
        break missingId;
      }

      id = R.id.ll_camera_pause;
      LinearLayout llCameraPause = ViewBindings.findChildViewById(rootView, id);
      if (llCameraPause == null) {
        break missingId;
      }

      id = R.id.ll_camera_screen;
      LinearLayout llCameraScreen = ViewBindings.findChildViewById(rootView, id);
      if (llCameraScreen == null) {
        break missingId;
      }

      id = R.id.ll_play_back_multiple;
      LinearLayout llPlayBackMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBackMultiple == null) {
        break missingId;
      }

      id = R.id.ll_play_back_network_error;
      LinearLayout llPlayBackNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBackNetworkError == null) {
        break missingId;
      }

      id = R.id.ll_play_bottom;
      LinearLayout llPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBottom == null) {
        break missingId;
      }

      id = R.id.ll_play_bottom_three;
      LinearLayout llPlayBottomThree = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBottomThree == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_full;
      LinearLayout llToolbarFull = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarFull == null) {
        break missingId;
      }

      id = R.id.ll_zoom;
      LinearLayout llZoom = ViewBindings.findChildViewById(rootView, id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rcy_fragment_cloud;
      RecyclerView rcyFragmentCloud = ViewBindings.findChildViewById(rootView, id);
      if (rcyFragmentCloud == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      // rl_progress is read as ConstraintLayout, so the layout element under that id must be one,
      // whatever its prefix suggests.
      ConstraintLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_title_three;
      RelativeLayout rlTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleThree == null) {
        break missingId;
      }

      id = R.id.scl_play_cloud;
      // CustomScrollView here and TimeShaftDurView further down are this module's own widget
      // classes. Renaming or moving either one means updating these lookups, the fields and the
      // imports.
      CustomScrollView sclPlayCloud = ViewBindings.findChildViewById(rootView, id);
      if (sclPlayCloud == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The id seekBar is written in camelCase, and getResourceName below would report it exactly
      // so in a missing-view message.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tsd_play_cloud;
      TimeShaftDurView tsdPlayCloud = ViewBindings.findChildViewById(rootView, id);
      if (tsdPlayCloud == null) {
        break missingId;
      }

      id = R.id.tv_activity_play_abnormal;
      AppCompatTextView tvActivityPlayAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPlayAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_activity_play_abnormal_help;
      AppCompatTextView tvActivityPlayAbnormalHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPlayAbnormalHelp == null) {
        break missingId;
      }

      id = R.id.tv_activity_play_abnormal_tips;
      AppCompatTextView tvActivityPlayAbnormalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPlayAbnormalTips == null) {
        break missingId;
      }

      id = R.id.tv_cloud_go_activate;
      AppCompatTextView tvCloudGoActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudGoActivate == null) {
        break missingId;
      }

      id = R.id.tv_cloud_is_payed;
      AppCompatTextView tvCloudIsPayed = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudIsPayed == null) {
        break missingId;
      }

      id = R.id.tv_cloud_to_open_title;
      AppCompatTextView tvCloudToOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudToOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_cloud_to_open_title_1;
      AppCompatTextView tvCloudToOpenTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudToOpenTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_cloud_to_open_title_2;
      AppCompatTextView tvCloudToOpenTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudToOpenTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_fragment_cloud_free_receive;
      AppCompatTextView tvFragmentCloudFreeReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentCloudFreeReceive == null) {
        break missingId;
      }

      id = R.id.tv_fragment_tips_all;
      AppCompatTextView tvFragmentTipsAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTipsAll == null) {
        break missingId;
      }

      id = R.id.tv_fragment_tips_human;
      AppCompatTextView tvFragmentTipsHuman = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTipsHuman == null) {
        break missingId;
      }

      id = R.id.tv_fragment_tips_move;
      AppCompatTextView tvFragmentTipsMove = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTipsMove == null) {
        break missingId;
      }

      id = R.id.tv_play_back_multiple;
      TextView tvPlayBackMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackMultiple == null) {
        break missingId;
      }

      id = R.id.tv_play_back_multiple_full;
      TextView tvPlayBackMultipleFull = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackMultipleFull == null) {
        break missingId;
      }

      id = R.id.tv_play_back_network_error;
      TextView tvPlayBackNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_play_cloud_cut_down_time;
      AppCompatTextView tvPlayCloudCutDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCloudCutDownTime == null) {
        break missingId;
      }

      id = R.id.tv_record_no_card;
      AppCompatTextView tvRecordNoCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNoCard == null) {
        break missingId;
      }

      id = R.id.tv_search_nodata;
      AppCompatTextView tvSearchNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNodata == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      id = R.id.video_search_nodata;
      // Last lookup. Getting past its check means every required view was found, so the return
      // below runs.
      ConstraintLayout videoSearchNodata = ViewBindings.findChildViewById(rootView, id);
      if (videoSearchNodata == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have succeeded. A wrong
      // root type with all children present therefore surfaces as a ClassCastException, not as the
      // missing-view error. Arguments follow the constructor's parameter order exactly.
      return new ActivityPlayCloudVideoBinding((ConstraintLayout) rootView,
          btnActivityPlayAbnormal, cameraVideoViewRl, clActivityPlayAbnormalView,
          clActivityPlayCloudDownloadCancel, clActivityPlayCloudDownloadSure, clCloudToOpen,
          clFragmentCloudCalendar, clFragmentCloudFreeReceive, clFragmentCloudOpen,
          clFragmentCloudTitle, clPlayBack, clPlayCloudCutDown, clPlayCloudDownload,
          clPlayCloudNotSupported, clPlayCloudTag, clPlayCloudVideoOrder, clPlayVideoPlayer,
          clPlayVideoPlayer1, clPlayVideoPlayer2, clPlayer, clRecordNoCard,
          ivActivityPlayCloudDownload, ivBack, ivBackThree, ivCameraBringhtness, ivCameraFull,
          ivCameraScreen, ivCloud, ivCloudHint, ivCloudToOpenService, ivFragmentCloudFreeReceive,
          ivFragmentTipsAll, ivFragmentTipsHuman, ivFragmentTipsMove, ivPlayBackNetworkError,
          ivPlayPause, ivPlayPauseBig, ivPlaybackBringhtness, ivPlaybackPortrait, ivSearchNodata,
          ivZoomEnlarge, ivZoomReduce, llCameraBringhtness, llCameraPause, llCameraScreen,
          llPlayBackMultiple, llPlayBackNetworkError, llPlayBottom, llPlayBottomThree, llToolbar,
          llToolbarFull, llZoom, progress, rcyFragmentCloud, rlProgress, rlTitleThree,
          sclPlayCloud, seekBar, titleBar, tsdPlayCloud, tvActivityPlayAbnormal,
          tvActivityPlayAbnormalHelp, tvActivityPlayAbnormalTips, tvCloudGoActivate,
          tvCloudIsPayed, tvCloudToOpenTitle, tvCloudToOpenTitle1, tvCloudToOpenTitle2,
          tvFragmentCloudFreeReceive, tvFragmentTipsAll, tvFragmentTipsHuman, tvFragmentTipsMove,
          tvPlayBackMultiple, tvPlayBackMultipleFull, tvPlayBackNetworkError,
          tvPlayCloudCutDownTime, tvRecordNoCard, tvSearchNodata, tvTitle, tvTitleThree,
          videoSearchNodata);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, such as a name ending in :id/iv_back, so the message is readable
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to recover from a layout mismatch
    // must catch that type. No binding is returned, so none of the fields is ever partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
