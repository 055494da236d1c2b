/*
 * Turns the inflated activity_device_play layout into one object whose final fields hold its
 * children, each typed as the class the layout uses, so callers reach a view without their own
 * lookups or casts. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up every required child by ID in field declaration order and, only once all are found,
 * calls the private constructor to store them together with the root. If a lookup comes back
 * empty, bind stops at that ID and throws NullPointerException naming it, so a partly filled
 * binding is never returned. After construction nothing reassigns a field, and getRoot hands back
 * the stored root.
 */
package com.syrano.library_play_sd_cloud_call_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.airbnb.lottie.LottieAnimationView;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.customer.RockerView;
import com.syrano.library_play_sd_cloud_call_message.widget.CustomScrollView;
import com.syrano.library_play_sd_cloud_call_message.widget.RemovableView;
import com.syrano.library_play_sd_cloud_call_message.widget.RoundRelativeLayout;

/**
 * Exposes the root through the ViewBinding getRoot contract and each named child as a public
 * field. Instances come only from bind, directly or through the inflate overloads, because the
 * constructor is private, and a binding stays tied to the one view tree it was built from.
 */
public final class ActivityDevicePlayBinding implements ViewBinding {
    /**
     * Private top-level view of the layout, reached only through getRoot. bind casts the view it
     * is handed to ConstraintLayout right before construction, so a root of another class fails
     * with ClassCastException at that point, after every child lookup has already succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, final and assigned once in the constructor, so a binding never
     * switches to other views later and showing a fresh copy of the layout needs a new binding.
     * bind finds this one under the ID camera_video_view_Rl, whose mixed case must match the
     * layout exactly.
     */
    @NonNull
    public final RelativeLayout cameraVideoViewRl;

    /**
     * clDialogScreenJoint, clDialogScreenOriginal and clDialogScreenThree each come from their own
     * ID and their own lookup, so they are independent views. Hiding or changing one through this
     * binding leaves the other two untouched, and the layout must contain all three or bind
     * throws.
     */
    @NonNull
    public final ConstraintLayout clDialogScreenJoint;

    @NonNull
    public final ConstraintLayout clDialogScreenOriginal;

    @NonNull
    public final ConstraintLayout clDialogScreenThree;

    @NonNull
    public final ConstraintLayout clPlayPlayBack;

    /**
     * flBattery, ivBattery, ivBatteryCharging, ivBatteryOpt and tvBattery are five separate
     * lookups, and the binding keeps no link between them. Any state that the charging icon and
     * the battery text should show together has to be kept in step by the code that uses the
     * binding.
     */
    @NonNull
    public final FrameLayout flBattery;

    /**
     * Typed AppCompatImageView, and the declared type follows the cast done in bind, so the
     * element under iv_back must be AppCompatImageView or a subclass. Changing the layout element
     * to another class means changing this field, its constructor parameter and the local in bind
     * together.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * The Three-suffixed fields, such as ivBackThree, ivPlaySettingThree and tvTitleThree, stand
     * beside the unsuffixed ones with their own IDs, and their classes can differ. ivBack and
     * ivPlaySetting are AppCompatImageView while ivBackThree and ivPlaySettingThree are plain
     * ImageView, so one helper typed to AppCompatImageView cannot take both.
     */
    @NonNull
    public final ImageView ivBackThree;

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivBatteryCharging;

    /**
     * A LottieAnimationView from the Lottie library rather than a plain ImageView, so it carries
     * Lottie's animation API. The layout must declare that class, or a subclass, under
     * iv_battery_opt, since the assignment in bind would otherwise throw ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivBatteryOpt;

    @NonNull
    public final ImageView ivBrightnessBig;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivCallAikanyun;

    @NonNull
    public final ImageView ivCameraBringhtness;

    @NonNull
    public final ImageView ivCameraBringhtnessThree;

    /**
     * ivCameraFull, ivCameraFullBig and ivCameraFullThree are three distinct views found under
     * iv_camera_full, iv_camera_full_big and iv_camera_full_three, and the same kind of split
     * recurs for mute, screenshot, video and brightness. Code that shows one state on several
     * variants has to set each variant itself, because the binding relays nothing between them.
     */
    @NonNull
    public final ImageView ivCameraFull;

    @NonNull
    public final ImageView ivCameraFullBig;

    @NonNull
    public final ImageView ivCameraFullThree;

    @NonNull
    public final ImageView ivCameraMute;

    @NonNull
    public final ImageView ivCameraMuteBig;

    @NonNull
    public final ImageView ivCameraMuteThree;

    @NonNull
    public final ImageView ivCameraScreenshot;

    @NonNull
    public final ImageView ivCameraScreenshotThree;

    @NonNull
    public final ImageView ivCameraVideo;

    @NonNull
    public final ImageView ivCameraVideoThree;

    @NonNull
    public final ImageView ivCard;

    /**
     * ivCardCountDownExpire sits beside pdvCardCountDown and tvCardCountDown, but the three are
     * found independently. The binding guarantees only that all three exist somewhere under the
     * root, not which one contains another.
     */
    @NonNull
    public final AppCompatImageView ivCardCountDownExpire;

    @NonNull
    public final AppCompatImageView ivCardService;

    @NonNull
    public final ImageView ivCloud;

    /**
     * ivCloudAd, ivCloudAdClose and llCloudAd are separate fields. Reaching the close icon needs
     * no walk through llCloudAd, because bind searched the tree under the root for
     * iv_cloud_ad_close directly.
     */
    @NonNull
    public final ImageView ivCloudAd;

    @NonNull
    public final ImageView ivCloudAdClose;

    @NonNull
    public final ImageView ivCollection;

    @NonNull
    public final AppCompatImageView ivCollectionClose;

    /**
     * ivDevicePlayPtz is found on its own, apart from llDevicePlayPtz, which is a RemovableView,
     * and from tvDevicePlayPtz. All three sit in the same flat list of fields whatever their
     * nesting in the layout.
     */
    @NonNull
    public final AppCompatImageView ivDevicePlayPtz;

    @NonNull
    public final AppCompatImageView ivDeviceVersionUpdate;

    @NonNull
    public final ImageView ivDeviceZoomEnlarge;

    @NonNull
    public final ImageView ivDeviceZoomReduce;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPanelBig;

    @NonNull
    public final ImageView ivPhotoBig;

    @NonNull
    public final AppCompatImageView ivPlayBack;

    @NonNull
    public final AppCompatImageView ivPlayBackNetworkError;

    @NonNull
    public final AppCompatImageView ivPlayClose;

    /**
     * The screen, small and small 2 play areas each get their own close and magnify icons:
     * ivPlayScreenClose and ivPlayScreenMagnify, ivPlaySmallClose and ivPlaySmallMagnify,
     * ivPlaySmall2Close and ivPlaySmall2Magnify. Their IDs differ only by play_screen, play_small
     * and play_small_2, so pointing one lookup at a neighbour's ID still type-checks and binds,
     * just to the wrong view.
     */
    @NonNull
    public final ImageView ivPlayScreenClose;

    @NonNull
    public final ImageView ivPlayScreenMagnify;

    @NonNull
    public final AppCompatImageView ivPlaySetting;

    @NonNull
    public final ImageView ivPlaySettingThree;

    @NonNull
    public final ImageView ivPlaySmall2Close;

    @NonNull
    public final ImageView ivPlaySmall2Magnify;

    @NonNull
    public final ImageView ivPlaySmallClose;

    @NonNull
    public final ImageView ivPlaySmallMagnify;

    @NonNull
    public final AppCompatImageView ivPtzSuspendClose;

    /**
     * ivReconnectFlowExpire, rlReconnect, tvReconnect and tvReconnectTitle are four unrelated
     * fields as far as this class goes. bind checks only that each ID exists under the root and
     * has the expected class, not how the views are arranged.
     */
    @NonNull
    public final AppCompatImageView ivReconnectFlowExpire;

    @NonNull
    public final ImageView ivRecordBig;

    @NonNull
    public final ImageView ivScreen;

    @NonNull
    public final ImageView ivSignal;

    @NonNull
    public final ImageView ivSiren;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivVoiceBig;

    /**
     * ivWhiteLight and ivWhiteLightFull are AppCompatImageView, llWhiteLightFull is a LinearLayout
     * and pdvWhiteLight is a RemovableView. That is four IDs and four lookups, and any one of them
     * missing stops bind.
     */
    @NonNull
    public final AppCompatImageView ivWhiteLight;

    @NonNull
    public final AppCompatImageView ivWhiteLightFull;

    /**
     * ivZoomEnlarge and ivZoomEnlargeSuspend, with ivZoomReduce and ivZoomReduceSuspend, are
     * separate from ivDeviceZoomEnlarge and ivDeviceZoomReduce declared earlier. That makes six
     * zoom icons, each with its own ID.
     */
    @NonNull
    public final ImageView ivZoomEnlarge;

    @NonNull
    public final ImageView ivZoomEnlargeSuspend;

    @NonNull
    public final ImageView ivZoomReduce;

    @NonNull
    public final ImageView ivZoomReduceSuspend;

    /**
     * Named with the ll prefix but typed FrameLayout, because the element under ll_call is a
     * FrameLayout. Field prefixes here do not promise a class; only the declared type does, and
     * llDevicePlayPtz, llDevicePlaySuspension and llToolbarFull are further cases.
     */
    @NonNull
    public final FrameLayout llCall;

    @NonNull
    public final LinearLayout llCallAikanyun;

    @NonNull
    public final LinearLayout llCameraBringhtness;

    @NonNull
    public final LinearLayout llCameraBringhtnessThree;

    @NonNull
    public final LinearLayout llCameraFull;

    @NonNull
    public final LinearLayout llCameraFullThree;

    @NonNull
    public final LinearLayout llCameraMute;

    @NonNull
    public final LinearLayout llCameraMuteThree;

    @NonNull
    public final LinearLayout llCameraQuality;

    @NonNull
    public final LinearLayout llCameraQualityThree;

