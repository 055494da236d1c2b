package com.syrano.library_play_sd_cloud_call_message.sd;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;

/**
 * Playback screen that lays out one main video window and up to two small windows. The layout
 * depends on the camera model and on portrait or landscape orientation.
 */
public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener {

    private ActivityDevicePlaybackBinding binding;

    private GetDeviceListRes.CameraModel cameraModel;

    private float density;

    private ScaleTextureView mVideoWindow;
    private ScaleTextureView mVideoWindowSmall;
    private ScaleTextureView mVideoWindowSmall2;

    private int screenHeight;
    private int screenWidth;

    /**
     * 是否切换了横竖屏
     */
    private boolean isExchangeScreen = false;

    private boolean isShowCloudCard = false;
    private boolean isCloseCloud = false;

    //记录当前的布局模式
    private int screenType = 0;

    // width / height ratio of the small windows of a fake three-screen camera
    private float splitRate = 1.7777778F;

    private boolean isShowBrightness = false;

    /**
     * Landscape layout: the video area fills the screen, and the small windows sit in a
     * bottom-left row 30dp in and 81dp up. Portrait bottom bars, the cloud card and the ad are
     * hidden.
     */
    private void landscapeScreen() {
        // Landscape width is taken from screenHeight and height from screenWidth. switchFullScreen
        // uses the same swap throughout.
        binding.sclPlayBack.getLayoutParams().width = screenHeight;
        binding.sclPlayBack.getLayoutParams().height = screenWidth;
        binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
        binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
        binding.rlPlay.getLayoutParams().width = screenHeight;
        binding.rlPlay.getLayoutParams().height = screenWidth;

        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            // Integer division runs before the multiply, so the width is always a multiple of 5.
            // For example, screenHeight 2400 gives 2400 / 21 = 114 and 114 * 5 = 570.
            int smallWidth = screenHeight / 21 * 5;
            // splitRate is a float, so this truncates only once, at the end. For example, 570 /
            // 1.7777778 = 320.6 becomes 320, while the integer form 570 / 16 * 9 used for other
            // cameras gives 315.
            int smallHeight = (int) (smallWidth / splitRate);
            //处理小屏位置
            RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
            smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
            binding.rlPlaySmallContainer.bringToFront();
            binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(false);
            }

            //处理分割线
            RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(2, smallHeight);
            splitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
            splitLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
            binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);
        } else if (CameraModelHelp.isRealThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) {
            int smallWidth = screenHeight / 21 * 5;
            int smallHeight = smallWidth / 16 * 9;
            //处理小屏位置
            RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
            smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
            binding.rlPlaySmallContainer.bringToFront();
            binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
            if (mVideoWindowSmall != null) {
                mVideoWindowSmall.setIsCanTouch(false);
            }
        }

        //处理右侧小屏
        if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
            int smallWidth = screenHeight / 21 * 5;
            int smallHeight = (int) (smallWidth / splitRate);
            RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // For fake three-screen cameras the row is small window, split line, small window. For
            // real three-screen cameras the second window sits directly right of the first, with
            // no split line.
            smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
            smallLayoutParams2.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmall2Container.bringToFront();
            binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(false);
            }
        } else if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
            int smallWidth = screenHeight / 21 * 5;
            int smallHeight = smallWidth / 16 * 9;
            RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
            smallLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
            smallLayoutParams2.bottomMargin = DensityUtils.dip2px(density, 81);
            binding.rlPlaySmall2Container.bringToFront();
            binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setIsCanTouch(false);
            }
        }

        // brightness seek bar position
        ConstraintLayout.LayoutParams seekBarLayoutParams = new ConstraintLayout.LayoutParams(
                DensityUtils.dip2px(density, 136), DensityUtils.dip2px(density, 20));
        seekBarLayoutParams.bottomToBottom = R.id.cl_play_back;
        seekBarLayoutParams.startToStart = R.id.cl_play_back;
        seekBarLayoutParams.bottomMargin = DensityUtils.dip2px(density, 52);
        // The bar sits 80dp further right when isSupportRecordSpeed holds.
        seekBarLayoutParams.leftMargin = DensityUtils.dip2px(density,
                CameraModelHelp.isSupportRecordSpeed(cameraModel) ? 284 : 204);
        binding.seekBar.setLayoutParams(seekBarLayoutParams);

        if (mVideoWindow != null) {
            // The scale frame is the centre of the full landscape area, e.g. 1200 x 540 for a 2400
            // x 1080 screen.
            mVideoWindow.setInitScale_Frame(screenHeight / 2, screenWidth / 2);
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale();
        }

        binding.titleBar.setVisibility(View.GONE);
        // The cast needs rlTitleThree's parent to supply margin layout params, otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams titleLayoutParams = (ViewGroup.MarginLayoutParams) binding.rlTitleThree.getLayoutParams();
        titleLayoutParams.topMargin = DensityUtils.dip2px(density, 20);
        binding.rlTitleThree.setLayoutParams(titleLayoutParams);
        binding.rlTitleThree.setVisibility(View.VISIBLE);
        binding.llPlayBottomThree.setVisibility(View.GONE);
        binding.llToolbarFull.setVisibility(View.VISIBLE);
        binding.clDevicePlaybackCloud.setVisibility(View.GONE);
        binding.llCloudAd.setVisibility(View.GONE);
        // Paired with clearFlags in verticalScreen, so the window is fullscreen only in the
        // landscape layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs last so the toolbar, reconnect, progress and error views stay above the video
        // containers that were just brought to front.
        myBringToFront();
    }

    /**
     * Portrait layout: fullscreen is cleared, touch is restored on the small windows, and the
     * cloud card and ad are shown again according to their conditions.
     */
    private void verticalScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mVideoWindowSmall != null) {
            // Small windows regain touch in portrait only when isEnableOperation holds. The
            // landscape layouts here turn it off for windows placed in the corner row.
            mVideoWindowSmall.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setIsCanTouch(CameraModelHelp.isEnableOperation(cameraModel));
        }
        resetScreenLayout();
        if (mVideoWindow != null) {
            // This is the centre of a 16:9 frame at full portrait width. For example, screenWidth
            // 1080 gives 540 and 1080 * 9 / 16 / 2 = 303.
            mVideoWindow.setInitScale_Frame(screenWidth / 2, screenWidth * 9 / 16 / 2);
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale();
        }
        binding.llToolbarFull.setVisibility(View.GONE);
        // The cloud card comes back only if it was shown and has not been closed.
        binding.clDevicePlaybackCloud.setVisibility(isShowCloudCard && !isCloseCloud ? View.VISIBLE : View.GONE);
        // The ad shows only for single-screen cameras where isSupportCloudStorage holds and
        // isWithinTheValidityOfCloudWithStatus does not. landscapeScreen always hides it.
        if ("aikanyunpro_hongjing".contains("aikanyun") && CameraModelHelp.isSupportCloudStorage(cameraModel) && !CameraModelHelp.isWithinTheValidityOfCloudWithStatus(cameraModel) && CameraModelHelp.isSingleScreen(cameraModel)) {
            binding.llCloudAd.setVisibility(View.VISIBLE);
        } else {
            binding.llCloudAd.setVisibility(View.GONE);
        }
        if (mVideoWindow != null) {
            mVideoWindow.setInitScale();
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
    }

    /**
     * Toggles which stream fills the landscape screen and rebuilds the window positions for that
     * state.
     */
    private void switchFullScreen() {

        // Full-screen switching applies only in landscape. In portrait the call returns before
        // isExchangeScreen changes.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        // Each landscape call flips this flag, so repeated calls swap which stream fills the
        // screen. The window shown full size is made touchable and the windows in the corner row
        // are not.
        isExchangeScreen = !isExchangeScreen;

        if (CameraModelHelp.isThreeScreen(cameraModel) && screenType != 1) {
            // In exchanged mode the two small streams split the screen width side by side, and the
            // main stream shrinks to the bottom-left corner window.
            if (isExchangeScreen) {//全屏左区域播放
                binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                    int smallWidth = screenHeight / 2 - 2;
                    int smallHeight = (int) (smallWidth / splitRate);
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    //计算距离左边的空隙
                    int spaceLength = (screenHeight - smallWidth * 2) / 2 - 2;
                    smallLayoutParams.leftMargin = spaceLength;
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    // These branches call mVideoWindowSmall, mVideoWindowSmall2 and mVideoWindow
                    // without a null check, so they must be set before a three-screen camera gets
                    // here.
                    mVideoWindowSmall.setIsCanTouch(true);


                    //处理分割线
                    RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(
                            4, smallHeight);
                    splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    binding.rlPlaySmallSplit.bringToFront();
                    binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);

                    //处理右侧小屏
                    RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    smallLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmall2Container.bringToFront();
                    binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
                    mVideoWindowSmall2.setIsCanTouch(true);

                } else {
                    int smallWidth = screenHeight / 2 - 2;
                    int smallHeight = smallWidth / 16 * 9;
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    //计算距离左边的空隙
                    int spaceLength = (screenHeight - smallWidth * 2) / 2 - 2;
                    smallLayoutParams.leftMargin = spaceLength;
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(true);


                    //处理分割线
                    RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(
                            4, smallHeight);
                    splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    binding.rlPlaySmallSplit.bringToFront();
                    binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);

                    //处理右侧小屏
                    RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    smallLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmall2Container.bringToFront();
                    binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
                    mVideoWindowSmall2.setIsCanTouch(true);
                }



                //处理大屏位置
                int width = screenHeight / 21 * 5;
                int height = width / 16 * 9;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        width, height);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                layoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                layoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                binding.rlPlay.bringToFront();
                binding.rlPlay.setLayoutParams(layoutParams);
                mVideoWindow.setIsCanTouch(false);


            } else {//全屏右区域播放
                binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                //处理大屏位置
                if (CameraModelHelp.isThreeScreen(cameraModel) || CameraModelHelp.isDoubleScreen(cameraModel)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            screenHeight, screenWidth);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    binding.rlPlay.setLayoutParams(layoutParams);
                    mVideoWindow.setIsCanTouch(true);
                }

                if (CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                    int smallWidth = screenHeight / 21 * 5;
                    int smallHeight = (int) (smallWidth / splitRate);
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(false);


                    //处理分割线
                    RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(
                            2, smallHeight);
                    splitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    splitLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    binding.rlPlaySmallSplit.bringToFront();
                    binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);


                    //处理右侧小屏
                    RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    smallLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    smallLayoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams2.bottomMargin = DensityUtils.dip2px(density, 81);
                    binding.rlPlaySmall2Container.bringToFront();
                    binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
                    mVideoWindowSmall2.setIsCanTouch(false);
                } else {
                    // Rounds the size down to whole 16:9 units. For example, screenHeight 2400
                    // gives 2400 / 21 = 114, 114 * 5 = 570, 570 / 16 = 35, so height 315 and width
                    // 315 / 9 * 16 = 560. That is narrower than the 570 that landscapeScreen uses
                    // for the same windows.
                    int smallHeight = screenHeight / 21 * 5 / 16 * 9;
                    int smallWidth = smallHeight / 9 * 16;
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(false);


                    //处理分割线
                    RelativeLayout.LayoutParams splitLayoutParams = new RelativeLayout.LayoutParams(
                            2, smallHeight);
                    splitLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    splitLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    splitLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    binding.rlPlaySmallSplit.bringToFront();
                    binding.rlPlaySmallSplit.setLayoutParams(splitLayoutParams);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);


                    //处理右侧小屏
                    RelativeLayout.LayoutParams smallLayoutParams2 = new RelativeLayout.LayoutParams(
                            smallWidth, smallHeight);
                    smallLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    smallLayoutParams2.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams2.bottomMargin = DensityUtils.dip2px(density, 81);
                    binding.rlPlaySmall2Container.bringToFront();
                    binding.rlPlaySmall2Container.setLayoutParams(smallLayoutParams2);
                    mVideoWindowSmall2.setIsCanTouch(false);
                }
            }
        } else {

            // In this branch only double-screen cameras change layout. Exchanged mode gives
            // rlPlaySmallContainer the full-size params and moves rlPlay into the corner slot.
            // Other cameras only get cameraVideoViewRl resized.
            if (isExchangeScreen) {//全屏左区域播放
                binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                //处理大屏位置
                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            screenHeight, screenWidth);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParams);
                    mVideoWindowSmall.setIsCanTouch(true);
                }

                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    int smallWidth = screenHeight / 21 * 5;
                    int smallHeight = smallWidth / 16 * 9;
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                    binding.rlPlay.bringToFront();
                    binding.rlPlay.setLayoutParams(smallLayoutParams);
                    mVideoWindow.setIsCanTouch(false);
                }

            } else {//全屏右区域播放
                binding.cameraVideoViewRl.getLayoutParams().width = screenHeight;
                binding.cameraVideoViewRl.getLayoutParams().height = screenWidth;
                //处理大屏位置
                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            screenHeight, screenWidth);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    binding.rlPlay.setLayoutParams(layoutParams);
                    mVideoWindow.setIsCanTouch(true);
                }

                if (CameraModelHelp.isDoubleScreen(cameraModel)) {
                    int smallWidth = screenHeight / 21 * 5;
                    int smallHeight = smallWidth / 16 * 9;
                    //处理小屏位置
                    RelativeLayout.LayoutParams smallLayoutParams = new RelativeLayout.LayoutParams(smallWidth, smallHeight);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    smallLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    smallLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
                    smallLayoutParams.bottomMargin = DensityUtils.dip2px(density, 81);
                    smallLayoutParams.leftMargin = DensityUtils.dip2px(density, 30);
                    binding.rlPlaySmallContainer.bringToFront();
                    binding.rlPlaySmallContainer.setLayoutParams(smallLayoutParams);
                    mVideoWindowSmall.setIsCanTouch(false);
                }
            }
        }

        if (mVideoWindow != null) {
            mVideoWindow.setInitScale();
        }
        if (mVideoWindowSmall != null) {
            mVideoWindowSmall.setInitScale();
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale();
        }

        // Called after all the bringToFront calls above, for the same reason as in
        // landscapeScreen.
        myBringToFront();
    }

    private void myBringToFront() {
        // 将所有控件置顶
        binding.llToolbarFull.bringToFront();
        binding.rlReconnect.bringToFront();
        binding.rlProgress.bringToFront();
        binding.llPlayBackNetworkError.bringToFront();
        // The seek bar is raised only while isShowBrightness is true; otherwise the other overlays
        // can cover it.
        if (isShowBrightness) binding.seekBar.bringToFront();
    }

}
