package com.syrano.library_play_sd_cloud_call_message.play;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;
import com.selvenex.ipcam.MediaFetch;
import java.util.ArrayList;

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = DevicePlayActivity.class.getSimpleName();
    private float density;
    private int screenWidth;
    private int screenHeight;
    GetDeviceListRes.CameraModel cameraModel;
    private ActivityDevicePlayBinding binding;
    ScaleTextureView mVideoWindow;
    ScaleTextureView mVideoWindowSmall;
    ScaleTextureView mVideoWindowSmall2;
    protected MediaFetch mediaFetch;
    private boolean isAudio = false;
    private boolean isHighQuality = true; // 默认是高清码流

    private boolean isProgress = false;
    /**
     * Holds the resolution level last confirmed by the device. It is used as the starting point
     * when choosing the next level in switchStreamQuality.
     */
    private int change_resolution = 1;//目前显示的是否是高清，和流能力相关

    public boolean isRecording = false;
    public boolean isTalking = false;

    private boolean isExchangeScreen = false;
    private int screenType = 0;
    private boolean isFullPanelShowing = false;
    /**
     * Width-to-height ratio used to size the small video windows, e.g. a width of 540 gives a
     * height of 303.
     */
    private float splitRate = 16f / 9f;
    private boolean isNoRealPlay;//是否无实时播放

    private boolean isMagnifySmallScreen = false;

    private void switchFullScreen() {
        isMagnifySmallScreen = false;
        //先恢复容器的初始状态
        resetContainerInitial();
        isExchangeScreen = !isExchangeScreen;
        Log.d(TAG, "clickPlayContainer switchFullScreen: " + isExchangeScreen);
        binding.rlPlayContainer.setVisibility(View.VISIBLE);
        binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
        binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);

        //设置容器的拖拽属性
        if (isExchangeScreen) {
            binding.rlPlayContainer.setCustomIsDrag(true);
            binding.rlPlaySmallContainer.setCustomIsDrag(false);
            binding.rlPlaySmall2Container.setCustomIsDrag(false);
            binding.tvScreenType.setText("球机镜头");
            binding.ivPanelBig.setVisibility(View.INVISIBLE);//面板
            binding.ivPlayScreenClose.setVisibility(View.VISIBLE);//关闭副屏按钮
            binding.ivPlaySmallClose.setVisibility(View.GONE);//副屏关闭
            binding.ivPlaySmall2Close.setVisibility(View.GONE);//副屏关闭
            if ("aikanyunpro_hongjing".contains("shiyun") && CameraModelHelp.isThreeScreen(cameraModel)) {
                binding.ivPlayScreenMagnify.setVisibility(View.GONE);//放大按钮
                binding.ivPlaySmallMagnify.setVisibility(View.VISIBLE);//放大按钮
                binding.ivPlaySmall2Magnify.setVisibility(View.VISIBLE);//放大按钮
            }
            if (isFullPanelShowing) {
                showPanel();
            }
        } else {
            binding.rlPlayContainer.setCustomIsDrag(false);
            binding.rlPlaySmallContainer.setCustomIsDrag(true);
            binding.rlPlaySmall2Container.setCustomIsDrag(true);

            binding.tvScreenType.setText("枪机镜头");
            binding.ivPanelBig.setVisibility(View.VISIBLE);//面板
            binding.ivPlayScreenClose.setVisibility(View.GONE);//关闭副屏按钮
            binding.ivPlaySmallClose.setVisibility(View.VISIBLE);//显示关闭按钮
            binding.ivPlaySmall2Close.setVisibility(View.VISIBLE);//显示关闭按钮
            if ("aikanyunpro_hongjing".contains("shiyun") && CameraModelHelp.isThreeScreen(cameraModel)) {
                binding.ivPlayScreenMagnify.setVisibility(View.GONE);//放大按钮
                binding.ivPlaySmallMagnify.setVisibility(View.GONE);//放大按钮
                binding.ivPlaySmall2Magnify.setVisibility(View.GONE);//放大按钮
            }
            if (!isFullPanelShowing) {
                showPanel();
            }
        }
        // The three-screen layout is skipped when screenType is 1. Such a device falls through to
        // the double-screen branch only if isDoubleScreen also holds for it.
        if (CameraModelHelp.isThreeScreen(cameraModel) && screenType != 1) {
            if (isExchangeScreen) {
                // Each of the two side cameras gets half the screenHeight as width, and its height
                // follows splitRate (16:9). With screenHeight 1080 that is 540 by 303.
                RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(screenHeight / 2, (int) ((screenHeight / 2) / splitRate));
                smallParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                smallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                smallParams.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmallContainer.bringToFront();
                binding.rlPlaySmallContainer.setLayoutParams(smallParams);
                binding.rlPlaySmallContainer.setRadius(0);
                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white);
                if (mVideoWindowSmall != null) {
                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlaySmallContainer.setDisPatchClick(false);

                RelativeLayout.LayoutParams smallLine = new RelativeLayout.LayoutParams(1, (int) ((screenHeight / 2) / splitRate));
                smallLine.addRule(RelativeLayout.BELOW, R.id.title_bar);
                smallLine.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                smallLine.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmallSplit.bringToFront();
                binding.rlPlaySmallSplit.setLayoutParams(smallLine);
                binding.rlPlaySmallSplit.setVisibility(View.GONE);

                RelativeLayout.LayoutParams smallParams2 = new RelativeLayout.LayoutParams(screenHeight / 2, (int) ((screenHeight / 2) / splitRate));
                smallParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                smallParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                smallParams2.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_play_small_container);
                smallParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmall2Container.bringToFront();
                binding.rlPlaySmall2Container.setLayoutParams(smallParams2);
                binding.rlPlaySmall2Container.setRadius(0);
                binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
                binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_white);
                if (mVideoWindowSmall2 != null) {
                    mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlaySmall2Container.setDisPatchClick(false);

                // Integer division truncates at each step. With screenHeight 2100 the width is
                // 2100/21*5 = 500 and the height is 500/16*9 = 31*9 = 279, not 281.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, screenHeight / 21 * 5 / 16 * 9);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.BELOW, R.id.title_bar);
                params.bottomMargin = DensityUtils.dip2px(density, 81);
                params.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlayContainer.bringToFront();
                binding.rlPlayContainer.setLayoutParams(params);
                binding.rlPlayContainer.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlayStroke.setVisibility(View.VISIBLE);
                if (mVideoWindow != null) {
                    // The floating window takes no touch. Only the large view may take gestures,
                    // and only when isEnableOperation allows.
                    mVideoWindow.setIsCanTouch(false);
                }
                binding.rlPlayContainer.setDisPatchClick(false);
            } else {
                // The width takes screenHeight and the height takes screenWidth, so the container
                // fills the screen with its sides swapped from those two fields.
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                bigParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                binding.rlPlayContainer.setLayoutParams(bigParams);
                binding.rlPlayContainer.setRadius(0);
                binding.rlPlayStroke.setVisibility(View.GONE);
                if (mVideoWindow != null) {
                    mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlayContainer.setDisPatchClick(false);

                // The floating windows here use splitRate for the height, not /16*9. With
                // screenHeight 2100 the width is 500 and the height is (int)(500/1.777…) = 281.
                RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, (int) ((screenHeight / 21 * 5) / splitRate));
                smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                smallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                smallParams.bottomMargin = DensityUtils.dip2px(density, 81);
                smallParams.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlaySmallContainer.bringToFront();
                binding.rlPlaySmallContainer.setLayoutParams(smallParams);
                binding.rlPlaySmallContainer.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                if (mVideoWindowSmall != null) {
                    mVideoWindowSmall.setIsCanTouch(false);
                }
                binding.rlPlaySmallContainer.setDisPatchClick(false);

                // This spacer is 8dp wide and keeps the second small window 8dp to the right of
                // the first. It is INVISIBLE, not GONE, so RIGHT_OF on the split still has a width
                // to lay out against.
                RelativeLayout.LayoutParams smallLine = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 8), screenWidth);
                smallLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                smallLine.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                smallLine.bottomMargin = DensityUtils.dip2px(density, 81);
                binding.rlPlaySmallSplit.bringToFront();
                binding.rlPlaySmallSplit.setLayoutParams(smallLine);
                binding.rlPlaySmallSplit.setVisibility(View.INVISIBLE);

                RelativeLayout.LayoutParams smallParams2 = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, (int) ((screenHeight / 21 * 5) / splitRate));
                smallParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Anchored to the split, not to the first small container, so the gap between the
                // two windows comes from the split's width.
                smallParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                smallParams2.bottomMargin = DensityUtils.dip2px(density, 81);
                binding.rlPlaySmall2Container.bringToFront();
                binding.rlPlaySmall2Container.setLayoutParams(smallParams2);
                binding.rlPlaySmall2Container.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
                binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
                if (mVideoWindowSmall2 != null) {
                    mVideoWindowSmall2.setIsCanTouch(false);
                }
                binding.rlPlaySmall2Container.setDisPatchClick(false);
            }
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
            if (isExchangeScreen) {
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                bigParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                binding.rlPlaySmallContainer.bringToFront();
                binding.rlPlaySmallContainer.setLayoutParams(bigParams);
                binding.rlPlaySmallContainer.setRadius(0);
                binding.rlPlaySmallStroke.setVisibility(View.GONE);
                if (mVideoWindowSmall != null) {
                    mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlaySmallContainer.setDisPatchClick(false);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, screenHeight / 21 * 5 / 16 * 9);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.BELOW, R.id.title_bar);
                params.bottomMargin = DensityUtils.dip2px(density, 81);
                params.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlayContainer.bringToFront();
                binding.rlPlayContainer.setLayoutParams(params);
                binding.rlPlayContainer.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlayStroke.setVisibility(View.VISIBLE);
                if (mVideoWindow != null) {
                    mVideoWindow.setIsCanTouch(false);
                }
                binding.rlPlayContainer.setDisPatchClick(false);
            } else {
                RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
                bigParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                binding.rlPlayContainer.setLayoutParams(bigParams);
                binding.rlPlayContainer.setRadius(0);
                binding.rlPlayStroke.setVisibility(View.GONE);
                if (mVideoWindow != null) {
                    mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
                }
                binding.rlPlayContainer.setDisPatchClick(false);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenHeight / 21 * 5, screenHeight / 21 * 5 / 16 * 9);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.BELOW, R.id.title_bar);
                params.bottomMargin = DensityUtils.dip2px(density, 81);
                params.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlaySmallContainer.bringToFront();
                binding.rlPlaySmallContainer.setLayoutParams(params);
                binding.rlPlaySmallContainer.setRadius(DensityUtils.dip2px(density, 8));
                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
                if (mVideoWindowSmall != null) {
                    mVideoWindowSmall.setIsCanTouch(false);
                }
                binding.rlPlaySmallContainer.setDisPatchClick(false);
            }
        }
        // The containers have just been resized, so each video view's scale is reset to fit its
        // new size.
        if (mVideoWindow != null) {
            mVideoWindow.setInitScale();
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale();
        }
        // bringToFront on the video containers above moves them to the top of the stack. The
        // overlay controls must be raised again afterwards or the video covers them.
        myBringToFront();
    }


    /**
     * Returns all three containers to their initial state. This must run before new layout params
     * are set.
     */
    private void resetContainerInitial() {
        binding.rlPlayContainer.backInitial();
        binding.rlPlaySmallContainer.backInitial();
        binding.rlPlaySmall2Container.backInitial();
    }

    private void myBringToFront() {
        //关于其他布局的视频叠加
        binding.llStatus.bringToFront();
        binding.ivCameraFullBig.bringToFront();
        binding.llToolbarFull.bringToFront();
        binding.llWhiteLightFull.bringToFront();
        binding.ivCameraMuteBig.bringToFront();
        binding.tvCameraQualityBig.bringToFront();
        binding.tvCameraRecordTimeBig.bringToFront();
        binding.llToolbarBig.bringToFront();
        binding.rvPanel.bringToFront();
        binding.rlReconnect.bringToFront();
        binding.rlDormancy.bringToFront();
        binding.rlProgress.bringToFront();
        binding.llPlayBackNetworkError.bringToFront();
        binding.tvCameraRecordTime.bringToFront();
        binding.tvCameraQualityThree.bringToFront();
    }

    /**
     * Does nothing while the camera is in an error state. Otherwise it flips isAudio and keeps the
     * audio stream and the mute icons on all three toolbars in step with it.
     */
    private void switchMute() {
        if (!isCameraErrorWithoutTalking()) {
            if (isAudio) {
                isAudio = false;
                ZtLog.getInstance().e(TAG, "关闭声音");
                mediaFetch.endAudio();
                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_close);
                binding.ivCameraMuteThree.setImageResource(R.drawable.img_device_play_volume_close_full);
                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_close_full);
            } else {
                isAudio = true;
                ZtLog.getInstance().e(TAG, "开启声音");
                mediaFetch.startAudio();
                binding.ivCameraMute.setImageResource(R.drawable.img_device_play_volume_open);
                binding.ivCameraMuteThree.setImageResource(R.drawable.img_device_play_volume_open_full);
                binding.ivCameraMuteBig.setImageResource(R.drawable.img_device_play_volume_open_full);
            }
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                PreferenceManager.getInstance().setBooleanValue(cameraModel.getUid().concat("sp_key_is_need_open_audio"), isAudio);
            }
        }
    }

    //切换清晰度
    private void switchStreamQuality() {
        //错误状态下，不可点击切换分辨率
        if (isCameraErrorWithoutTalking() && !isNoRealPlay) {
            return;
        }
        // A switch is already in progress. Ignoring the tap keeps two resolution requests from
        // overlapping.
        if (isProgress) {
            return;
        }
        // Single-channel devices change resolution on the device itself. Double-channel devices
        // instead switch between the two channels below.
        if (!CameraModelHelp.isDoubleChannelNum(cameraModel)) {
            ArrayList<Integer> integers = CameraModelHelp.supportQuality(cameraModel);
            // An empty or one-entry list leaves nothing to switch to.
            if (integers.size() <= 1) {
                showToast(getString(R.string.app_optocloud_supports_only_one_resolution));
                return;
            }
            Integer integer;
            // With three levels the next value is fixed: 0 goes to 2, 1 goes to 2, and 2 goes to
            // 1.
            if (integers.size() == 3) {
                integer = this.change_resolution == 0 ? 2 : 3 - this.change_resolution;
            } else {
                // Otherwise the next entry in the list is taken, wrapping at the end. If
                // change_resolution is not in the list, indexOf gives -1 and the first entry is
                // chosen.
                int position = integers.indexOf(change_resolution);
                integer = integers.get((position + 1) % integers.size());
            }
            showProgress(getString(R.string.ipc_resolution_switching));
            if (mediaFetch != null) {
                // The live stream is stopped before the device is asked to change resolution. On
                // success it is restarted in onSuccess.
                mediaFetch.StopRealPlay();
            }
            ZtAppSdk.getInstance().getDeviceControlManager().setCameraResolution(cameraModel.getDdnsHost(), cameraModel.getUid(), integer, new IResultCallback() {
                @Override
                public void onSuccess() {
                    disMissProgress();
                    ZtLog.getInstance().e(TAG, "setCameraResolution onSuccess");
                    // change_resolution is updated only on success, so a failed request leaves the
                    // recorded level as it was.
                    change_resolution = integer;
                    startRealPlay(0, false, 1);
                    updateUI();
                }

                @Override
                public void onError(int statusCode, String error) {
                    disMissProgress();
                    ZtLog.getInstance().e(TAG, "setCameraResolution onError code=" + statusCode + ",error=" + error);
                    // The error toast is shown only while the activity is resumed, so it does not
                    // pop up after the user has left the screen.
                    if (isOnResuming()) {
                        showToast(processError(statusCode, error));
                    }
                }
            });
        } else {
            // Switching channels stops and restarts the real-time stream, so it is refused while
            // talkback or recording is using that stream.
            if (isTalking) {
                showToast(getString(R.string.app_optocloud_please_finish_talkback));
            } else if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
            } else {
                // The flag is flipped before the stream restarts. High quality plays channel 0 and
                // low quality plays channel 1.
                isHighQuality = !isHighQuality;
                showProgress(getString(R.string.ipc_resolution_switching));
                if (mediaFetch != null) {
                    mediaFetch.StopRealPlay();
                }
                if (isHighQuality) {
                    // The no-real-play countdown is started only when switching to high quality.
                    startNoRealPlayCountDown();
                    startRealPlay(0, true, 2);
                } else {
                    startRealPlay(1, true, 2);
                }
                if ("aikanyunpro_hongjing".contains("shiyun")) {
                    PreferenceManager.getInstance().setBooleanValue(cameraModel.getUid().concat("sp_key_is_high_quality"), isHighQuality);
                }
            }
        }

    }
}