    @NonNull
    public final LinearLayout llCameraScreenshot;

    @NonNull
    public final LinearLayout llCameraScreenshotThree;

    @NonNull
    public final LinearLayout llCameraVideo;

    @NonNull
    public final LinearLayout llCameraVideoThree;

    @NonNull
    public final LinearLayout llCloud;

    @NonNull
    public final LinearLayout llCloudAd;

    @NonNull
    public final LinearLayout llCollection;

    /**
     * llContainer is a LinearLayout and rlContainer, declared later, is a RelativeLayout. The
     * names differ only in prefix, and so do the IDs ll_container and rl_container, so a slip
     * between them changes which view code acts on.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llContentCollection;

    @NonNull
    public final LinearLayout llContentPtzSuspend;

    @NonNull
    public final LinearLayout llContentShortcut;

    /**
     * A RemovableView, a class from this library's widget package. bind casts the view under
     * ll_device_play_ptz to it, so the layout must use that class there, and the same type backs
     * pdvCardCountDown, pdvCardService and pdvWhiteLight.
     */
    @NonNull
    public final RemovableView llDevicePlayPtz;

    @NonNull
    public final LinearLayout llDevicePlayScreenChangeDialog;

    /**
     * Typed ConstraintLayout in spite of its ll prefix, so LinearLayout calls such as
     * setOrientation are not available on it.
     */
    @NonNull
    public final ConstraintLayout llDevicePlaySuspension;

    @NonNull
    public final LinearLayout llDeviceZoom;

    @NonNull
    public final LinearLayout llMessage;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llPhotoBig;

    @NonNull
    public final LinearLayout llPlayBackNetworkError;

    @NonNull
    public final LinearLayout llPlayBottom;

    /**
     * llPtzCalibration and llPtzCalibrationSuspend are both LinearLayouts under different IDs. The
     * other Suspend variants, such as rvPanelVerticalSuspend, tvScaleSuspend and
     * ivZoomEnlargeSuspend, follow the same pattern of a separate view per copy.
     */
    @NonNull
    public final LinearLayout llPtzCalibration;

    @NonNull
    public final LinearLayout llPtzCalibrationSuspend;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llRecordBig;

    @NonNull
    public final LinearLayout llScreen;

    @NonNull
    public final LinearLayout llShutDown;

    @NonNull
    public final LinearLayout llSiren;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final LinearLayout llToolbarBig;

    /**
     * Also a ConstraintLayout, while llToolbar, llToolbarBig and llToolbarThree are LinearLayouts.
     * The four toolbar fields do not share one container type, so code treating them alike must
     * use a common supertype such as ViewGroup.
     */
    @NonNull
    public final ConstraintLayout llToolbarFull;

    @NonNull
    public final LinearLayout llToolbarThree;

    @NonNull
    public final LinearLayout llVoiceBig;

    @NonNull
    public final LinearLayout llWhiteLightFull;

    /**
     * pdvCardCountDown, pdvCardService and pdvWhiteLight are three RemovableView fields found
     * under their own pdv IDs. Any children the layout nests inside them are reached through their
     * own fields, not through these.
     */
    @NonNull
    public final RemovableView pdvCardCountDown;

    @NonNull
    public final RemovableView pdvCardService;

    @NonNull
    public final RemovableView pdvWhiteLight;

    /**
     * A RecyclerView, and nothing in this class sets an adapter or layout manager on it, so those
     * are left to the code holding the binding. rcyPlay below is the same case under its own ID.
     */
    @NonNull
    public final RecyclerView rcyCollection;

    @NonNull
    public final RecyclerView rcyPlay;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlContentPtz;

    @NonNull
    public final RelativeLayout rlContentPtzSuspend;

    /**
     * rlDevicePlay is a RelativeLayout and sclDevicePlay a CustomScrollView. Both are found from
     * the root independently, so either can be used without going through the other.
     */
    @NonNull
    public final RelativeLayout rlDevicePlay;

    /**
     * rlDormancy, tvDormancy, tvDormancyTime and tvStopDormancy are separate lookups.
     * tvStopDormancy is an AppCompatButton, and the others are a RelativeLayout and two TextViews.
     */
    @NonNull
    public final RelativeLayout rlDormancy;

    @NonNull
    public final RelativeLayout rlPlay;

    /**
     * A RoundRelativeLayout from this library's widget package. rlPlaySmallContainer and
     * rlPlaySmall2Container share that type, while rlPlayStroke, rlPlaySmallStroke and
     * rlPlaySmall2Stroke stay plain RelativeLayouts.
     */
    @NonNull
    public final RoundRelativeLayout rlPlayContainer;

    @NonNull
    public final RelativeLayout rlPlaySmall;

    @NonNull
    public final RelativeLayout rlPlaySmall2;

    @NonNull
    public final RoundRelativeLayout rlPlaySmall2Container;

    @NonNull
    public final RelativeLayout rlPlaySmall2Stroke;

    @NonNull
    public final RoundRelativeLayout rlPlaySmallContainer;

    @NonNull
    public final RelativeLayout rlPlaySmallSplit;

    @NonNull
    public final RelativeLayout rlPlaySmallStroke;

    @NonNull
    public final RelativeLayout rlPlayStroke;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final RelativeLayout rlReconnect;

    /**
     * rlTitle is a ConstraintLayout while rlTitleThree is a RelativeLayout, so the two title areas
     * cannot be handled through one RelativeLayout-typed reference.
     */
    @NonNull
    public final ConstraintLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTitleThree;

    /**
     * rvPanel, rvPanelVertical and rvPanelVerticalSuspend are RockerView instances, a class from
     * this library's customer package. In spite of the rv prefix none of them is a RecyclerView;
     * the RecyclerView fields here use the rcy prefix.
     */
    @NonNull
    public final RockerView rvPanel;

    @NonNull
    public final RockerView rvPanelVertical;

    @NonNull
    public final RockerView rvPanelVerticalSuspend;

    /**
     * A CustomScrollView from this library's widget package, bound under scl_device_play. The
     * binding only stores it and attaches no listeners.
     */
    @NonNull
    public final CustomScrollView sclDevicePlay;

    /**
     * Looked up under R.id.seekBar, the one ID here written in camel case rather than in the
     * underscore style of the others. Renaming it in the layout means changing the constant used
     * in bind to match.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvCallAikanyun;

    @NonNull
    public final TextView tvCameraBringhtness;

    @NonNull
    public final TextView tvCameraBringhtnessThree;

    @NonNull
    public final TextView tvCameraFull;

    @NonNull
    public final TextView tvCameraFullThree;

    @NonNull
    public final TextView tvCameraMute;

    @NonNull
    public final TextView tvCameraMuteThree;

    @NonNull
    public final TextView tvCameraQuality;

    /**
     * tvCameraQuality, tvCameraQualityBig, tvCameraQualityEn, tvCameraQualityEnThree and
     * tvCameraQualityThree are five text views with five IDs. Setting a text on one of them
     * changes only that view.
     */
    @NonNull
    public final TextView tvCameraQualityBig;

    @NonNull
    public final TextView tvCameraQualityEn;

    @NonNull
    public final TextView tvCameraQualityEnThree;

    @NonNull
    public final TextView tvCameraQualityThree;

    /**
     * tvCameraRecordTime and tvCameraRecordTimeBig are two TextViews with their own IDs, and text
     * written to one does not appear in the other. A value shown in both must be set on both.
     */
    @NonNull
    public final TextView tvCameraRecordTime;

    @NonNull
    public final TextView tvCameraRecordTimeBig;

    @NonNull
    public final TextView tvCameraScreenshot;

    @NonNull
    public final TextView tvCameraScreenshotThree;

    @NonNull
    public final TextView tvCameraVideo;

    @NonNull
    public final TextView tvCameraVideoThree;

    @NonNull
    public final TextView tvCard;

    /**
     * Typed AppCompatTextView, while most text fields here are plain TextView. Since
     * AppCompatTextView extends TextView, it can still be passed wherever a TextView is expected.
     */
    @NonNull
    public final AppCompatTextView tvCardCountDown;

    @NonNull
    public final TextView tvCloud;

    @NonNull
    public final TextView tvCollection;

    @NonNull
    public final TextView tvCollectionDelete;

    @NonNull
    public final TextView tvCollectionEdit;

    @NonNull
    public final AppCompatTextView tvDeviceOperator;

    @NonNull
    public final AppCompatTextView tvDevicePlayPtz;

    @NonNull
    public final TextView tvDeviceScale;

    /**
     * tvDialogScreenCancel, tvDialogScreenJoint, tvDialogScreenOriginal, tvDialogScreenSure,
     * tvDialogScreenThree and tvDialogScreenTitle are all AppCompatTextView, each found on its own
     * in bind. The binding wires no click handling between them and the cl_dialog_screen
     * containers.
     */
    @NonNull
    public final AppCompatTextView tvDialogScreenCancel;

    @NonNull
    public final AppCompatTextView tvDialogScreenJoint;

    @NonNull
    public final AppCompatTextView tvDialogScreenOriginal;

    @NonNull
    public final AppCompatTextView tvDialogScreenSure;

    @NonNull
    public final AppCompatTextView tvDialogScreenThree;

    @NonNull
    public final AppCompatTextView tvDialogScreenTitle;

    @NonNull
    public final TextView tvDormancy;

    @NonNull
    public final TextView tvDormancyTime;

    @NonNull
    public final TextView tvEndVoice;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvOfflineTime;

    @NonNull
    public final TextView tvPhotoBig;

    @NonNull
    public final AppCompatTextView tvPlayBack;

    @NonNull
    public final TextView tvPlayBackNetworkError;

    @NonNull
    public final TextView tvPlayName;

    @NonNull
    public final TextView tvPlaySmall2Name;

    @NonNull
    public final TextView tvPlaySmall2Time;

    /**
     * tvPlaySmallName and tvPlaySmallTime come from the play_small IDs, and tvPlaySmall2Name and
     * tvPlaySmall2Time from play_small_2. The two pairs differ only by the 2 in their names and
     * IDs.
     */
    @NonNull
    public final TextView tvPlaySmallName;

