package com.syrano.library_play_sd_cloud_call_message.play;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;

/**
 * Player screen that lays out one, two or three video windows according to the camera model, and
 * for three-screen models according to screenType.
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DevicePlayActivity.class.getSimpleName();
    private ActivityDevicePlayBinding binding;

    private int screenWidth;
    private int screenHeight;
    private int titleHeight;
    /**
     * Vertical px left after the video region, title, toolbar and bottom bar. A value above 0
     * selects llToolbar over llToolbarThree.
     */
    private float heightSpace = 0.0f;
    /**
     * Total px height of the video region for the current layout. It keeps its previous value when
     * resetScreenLayout matches no branch, and starts at 0.
     */
    private int videoHeightSpace = 0;
    private int toolbarHeight;
    private int bottomHeight;
    private float density;
    /**
     * Shown in tvScale and tvScaleSuspend as "x 1.0". It is reset whenever the layout is rebuilt
     * and mVideoWindow exists.
     */
    private float videoScale = 1.0f;
    private boolean isHideToolbar = false;

    // 三屏设备的分屏方式：0：上1下2，1：上下双屏，2：三屏纵向排列
    private int screenType = 0;
    // 小窗口宽高比
    private float splitRate = 16f / 9f;
    /**
     * Decides single, double or three-screen layout. It must be set before resetScreenLayout runs.
     */
    GetDeviceListRes.CameraModel cameraModel;

    /**
     * Each window may be null. Its initial zoom frame is only reset when it is non-null.
     */
    ScaleTextureView mVideoWindow;
    ScaleTextureView mVideoWindowSmall;
    ScaleTextureView mVideoWindowSmall2;

    /**
     * Rebuilds the whole player layout from cameraModel and screenType. screenWidth, screenHeight,
     * titleHeight, toolbarHeight, bottomHeight and density must already hold real values, since
     * every size is derived from them. It clears titles, close and magnify icons, corner radius
     * and dragging first, so each call starts from the same base whatever the previous layout was.
     */
    private void resetScreenLayout() {
        binding.tvPlayTitle.setText("追踪球机");
        binding.tvPlayTitleSmall.setText("全景枪机");
        binding.tvPlayName.setText("追踪球机");
        binding.tvPlaySmallName.setText("全景枪机");
        binding.tvPlaySmall2Name.setText("全景枪机");
        binding.ivPlayScreenClose.setVisibility(View.GONE);
        binding.ivPlaySmallClose.setVisibility(View.GONE);
        binding.ivPlaySmall2Close.setVisibility(View.GONE);
        binding.ivPlayScreenMagnify.setVisibility(View.GONE);
        binding.ivPlaySmallMagnify.setVisibility(View.GONE);
        binding.ivPlaySmall2Magnify.setVisibility(View.GONE);

        binding.rlPlayContainer.setRadius(0);
        binding.rlPlaySmallContainer.setRadius(0);
        binding.rlPlaySmall2Container.setRadius(0);

        binding.rlPlayContainer.setCustomIsDrag(false);
        binding.rlPlaySmallContainer.setCustomIsDrag(false);
        binding.rlPlaySmall2Container.setCustomIsDrag(false);

        binding.rlPlayContainer.setIsDrug(false);
        binding.rlPlaySmallContainer.setIsDrug(false);
        binding.rlPlaySmall2Container.setIsDrug(false);
        // Three-screen is tested before double-screen, so a model matching both takes the
        // three-screen path. On a three-screen model, a screenType outside 0 to 2 resizes no
        // container and keeps the old videoHeightSpace.
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            if (screenType == 0) {// 平行1:2分屏
                binding.tvPlayTitle.setVisibility(View.VISIBLE);
                binding.tvPlayTitleSmall.setVisibility(View.VISIBLE);
                binding.tvPlayName.setVisibility(View.GONE);
                binding.tvPlaySmallName.setVisibility(View.GONE);
                binding.tvPlaySmall2Name.setVisibility(View.GONE);
                // screenWidth / 16 * 9 divides first in integer math, so 1080 gives 67 * 9 = 603
                // rather than 607.5. The lower row is half the width over splitRate, 540 / (16/9)
                // = 303.75. The 56dp covers the title rows above each video row. At 1080 that is
                // 603 + 303 + 56dp.
                videoHeightSpace = (int) (screenWidth / 16 * 9 + (float) (screenWidth / 2) / splitRate + (float) DensityUtils.dip2px(density, 56f));
                // Both dimensions are set on the existing params in place. They take effect on the
                // next layout pass.
                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params2.topMargin = DensityUtils.dip2px(density, 38f);
                binding.llStatus.setLayoutParams(params2);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                params3.addRule(RelativeLayout.BELOW, R.id.tv_play_title);
                binding.rlPlayContainer.setLayoutParams(params3);
                binding.rlPlayContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 28f));
                params4.addRule(RelativeLayout.BELOW, R.id.rl_play_container);
                binding.tvPlayTitleSmall.setLayoutParams(params4);
                // Two halves of screenWidth / 2 - 2 plus the 4px split fill the width: 538 + 4 +
                // 538 = 1080. An odd width leaves 1px over, since 1081 / 2 = 540.
                RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(screenWidth / 2 - 2, (int) ((float) (screenWidth / 2) / splitRate));
                params5.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
                params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params5.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmallContainer.setLayoutParams(params5);
                binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(4, (int) ((float) (screenWidth / 2) / splitRate));
                params6.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
                params6.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                params6.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmallSplit.setLayoutParams(params6);
                binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(screenWidth / 2 - 2, (int) ((float) (screenWidth / 2) / splitRate));
                params7.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
                params7.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                params7.addRule(RelativeLayout.CENTER_VERTICAL);
                binding.rlPlaySmall2Container.setLayoutParams(params7);
                binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
                paramsSeekBar.addRule(RelativeLayout.BELOW, R.id.ll_toolbar);
                paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
                paramsSeekBar.topMargin = DensityUtils.dip2px(density, 7f);
                paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
                binding.seekBar.setLayoutParams(paramsSeekBar);
            } else if (screenType == 1) {// 上下双屏
                binding.tvPlayTitle.setVisibility(View.VISIBLE);
                binding.tvPlayTitleSmall.setVisibility(View.VISIBLE);
                binding.tvPlayName.setVisibility(View.GONE);
                binding.tvPlaySmallName.setVisibility(View.GONE);
                binding.tvPlaySmall2Name.setVisibility(View.GONE);
                // Two stacked full-width 16:9 windows plus the two title rows. At 1080 this is 603
                // * 2 + 56dp.
                videoHeightSpace = (int) (screenWidth / 16 * 9 * 2) + DensityUtils.dip2px(density, 56f);
                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params2.topMargin = DensityUtils.dip2px(density, 38f);
                binding.llStatus.setLayoutParams(params2);
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                params3.addRule(RelativeLayout.BELOW, R.id.tv_play_title);
                binding.rlPlayContainer.setLayoutParams(params3);
                binding.rlPlayContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 28f));
                params4.addRule(RelativeLayout.BELOW, R.id.rl_play_container);
                binding.tvPlayTitleSmall.setLayoutParams(params4);
                RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                params5.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
                params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params5.addRule(RelativeLayout.CENTER_VERTICAL);
                params5.topMargin = 0;
                binding.rlPlaySmallContainer.setLayoutParams(params5);
                binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
                binding.rlPlaySmallSplit.setVisibility(View.GONE);
                binding.rlPlaySmall2Container.setVisibility(View.GONE);
                RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
                paramsSeekBar.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_container);
                paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
                paramsSeekBar.bottomMargin = DensityUtils.dip2px(density, 86f);
                paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
                binding.seekBar.setLayoutParams(paramsSeekBar);
            } else if (screenType == 2) {// 1:1:1分屏
                binding.tvPlayTitle.setVisibility(View.GONE);
                binding.tvPlayTitleSmall.setVisibility(View.GONE);
                binding.tvPlayName.setVisibility(View.VISIBLE);
                binding.tvPlaySmallName.setVisibility(View.VISIBLE);
                binding.tvPlaySmall2Name.setVisibility(View.VISIBLE);
                // There is no dp allowance, because the title rows are GONE in this mode and the
                // per-window name labels are used instead. At 1080 this is 603 + 607 + 607 = 1817.
                videoHeightSpace = (screenWidth / 16 * 9) + (int) ((float) screenWidth / splitRate) + (int) ((float) screenWidth / splitRate);
                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // A 10dp top margin instead of 38dp, because no title row sits above the first
                // window here.
                params2.topMargin = DensityUtils.dip2px(density, 10f);
                binding.llStatus.setLayoutParams(params2);
                // These params are changed in place, so any rules set on them by an earlier layout
                // stay attached.
                binding.rlPlayContainer.getLayoutParams().width = screenWidth;
                binding.rlPlayContainer.getLayoutParams().height = screenWidth / 16 * 9;
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / splitRate));
                params3.addRule(RelativeLayout.BELOW, R.id.rl_play_container);
                params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params3.addRule(RelativeLayout.CENTER_VERTICAL);
                params3.topMargin = 0;
                binding.rlPlaySmallContainer.setLayoutParams(params3);
                binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
                binding.rlPlaySmallSplit.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / splitRate));
                params4.addRule(RelativeLayout.BELOW, R.id.rl_play_small_container);
                params4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                binding.rlPlaySmall2Container.setLayoutParams(params4);
                binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
                paramsSeekBar.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_container);
                paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
                paramsSeekBar.bottomMargin = DensityUtils.dip2px(density, 73f);
                paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
                binding.seekBar.setLayoutParams(paramsSeekBar);
            }
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
            binding.tvPlayTitle.setVisibility(View.VISIBLE);
            binding.tvPlayTitleSmall.setVisibility(View.VISIBLE);
            binding.tvPlayName.setVisibility(View.GONE);
            binding.tvPlaySmallName.setVisibility(View.GONE);
            binding.tvPlaySmall2Name.setVisibility(View.GONE);
            // 16 * 18 gives the same height as two truncated 16:9 rows. At 1080 this is 67 * 18 =
            // 1206 = 2 * 603.
            videoHeightSpace = (screenWidth / 16 * 18) + DensityUtils.dip2px(density, 56f);
            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
            params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params2.topMargin = DensityUtils.dip2px(density, 38f);
            binding.llStatus.setLayoutParams(params2);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
            params3.addRule(RelativeLayout.BELOW, R.id.tv_play_title);
            binding.rlPlayContainer.setLayoutParams(params3);
            binding.rlPlayContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 28f));
            params4.addRule(RelativeLayout.BELOW, R.id.rl_play_container);
            binding.tvPlayTitleSmall.setLayoutParams(params4);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
            params5.addRule(RelativeLayout.BELOW, R.id.tv_play_title_small);
            params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params5.addRule(RelativeLayout.CENTER_VERTICAL);
            params5.topMargin = 0;
            binding.rlPlaySmallContainer.setLayoutParams(params5);
            binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
            binding.rlPlaySmallSplit.setVisibility(View.GONE);
            binding.rlPlaySmall2Container.setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
            paramsSeekBar.addRule(RelativeLayout.BELOW, R.id.ll_toolbar);
            paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
            paramsSeekBar.topMargin = DensityUtils.dip2px(density, 7f);
            paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
            binding.seekBar.setLayoutParams(paramsSeekBar);
        } else {
            binding.tvPlayTitle.setVisibility(View.GONE);
            binding.tvPlayTitleSmall.setVisibility(View.GONE);
            binding.tvPlayName.setVisibility(View.GONE);
            binding.tvPlaySmallName.setVisibility(View.GONE);
            binding.tvPlaySmall2Name.setVisibility(View.GONE);
            // Single screen: the video region is just one 16:9 window with no title rows, so the
            // status bar uses the 10dp margin.
            videoHeightSpace = screenWidth / 16 * 9;
            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
            binding.rlPlayContainer.getLayoutParams().width = screenWidth;
            binding.rlPlayContainer.getLayoutParams().height = screenWidth / 16 * 9;

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(screenWidth, DensityUtils.dip2px(density, 20f));
            params2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params2.topMargin = DensityUtils.dip2px(density, 10f);
            binding.llStatus.setLayoutParams(params2);

            binding.rlPlaySmallContainer.setVisibility(View.GONE);
            binding.rlPlaySmall2Container.setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsSeekBar = new RelativeLayout.LayoutParams(DensityUtils.dip2px(density, 136f), DensityUtils.dip2px(density, 20f));
            paramsSeekBar.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_container);
            paramsSeekBar.addRule(RelativeLayout.ALIGN_PARENT_END);
            // Seek bar offsets differ per layout: below ll_toolbar for the three-screen type 0 and
            // double-screen layouts, otherwise measured up from the bottom of rl_container by 86,
            // 73 or 20dp.
            paramsSeekBar.bottomMargin = DensityUtils.dip2px(density, 20f);
            paramsSeekBar.rightMargin = DensityUtils.dip2px(density, 87f);
            binding.seekBar.setLayoutParams(paramsSeekBar);
        }

        ZtLog.getInstance().e(TAG, "onResume ScreenUtils.getScreenHeight()" + ScreenUtils.getScreenHeight());
        ZtLog.getInstance().e(TAG, "onResume ScreenUtils.getScreenDensity()" + ScreenUtils.getScreenDensity());
        ZtLog.getInstance().e(TAG, "onResume DensityUtils.dip2px(density,100)" + DensityUtils.dip2px(density, 100f));
        // toolbarHeight is subtracted only here. The clamp for rlDevicePlay below leaves it out.
        heightSpace = (float) screenHeight - (float) videoHeightSpace - (float) titleHeight - (float) toolbarHeight - (float) bottomHeight;
        ZtLog.getInstance().e(TAG, "heightSpace" + heightSpace + " binding.llToolbarThree.getHeight()" + binding.llToolbarThree.getHeight());
        // Exactly 0 counts as no room left, so llToolbarThree is shown.
        if (heightSpace > 0.0f) {
            isHideToolbar = true;
        } else {
            isHideToolbar = false;
        }
        if (isHideToolbar) {
            binding.llToolbarThree.setVisibility(View.GONE);
            binding.llToolbar.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams5 = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
            layoutParams5.height = videoHeightSpace;
            binding.rlDevicePlay.setLayoutParams(layoutParams5);
            ViewGroup.MarginLayoutParams layoutParams7 = (ViewGroup.MarginLayoutParams) binding.tvCameraRecordTime.getLayoutParams();
            // 10dp where no title row sits above the video (single screen or type 2), otherwise
            // 38dp. This matches the llStatus top margin chosen above.
            layoutParams7.topMargin = DensityUtils.dip2px(density, CameraModelHelp.isSingleScreen(cameraModel) || screenType == 2 ? 10f : 38f);
            binding.tvCameraRecordTime.setLayoutParams(layoutParams7);
        } else {
            binding.llToolbarThree.setVisibility(View.VISIBLE);
            binding.llToolbar.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
            // 剩余空间不足时，播放区域高度不超过可用高度
            if ((screenHeight - titleHeight - bottomHeight - videoHeightSpace) > 0) {
                layoutParams2.height = videoHeightSpace;
            } else {
                layoutParams2.height = screenHeight - titleHeight - bottomHeight;
            }
            binding.rlDevicePlay.setLayoutParams(layoutParams2);
            Log.d(TAG, "resetScreenLayout: " + (screenHeight - titleHeight - bottomHeight));
            ViewGroup.MarginLayoutParams layoutParams6 = (ViewGroup.MarginLayoutParams) binding.tvCameraRecordTime.getLayoutParams();
            layoutParams6.topMargin = DensityUtils.dip2px(density, CameraModelHelp.isSingleScreen(cameraModel) || screenType == 2 ? 10f : 38f);
            binding.tvCameraRecordTime.setLayoutParams(layoutParams6);
        }
        if (mVideoWindow != null) {
            // The frame comes from screenWidth, not the view's measured size. Multiplying before
            // dividing gives 1080 * 9 / 16 / 2 = 303, together with 540.
            mVideoWindow.setInitScale_Frame(screenWidth / 2, screenWidth * 9 / 16 / 2);
            // 重置缩放比例为1.0
            videoScale = 1.0f;
            // Both scale labels are updated together so they stay consistent.
            binding.tvScale.setText("x " + videoScale);
            binding.tvScaleSuspend.setText("x " + videoScale);
        }

        if (mVideoWindowSmall != null) {
            // getWidth and getHeight return the size from the last completed layout pass, not the
            // params set above. Before the first layout they are 0, which passes 0, 0.
            mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2);
        }
        if (mVideoWindowSmall2 != null) {
            mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2);
        }
    }
}
