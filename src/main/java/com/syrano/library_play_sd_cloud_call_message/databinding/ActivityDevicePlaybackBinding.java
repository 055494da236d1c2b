/*
 * Turns the activity_device_playback layout into a typed holder with one final field per required
 * view. Both inflate overloads go through LayoutInflater and then hand the inflated root to bind.
 * bind looks up every view by id in a fixed order and either returns a fully populated instance
 * through the private constructor or throws on the first id it cannot find. A returned binding
 * therefore never holds a partially filled set of views. getRoot exposes the top-level
 * ConstraintLayout that callers set as their content view or attach elsewhere.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.widget.CustomScrollView;
import com.syrano.library_play_sd_cloud_call_message.widget.StrokeTextView;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeShaftDurView;

/**
 * Holds no behaviour beyond storage: every field is final and assigned once in the constructor, so
 * a binding always reflects the view tree it was built from. If the layout is inflated again, it
 * needs a new binding from bind or inflate; this object keeps pointing at the old views.
 */
public final class ActivityDevicePlaybackBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type before
   * construction; callers reach it only through getRoot, which is the single accessor this class
   * overrides from ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field from here down is non-null whenever a binding exists, because bind
   * refuses to construct one if any lookup returns null. Callers can therefore dereference these
   * fields without null checks for as long as they hold the binding.
   */
  @NonNull
  public final RelativeLayout cameraVideoViewRl;

  @NonNull
  public final ConstraintLayout clActivityPlayBackDownloadCancel;

  @NonNull
  public final ConstraintLayout clActivityPlayBackDownloadSure;

  @NonNull
  public final ConstraintLayout clDevicePlaybackCloud;

  @NonNull
  public final ConstraintLayout clPlayBack;

  @NonNull
  public final ConstraintLayout clPlayBackCalender;

  @NonNull
  public final ConstraintLayout clPlayBackCutDown;

  /**
   * Declared as LinearLayout regardless of its prefix. bind stores the lookup result in a
   * LinearLayout local, so the element with this id in the layout must be a LinearLayout or a
   * subclass. Otherwise the implicit cast in bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout clPlayBackDownload;

  @NonNull
  public final ConstraintLayout clPlayCloudVideoOrder;

  @NonNull
  public final AppCompatImageView ivActivityPlayBackDownload;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBackThree;

  /**
   * Typed as the Lottie animation view, so the layout element with this id must be that library
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView ivBatteryOpt;

  @NonNull
  public final ImageView ivCameraBringhtness;

  /**
   * Bound from its own id, separate from the similarly named field above it. Both ids are
   * required, so removing either one from the layout makes bind throw even if the other is still
   * present.
   */
  @NonNull
  public final ImageView ivCameraBringhtnessBig;

  @NonNull
  public final ImageView ivCameraFull;

  @NonNull
  public final ImageView ivCameraMute;

  @NonNull
  public final ImageView ivCameraMuteBig;

  @NonNull
  public final ImageView ivCameraScreen;

  @NonNull
  public final ImageView ivCloudAd;

  @NonNull
  public final AppCompatImageView ivDevicePlaybackCloud;

  @NonNull
  public final AppCompatImageView ivDevicePlaybackCloudClose;

  @NonNull
  public final ImageView ivDeviceSdErrorLogo;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoBig;

  @NonNull
  public final AppCompatImageView ivPlayBack;

  @NonNull
  public final AppCompatImageView ivPlayBackNetworkError;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlayPauseBig;

  @NonNull
  public final ImageView ivPlaySettingThree;

  @NonNull
  public final ImageView ivPlaybackPortrait;

  @NonNull
  public final LinearLayout llCameraBringhtness;

  @NonNull
  public final LinearLayout llCameraMute;

  @NonNull
  public final LinearLayout llCameraScreen;

  @NonNull
  public final LinearLayout llCloudAd;

  @NonNull
  public final LinearLayout llNoSdCard;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llPlayBack;

  @NonNull
  public final LinearLayout llPlayBackError;

  @NonNull
  public final LinearLayout llPlayBackMultiple;

  @NonNull
  public final LinearLayout llPlayBackNetworkError;

  @NonNull
  public final LinearLayout llPlayBottom;

  @NonNull
  public final LinearLayout llPlayBottomThree;

  @NonNull
  public final LinearLayout llPlayPause;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llToolbarFull;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlPlayBackError;

  @NonNull
  public final RelativeLayout rlPlaySmall;

  @NonNull
  public final RelativeLayout rlPlaySmall2;

  @NonNull
  public final RelativeLayout rlPlaySmall2Container;

  @NonNull
  public final RelativeLayout rlPlaySmallContainer;

  @NonNull
  public final RelativeLayout rlPlaySmallSplit;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlReconnect;

  @NonNull
  public final RelativeLayout rlTitleThree;

  /**
   * Typed as the library's own CustomScrollView. The layout must declare that exact class or a
   * subclass for this id, and any change to the widget's package or name has to be matched both
   * here and in the layout.
   */
  @NonNull
  public final CustomScrollView sclPlayBack;

  /**
   * Its field name comes straight from the camelCase id seekBar, unlike the snake_case ids used
   * for the other views, so renaming that id in the layout changes this field's name.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Typed as the library's TimeShaftDurView. Callers get the concrete type, so they can use that
   * widget's own methods without casting.
   */
  @NonNull
  public final TimeShaftDurView tsdPlayback;

  @NonNull
  public final AppCompatTextView tvDevicePlaybackCloudOrder;

  @NonNull
  public final AppCompatTextView tvDevicePlaybackTips;

  @NonNull
  public final AppCompatTextView tvDevicePlaybackTitle;

  @NonNull
  public final TextView tvNoSdCard;

  @NonNull
  public final TextView tvNoSdCardHint;

  @NonNull
  public final AppCompatTextView tvPlayBack;

  @NonNull
  public final AppCompatTextView tvPlayBackCutDownTime;

  @NonNull
  public final TextView tvPlayBackError;

  @NonNull
  public final TextView tvPlayBackErrorTips;

  @NonNull
  public final TextView tvPlayBackFull;

  @NonNull
  public final TextView tvPlayBackMultiple;

  @NonNull
  public final TextView tvPlayBackNetworkError;

  /**
   * Both time labels use the library's StrokeTextView rather than a plain TextView, so swapping
   * either element in the layout for another text view type breaks the cast in bind.
   */
  @NonNull
  public final StrokeTextView tvPlaySmall2Time;

  @NonNull
  public final StrokeTextView tvPlaySmallTime;

  @NonNull
  public final TextView tvProgressHint;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleThree;

  @NonNull
  public final ImageView videoDateLeft;

  @NonNull
  public final ImageView videoDateRight;

  @NonNull
  public final TextView videoDateText;

  @NonNull
  public final LinearLayout videoSearchNoData;

  /**
   * Private so that bind is the only way to build an instance, which guarantees the
   * all-views-present invariant. Many parameters share a type, so the argument order in bind must
   * match this parameter list exactly. Swapping two neighbours of the same type would still
   * compile and silently wire the wrong views.
   */
  private ActivityDevicePlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cameraVideoViewRl,
      @NonNull ConstraintLayout clActivityPlayBackDownloadCancel,
      @NonNull ConstraintLayout clActivityPlayBackDownloadSure,
      @NonNull ConstraintLayout clDevicePlaybackCloud, @NonNull ConstraintLayout clPlayBack,
      @NonNull ConstraintLayout clPlayBackCalender, @NonNull ConstraintLayout clPlayBackCutDown,
      @NonNull LinearLayout clPlayBackDownload, @NonNull ConstraintLayout clPlayCloudVideoOrder,
      @NonNull AppCompatImageView ivActivityPlayBackDownload, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivBackThree, @NonNull LottieAnimationView ivBatteryOpt,
      @NonNull ImageView ivCameraBringhtness, @NonNull ImageView ivCameraBringhtnessBig,
      @NonNull ImageView ivCameraFull, @NonNull ImageView ivCameraMute,
      @NonNull ImageView ivCameraMuteBig, @NonNull ImageView ivCameraScreen,
      @NonNull ImageView ivCloudAd, @NonNull AppCompatImageView ivDevicePlaybackCloud,
      @NonNull AppCompatImageView ivDevicePlaybackCloudClose,
      @NonNull ImageView ivDeviceSdErrorLogo, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhotoBig, @NonNull AppCompatImageView ivPlayBack,
      @NonNull AppCompatImageView ivPlayBackNetworkError, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivPlayPauseBig, @NonNull ImageView ivPlaySettingThree,
      @NonNull ImageView ivPlaybackPortrait, @NonNull LinearLayout llCameraBringhtness,
      @NonNull LinearLayout llCameraMute, @NonNull LinearLayout llCameraScreen,
      @NonNull LinearLayout llCloudAd, @NonNull LinearLayout llNoSdCard,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llPlayBack,
      @NonNull LinearLayout llPlayBackError, @NonNull LinearLayout llPlayBackMultiple,
      @NonNull LinearLayout llPlayBackNetworkError, @NonNull LinearLayout llPlayBottom,
      @NonNull LinearLayout llPlayBottomThree, @NonNull LinearLayout llPlayPause,
      @NonNull LinearLayout llToolbar, @NonNull LinearLayout llToolbarFull,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlPlayBackError,
      @NonNull RelativeLayout rlPlaySmall, @NonNull RelativeLayout rlPlaySmall2,
      @NonNull RelativeLayout rlPlaySmall2Container,
      @NonNull RelativeLayout rlPlaySmallContainer, @NonNull RelativeLayout rlPlaySmallSplit,
      @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlReconnect,
      @NonNull RelativeLayout rlTitleThree, @NonNull CustomScrollView sclPlayBack,
      @NonNull SeekBar seekBar, @NonNull ConstraintLayout titleBar,
      @NonNull TimeShaftDurView tsdPlayback,
      @NonNull AppCompatTextView tvDevicePlaybackCloudOrder,
      @NonNull AppCompatTextView tvDevicePlaybackTips, @NonNull AppCompatTextView tvDevicePlaybackTitle,
      @NonNull TextView tvNoSdCard, @NonNull TextView tvNoSdCardHint,
      @NonNull AppCompatTextView tvPlayBack, @NonNull AppCompatTextView tvPlayBackCutDownTime,
      @NonNull TextView tvPlayBackError, @NonNull TextView tvPlayBackErrorTips,
      @NonNull TextView tvPlayBackFull, @NonNull TextView tvPlayBackMultiple,
      @NonNull TextView tvPlayBackNetworkError, @NonNull StrokeTextView tvPlaySmall2Time,
      @NonNull StrokeTextView tvPlaySmallTime, @NonNull TextView tvProgressHint,
      @NonNull TextView tvReconnect, @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTitleThree,
      @NonNull ImageView videoDateLeft, @NonNull ImageView videoDateRight,
      @NonNull TextView videoDateText, @NonNull LinearLayout videoSearchNoData) {
    // Plain field assignment with no checks; the non-null guarantee rests entirely on bind having
    // already verified every argument.
    this.rootView = rootView;
    this.cameraVideoViewRl = cameraVideoViewRl;
    this.clActivityPlayBackDownloadCancel = clActivityPlayBackDownloadCancel;
    this.clActivityPlayBackDownloadSure = clActivityPlayBackDownloadSure;
    this.clDevicePlaybackCloud = clDevicePlaybackCloud;
    this.clPlayBack = clPlayBack;
    this.clPlayBackCalender = clPlayBackCalender;
    this.clPlayBackCutDown = clPlayBackCutDown;
    this.clPlayBackDownload = clPlayBackDownload;
    this.clPlayCloudVideoOrder = clPlayCloudVideoOrder;
    this.ivActivityPlayBackDownload = ivActivityPlayBackDownload;
    this.ivBack = ivBack;
    this.ivBackThree = ivBackThree;
    this.ivBatteryOpt = ivBatteryOpt;
    this.ivCameraBringhtness = ivCameraBringhtness;
    this.ivCameraBringhtnessBig = ivCameraBringhtnessBig;
    this.ivCameraFull = ivCameraFull;
    this.ivCameraMute = ivCameraMute;
    this.ivCameraMuteBig = ivCameraMuteBig;
    this.ivCameraScreen = ivCameraScreen;
    this.ivCloudAd = ivCloudAd;
    this.ivDevicePlaybackCloud = ivDevicePlaybackCloud;
    this.ivDevicePlaybackCloudClose = ivDevicePlaybackCloudClose;
    this.ivDeviceSdErrorLogo = ivDeviceSdErrorLogo;
    this.ivPhoto = ivPhoto;
    this.ivPhotoBig = ivPhotoBig;
    this.ivPlayBack = ivPlayBack;
    this.ivPlayBackNetworkError = ivPlayBackNetworkError;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayPauseBig = ivPlayPauseBig;
    this.ivPlaySettingThree = ivPlaySettingThree;
    this.ivPlaybackPortrait = ivPlaybackPortrait;
    this.llCameraBringhtness = llCameraBringhtness;
    this.llCameraMute = llCameraMute;
    this.llCameraScreen = llCameraScreen;
    this.llCloudAd = llCloudAd;
    this.llNoSdCard = llNoSdCard;
    this.llPhoto = llPhoto;
    this.llPlayBack = llPlayBack;
    this.llPlayBackError = llPlayBackError;
    this.llPlayBackMultiple = llPlayBackMultiple;
    this.llPlayBackNetworkError = llPlayBackNetworkError;
    this.llPlayBottom = llPlayBottom;
    this.llPlayBottomThree = llPlayBottomThree;
    this.llPlayPause = llPlayPause;
    this.llToolbar = llToolbar;
    this.llToolbarFull = llToolbarFull;
    this.rlPlay = rlPlay;
    this.rlPlayBackError = rlPlayBackError;
    this.rlPlaySmall = rlPlaySmall;
    this.rlPlaySmall2 = rlPlaySmall2;
    this.rlPlaySmall2Container = rlPlaySmall2Container;
    this.rlPlaySmallContainer = rlPlaySmallContainer;
    this.rlPlaySmallSplit = rlPlaySmallSplit;
    this.rlProgress = rlProgress;
    this.rlReconnect = rlReconnect;
    this.rlTitleThree = rlTitleThree;
    this.sclPlayBack = sclPlayBack;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tsdPlayback = tsdPlayback;
    this.tvDevicePlaybackCloudOrder = tvDevicePlaybackCloudOrder;
    this.tvDevicePlaybackTips = tvDevicePlaybackTips;
    this.tvDevicePlaybackTitle = tvDevicePlaybackTitle;
    this.tvNoSdCard = tvNoSdCard;
    this.tvNoSdCardHint = tvNoSdCardHint;
    this.tvPlayBack = tvPlayBack;
    this.tvPlayBackCutDownTime = tvPlayBackCutDownTime;
    this.tvPlayBackError = tvPlayBackError;
    this.tvPlayBackErrorTips = tvPlayBackErrorTips;
    this.tvPlayBackFull = tvPlayBackFull;
    this.tvPlayBackMultiple = tvPlayBackMultiple;
    this.tvPlayBackNetworkError = tvPlayBackNetworkError;
    this.tvPlaySmall2Time = tvPlaySmall2Time;
    this.tvPlaySmallTime = tvPlaySmallTime;
    this.tvProgressHint = tvProgressHint;
    this.tvReconnect = tvReconnect;
    this.tvTitle = tvTitle;
    this.tvTitleThree = tvTitleThree;
    this.videoDateLeft = videoDateLeft;
    this.videoDateRight = videoDateRight;
    this.videoDateText = videoDateText;
    this.videoSearchNoData = videoSearchNoData;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, the one bind received and cast. For
   * a binding from inflate, this is the view a caller would pass to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that delegates with a null parent and no attachment. With a null parent,
   * the inflater has no container to derive layout parameters from, so the root view's own
   * layout_* attributes are not turned into LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDevicePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then attaches separately. The parent is passed so the inflater can build
   * LayoutParams matching that container, but the inflater's own attach flag is always false. A
   * parent is required whenever attachToParent is true; with a null parent and true, the addView
   * call fails with a NullPointerException.
   */
  @NonNull
  public static ActivityDevicePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the inflated root itself. With true, the inflater
    // would return the parent, and bind would then search the wrong tree and try to cast the
    // parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_device_playback, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs. If a required view is missing, bind throws but the
      // root stays added to the parent, so a caller that catches the exception has to remove it.
      parent.addView(root);
    }
    // Whether attached or not, the binding is built from the inflated root, so getRoot on the
    // result returns that root and not the parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one created by a fragment or
   * an include, and performs the same checks as inflate. The view must be the layout's top-level
   * ConstraintLayout, because the final constructor call casts it to that type.
   */
  @NonNull
  public static ActivityDevicePlaybackBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the last id that
    // was tried. That is exactly the id whose lookup returned null, and the error path uses it to
    // name the missing view.
    int id;
    // Labeled block used as a structured goto: every failed lookup breaks out past the return to
    // the shared error path below. The successful path leaves the method from inside the block
    // through the return, so falling out of the block always means a view was missing.
    missingId: {
      id = R.id.camera_video_view_Rl;
      // Searches the tree under rootView for the id and returns null instead of throwing when
      // nothing matches. The generic return is cast to the declared local type at this assignment,
      // so a type mismatch surfaces here as a ClassCastException.
      RelativeLayout cameraVideoViewRl = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoViewRl == null) {
        break missingId;
      }

      id = R.id.cl_activity_play_back_download_cancel;
      ConstraintLayout clActivityPlayBackDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (clActivityPlayBackDownloadCancel == null) {
        break missingId;
      }

      id = R.id.cl_activity_play_back_download_sure;
      ConstraintLayout clActivityPlayBackDownloadSure = ViewBindings.findChildViewById(rootView, id);
      if (clActivityPlayBackDownloadSure == null) {
        break missingId;
      }

      id = R.id.cl_device_playback_cloud;
      ConstraintLayout clDevicePlaybackCloud = ViewBindings.findChildViewById(rootView, id);
      if (clDevicePlaybackCloud == null) {
        break missingId;
      }

      id = R.id.cl_play_back;
      ConstraintLayout clPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (clPlayBack == null) {
        break missingId;
      }

      id = R.id.cl_play_back_calender;
      ConstraintLayout clPlayBackCalender = ViewBindings.findChildViewById(rootView, id);
      if (clPlayBackCalender == null) {
        break missingId;
      }

      id = R.id.cl_play_back_cut_down;
      ConstraintLayout clPlayBackCutDown = ViewBindings.findChildViewById(rootView, id);
      if (clPlayBackCutDown == null) {
        break missingId;
      }

      // Stored as LinearLayout to match the field, so this lookup is where a layout element of a
      // different type would fail the cast.
      id = R.id.cl_play_back_download;
      LinearLayout clPlayBackDownload = ViewBindings.findChildViewById(rootView, id);
      if (clPlayBackDownload == null) {
        break missingId;
      }

      id = R.id.cl_play_cloud_video_order;
      ConstraintLayout clPlayCloudVideoOrder = ViewBindings.findChildViewById(rootView, id);
      if (clPlayCloudVideoOrder == null) {
        break missingId;
      }

      id = R.id.iv_activity_play_back_download;
      AppCompatImageView ivActivityPlayBackDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPlayBackDownload == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Lookups run strictly top to bottom. For example, if iv_back were absent, the ten lookups
      // above would succeed, this one would return null, id would still hold R.id.iv_back, and no
      // later id would be checked before the exception is thrown.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_three;
      ImageView ivBackThree = ViewBindings.findChildViewById(rootView, id);
      if (ivBackThree == null) {
        break missingId;
      }

      id = R.id.iv_battery_opt;
      // The local's library type drives the cast, so this id must resolve to a LottieAnimationView
      // or a subclass.
      LottieAnimationView ivBatteryOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryOpt == null) {
        break missingId;
      }

      id = R.id.iv_camera_bringhtness;
      ImageView ivCameraBringhtness = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBringhtness == null) {
        break missingId;
      }

      id = R.id.iv_camera_bringhtness_big;
      // Looked up independently of the id just above; each id gets its own null check, so one
      // found view never satisfies another's requirement.
      ImageView ivCameraBringhtnessBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBringhtnessBig == null) {
        break missingId;
      }

      id = R.id.iv_camera_full;
      ImageView ivCameraFull = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFull == null) {
        break missingId;
      }

      id = R.id.iv_camera_mute;
      ImageView ivCameraMute = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraMute == null) {
        break missingId;
      }

      id = R.id.iv_camera_mute_big;
      ImageView ivCameraMuteBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraMuteBig == null) {
        break missingId;
      }

      id = R.id.iv_camera_screen;
      ImageView ivCameraScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraScreen == null) {
        break missingId;
      }

      id = R.id.iv_cloud_ad;
      ImageView ivCloudAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudAd == null) {
        break missingId;
      }

      id = R.id.iv_device_playback_cloud;
      AppCompatImageView ivDevicePlaybackCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePlaybackCloud == null) {
        break missingId;
      }

      id = R.id.iv_device_playback_cloud_close;
      AppCompatImageView ivDevicePlaybackCloudClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePlaybackCloudClose == null) {
        break missingId;
      }

      id = R.id.iv_device_sd_error_logo;
      ImageView ivDeviceSdErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSdErrorLogo == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_big;
      ImageView ivPhotoBig = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBig == null) {
        break missingId;
      }

      id = R.id.iv_play_back;
      AppCompatImageView ivPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBack == null) {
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

      id = R.id.iv_play_setting_three;
      ImageView ivPlaySettingThree = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySettingThree == null) {
        break missingId;
      }

      id = R.id.iv_playback_portrait;
      ImageView ivPlaybackPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackPortrait == null) {
        break missingId;
      }

      id = R.id.ll_camera_bringhtness;
      LinearLayout llCameraBringhtness = ViewBindings.findChildViewById(rootView, id);
      if (llCameraBringhtness == null) {
        break missingId;
      }

      id = R.id.ll_camera_mute;
      LinearLayout llCameraMute = ViewBindings.findChildViewById(rootView, id);
      if (llCameraMute == null) {
        break missingId;
      }

      id = R.id.ll_camera_screen;
      LinearLayout llCameraScreen = ViewBindings.findChildViewById(rootView, id);
      if (llCameraScreen == null) {
        break missingId;
      }

      id = R.id.ll_cloud_ad;
      LinearLayout llCloudAd = ViewBindings.findChildViewById(rootView, id);
      if (llCloudAd == null) {
        break missingId;
      }

      id = R.id.ll_no_sd_card;
      LinearLayout llNoSdCard = ViewBindings.findChildViewById(rootView, id);
      if (llNoSdCard == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_play_back;
      LinearLayout llPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBack == null) {
        break missingId;
      }

      id = R.id.ll_play_back_error;
      LinearLayout llPlayBackError = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBackError == null) {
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

      id = R.id.ll_play_pause;
      LinearLayout llPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (llPlayPause == null) {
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

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_play_back_error;
      RelativeLayout rlPlayBackError = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayBackError == null) {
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

      id = R.id.rl_play_small_split;
      RelativeLayout rlPlaySmallSplit = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySmallSplit == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_reconnect;
      RelativeLayout rlReconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlReconnect == null) {
        break missingId;
      }

      id = R.id.rl_title_three;
      RelativeLayout rlTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleThree == null) {
        break missingId;
      }

      id = R.id.scl_play_back;
      // Custom widget lookup: the cast to the library's CustomScrollView happens at this
      // assignment, so this is the point of failure if the layout declares a different scroll view
      // class for the id.
      CustomScrollView sclPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (sclPlayBack == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Uses the camelCase id directly; its generated field name comes from this id.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tsd_playback;
      // The cast to TimeShaftDurView happens here, so the layout must declare that widget class
      // for this id.
      TimeShaftDurView tsdPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tsdPlayback == null) {
        break missingId;
      }

      id = R.id.tv_device_playback_cloud_order;
      AppCompatTextView tvDevicePlaybackCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePlaybackCloudOrder == null) {
        break missingId;
      }

      id = R.id.tv_device_playback_tips;
      AppCompatTextView tvDevicePlaybackTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePlaybackTips == null) {
        break missingId;
      }

      id = R.id.tv_device_playback_title;
      AppCompatTextView tvDevicePlaybackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePlaybackTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_sd_card;
      TextView tvNoSdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSdCard == null) {
        break missingId;
      }

      id = R.id.tv_no_sd_card_hint;
      TextView tvNoSdCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSdCardHint == null) {
        break missingId;
      }

      id = R.id.tv_play_back;
      AppCompatTextView tvPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBack == null) {
        break missingId;
      }

      id = R.id.tv_play_back_cut_down_time;
      AppCompatTextView tvPlayBackCutDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackCutDownTime == null) {
        break missingId;
      }

      id = R.id.tv_play_back_error;
      TextView tvPlayBackError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackError == null) {
        break missingId;
      }

      id = R.id.tv_play_back_error_tips;
      TextView tvPlayBackErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_play_back_full;
      TextView tvPlayBackFull = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackFull == null) {
        break missingId;
      }

      id = R.id.tv_play_back_multiple;
      TextView tvPlayBackMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackMultiple == null) {
        break missingId;
      }

      id = R.id.tv_play_back_network_error;
      TextView tvPlayBackNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackNetworkError == null) {
        break missingId;
      }

      id = R.id.tv_play_small_2_time;
      // The two StrokeTextView lookups here and just below share a class, but each is checked
      // separately against its own id.
      StrokeTextView tvPlaySmall2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySmall2Time == null) {
        break missingId;
      }

      id = R.id.tv_play_small_time;
      StrokeTextView tvPlaySmallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySmallTime == null) {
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

      id = R.id.video_date_left;
      ImageView videoDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoDateLeft == null) {
        break missingId;
      }

      id = R.id.video_date_right;
      ImageView videoDateRight = ViewBindings.findChildViewById(rootView, id);
      if (videoDateRight == null) {
        break missingId;
      }

      id = R.id.video_date_text;
      TextView videoDateText = ViewBindings.findChildViewById(rootView, id);
      if (videoDateText == null) {
        break missingId;
      }

      id = R.id.video_search_no_data;
      // This is the last required id. Passing this check means every lookup in the block returned
      // a non-null view of the expected type.
      LinearLayout videoSearchNoData = ViewBindings.findChildViewById(rootView, id);
      if (videoSearchNoData == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The explicit cast of rootView to ConstraintLayout
      // throws ClassCastException, not the missing-view error, if bind was given a root of another
      // type. The argument list mirrors the constructor's parameter order one for one.
      return new ActivityDevicePlaybackBinding((ConstraintLayout) rootView, cameraVideoViewRl,
          clActivityPlayBackDownloadCancel, clActivityPlayBackDownloadSure, clDevicePlaybackCloud,
          clPlayBack, clPlayBackCalender, clPlayBackCutDown, clPlayBackDownload,
          clPlayCloudVideoOrder, ivActivityPlayBackDownload, ivBack, ivBackThree, ivBatteryOpt,
          ivCameraBringhtness, ivCameraBringhtnessBig, ivCameraFull, ivCameraMute, ivCameraMuteBig,
          ivCameraScreen, ivCloudAd, ivDevicePlaybackCloud, ivDevicePlaybackCloudClose,
          ivDeviceSdErrorLogo, ivPhoto, ivPhotoBig, ivPlayBack, ivPlayBackNetworkError, ivPlayPause,
          ivPlayPauseBig, ivPlaySettingThree, ivPlaybackPortrait, llCameraBringhtness, llCameraMute,
          llCameraScreen, llCloudAd, llNoSdCard, llPhoto, llPlayBack, llPlayBackError,
          llPlayBackMultiple, llPlayBackNetworkError, llPlayBottom, llPlayBottomThree, llPlayPause,
          llToolbar, llToolbarFull, rlPlay, rlPlayBackError, rlPlaySmall, rlPlaySmall2,
          rlPlaySmall2Container, rlPlaySmallContainer, rlPlaySmallSplit, rlProgress, rlReconnect,
          rlTitleThree, sclPlayBack, seekBar, titleBar, tsdPlayback, tvDevicePlaybackCloudOrder,
          tvDevicePlaybackTips, tvDevicePlaybackTitle, tvNoSdCard, tvNoSdCardHint, tvPlayBack,
          tvPlayBackCutDownTime, tvPlayBackError, tvPlayBackErrorTips, tvPlayBackFull,
          tvPlayBackMultiple, tvPlayBackNetworkError, tvPlaySmall2Time, tvPlaySmallTime,
          tvProgressHint, tvReconnect, tvTitle, tvTitleThree, videoDateLeft, videoDateRight,
          videoDateText, videoSearchNoData);
    }
    // Runs only after a break, with id holding the id whose lookup failed. getResourceName turns
    // it into a readable package:type/entry name such as one ending in id/iv_back. If the id
    // cannot be resolved, Resources throws NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, so the stack trace
    // names the exact view the layout lacks instead of a later null dereference in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