    @NonNull
    public final TextView tvPlaySmallTime;

    @NonNull
    public final TextView tvPlayTitle;

    @NonNull
    public final TextView tvPlayTitleSmall;

    @NonNull
    public final TextView tvProgressHint;

    /**
     * Typed AppCompatButton though named with the tv prefix. A Button is a TextView subclass, so
     * text calls work on it; tvStopDormancy is the same type.
     */
    @NonNull
    public final AppCompatButton tvReconnect;

    @NonNull
    public final TextView tvReconnectTitle;

    @NonNull
    public final TextView tvRecordBig;

    /**
     * tvScale, tvScaleSuspend and tvDeviceScale are three TextViews with three IDs, with no value
     * shared between them by this class.
     */
    @NonNull
    public final TextView tvScale;

    @NonNull
    public final TextView tvScaleSuspend;

    @NonNull
    public final TextView tvScreen;

    @NonNull
    public final TextView tvScreenType;

    @NonNull
    public final TextView tvSiren;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final AppCompatButton tvStopDormancy;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final TextView tvTitleThree;

    @NonNull
    public final AppCompatTextView tvUid;

    /**
     * Last field in declaration order, and last in the constructor parameters, the assignments and
     * bind's lookups. A new view added to the binding should take the same relative position in
     * all of these so that the positional constructor call keeps lining up.
     */
    @NonNull
    public final TextView tvVoiceBig;

