package com.syrano.library_play_sd_cloud_call_message.play;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;

/**
 * Plays a device's video in one, two or three windows and rebuilds the layout when switching
 * between portrait and landscape or enlarging a small window.
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private float density;
    private int screenHeight, screenWidth;
    private float videoScale = 1;
    public boolean isRecording = false;
    private boolean isMagnifySmallScreen = false, isBottomTabHide = false;
    private ActivityDevicePlayBinding binding;
    GetDeviceListRes.CameraModel cameraModel;
    private int screenType = 0;
    private boolean isFullPanelShowing = false;
    /**
     * Width-to-height ratio of the small windows; a 555 px wide window is 555 / (16/9) = 312 px
     * tall.
     */
    private float splitRate = 16f/9f;

    ScaleTextureView mVideoWindow;
    ScaleTextureView mVideoWindowSmall, mVideoWindowSmall2;

    /**
     * Landscape layout: the main video fills the screen, the small windows float bottom-left and
     * are draggable, and the portrait title, toolbars and bottom bar are hidden.
     */
    private void landscapeScreen() {
        binding.llContainer.setBackgroundColor(getColor(R.color.black));
        binding.rlPlaySmallContainer.setCustomIsDrag(true);
        binding.rlPlaySmall2Container.setCustomIsDrag(true);

        // Width takes screenHeight and height takes screenWidth, so these fields keep their
        // portrait meaning after rotation.
        binding.rlDevicePlay.getLayoutParams().width = screenHeight;
        binding.rlDevicePlay.getLayoutParams().height = screenWidth;
        binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
        binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
        binding.rlPlayContainer.getLayoutParams().width = screenHeight;
        binding.rlPlayContainer.getLayoutParams().height = screenWidth;
        if (mVideoWindow != null) {
            mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
        }
        binding.rlPlayContainer.setDisPatchClick(false);
        binding.rlPlayContainer.setRadius(0);
        binding.rlPlayStroke.setVisibility(View.GONE);

        binding.sclDevicePlay.setNestedScrollingEnabled(false);

        RelativeLayout.LayoutParams llStatusPrams = new RelativeLayout.LayoutParams(screenHeight, DensityUtils.dip2px(density, 20));
        llStatusPrams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        llStatusPrams.topMargin = DensityUtils.dip2px(density, 10);
        binding.llStatus.setLayoutParams(llStatusPrams);

        if (CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) {
            // Divides before multiplying, so the width truncates early: a screenHeight of 2340
            // gives 2340/21 = 111, then 111*5 = 555.
            int smallWidth = screenHeight/21*5;
            int smallHeight = (int) (smallWidth / splitRate);
            RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            smallParams.bottomMargin = DensityUtils.dip2px(density, 81);
            smallParams.leftMargin = DensityUtils.dip2px(density, 30);
            // Small windows are pinned, rounded and not touchable here, so touch goes to the main
            // video only.
            binding.rlPlaySmallContainer.bringToFront();
            binding.rlPlaySmallContainer.setLayoutParams(smallParams);
            binding.rlPlaySmallContainer.setRadius(DensityUtils.dip2px(density, 8));
            binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
            binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(false);
            }
            binding.rlPlaySmallContainer.setDisPatchClick(false);
        }
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            RelativeLayout.LayoutParams splitPrams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 8), DensityUtils.dip2px(density, 8));;
            splitPrams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            splitPrams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
            splitPrams.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmallSplit.setLayoutParams(splitPrams);
            // INVISIBLE keeps the 8dp spacer in the layout so the second small window, placed
            // RIGHT_OF it, stays 8dp away from the first. GONE is used only when screenType is 1,
            // which also hides the second window.
            binding.rlPlaySmallSplit.setVisibility(screenType == 1 ? View.GONE : View.INVISIBLE);
        }
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            int smallWidth = screenHeight/21*5;
            int smallHeight = (int) (smallWidth / splitRate);
            RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
            smallParams.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmall2Container.bringToFront();
            binding.rlPlaySmall2Container.setLayoutParams(smallParams);
            binding.rlPlaySmall2Container.setRadius(DensityUtils.dip2px(density, 8));
            binding.rlPlaySmall2Container.setVisibility(screenType == 1 ? View.GONE : View.VISIBLE);
            binding.rlPlaySmall2Stroke.setVisibility(screenType == 1 ? View.GONE : View.VISIBLE);
            binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(false);
            }
            binding.rlPlaySmall2Container.setDisPatchClick(false);
        }

        RelativeLayout.LayoutParams playSeekBarParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136), DensityUtils.dip2px(density, 20));
        playSeekBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playSeekBarParams.bottomMargin = DensityUtils.dip2px(density, 60);
        // Moves the seek bar further right when small windows sit bottom-left.
        playSeekBarParams.leftMargin = DensityUtils.dip2px(density, (CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) ? 184 : 115);
        binding.seekBar.setLayoutParams(playSeekBarParams);

        binding.tvPlayTitle.setVisibility(View.GONE);
        binding.tvPlayTitleSmall.setVisibility(View.GONE);
        binding.tvPlayName.setVisibility(View.GONE);
        binding.tvPlaySmallName.setVisibility(View.GONE);
        binding.tvPlaySmall2Name.setVisibility(View.GONE);
        binding.ivPlayScreenClose.setVisibility(View.GONE);
        binding.ivPlaySmallClose.setVisibility(View.VISIBLE);
        binding.ivPlaySmall2Close.setVisibility(View.VISIBLE);
        binding.rlTitle.setVisibility(View.GONE);
        binding.llToolbar.setVisibility(View.GONE);
        binding.llToolbarThree.setVisibility(View.GONE);
        binding.llToolbarFull.setVisibility(View.VISIBLE);
        binding.llToolbarBig.setVisibility(View.VISIBLE);
        binding.tvScreenType.setVisibility((CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) ? View.VISIBLE : View.GONE);
        binding.tvScreenType.setText("枪机镜头");
        binding.rvPanel.setVisibility(View.GONE);
        binding.llPlayBottom.setVisibility(View.GONE);
        binding.llCloudAd.setVisibility(View.GONE);

        binding.llDevicePlaySuspension.setVisibility(View.GONE);
        if ("aikanyunpro_hongjing".contains("shiyun")){
            binding.llWhiteLightFull.setVisibility(CameraModelHelp.isShowWhiteLed(cameraModel) ? View.VISIBLE : View.GONE);
            binding.pdvWhiteLight.setVisibility(View.GONE);
        }

        showPanel();
        hidePtzSuspend();
        closeCollection();
        closeShortcut();

        changeTalkingStatus();
        // In landscape only the large record-time label is used. Both labels stay hidden when not
        // recording.
        if (isRecording) {
            binding.tvCameraRecordTimeBig.setVisibility(View.VISIBLE);
            binding.tvCameraRecordTime.setVisibility(View.GONE);
        } else {
            binding.tvCameraRecordTimeBig.setVisibility(View.GONE);
            binding.tvCameraRecordTime.setVisibility(View.GONE);
        }

        if (mVideoWindow != null) {
            // Passes half the swapped width and height, which is the centre of the landscape
            // container.
            mVideoWindow.setInitScale_Frame(screenHeight / 2, screenWidth / 2);
            videoScale = 1;
            // videoScale is a float, so the label reads "x 1.0".
            binding.tvScale.setText("x " + videoScale);
            binding.tvScaleSuspend.setText("x " + videoScale);
        }
        if (mVideoWindowSmall != null){
            // getWidth and getHeight still report the last layout pass. The LayoutParams set above
            // are only applied on the next layout, so this centre uses the old size.
            mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2);
        }
        if (mVideoWindowSmall2 != null){
            mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2);
        }
        ViewGroup.MarginLayoutParams titleThreeParams = (ViewGroup.MarginLayoutParams) binding.rlTitleThree.getLayoutParams();
        titleThreeParams.topMargin = 0;
        binding.rlTitleThree.setLayoutParams(titleThreeParams);
        binding.rlTitleThree.setVisibility(View.VISIBLE);
        // Top padding of 1 in landscape pairs with the 35dp that verticalScreen restores.
        binding.rlContainer.setPadding(binding.rlContainer.getPaddingLeft(), 1,
                binding.rlContainer.getPaddingRight(), binding.rlContainer.getPaddingBottom());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        myBringToFront();
    }

    /**
     * Portrait layout: undoes landscape and magnify state and restores touch and click dispatch on
     * every window according to whether the device allows operation.
     */
    private void verticalScreen() {
        // Cleared so a later landscape switch does not assume a small window is still enlarged.
        isMagnifySmallScreen = false;
        if (mVideoWindow != null) {
            mVideoWindow.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            binding.rlPlayContainer.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            binding.rlPlaySmallContainer.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            binding.rlPlaySmall2Container.setDisPatchClick(CameraModelHelp.isEnableOperation(cameraModel));
        }
        binding.llContainer.setBackgroundColor(getColor(R.color.transparent));
        resetScreenLayout();

        binding.rlTitle.setVisibility(View.VISIBLE);
        binding.rlTitleThree.setVisibility(View.GONE);
        binding.llToolbarFull.setVisibility(View.GONE);
        binding.llToolbarBig.setVisibility(View.GONE);
        binding.rvPanel.setVisibility(View.GONE);
        binding.llDevicePlaySuspension.setVisibility(View.VISIBLE);
        // The bottom bar returns only if it was not hidden before. Landscape hides it without
        // changing isBottomTabHide.
        if (!isBottomTabHide) {
            binding.llPlayBottom.setVisibility(View.VISIBLE);
        }

        changeTalkingStatus();
        if (isRecording) {
            binding.tvCameraRecordTime.setVisibility(View.VISIBLE);
            binding.tvCameraRecordTimeBig.setVisibility(View.GONE);
        } else {
            binding.tvCameraRecordTime.setVisibility(View.GONE);
            binding.tvCameraRecordTimeBig.setVisibility(View.GONE);
        }
        binding.rlContainer.setPadding(binding.rlContainer.getPaddingLeft(), DensityUtils.dip2px(density, 35),
                binding.rlContainer.getPaddingRight(), binding.rlContainer.getPaddingBottom());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Unlike landscape, which always shows the panel, portrait reopens it only if it was open.
        if (isFullPanelShowing) {
            showPanel();
        }

        if ("aikanyunpro_hongjing".contains("shiyun")){
            binding.pdvWhiteLight.setVisibility(CameraModelHelp.isShowWhiteLed(cameraModel) ? View.VISIBLE : View.GONE);
            binding.llWhiteLightFull.setVisibility(View.GONE);
        }

        // Cloud storage ad for single-screen devices without valid cloud service, unless its stored time is today
        if ("aikanyunpro_hongjing".contains("aikanyun") && (SPStaticUtils.getBoolean("SP_KEY_CLOUD_AD", true) && CameraModelHelp.isSupportCloudStorage(cameraModel)
                && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel) && CameraModelHelp.isSingleScreen(cameraModel)
                && !TimeUtils.isToday(SPStaticUtils.getLong("SP_KEY_CLOUD_AD_TIME_" + cameraModel.getUid(), 0)))) {
            binding.llCloudAd.setVisibility(View.VISIBLE);
        } else {
            binding.llCloudAd.setVisibility(View.GONE);
        }
    }

    /**
     * Enlarges one small window to full size and hides the main one. The window named by isSmall2
     * (true = second, false = first) stays small, draggable and closable, and the other becomes
     * the full-size view.
     */
    private void magnifyScreen(boolean isSmall2) {
        isMagnifySmallScreen = true;
        resetContainerInitial();
        binding.rlPlaySmallContainer.setCustomIsDrag(!isSmall2);
        binding.rlPlaySmall2Container.setCustomIsDrag(isSmall2);
        binding.ivPlaySmallClose.setVisibility(isSmall2 ? View.GONE : View.VISIBLE);
        binding.ivPlaySmall2Close.setVisibility(isSmall2 ? View.VISIBLE : View.GONE);
        binding.ivPlayScreenMagnify.setVisibility(View.GONE);
        binding.ivPlaySmallMagnify.setVisibility(View.GONE);
        binding.ivPlaySmall2Magnify.setVisibility(View.GONE);
        binding.rlPlayContainer.setVisibility(View.GONE);
        // Sized with the landscape dimensions and placed below title_bar.
        RelativeLayout.LayoutParams bigParams = new RelativeLayout.LayoutParams(screenHeight, screenWidth);
        bigParams.addRule(RelativeLayout.BELOW, R.id.title_bar);

        int smallWidth = screenHeight/21*5;
        // Integer math here differs from landscapeScreen: 555/16*9 = 34*9 = 306, while 555 /
        // (16/9) gives 312.
        int smallHeight = smallWidth / 16 * 9;
        RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        smallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        smallParams.bottomMargin = DensityUtils.dip2px(density, 81);
        smallParams.leftMargin = DensityUtils.dip2px(density, 30);
        if (isSmall2) {
            // The first small window becomes the full-size view. It keeps touch if the device
            // allows operation, but clicks are not dispatched.
            binding.rlPlaySmallContainer.setLayoutParams(bigParams);
            binding.rlPlaySmallContainer.setRadius(0);
            binding.rlPlaySmallStroke.setVisibility(View.GONE);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            }
            binding.rlPlaySmallContainer.setDisPatchClick(false);

            // Brought to front so the small overlay draws above the window that now fills the
            // area.
            binding.rlPlaySmall2Container.bringToFront();
            binding.rlPlaySmall2Container.setLayoutParams(smallParams);
            binding.rlPlaySmall2Container.setRadius(DensityUtils.dip2px(density, 8));
            binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
            binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(false);
            }
            binding.rlPlaySmall2Container.setDisPatchClick(false);
        } else {
            // Mirror of the branch above: the second small window fills the area and the first
            // becomes the overlay.
            binding.rlPlaySmall2Container.setLayoutParams(bigParams);
            binding.rlPlaySmall2Container.setRadius(0);
            binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
            }
            binding.rlPlaySmall2Container.setDisPatchClick(false);

            binding.rlPlaySmallContainer.bringToFront();
            binding.rlPlaySmallContainer.setLayoutParams(smallParams);
            binding.rlPlaySmallContainer.setRadius(DensityUtils.dip2px(density, 8));
            binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
            binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_white_stroke_8);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(false);
            }
            binding.rlPlaySmallContainer.setDisPatchClick(false);
        }

        // Resets zoom on all three windows, including the hidden main one, so none keeps a pinch
        // scale from the previous layout.
        if (mVideoWindow != null) {
            mVideoWindow.setInitScale();
        }
        if (mVideoWindowSmall != null){
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null){
            mVideoWindowSmall2.setInitScale();
        }
        myBringToFront();
    }
}