    /**
     * Private, so only bind creates instances, and it calls this only after all lookups returned
     * non-null; the NonNull annotations are not checked at run time here. Many parameters share a
     * type such as ImageView, LinearLayout or TextView, so a parameter inserted at a different
     * position from bind's argument list still type-checks and silently stores views in the wrong
     * fields.
     */
    private ActivityDevicePlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout cameraVideoViewRl,
            @NonNull ConstraintLayout clDialogScreenJoint,
            @NonNull ConstraintLayout clDialogScreenOriginal,
            @NonNull ConstraintLayout clDialogScreenThree, @NonNull ConstraintLayout clPlayPlayBack,
            @NonNull FrameLayout flBattery, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivBackThree, @NonNull ImageView ivBattery,
            @NonNull ImageView ivBatteryCharging, @NonNull LottieAnimationView ivBatteryOpt,
            @NonNull ImageView ivBrightnessBig, @NonNull ImageView ivCall,
            @NonNull ImageView ivCallAikanyun, @NonNull ImageView ivCameraBringhtness,
            @NonNull ImageView ivCameraBringhtnessThree, @NonNull ImageView ivCameraFull,
            @NonNull ImageView ivCameraFullBig, @NonNull ImageView ivCameraFullThree,
            @NonNull ImageView ivCameraMute, @NonNull ImageView ivCameraMuteBig,
            @NonNull ImageView ivCameraMuteThree, @NonNull ImageView ivCameraScreenshot,
            @NonNull ImageView ivCameraScreenshotThree, @NonNull ImageView ivCameraVideo,
            @NonNull ImageView ivCameraVideoThree, @NonNull ImageView ivCard,
            @NonNull AppCompatImageView ivCardCountDownExpire,
            @NonNull AppCompatImageView ivCardService, @NonNull ImageView ivCloud,
            @NonNull ImageView ivCloudAd, @NonNull ImageView ivCloudAdClose,
            @NonNull ImageView ivCollection, @NonNull AppCompatImageView ivCollectionClose,
            @NonNull AppCompatImageView ivDevicePlayPtz,
            @NonNull AppCompatImageView ivDeviceVersionUpdate,
            @NonNull ImageView ivDeviceZoomEnlarge, @NonNull ImageView ivDeviceZoomReduce,
            @NonNull ImageView ivMessage, @NonNull ImageView ivMore,
            @NonNull ImageView ivPanelBig, @NonNull ImageView ivPhotoBig,
            @NonNull AppCompatImageView ivPlayBack, @NonNull AppCompatImageView ivPlayBackNetworkError,
            @NonNull AppCompatImageView ivPlayClose, @NonNull ImageView ivPlayScreenClose,
            @NonNull ImageView ivPlayScreenMagnify, @NonNull AppCompatImageView ivPlaySetting,
            @NonNull ImageView ivPlaySettingThree, @NonNull ImageView ivPlaySmall2Close,
            @NonNull ImageView ivPlaySmall2Magnify, @NonNull ImageView ivPlaySmallClose,
            @NonNull ImageView ivPlaySmallMagnify, @NonNull AppCompatImageView ivPtzSuspendClose,
            @NonNull AppCompatImageView ivReconnectFlowExpire, @NonNull ImageView ivRecordBig,
            @NonNull ImageView ivScreen, @NonNull ImageView ivSignal, @NonNull ImageView ivSiren,
            @NonNull ImageView ivStatus, @NonNull ImageView ivVoiceBig,
            @NonNull AppCompatImageView ivWhiteLight, @NonNull AppCompatImageView ivWhiteLightFull,
            @NonNull ImageView ivZoomEnlarge, @NonNull ImageView ivZoomEnlargeSuspend,
            @NonNull ImageView ivZoomReduce, @NonNull ImageView ivZoomReduceSuspend,
            @NonNull FrameLayout llCall, @NonNull LinearLayout llCallAikanyun,
            @NonNull LinearLayout llCameraBringhtness,
            @NonNull LinearLayout llCameraBringhtnessThree, @NonNull LinearLayout llCameraFull,
            @NonNull LinearLayout llCameraFullThree, @NonNull LinearLayout llCameraMute,
            @NonNull LinearLayout llCameraMuteThree, @NonNull LinearLayout llCameraQuality,
            @NonNull LinearLayout llCameraQualityThree,
            @NonNull LinearLayout llCameraScreenshot,
            @NonNull LinearLayout llCameraScreenshotThree, @NonNull LinearLayout llCameraVideo,
            @NonNull LinearLayout llCameraVideoThree, @NonNull LinearLayout llCloud,
            @NonNull LinearLayout llCloudAd, @NonNull LinearLayout llCollection,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llContentCollection,
            @NonNull LinearLayout llContentPtzSuspend, @NonNull LinearLayout llContentShortcut,
            @NonNull RemovableView llDevicePlayPtz,
            @NonNull LinearLayout llDevicePlayScreenChangeDialog,
            @NonNull ConstraintLayout llDevicePlaySuspension, @NonNull LinearLayout llDeviceZoom,
            @NonNull LinearLayout llMessage, @NonNull LinearLayout llMore,
            @NonNull LinearLayout llPhotoBig, @NonNull LinearLayout llPlayBackNetworkError,
            @NonNull LinearLayout llPlayBottom, @NonNull LinearLayout llPtzCalibration,
            @NonNull LinearLayout llPtzCalibrationSuspend, @NonNull LinearLayout llRecord,
            @NonNull LinearLayout llRecordBig, @NonNull LinearLayout llScreen,
            @NonNull LinearLayout llShutDown, @NonNull LinearLayout llSiren,
            @NonNull LinearLayout llStatus, @NonNull LinearLayout llToolbar,
            @NonNull LinearLayout llToolbarBig, @NonNull ConstraintLayout llToolbarFull,
            @NonNull LinearLayout llToolbarThree, @NonNull LinearLayout llVoiceBig,
            @NonNull LinearLayout llWhiteLightFull, @NonNull RemovableView pdvCardCountDown,
            @NonNull RemovableView pdvCardService, @NonNull RemovableView pdvWhiteLight,
            @NonNull RecyclerView rcyCollection, @NonNull RecyclerView rcyPlay,
            @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlContentPtz,
            @NonNull RelativeLayout rlContentPtzSuspend, @NonNull RelativeLayout rlDevicePlay,
            @NonNull RelativeLayout rlDormancy, @NonNull RelativeLayout rlPlay,
            @NonNull RoundRelativeLayout rlPlayContainer, @NonNull RelativeLayout rlPlaySmall,
            @NonNull RelativeLayout rlPlaySmall2,
            @NonNull RoundRelativeLayout rlPlaySmall2Container,
            @NonNull RelativeLayout rlPlaySmall2Stroke,
            @NonNull RoundRelativeLayout rlPlaySmallContainer,
            @NonNull RelativeLayout rlPlaySmallSplit, @NonNull RelativeLayout rlPlaySmallStroke,
            @NonNull RelativeLayout rlPlayStroke, @NonNull RelativeLayout rlProgress,
            @NonNull RelativeLayout rlReconnect, @NonNull ConstraintLayout rlTitle,
            @NonNull RelativeLayout rlTitleThree, @NonNull RockerView rvPanel,
            @NonNull RockerView rvPanelVertical, @NonNull RockerView rvPanelVerticalSuspend,
            @NonNull CustomScrollView sclDevicePlay, @NonNull SeekBar seekBar,
            @NonNull TextView tvBattery, @NonNull TextView tvCallAikanyun,
            @NonNull TextView tvCameraBringhtness, @NonNull TextView tvCameraBringhtnessThree,
            @NonNull TextView tvCameraFull, @NonNull TextView tvCameraFullThree,
            @NonNull TextView tvCameraMute, @NonNull TextView tvCameraMuteThree,
            @NonNull TextView tvCameraQuality, @NonNull TextView tvCameraQualityBig,
            @NonNull TextView tvCameraQualityEn, @NonNull TextView tvCameraQualityEnThree,
            @NonNull TextView tvCameraQualityThree, @NonNull TextView tvCameraRecordTime,
            @NonNull TextView tvCameraRecordTimeBig, @NonNull TextView tvCameraScreenshot,
            @NonNull TextView tvCameraScreenshotThree, @NonNull TextView tvCameraVideo,
            @NonNull TextView tvCameraVideoThree, @NonNull TextView tvCard,
            @NonNull AppCompatTextView tvCardCountDown, @NonNull TextView tvCloud,
            @NonNull TextView tvCollection, @NonNull TextView tvCollectionDelete,
            @NonNull TextView tvCollectionEdit, @NonNull AppCompatTextView tvDeviceOperator,
            @NonNull AppCompatTextView tvDevicePlayPtz, @NonNull TextView tvDeviceScale,
            @NonNull AppCompatTextView tvDialogScreenCancel,
            @NonNull AppCompatTextView tvDialogScreenJoint,
            @NonNull AppCompatTextView tvDialogScreenOriginal,
            @NonNull AppCompatTextView tvDialogScreenSure,
            @NonNull AppCompatTextView tvDialogScreenThree,
            @NonNull AppCompatTextView tvDialogScreenTitle, @NonNull TextView tvDormancy,
            @NonNull TextView tvDormancyTime, @NonNull TextView tvEndVoice,
            @NonNull TextView tvMessage, @NonNull TextView tvMore, @NonNull TextView tvOfflineTime,
            @NonNull TextView tvPhotoBig, @NonNull AppCompatTextView tvPlayBack,
            @NonNull TextView tvPlayBackNetworkError, @NonNull TextView tvPlayName,
            @NonNull TextView tvPlaySmall2Name, @NonNull TextView tvPlaySmall2Time,
            @NonNull TextView tvPlaySmallName, @NonNull TextView tvPlaySmallTime,
            @NonNull TextView tvPlayTitle, @NonNull TextView tvPlayTitleSmall,
            @NonNull TextView tvProgressHint, @NonNull AppCompatButton tvReconnect,
            @NonNull TextView tvReconnectTitle, @NonNull TextView tvRecordBig,
            @NonNull TextView tvScale, @NonNull TextView tvScaleSuspend,
            @NonNull TextView tvScreen, @NonNull TextView tvScreenType, @NonNull TextView tvSiren,
            @NonNull TextView tvStatus, @NonNull AppCompatButton tvStopDormancy,
            @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTitleThree,
            @NonNull AppCompatTextView tvUid, @NonNull TextView tvVoiceBig) {
        // Stored first and returned unchanged by getRoot. It is the same object bind received, now
        // typed as ConstraintLayout.
        this.rootView = rootView;
        this.cameraVideoViewRl = cameraVideoViewRl;
        this.clDialogScreenJoint = clDialogScreenJoint;
        this.clDialogScreenOriginal = clDialogScreenOriginal;
        this.clDialogScreenThree = clDialogScreenThree;
        this.clPlayPlayBack = clPlayPlayBack;
        this.flBattery = flBattery;
        this.ivBack = ivBack;
        this.ivBackThree = ivBackThree;
        this.ivBattery = ivBattery;
        this.ivBatteryCharging = ivBatteryCharging;
        this.ivBatteryOpt = ivBatteryOpt;
        this.ivBrightnessBig = ivBrightnessBig;
        this.ivCall = ivCall;
        this.ivCallAikanyun = ivCallAikanyun;
        this.ivCameraBringhtness = ivCameraBringhtness;
        this.ivCameraBringhtnessThree = ivCameraBringhtnessThree;
        this.ivCameraFull = ivCameraFull;
        this.ivCameraFullBig = ivCameraFullBig;
        this.ivCameraFullThree = ivCameraFullThree;
        this.ivCameraMute = ivCameraMute;
        this.ivCameraMuteBig = ivCameraMuteBig;
        this.ivCameraMuteThree = ivCameraMuteThree;
        this.ivCameraScreenshot = ivCameraScreenshot;
        this.ivCameraScreenshotThree = ivCameraScreenshotThree;
        this.ivCameraVideo = ivCameraVideo;
        this.ivCameraVideoThree = ivCameraVideoThree;
        this.ivCard = ivCard;
        this.ivCardCountDownExpire = ivCardCountDownExpire;
        this.ivCardService = ivCardService;
        this.ivCloud = ivCloud;
        this.ivCloudAd = ivCloudAd;
        this.ivCloudAdClose = ivCloudAdClose;
        this.ivCollection = ivCollection;
        this.ivCollectionClose = ivCollectionClose;
        this.ivDevicePlayPtz = ivDevicePlayPtz;
        this.ivDeviceVersionUpdate = ivDeviceVersionUpdate;
        this.ivDeviceZoomEnlarge = ivDeviceZoomEnlarge;
        this.ivDeviceZoomReduce = ivDeviceZoomReduce;
        this.ivMessage = ivMessage;
        this.ivMore = ivMore;
        this.ivPanelBig = ivPanelBig;
        this.ivPhotoBig = ivPhotoBig;
        this.ivPlayBack = ivPlayBack;
        this.ivPlayBackNetworkError = ivPlayBackNetworkError;
        this.ivPlayClose = ivPlayClose;
        this.ivPlayScreenClose = ivPlayScreenClose;
        this.ivPlayScreenMagnify = ivPlayScreenMagnify;
        this.ivPlaySetting = ivPlaySetting;
        this.ivPlaySettingThree = ivPlaySettingThree;
        this.ivPlaySmall2Close = ivPlaySmall2Close;
        this.ivPlaySmall2Magnify = ivPlaySmall2Magnify;
        this.ivPlaySmallClose = ivPlaySmallClose;
        this.ivPlaySmallMagnify = ivPlaySmallMagnify;
        this.ivPtzSuspendClose = ivPtzSuspendClose;
        this.ivReconnectFlowExpire = ivReconnectFlowExpire;
        this.ivRecordBig = ivRecordBig;
        this.ivScreen = ivScreen;
        this.ivSignal = ivSignal;
        this.ivSiren = ivSiren;
        this.ivStatus = ivStatus;
        this.ivVoiceBig = ivVoiceBig;
        this.ivWhiteLight = ivWhiteLight;
        this.ivWhiteLightFull = ivWhiteLightFull;
        this.ivZoomEnlarge = ivZoomEnlarge;
        this.ivZoomEnlargeSuspend = ivZoomEnlargeSuspend;
        this.ivZoomReduce = ivZoomReduce;
        this.ivZoomReduceSuspend = ivZoomReduceSuspend;
        this.llCall = llCall;
        this.llCallAikanyun = llCallAikanyun;
        this.llCameraBringhtness = llCameraBringhtness;
        this.llCameraBringhtnessThree = llCameraBringhtnessThree;
        this.llCameraFull = llCameraFull;
        this.llCameraFullThree = llCameraFullThree;
        this.llCameraMute = llCameraMute;
        this.llCameraMuteThree = llCameraMuteThree;
        this.llCameraQuality = llCameraQuality;
        this.llCameraQualityThree = llCameraQualityThree;
        this.llCameraScreenshot = llCameraScreenshot;
        this.llCameraScreenshotThree = llCameraScreenshotThree;
        this.llCameraVideo = llCameraVideo;
        this.llCameraVideoThree = llCameraVideoThree;
        this.llCloud = llCloud;
        this.llCloudAd = llCloudAd;
        this.llCollection = llCollection;
        this.llContainer = llContainer;
        this.llContentCollection = llContentCollection;
        this.llContentPtzSuspend = llContentPtzSuspend;
        this.llContentShortcut = llContentShortcut;
        this.llDevicePlayPtz = llDevicePlayPtz;
        this.llDevicePlayScreenChangeDialog = llDevicePlayScreenChangeDialog;
        this.llDevicePlaySuspension = llDevicePlaySuspension;
        this.llDeviceZoom = llDeviceZoom;
        this.llMessage = llMessage;
        this.llMore = llMore;
        this.llPhotoBig = llPhotoBig;
        this.llPlayBackNetworkError = llPlayBackNetworkError;
        this.llPlayBottom = llPlayBottom;
        this.llPtzCalibration = llPtzCalibration;
        this.llPtzCalibrationSuspend = llPtzCalibrationSuspend;
        this.llRecord = llRecord;
        this.llRecordBig = llRecordBig;
        this.llScreen = llScreen;
        this.llShutDown = llShutDown;
        this.llSiren = llSiren;
        this.llStatus = llStatus;
        this.llToolbar = llToolbar;
        this.llToolbarBig = llToolbarBig;
        this.llToolbarFull = llToolbarFull;
        this.llToolbarThree = llToolbarThree;
        this.llVoiceBig = llVoiceBig;
        this.llWhiteLightFull = llWhiteLightFull;
        this.pdvCardCountDown = pdvCardCountDown;
        this.pdvCardService = pdvCardService;
        this.pdvWhiteLight = pdvWhiteLight;
        this.rcyCollection = rcyCollection;
        this.rcyPlay = rcyPlay;
        this.rlContainer = rlContainer;
        this.rlContentPtz = rlContentPtz;
        this.rlContentPtzSuspend = rlContentPtzSuspend;
        this.rlDevicePlay = rlDevicePlay;
        this.rlDormancy = rlDormancy;
        this.rlPlay = rlPlay;
        this.rlPlayContainer = rlPlayContainer;
        this.rlPlaySmall = rlPlaySmall;
        this.rlPlaySmall2 = rlPlaySmall2;
        this.rlPlaySmall2Container = rlPlaySmall2Container;
        this.rlPlaySmall2Stroke = rlPlaySmall2Stroke;
        this.rlPlaySmallContainer = rlPlaySmallContainer;
        this.rlPlaySmallSplit = rlPlaySmallSplit;
        this.rlPlaySmallStroke = rlPlaySmallStroke;
        this.rlPlayStroke = rlPlayStroke;
        this.rlProgress = rlProgress;
        this.rlReconnect = rlReconnect;
        this.rlTitle = rlTitle;
        this.rlTitleThree = rlTitleThree;
        this.rvPanel = rvPanel;
        this.rvPanelVertical = rvPanelVertical;
        this.rvPanelVerticalSuspend = rvPanelVerticalSuspend;
        this.sclDevicePlay = sclDevicePlay;
        this.seekBar = seekBar;
        this.tvBattery = tvBattery;
        this.tvCallAikanyun = tvCallAikanyun;
        this.tvCameraBringhtness = tvCameraBringhtness;
        this.tvCameraBringhtnessThree = tvCameraBringhtnessThree;
        this.tvCameraFull = tvCameraFull;
        this.tvCameraFullThree = tvCameraFullThree;
        this.tvCameraMute = tvCameraMute;
        this.tvCameraMuteThree = tvCameraMuteThree;
        this.tvCameraQuality = tvCameraQuality;
        this.tvCameraQualityBig = tvCameraQualityBig;
        this.tvCameraQualityEn = tvCameraQualityEn;
        this.tvCameraQualityEnThree = tvCameraQualityEnThree;
        this.tvCameraQualityThree = tvCameraQualityThree;
        this.tvCameraRecordTime = tvCameraRecordTime;
        this.tvCameraRecordTimeBig = tvCameraRecordTimeBig;
        this.tvCameraScreenshot = tvCameraScreenshot;
        this.tvCameraScreenshotThree = tvCameraScreenshotThree;
        this.tvCameraVideo = tvCameraVideo;
        this.tvCameraVideoThree = tvCameraVideoThree;
        this.tvCard = tvCard;
        this.tvCardCountDown = tvCardCountDown;
        this.tvCloud = tvCloud;
        this.tvCollection = tvCollection;
        this.tvCollectionDelete = tvCollectionDelete;
        this.tvCollectionEdit = tvCollectionEdit;
        this.tvDeviceOperator = tvDeviceOperator;
        this.tvDevicePlayPtz = tvDevicePlayPtz;
        this.tvDeviceScale = tvDeviceScale;
        this.tvDialogScreenCancel = tvDialogScreenCancel;
        this.tvDialogScreenJoint = tvDialogScreenJoint;
        this.tvDialogScreenOriginal = tvDialogScreenOriginal;
        this.tvDialogScreenSure = tvDialogScreenSure;
        this.tvDialogScreenThree = tvDialogScreenThree;
        this.tvDialogScreenTitle = tvDialogScreenTitle;
        this.tvDormancy = tvDormancy;
        this.tvDormancyTime = tvDormancyTime;
        this.tvEndVoice = tvEndVoice;
        this.tvMessage = tvMessage;
        this.tvMore = tvMore;
        this.tvOfflineTime = tvOfflineTime;
        this.tvPhotoBig = tvPhotoBig;
        this.tvPlayBack = tvPlayBack;
        this.tvPlayBackNetworkError = tvPlayBackNetworkError;
        this.tvPlayName = tvPlayName;
        this.tvPlaySmall2Name = tvPlaySmall2Name;
        this.tvPlaySmall2Time = tvPlaySmall2Time;
        this.tvPlaySmallName = tvPlaySmallName;
        this.tvPlaySmallTime = tvPlaySmallTime;
        this.tvPlayTitle = tvPlayTitle;
        this.tvPlayTitleSmall = tvPlayTitleSmall;
        this.tvProgressHint = tvProgressHint;
        this.tvReconnect = tvReconnect;
        this.tvReconnectTitle = tvReconnectTitle;
        this.tvRecordBig = tvRecordBig;
        this.tvScale = tvScale;
        this.tvScaleSuspend = tvScaleSuspend;
        this.tvScreen = tvScreen;
        this.tvScreenType = tvScreenType;
        this.tvSiren = tvSiren;
        this.tvStatus = tvStatus;
        this.tvStopDormancy = tvStopDormancy;
        this.tvTitle = tvTitle;
        this.tvTitleThree = tvTitleThree;
        this.tvUid = tvUid;
        // After this last assignment every field refers to a view that bind found non-null, and
        // none is written again, so code holding the binding can read any field without a null
        // check.
        this.tvVoiceBig = tvVoiceBig;
    }

    /**
     * Returns the stored root without any lookup, the same instance on every call. Its static type
     * is ConstraintLayout because bind cast it before construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent that delegates to the three-argument overload with null and
     * false. The root is not attached, and, as LayoutInflater does with a null parent, layout_
     * attributes on the root element are not turned into LayoutParams.
     */
    @NonNull
    public static ActivityDevicePlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_device_play and binds it in one call. parent may be null only when
     * attachToParent is false, since the attach step calls a method on it.
     */
    @NonNull
    public static ActivityDevicePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the inflater never attaches the view itself and returns the
        // layout's own root, which bind needs; with true it would return parent instead. parent is
        // still given so that, when non-null, the inflater can build LayoutParams of parent's kind
        // for that root.
        View root = inflater.inflate(R.layout.activity_device_play, parent, false);
        // Attachment happens here instead, after inflation. With a null parent and attachToParent
        // true, this branch throws NullPointerException before any binding is made.
        if (attachToParent) {
            // addView puts the root after parent's existing children, using the LayoutParams the
            // inflater produced from parent.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required child is missing, bind throws while the
        // root is already a child of parent.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree. Each child is found with
     * ViewBindings.findChildViewById, which searches the children of rootView and their
     * descendants but not rootView itself, and gives null when rootView is not a ViewGroup; in
     * that case the very first lookup fails and the exception names camera_video_view_Rl. With
     * duplicate IDs, the match inside the earliest child in order wins.
     */
    @NonNull
    public static ActivityDevicePlayBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the ID of the lookup in progress survives a
        // break and reaches the message code after the block.
        int id;
        // Labeled block used as an early exit: any failed lookup breaks out of it, skipping the
        // remaining lookups and the constructor call, and the only normal way out is the return at
        // its end. The found views are locals scoped to this block.
        missingId: {
            // Set before the lookup, not after, so that on failure id already names the view that
            // could not be found.
            id = R.id.camera_video_view_Rl;
            // The type argument is inferred from this assignment, so a view of another class under
            // this ID fails here with ClassCastException instead of yielding null. Only absence
            // leads to the null branch.
            RelativeLayout cameraVideoViewRl = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first missing ID, so an exception reports one missing view even when
            // several are absent, and fixing that one may reveal the next on the following run.
            if (cameraVideoViewRl == null) {
                break missingId;
            }

            id = R.id.cl_dialog_screen_joint;
            ConstraintLayout clDialogScreenJoint = ViewBindings.findChildViewById(rootView, id);
            if (clDialogScreenJoint == null) {
                break missingId;
            }

            id = R.id.cl_dialog_screen_original;
            ConstraintLayout clDialogScreenOriginal = ViewBindings.findChildViewById(rootView, id);
            if (clDialogScreenOriginal == null) {
                break missingId;
            }

            id = R.id.cl_dialog_screen_three;
            ConstraintLayout clDialogScreenThree = ViewBindings.findChildViewById(rootView, id);
            if (clDialogScreenThree == null) {
                break missingId;
            }

            id = R.id.cl_play_play_back;
            ConstraintLayout clPlayPlayBack = ViewBindings.findChildViewById(rootView, id);
            if (clPlayPlayBack == null) {
                break missingId;
            }

            id = R.id.fl_battery;
            FrameLayout flBattery = ViewBindings.findChildViewById(rootView, id);
            if (flBattery == null) {
                break missingId;
            }

            // Cast to AppCompatImageView, the same class as the ivBack field. A plain ImageView
            // under iv_back would never reach the null check and would throw ClassCastException on
            // this line.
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

            id = R.id.iv_battery;
            ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
            if (ivBattery == null) {
                break missingId;
            }

            id = R.id.iv_battery_charging;
            ImageView ivBatteryCharging = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryCharging == null) {
                break missingId;
            }

            // The lookup for the Lottie view. When another class of view carries iv_battery_opt,
            // the cast here throws ClassCastException, not the NullPointerException of the
            // missing-ID path.
            id = R.id.iv_battery_opt;
            LottieAnimationView ivBatteryOpt = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryOpt == null) {
                break missingId;
            }

            id = R.id.iv_brightness_big;
            ImageView ivBrightnessBig = ViewBindings.findChildViewById(rootView, id);
            if (ivBrightnessBig == null) {
                break missingId;
            }

            id = R.id.iv_call;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.iv_call_aikanyun;
            ImageView ivCallAikanyun = ViewBindings.findChildViewById(rootView, id);
            if (ivCallAikanyun == null) {
                break missingId;
            }

            id = R.id.iv_camera_bringhtness;
            ImageView ivCameraBringhtness = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraBringhtness == null) {
                break missingId;
            }

            id = R.id.iv_camera_bringhtness_three;
            ImageView ivCameraBringhtnessThree = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraBringhtnessThree == null) {
                break missingId;
            }

            // Worked case: a layout that drops iv_camera_full but keeps the big and three variants
            // passes every lookup up to iv_camera_bringhtness_three, fails here, and the exception
            // names iv_camera_full. The big and three lookups after it are never reached.
            id = R.id.iv_camera_full;
            ImageView ivCameraFull = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraFull == null) {
                break missingId;
            }

            id = R.id.iv_camera_full_big;
            ImageView ivCameraFullBig = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraFullBig == null) {
                break missingId;
            }

            id = R.id.iv_camera_full_three;
            ImageView ivCameraFullThree = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraFullThree == null) {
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

            id = R.id.iv_camera_mute_three;
            ImageView ivCameraMuteThree = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraMuteThree == null) {
                break missingId;
            }

            id = R.id.iv_camera_screenshot;
            ImageView ivCameraScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraScreenshot == null) {
                break missingId;
            }

            id = R.id.iv_camera_screenshot_three;
            ImageView ivCameraScreenshotThree = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraScreenshotThree == null) {
                break missingId;
            }

            id = R.id.iv_camera_video;
            ImageView ivCameraVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraVideo == null) {
                break missingId;
            }

            id = R.id.iv_camera_video_three;
            ImageView ivCameraVideoThree = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraVideoThree == null) {
                break missingId;
            }

            id = R.id.iv_card;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            // The cast here is to AppCompatImageView, while iv_card just above is cast to plain
            // ImageView. A plain ImageView would pass the iv_card lookup but fail this one, since
            // this cast needs the subclass.
            id = R.id.iv_card_count_down_expire;
            AppCompatImageView ivCardCountDownExpire = ViewBindings.findChildViewById(rootView, id);
            if (ivCardCountDownExpire == null) {
                break missingId;
            }

            id = R.id.iv_card_service;
            AppCompatImageView ivCardService = ViewBindings.findChildViewById(rootView, id);
            if (ivCardService == null) {
                break missingId;
            }

            id = R.id.iv_cloud;
            ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivCloud == null) {
                break missingId;
            }

            id = R.id.iv_cloud_ad;
            ImageView ivCloudAd = ViewBindings.findChildViewById(rootView, id);
            if (ivCloudAd == null) {
                break missingId;
            }

            id = R.id.iv_cloud_ad_close;
            ImageView ivCloudAdClose = ViewBindings.findChildViewById(rootView, id);
            if (ivCloudAdClose == null) {
                break missingId;
            }

            id = R.id.iv_collection;
            ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivCollection == null) {
                break missingId;
            }

            id = R.id.iv_collection_close;
            AppCompatImageView ivCollectionClose = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectionClose == null) {
                break missingId;
            }

            id = R.id.iv_device_play_ptz;
            AppCompatImageView ivDevicePlayPtz = ViewBindings.findChildViewById(rootView, id);
            if (ivDevicePlayPtz == null) {
                break missingId;
            }

            id = R.id.iv_device_version_update;
            AppCompatImageView ivDeviceVersionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceVersionUpdate == null) {
                break missingId;
            }

            id = R.id.iv_device_zoom_enlarge;
            ImageView ivDeviceZoomEnlarge = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceZoomEnlarge == null) {
                break missingId;
            }

            id = R.id.iv_device_zoom_reduce;
            ImageView ivDeviceZoomReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceZoomReduce == null) {
                break missingId;
            }

            id = R.id.iv_message;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_panel_big;
            ImageView ivPanelBig = ViewBindings.findChildViewById(rootView, id);
            if (ivPanelBig == null) {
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

            id = R.id.iv_play_close;
            AppCompatImageView ivPlayClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayClose == null) {
                break missingId;
            }

            id = R.id.iv_play_screen_close;
            ImageView ivPlayScreenClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayScreenClose == null) {
                break missingId;
            }

            id = R.id.iv_play_screen_magnify;
            ImageView ivPlayScreenMagnify = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayScreenMagnify == null) {
                break missingId;
            }

            id = R.id.iv_play_setting;
            AppCompatImageView ivPlaySetting = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaySetting == null) {
                break missingId;
            }

            id = R.id.iv_play_setting_three;
            ImageView ivPlaySettingThree = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaySettingThree == null) {
                break missingId;
            }

            // The lookups run in field declaration order, which puts the play_small_2 icons before
            // the play_small ones. When ids from both groups are missing, the play_small_2 one is
            // reported.
            id = R.id.iv_play_small_2_close;
            ImageView ivPlaySmall2Close = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaySmall2Close == null) {
                break missingId;
            }

            id = R.id.iv_play_small_2_magnify;
            ImageView ivPlaySmall2Magnify = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaySmall2Magnify == null) {
                break missingId;
            }

            id = R.id.iv_play_small_close;
            ImageView ivPlaySmallClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaySmallClose == null) {
                break missingId;
            }

            id = R.id.iv_play_small_magnify;
            ImageView ivPlaySmallMagnify = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaySmallMagnify == null) {
                break missingId;
            }

            id = R.id.iv_ptz_suspend_close;
            AppCompatImageView ivPtzSuspendClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPtzSuspendClose == null) {
                break missingId;
            }

            id = R.id.iv_reconnect_flow_expire;
            AppCompatImageView ivReconnectFlowExpire = ViewBindings.findChildViewById(rootView, id);
            if (ivReconnectFlowExpire == null) {
                break missingId;
            }

            id = R.id.iv_record_big;
            ImageView ivRecordBig = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordBig == null) {
                break missingId;
            }

            id = R.id.iv_screen;
            ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen == null) {
                break missingId;
            }

            id = R.id.iv_signal;
            ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
            if (ivSignal == null) {
                break missingId;
            }

            id = R.id.iv_siren;
            ImageView ivSiren = ViewBindings.findChildViewById(rootView, id);
            if (ivSiren == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.iv_voice_big;
            ImageView ivVoiceBig = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceBig == null) {
                break missingId;
            }

            id = R.id.iv_white_light;
            AppCompatImageView ivWhiteLight = ViewBindings.findChildViewById(rootView, id);
            if (ivWhiteLight == null) {
                break missingId;
            }

            id = R.id.iv_white_light_full;
            AppCompatImageView ivWhiteLightFull = ViewBindings.findChildViewById(rootView, id);
            if (ivWhiteLightFull == null) {
                break missingId;
            }

            id = R.id.iv_zoom_enlarge;
            ImageView ivZoomEnlarge = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomEnlarge == null) {
                break missingId;
            }

            id = R.id.iv_zoom_enlarge_suspend;
            ImageView ivZoomEnlargeSuspend = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomEnlargeSuspend == null) {
                break missingId;
            }

            id = R.id.iv_zoom_reduce;
            ImageView ivZoomReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomReduce == null) {
                break missingId;
            }

            id = R.id.iv_zoom_reduce_suspend;
            ImageView ivZoomReduceSuspend = ViewBindings.findChildViewById(rootView, id);
            if (ivZoomReduceSuspend == null) {
                break missingId;
            }

            // The lookup casts to FrameLayout to match llCall. Turning that element into a
            // LinearLayout in the layout would need this line, the field and the constructor
            // parameter changed together.
            id = R.id.ll_call;
            FrameLayout llCall = ViewBindings.findChildViewById(rootView, id);
            if (llCall == null) {
                break missingId;
            }

            id = R.id.ll_call_aikanyun;
            LinearLayout llCallAikanyun = ViewBindings.findChildViewById(rootView, id);
            if (llCallAikanyun == null) {
                break missingId;
            }

            id = R.id.ll_camera_bringhtness;
            LinearLayout llCameraBringhtness = ViewBindings.findChildViewById(rootView, id);
            if (llCameraBringhtness == null) {
                break missingId;
            }

            id = R.id.ll_camera_bringhtness_three;
            LinearLayout llCameraBringhtnessThree = ViewBindings.findChildViewById(rootView, id);
            if (llCameraBringhtnessThree == null) {
                break missingId;
            }

            id = R.id.ll_camera_full;
            LinearLayout llCameraFull = ViewBindings.findChildViewById(rootView, id);
            if (llCameraFull == null) {
                break missingId;
            }

            id = R.id.ll_camera_full_three;
            LinearLayout llCameraFullThree = ViewBindings.findChildViewById(rootView, id);
            if (llCameraFullThree == null) {
                break missingId;
            }

            id = R.id.ll_camera_mute;
            LinearLayout llCameraMute = ViewBindings.findChildViewById(rootView, id);
            if (llCameraMute == null) {
                break missingId;
            }

            id = R.id.ll_camera_mute_three;
            LinearLayout llCameraMuteThree = ViewBindings.findChildViewById(rootView, id);
            if (llCameraMuteThree == null) {
                break missingId;
            }

            id = R.id.ll_camera_quality;
            LinearLayout llCameraQuality = ViewBindings.findChildViewById(rootView, id);
            if (llCameraQuality == null) {
                break missingId;
            }

            id = R.id.ll_camera_quality_three;
            LinearLayout llCameraQualityThree = ViewBindings.findChildViewById(rootView, id);
            if (llCameraQualityThree == null) {
                break missingId;
            }

            id = R.id.ll_camera_screenshot;
            LinearLayout llCameraScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (llCameraScreenshot == null) {
                break missingId;
            }

            id = R.id.ll_camera_screenshot_three;
            LinearLayout llCameraScreenshotThree = ViewBindings.findChildViewById(rootView, id);
            if (llCameraScreenshotThree == null) {
                break missingId;
            }

            id = R.id.ll_camera_video;
            LinearLayout llCameraVideo = ViewBindings.findChildViewById(rootView, id);
            if (llCameraVideo == null) {
                break missingId;
            }

            id = R.id.ll_camera_video_three;
            LinearLayout llCameraVideoThree = ViewBindings.findChildViewById(rootView, id);
            if (llCameraVideoThree == null) {
                break missingId;
            }

            id = R.id.ll_cloud;
            LinearLayout llCloud = ViewBindings.findChildViewById(rootView, id);
            if (llCloud == null) {
                break missingId;
            }

            id = R.id.ll_cloud_ad;
            LinearLayout llCloudAd = ViewBindings.findChildViewById(rootView, id);
            if (llCloudAd == null) {
                break missingId;
            }

            id = R.id.ll_collection;
            LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
            if (llCollection == null) {
                break missingId;
            }

            // Finds ll_container, distinct from rl_container further down. A layout that swaps
            // which element carries which ID fails here with ClassCastException, since this cast
            // is to LinearLayout and the other to RelativeLayout.
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_content_collection;
            LinearLayout llContentCollection = ViewBindings.findChildViewById(rootView, id);
            if (llContentCollection == null) {
                break missingId;
            }

            id = R.id.ll_content_ptz_suspend;
            LinearLayout llContentPtzSuspend = ViewBindings.findChildViewById(rootView, id);
            if (llContentPtzSuspend == null) {
                break missingId;
            }

            id = R.id.ll_content_shortcut;
            LinearLayout llContentShortcut = ViewBindings.findChildViewById(rootView, id);
            if (llContentShortcut == null) {
                break missingId;
            }

            // First of four RemovableView lookups; the others are the three pdv IDs further down.
            // Each fails the same two ways: absence breaks out to the exception, and a different
            // class under the ID throws on the cast.
            id = R.id.ll_device_play_ptz;
            RemovableView llDevicePlayPtz = ViewBindings.findChildViewById(rootView, id);
            if (llDevicePlayPtz == null) {
                break missingId;
            }

            id = R.id.ll_device_play_screen_change_dialog;
            LinearLayout llDevicePlayScreenChangeDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDevicePlayScreenChangeDialog == null) {
                break missingId;
            }

            id = R.id.ll_device_play_suspension;
            ConstraintLayout llDevicePlaySuspension = ViewBindings.findChildViewById(rootView, id);
            if (llDevicePlaySuspension == null) {
                break missingId;
            }

            id = R.id.ll_device_zoom;
            LinearLayout llDeviceZoom = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceZoom == null) {
                break missingId;
            }

            id = R.id.ll_message;
            LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_photo_big;
            LinearLayout llPhotoBig = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoBig == null) {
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

            id = R.id.ll_ptz_calibration;
            LinearLayout llPtzCalibration = ViewBindings.findChildViewById(rootView, id);
            if (llPtzCalibration == null) {
                break missingId;
            }

            id = R.id.ll_ptz_calibration_suspend;
            LinearLayout llPtzCalibrationSuspend = ViewBindings.findChildViewById(rootView, id);
            if (llPtzCalibrationSuspend == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.ll_record_big;
            LinearLayout llRecordBig = ViewBindings.findChildViewById(rootView, id);
            if (llRecordBig == null) {
                break missingId;
            }

            id = R.id.ll_screen;
            LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
            if (llScreen == null) {
                break missingId;
            }

            id = R.id.ll_shut_down;
            LinearLayout llShutDown = ViewBindings.findChildViewById(rootView, id);
            if (llShutDown == null) {
                break missingId;
            }

            id = R.id.ll_siren;
            LinearLayout llSiren = ViewBindings.findChildViewById(rootView, id);
            if (llSiren == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.ll_toolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.ll_toolbar_big;
            LinearLayout llToolbarBig = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarBig == null) {
                break missingId;
            }

            // ll_toolbar_full is cast to ConstraintLayout, unlike ll_toolbar, ll_toolbar_big and
            // ll_toolbar_three around it, which are cast to LinearLayout.
            id = R.id.ll_toolbar_full;
            ConstraintLayout llToolbarFull = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarFull == null) {
                break missingId;
            }

            id = R.id.ll_toolbar_three;
            LinearLayout llToolbarThree = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarThree == null) {
                break missingId;
            }

            id = R.id.ll_voice_big;
            LinearLayout llVoiceBig = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceBig == null) {
                break missingId;
            }

            id = R.id.ll_white_light_full;
            LinearLayout llWhiteLightFull = ViewBindings.findChildViewById(rootView, id);
            if (llWhiteLightFull == null) {
                break missingId;
            }

            // The pdv lookups run after every ll lookup. If both pdv_card_count_down and ll_call
            // are absent, only ll_call is reported, because its lookup comes first.
            id = R.id.pdv_card_count_down;
            RemovableView pdvCardCountDown = ViewBindings.findChildViewById(rootView, id);
            if (pdvCardCountDown == null) {
                break missingId;
            }

            id = R.id.pdv_card_service;
            RemovableView pdvCardService = ViewBindings.findChildViewById(rootView, id);
            if (pdvCardService == null) {
                break missingId;
            }

            id = R.id.pdv_white_light;
            RemovableView pdvWhiteLight = ViewBindings.findChildViewById(rootView, id);
            if (pdvWhiteLight == null) {
                break missingId;
            }

            // Only existence and class are checked for the RecyclerView; an empty list or a
            // missing adapter does not matter to bind.
            id = R.id.rcy_collection;
            RecyclerView rcyCollection = ViewBindings.findChildViewById(rootView, id);
            if (rcyCollection == null) {
                break missingId;
            }

            id = R.id.rcy_play;
            RecyclerView rcyPlay = ViewBindings.findChildViewById(rootView, id);
            if (rcyPlay == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rl_content_ptz;
            RelativeLayout rlContentPtz = ViewBindings.findChildViewById(rootView, id);
            if (rlContentPtz == null) {
                break missingId;
            }

            id = R.id.rl_content_ptz_suspend;
            RelativeLayout rlContentPtzSuspend = ViewBindings.findChildViewById(rootView, id);
            if (rlContentPtzSuspend == null) {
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

            // The RoundRelativeLayout lookups for the three play containers are interleaved with
            // the plain RelativeLayout lookups in declaration order, not grouped by type.
            id = R.id.rl_play_container;
            RoundRelativeLayout rlPlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayContainer == null) {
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
            RoundRelativeLayout rlPlaySmall2Container = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaySmall2Container == null) {
                break missingId;
            }

            id = R.id.rl_play_small_2_stroke;
            RelativeLayout rlPlaySmall2Stroke = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaySmall2Stroke == null) {
                break missingId;
            }

            id = R.id.rl_play_small_container;
            RoundRelativeLayout rlPlaySmallContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaySmallContainer == null) {
                break missingId;
            }

            id = R.id.rl_play_small_split;
            RelativeLayout rlPlaySmallSplit = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaySmallSplit == null) {
                break missingId;
            }

            id = R.id.rl_play_small_stroke;
            RelativeLayout rlPlaySmallStroke = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaySmallStroke == null) {
                break missingId;
            }

            id = R.id.rl_play_stroke;
            RelativeLayout rlPlayStroke = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayStroke == null) {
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

            // rl_title is cast to ConstraintLayout, while rl_title_three in the next lookup is
            // cast to RelativeLayout, so the cast type differs between these two neighbouring
            // blocks.
            id = R.id.rl_title;
            ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_title_three;
            RelativeLayout rlTitleThree = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleThree == null) {
                break missingId;
            }

            // Three RockerView lookups in a row, for rv_panel, rv_panel_vertical and
            // rv_panel_vertical_suspend. Each is an independent search from rootView, not from a
            // view found earlier.
            id = R.id.rv_panel;
            RockerView rvPanel = ViewBindings.findChildViewById(rootView, id);
            if (rvPanel == null) {
                break missingId;
            }

            id = R.id.rv_panel_vertical;
            RockerView rvPanelVertical = ViewBindings.findChildViewById(rootView, id);
            if (rvPanelVertical == null) {
                break missingId;
            }

            id = R.id.rv_panel_vertical_suspend;
            RockerView rvPanelVerticalSuspend = ViewBindings.findChildViewById(rootView, id);
            if (rvPanelVerticalSuspend == null) {
                break missingId;
            }

            // The CustomScrollView is located by ID anywhere under the root. The binding records
            // no nesting, so it says nothing about which other bound views lie inside the scroll
            // view.
            id = R.id.scl_device_play;
            CustomScrollView sclDevicePlay = ViewBindings.findChildViewById(rootView, id);
            if (sclDevicePlay == null) {
                break missingId;
            }

            // Uses the constant R.id.seekBar, and the local and the field share that name.
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_battery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tv_call_aikanyun;
            TextView tvCallAikanyun = ViewBindings.findChildViewById(rootView, id);
            if (tvCallAikanyun == null) {
                break missingId;
            }

            id = R.id.tv_camera_bringhtness;
            TextView tvCameraBringhtness = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraBringhtness == null) {
                break missingId;
            }

            id = R.id.tv_camera_bringhtness_three;
            TextView tvCameraBringhtnessThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraBringhtnessThree == null) {
                break missingId;
            }

            id = R.id.tv_camera_full;
            TextView tvCameraFull = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraFull == null) {
                break missingId;
            }

            id = R.id.tv_camera_full_three;
            TextView tvCameraFullThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraFullThree == null) {
                break missingId;
            }

            id = R.id.tv_camera_mute;
            TextView tvCameraMute = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraMute == null) {
                break missingId;
            }

            id = R.id.tv_camera_mute_three;
            TextView tvCameraMuteThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraMuteThree == null) {
                break missingId;
            }

            id = R.id.tv_camera_quality;
            TextView tvCameraQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraQuality == null) {
                break missingId;
            }

            id = R.id.tv_camera_quality_big;
            TextView tvCameraQualityBig = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraQualityBig == null) {
                break missingId;
            }

            id = R.id.tv_camera_quality_en;
            TextView tvCameraQualityEn = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraQualityEn == null) {
                break missingId;
            }

            id = R.id.tv_camera_quality_en_three;
            TextView tvCameraQualityEnThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraQualityEnThree == null) {
                break missingId;
            }

            id = R.id.tv_camera_quality_three;
            TextView tvCameraQualityThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraQualityThree == null) {
                break missingId;
            }

            id = R.id.tv_camera_record_time;
            TextView tvCameraRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_camera_record_time_big;
            TextView tvCameraRecordTimeBig = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraRecordTimeBig == null) {
                break missingId;
            }

            id = R.id.tv_camera_screenshot;
            TextView tvCameraScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraScreenshot == null) {
                break missingId;
            }

            id = R.id.tv_camera_screenshot_three;
            TextView tvCameraScreenshotThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraScreenshotThree == null) {
                break missingId;
            }

            id = R.id.tv_camera_video;
            TextView tvCameraVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraVideo == null) {
                break missingId;
            }

            id = R.id.tv_camera_video_three;
            TextView tvCameraVideoThree = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraVideoThree == null) {
                break missingId;
            }

            id = R.id.tv_card;
            TextView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv_card_count_down;
            AppCompatTextView tvCardCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCountDown == null) {
                break missingId;
            }

            id = R.id.tv_cloud;
            TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
            if (tvCloud == null) {
                break missingId;
            }

            id = R.id.tv_collection;
            TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCollection == null) {
                break missingId;
            }

            id = R.id.tv_collection_delete;
            TextView tvCollectionDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionDelete == null) {
                break missingId;
            }

            id = R.id.tv_collection_edit;
            TextView tvCollectionEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectionEdit == null) {
                break missingId;
            }

            id = R.id.tv_device_operator;
            AppCompatTextView tvDeviceOperator = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceOperator == null) {
                break missingId;
            }

            id = R.id.tv_device_play_ptz;
            AppCompatTextView tvDevicePlayPtz = ViewBindings.findChildViewById(rootView, id);
            if (tvDevicePlayPtz == null) {
                break missingId;
            }

            id = R.id.tv_device_scale;
            TextView tvDeviceScale = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceScale == null) {
                break missingId;
            }

            // The six tv_dialog_screen lookups run back to back, each cast to AppCompatTextView,
            // so a plain TextView carrying any of these IDs fails with ClassCastException here.
            id = R.id.tv_dialog_screen_cancel;
            AppCompatTextView tvDialogScreenCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogScreenCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_screen_joint;
            AppCompatTextView tvDialogScreenJoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogScreenJoint == null) {
                break missingId;
            }

            id = R.id.tv_dialog_screen_original;
            AppCompatTextView tvDialogScreenOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogScreenOriginal == null) {
                break missingId;
            }

            id = R.id.tv_dialog_screen_sure;
            AppCompatTextView tvDialogScreenSure = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogScreenSure == null) {
                break missingId;
            }

            id = R.id.tv_dialog_screen_three;
            AppCompatTextView tvDialogScreenThree = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogScreenThree == null) {
                break missingId;
            }

            id = R.id.tv_dialog_screen_title;
            AppCompatTextView tvDialogScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogScreenTitle == null) {
                break missingId;
            }

            id = R.id.tv_dormancy;
            TextView tvDormancy = ViewBindings.findChildViewById(rootView, id);
            if (tvDormancy == null) {
                break missingId;
            }

            id = R.id.tv_dormancy_time;
            TextView tvDormancyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDormancyTime == null) {
                break missingId;
            }

            id = R.id.tv_end_voice;
            TextView tvEndVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvEndVoice == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_offline_time;
            TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOfflineTime == null) {
                break missingId;
            }

            id = R.id.tv_photo_big;
            TextView tvPhotoBig = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoBig == null) {
                break missingId;
            }

            id = R.id.tv_play_back;
            AppCompatTextView tvPlayBack = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayBack == null) {
                break missingId;
            }

            id = R.id.tv_play_back_network_error;
            TextView tvPlayBackNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayBackNetworkError == null) {
                break missingId;
            }

            id = R.id.tv_play_name;
            TextView tvPlayName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayName == null) {
                break missingId;
            }

            id = R.id.tv_play_small_2_name;
            TextView tvPlaySmall2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaySmall2Name == null) {
                break missingId;
            }

            id = R.id.tv_play_small_2_time;
            TextView tvPlaySmall2Time = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaySmall2Time == null) {
                break missingId;
            }

            id = R.id.tv_play_small_name;
            TextView tvPlaySmallName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaySmallName == null) {
                break missingId;
            }

            id = R.id.tv_play_small_time;
            TextView tvPlaySmallTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaySmallTime == null) {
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

            // Cast to AppCompatButton. A plain TextView under tv_reconnect would fail here even
            // though the tv prefix matches the text fields.
            id = R.id.tv_reconnect;
            AppCompatButton tvReconnect = ViewBindings.findChildViewById(rootView, id);
            if (tvReconnect == null) {
                break missingId;
            }

            id = R.id.tv_reconnect_title;
            TextView tvReconnectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReconnectTitle == null) {
                break missingId;
            }

            id = R.id.tv_record_big;
            TextView tvRecordBig = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordBig == null) {
                break missingId;
            }

            id = R.id.tv_scale;
            TextView tvScale = ViewBindings.findChildViewById(rootView, id);
            if (tvScale == null) {
                break missingId;
            }

            id = R.id.tv_scale_suspend;
            TextView tvScaleSuspend = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleSuspend == null) {
                break missingId;
            }

            id = R.id.tv_screen;
            TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            id = R.id.tv_screen_type;
            TextView tvScreenType = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenType == null) {
                break missingId;
            }

            id = R.id.tv_siren;
            TextView tvSiren = ViewBindings.findChildViewById(rootView, id);
            if (tvSiren == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // tv_stop_dormancy is cast to AppCompatButton, the second such lookup after
            // tv_reconnect.
            id = R.id.tv_stop_dormancy;
            AppCompatButton tvStopDormancy = ViewBindings.findChildViewById(rootView, id);
            if (tvStopDormancy == null) {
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

            // tv_uid is cast to AppCompatTextView. The field holds only the view, and nothing in
            // this class sets its text.
            id = R.id.tv_uid;
            AppCompatTextView tvUid = ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            // Final lookup. Reaching this line means all earlier IDs were found, so a missing
            // tv_voice_big is reported only after the tree has been searched for every other view.
            id = R.id.tv_voice_big;
            TextView tvVoiceBig = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceBig == null) {
                break missingId;
            }

            // Reached only when every local above is non-null. The root is cast to
            // ConstraintLayout here, and the arguments go positionally in the constructor's order,
            // so a newly added view must be placed at the matching position in this list.
            return new ActivityDevicePlayBinding((ConstraintLayout) rootView, cameraVideoViewRl,
                    clDialogScreenJoint, clDialogScreenOriginal, clDialogScreenThree,
                    clPlayPlayBack, flBattery, ivBack, ivBackThree, ivBattery,
                    ivBatteryCharging, ivBatteryOpt, ivBrightnessBig, ivCall, ivCallAikanyun,
                    ivCameraBringhtness, ivCameraBringhtnessThree, ivCameraFull, ivCameraFullBig,
                    ivCameraFullThree, ivCameraMute, ivCameraMuteBig, ivCameraMuteThree,
                    ivCameraScreenshot, ivCameraScreenshotThree, ivCameraVideo, ivCameraVideoThree,
                    ivCard, ivCardCountDownExpire, ivCardService, ivCloud, ivCloudAd,
                    ivCloudAdClose, ivCollection, ivCollectionClose, ivDevicePlayPtz,
                    ivDeviceVersionUpdate, ivDeviceZoomEnlarge, ivDeviceZoomReduce, ivMessage,
                    ivMore, ivPanelBig, ivPhotoBig, ivPlayBack, ivPlayBackNetworkError, ivPlayClose,
                    ivPlayScreenClose, ivPlayScreenMagnify, ivPlaySetting, ivPlaySettingThree,
                    ivPlaySmall2Close, ivPlaySmall2Magnify, ivPlaySmallClose, ivPlaySmallMagnify,
                    ivPtzSuspendClose, ivReconnectFlowExpire, ivRecordBig, ivScreen, ivSignal,
                    ivSiren, ivStatus, ivVoiceBig, ivWhiteLight, ivWhiteLightFull, ivZoomEnlarge,
                    ivZoomEnlargeSuspend, ivZoomReduce, ivZoomReduceSuspend, llCall, llCallAikanyun,
                    llCameraBringhtness, llCameraBringhtnessThree, llCameraFull, llCameraFullThree,
                    llCameraMute, llCameraMuteThree, llCameraQuality, llCameraQualityThree,
                    llCameraScreenshot, llCameraScreenshotThree, llCameraVideo, llCameraVideoThree,
                    llCloud, llCloudAd, llCollection, llContainer, llContentCollection,
                    llContentPtzSuspend, llContentShortcut, llDevicePlayPtz,
                    llDevicePlayScreenChangeDialog, llDevicePlaySuspension, llDeviceZoom,
                    llMessage, llMore, llPhotoBig, llPlayBackNetworkError, llPlayBottom,
                    llPtzCalibration, llPtzCalibrationSuspend, llRecord, llRecordBig, llScreen,
                    llShutDown, llSiren, llStatus, llToolbar, llToolbarBig, llToolbarFull,
                    llToolbarThree, llVoiceBig, llWhiteLightFull, pdvCardCountDown, pdvCardService,
                    pdvWhiteLight, rcyCollection, rcyPlay, rlContainer, rlContentPtz,
                    rlContentPtzSuspend, rlDevicePlay, rlDormancy, rlPlay, rlPlayContainer,
                    rlPlaySmall, rlPlaySmall2, rlPlaySmall2Container, rlPlaySmall2Stroke,
                    rlPlaySmallContainer, rlPlaySmallSplit, rlPlaySmallStroke, rlPlayStroke,
                    rlProgress, rlReconnect, rlTitle, rlTitleThree, rvPanel, rvPanelVertical,
                    rvPanelVerticalSuspend, sclDevicePlay, seekBar, tvBattery, tvCallAikanyun,
                    tvCameraBringhtness, tvCameraBringhtnessThree, tvCameraFull, tvCameraFullThree,
                    tvCameraMute, tvCameraMuteThree, tvCameraQuality, tvCameraQualityBig,
                    tvCameraQualityEn, tvCameraQualityEnThree, tvCameraQualityThree,
                    tvCameraRecordTime, tvCameraRecordTimeBig, tvCameraScreenshot,
                    tvCameraScreenshotThree, tvCameraVideo, tvCameraVideoThree, tvCard,
                    tvCardCountDown, tvCloud, tvCollection, tvCollectionDelete, tvCollectionEdit,
                    tvDeviceOperator, tvDevicePlayPtz, tvDeviceScale, tvDialogScreenCancel,
                    tvDialogScreenJoint, tvDialogScreenOriginal, tvDialogScreenSure,
                    tvDialogScreenThree, tvDialogScreenTitle, tvDormancy, tvDormancyTime,
                    tvEndVoice, tvMessage, tvMore, tvOfflineTime, tvPhotoBig, tvPlayBack,
                    tvPlayBackNetworkError, tvPlayName, tvPlaySmall2Name, tvPlaySmall2Time,
                    tvPlaySmallName, tvPlaySmallTime, tvPlayTitle, tvPlayTitleSmall, tvProgressHint,
                    tvReconnect, tvReconnectTitle, tvRecordBig, tvScale, tvScaleSuspend, tvScreen,
                    tvScreenType, tvSiren, tvStatus, tvStopDormancy, tvTitle, tvTitleThree, tvUid,
                    tvVoiceBig);
        }
        // Reached only through a break, with id holding the failed lookup's ID. getResourceName
        // gives a full name of the form package:id/entry, for example one ending in id/iv_call
        // when iv_call was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers never receive a partial binding, and both
        // inflate overloads pass it on unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
