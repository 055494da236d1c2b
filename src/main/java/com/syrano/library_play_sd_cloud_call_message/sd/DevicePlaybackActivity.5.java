package com.syrano.library_play_sd_cloud_call_message.sd;

import android.content.res.Configuration;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;
import com.selvenex.ipcam.MediaFetch;
import com.selvenex.ipcam.MultiViewParams;
import java.util.ArrayList;

public class DevicePlaybackActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG;

    private ActivityDevicePlaybackBinding binding;

    private GetDeviceListRes.CameraModel cameraModel;

    private MediaFetch mediaFetch;

    private ScaleTextureView mVideoWindow;

    private boolean isPlayFailed = false; //是否播放失败

    public boolean isDormancy = false;

    /**
     * -----------------------------------------------录像数据-------------------------------------
     */
    private ArrayList<Record> recordList = new ArrayList<>();

    /**
     * -----------------------------------------------暂停播放-------------------------------------------
     */
    private boolean isPause = false;

    /**
     * --------------------------------------------------三目---------------------------------------------
     */
    //屏幕宽
    private int screenWidth;
    //屏幕高
    private int screenHeight;
    //屏幕密度
    private float density;
    /**
     * Written only inside the pre-draw listener, so it holds the last measured value.
     */
    private float heightSpace = 0;
    /**
     * Set by resetScreenLayout before the listener reads it.
     */
    private int videoHeightSpace = 0;

    private ScaleTextureView mVideoWindowSmall;
    private ScaleTextureView mVideoWindowSmall2;

    /**
     * 0 is three panes, 1 is one extra pane, 2 is two stacked extra panes. This value drives both
     * updateMultiView and resetScreenLayout.
     */
    private int screenType = 0;//分屏布局的类型

    /**
     * ------------------------------------------------录像倍速 ---------------------------------------------
     */
    private String multipleType = "1";
    /**
     * Speed labels cycled by switchMultiple. The list must hold at least one entry before
     * switching.
     */
    private ArrayList<String> supportMultipleType = new ArrayList<>();

    /**
     * The 9f keeps this a float division. With 16/9 in integers the ratio would be 1.
     */
    private float splitRate = 16 / 9f;//分屏回看时视频的比例

    /**
     * ----------------------------------------------- 亮度----------------------------------------------
     */
    private boolean isShowBrightness = false;

    /**
     * The checks run in this order, and only the first one that fails shows its toast. With no
     * network, the device state is never examined.
     */
    private void gotoDownLoad() {
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }

        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return;
        }

        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return;
        }
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return;
        }
        // A missing mediaFetch, or any camera status other than 2, gives the same offline toast as
        // the isOnline check.
        if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return;
        }
        if (recordList == null || recordList.size() == 0) {
            showToast(getString(R.string.app_optocloud_not_found_record));
            return;
        }
        // After a playback failure, download mode is refused without a toast.
        if (isPlayFailed) {
            return;
        }

        // setModel(2) must come before resetScreenLayout(), which reads getModel() == 2 to hide
        // the screen-switch button in portrait.
        binding.clDevicePlaybackCloud.setVisibility(View.GONE);
        binding.tsdPlayback.setModel(2);//移动端下载
        binding.clPlayBackCalender.setVisibility(View.GONE);
        binding.clPlayBackCutDown.setVisibility(View.VISIBLE);
        binding.clPlayBackDownload.setVisibility(View.VISIBLE);
        initCutDownTime();
        resetScreenLayout();
        // With false, only the toolbar and play/pause stay visible. Speed, photo, mute,
        // brightness, screen switch and full screen are all hidden while downloading.
        resetToolBar(false);
    }

    private void resetToolBar(boolean isShowAll) {
        binding.llToolbar.setVisibility(View.VISIBLE);
        binding.llPlayPause.setVisibility(View.VISIBLE);
        binding.llPlayBackMultiple.setVisibility(isShowAll && CameraModelHelp.isSupportRecordSpeed(cameraModel) ? View.VISIBLE : View.GONE); //支持倍速的标识
        binding.llPhoto.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        binding.llCameraMute.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        binding.llCameraBringhtness.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        // The brightness bar shows only if it was toggled on and the full toolbar is requested.
        binding.seekBar.setVisibility(isShowBrightness && isShowAll ? View.VISIBLE : View.GONE);

        //如果是三目设备 显示切换屏幕按钮
        binding.llCameraScreen.setVisibility(isShowAll && CameraModelHelp.isThreeScreen(cameraModel) ? View.VISIBLE : View.GONE);
        binding.ivCameraFull.setVisibility(isShowAll ? View.VISIBLE : View.GONE);//下载的时候无法全屏
    }

    /**
     * -------------------------------------------------录像倍速------------------------------------------------------
     */
    private void switchMultiple(boolean isSwitch) {
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        int index = supportMultipleType.indexOf(multipleType);
        // supportMultipleType must not be empty, or the modulo divides by zero and throws. This is
        // computed even when isSwitch is false. If multipleType is not in the list, indexOf gives
        // -1, so the first entry is chosen. After the last entry the index wraps back to 0.
        String nextMultiple = supportMultipleType.get((index + 1) % supportMultipleType.size());
        ZtAppSdk.getInstance().getDeviceControlManager().setRecordePlaybackSpeed(cameraModel.getDdnsHost(), cameraModel.getUid(), isSwitch ? nextMultiple : multipleType, new IResultCallback() {

            @Override
            public void onSuccess() {
                // multipleType changes only after the device accepts the new speed. On error the
                // stored speed and the label stay as they were.
                if (isSwitch) {
                    multipleType = nextMultiple;
                }
                updateMultipleUi();
                // When playback is paused, playPause() runs after every successful speed call,
                // including the one with isSwitch false.
                if (isPause) {
                    playPause();
                }
            }

            @Override
            public void onError(int code, String message) {
                ZtLog.getInstance().e(TAG, "onError: ");
            }
        });

    }

    /**
     * Both the toolbar label and the full-screen label show the speed with an X appended, for
     * example "2X".
     */
    private void updateMultipleUi() {
        binding.tvPlayBackMultiple.setText(multipleType.concat("X"));
        binding.tvPlayBackFull.setText(multipleType.concat("X"));
    }


    /**
     * --------------------------------------------------三目----------------------------------------------------------
     */
    private void updateMultiView() {
        // Each splitPoints entry is read as [pane, left, top, right, bottom], with the edges given
        // in percent and scaled to 0..1 (for example, 50 becomes 0.5). Pane 0 fills rect1 and pane
        // 1 fills rect2. A later entry for the same pane overrides an earlier one, and a pane with
        // no entry keeps a null rect.
        int splitCameraId = CameraModelHelp.getSplitCameraId(cameraModel);
        ArrayList<ArrayList<Integer>> splitPoints = CameraModelHelp.getSplitPoints(cameraModel);
        switch (screenType) {
            case 0:
            case 2:
                if (splitCameraId == 0) {
                    MultiViewParams params = new MultiViewParams();
                    params.mChannelID = 0;
                    RectF rect1 = null, rect2 = null;
                    for (int i = 0; i < splitPoints.size(); i++) {
                        if (splitPoints.get(i).get(0) == 0) {
                            rect1 = new RectF((float) splitPoints.get(i).get(1) / 100, (float) splitPoints.get(i).get(2) / 100,
                                    (float) splitPoints.get(i).get(3) / 100, (float) splitPoints.get(i).get(4) / 100);
                        }
                        if (splitPoints.get(i).get(0) == 1) {
                            rect2 = new RectF((float) splitPoints.get(i).get(1) / 100, (float) splitPoints.get(i).get(2) / 100,
                                    (float) splitPoints.get(i).get(3) / 100, (float) splitPoints.get(i).get(4) / 100);
                        }
                    }
                    params.mRect1 = rect1;
                    params.mView1 = mVideoWindowSmall;
                    params.mRect2 = rect2;
                    params.mView2 = mVideoWindowSmall2;

                    mediaFetch.UpdateView(params);
                    ZtLog.getInstance().e(TAG, "updateMultiView    splitCameraId == 0");
                }

                // Split camera 1 reads from channel 2. Any splitCameraId other than 0 or 1 sends
                // no update in layouts 0 and 2.
                if (splitCameraId == 1) { //取通道2的数据填充
                    MultiViewParams params = new MultiViewParams();
                    params.mChannelID = 2;
                    RectF rect1 = null, rect2 = null;
                    for (int i = 0; i < splitPoints.size(); i++) {
                        if (splitPoints.get(i).get(0) == 0) {
                            rect1 = new RectF((float) splitPoints.get(i).get(1) / 100, (float) splitPoints.get(i).get(2) / 100,
                                    (float) splitPoints.get(i).get(3) / 100, (float) splitPoints.get(i).get(4) / 100);
                        }
                        if (splitPoints.get(i).get(0) == 1) {
                            rect2 = new RectF((float) splitPoints.get(i).get(1) / 100, (float) splitPoints.get(i).get(2) / 100,
                                    (float) splitPoints.get(i).get(3) / 100, (float) splitPoints.get(i).get(4) / 100);
                        }
                    }

                    params.mView1 = mVideoWindowSmall;
                    params.mRect1 = rect1;
                    params.mView2 = mVideoWindowSmall2;
                    params.mRect2 = rect2;

                    mediaFetch.UpdateView(params);
                    ZtLog.getInstance().e(TAG, "updateMultiView    splitCameraId == 1");
                }
                break;
            case 1:
                MultiViewParams params = new MultiViewParams();
                // Here any nonzero splitCameraId selects channel 2. rect1 is the whole frame and
                // rect2 is its lower half.
                params.mChannelID = splitCameraId == 0 ? 0 : 2;
                params.mRect1 = new RectF(0, 0, 1, 1);
                params.mView1 = mVideoWindowSmall;
                params.mRect2 = new RectF(0, 0.5f, 1, 1);
                params.mView2 = mVideoWindowSmall2;
                mediaFetch.UpdateView(params);
                ZtLog.getInstance().e(TAG, "updateMultiView    screenType == 1");
                break;
        }
    }

    private void resetScreenLayout() {
        ZtLog.getInstance().e(TAG, "resetScreenLayout: screenWidth" + screenWidth + "screenHeight=" + screenHeight);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In download mode the screen-switch button stays hidden even on three-screen devices.
            if (binding.tsdPlayback.getModel() == 2) { //移动端下载
                binding.llCameraScreen.setVisibility(View.GONE);
            } else {
                //如果是三目设备 显示切换屏幕按钮
                binding.llCameraScreen.setVisibility(CameraModelHelp.isThreeScreen(cameraModel) ? View.VISIBLE : View.GONE);
            }
            binding.rlTitleThree.setVisibility(View.GONE);
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.llPlayBottomThree.setVisibility(View.VISIBLE);
            if (CameraModelHelp.isThreeScreen(cameraModel)) { //三目
                ZtLog.getInstance().e(TAG, "resetScreenLayout: 假三目");
                // screenType 0 shows the main pane above two half-width panes side by side.
                if (screenType == 0) { //三分屏
                    // Height of the main 16:9 pane plus one row of half-width panes. The integer
                    // division runs first, so a 1080 px wide screen gives 1080/16=67, 67*9=603,
                    // plus 540/1.777...=303.75, for a total of 906.75, cast to 906.
                    videoHeightSpace = (int) (screenWidth / 16 * 9 + screenWidth / 2 / splitRate);
                    binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;
                    // Each half pane is half the width minus 2 px, and the 4 px divider below sits
                    // between them. On a 1080 px screen that is 538 + 4 + 538 = 1080, so the row
                    // fills the width exactly.
                    RelativeLayout.LayoutParams layoutParamsSplit1 = new RelativeLayout.LayoutParams((int) (screenWidth / 2) - 2, (int) (screenWidth / 2 / splitRate));
                    layoutParamsSplit1.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsSplit1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsSplit1.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParamsSplit1);
                    binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams layoutParamsSplit = new RelativeLayout.LayoutParams(4, (int) (screenWidth / 2 / splitRate));
                    layoutParamsSplit.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsSplit.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_container);
                    layoutParamsSplit.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmallSplit.setLayoutParams(layoutParamsSplit);
                    binding.rlPlaySmallSplit.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams layoutParamsSplit2 = new RelativeLayout.LayoutParams((int) (screenWidth / 2) - 2, (int) (screenWidth / 2 / splitRate));
                    layoutParamsSplit2.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsSplit2.addRule(RelativeLayout.RIGHT_OF, R.id.rl_play_small_split);
                    layoutParamsSplit2.addRule(RelativeLayout.CENTER_VERTICAL);
                    binding.rlPlaySmall2Container.setLayoutParams(layoutParamsSplit2);
                    binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);
                } else if (screenType == 1) { //只显示一个分屏
                    // Two stacked 16:9 rows. For 1080 px that is 67*18 = 1206, which is slightly
                    // less than 2*607 because of the early integer division.
                    videoHeightSpace = screenWidth / 16 * 18;
                    binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;

                    RelativeLayout.LayoutParams layoutParamsInters = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                    layoutParamsInters.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsInters.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsInters.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParamsInters.topMargin = 0;
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParamsInters);
                    binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);

                    binding.rlPlaySmallSplit.setVisibility(View.GONE);

                    binding.rlPlaySmall2Container.getLayoutParams().width = screenWidth;
                    binding.rlPlaySmall2Container.getLayoutParams().height = screenWidth / 16 * 9;
                    binding.rlPlaySmall2Container.setVisibility(View.GONE);

                } else if (screenType == 2) { //双分屏
                    // The main pane plus two full-width panes at splitRate. For 1080 px that is
                    // 603 + 607 + 607 = 1817, with each pane cast to int on its own.
                    videoHeightSpace = screenWidth / 16 * 9 + (int) (screenWidth / splitRate) + (int) (screenWidth / splitRate);
                    binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;
                    RelativeLayout.LayoutParams layoutParamsSplit1 = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / splitRate));
                    layoutParamsSplit1.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsSplit1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsSplit1.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParamsSplit1.topMargin = 0;
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParamsSplit1);
                    binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);
                    binding.rlPlaySmallSplit.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams layoutParamsSplit = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / splitRate));
                    layoutParamsSplit.addRule(RelativeLayout.BELOW, R.id.rl_play_small_container);
                    layoutParamsSplit.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    binding.rlPlaySmall2Container.setLayoutParams(layoutParamsSplit);
                    binding.rlPlaySmall2Container.setVisibility(View.VISIBLE);
                }
            } else {
                // A two-screen device uses the same geometry as screenType 1.
                if (CameraModelHelp.isDoubleScreen(cameraModel)) { // 双目
                    ZtLog.getInstance().e(TAG, "resetScreenLayout: 双目");
                    videoHeightSpace = screenWidth / 16 * 18;
                    binding.cameraVideoViewRl.getLayoutParams().height = screenWidth / 16 * 18;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;

                    RelativeLayout.LayoutParams layoutParamsInters = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 16 * 9);
                    layoutParamsInters.addRule(RelativeLayout.BELOW, R.id.rl_play);
                    layoutParamsInters.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsInters.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParamsInters.topMargin = 0;
                    binding.rlPlaySmallContainer.setLayoutParams(layoutParamsInters);
                    binding.rlPlaySmallContainer.setVisibility(View.VISIBLE);

                    binding.rlPlaySmall2Container.getLayoutParams().width = screenWidth;
                    binding.rlPlaySmall2Container.getLayoutParams().height = screenWidth / 16 * 9;
                    binding.rlPlaySmall2Container.setVisibility(View.GONE);

                } else { //单目
                    ZtLog.getInstance().e(TAG, "resetScreenLayout: 单目");
                    // A single-screen device shows only the main 16:9 pane, and both extra
                    // containers are hidden.
                    videoHeightSpace = screenWidth / 16 * 9;
                    binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                    binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                    binding.rlPlay.getLayoutParams().width = screenWidth;
                    binding.rlPlay.getLayoutParams().height = screenWidth / 16 * 9;

                    binding.rlPlaySmallContainer.setVisibility(View.GONE);

                    binding.rlPlaySmall2Container.getLayoutParams().width = screenWidth;
                    binding.rlPlaySmall2Container.getLayoutParams().height = screenWidth / 16 * 9;
                    binding.rlPlaySmall2Container.setVisibility(View.GONE);

                }

            }

            // Sizes are only known once layout has run, so the rest of the work waits for the next
            // pre-draw. The listener removes itself, so each call to resetScreenLayout adds
            // exactly one listener that runs once.
            ViewTreeObserver viewTreeObserver = binding.llPlayBottomThree.getViewTreeObserver(); // 由于在oncreate获取不到控件的高等信息 控件的高等信息是在绘制完成才有记录的
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(this);// 避免重复监听，所以将监听移除
                    }

                    ZtLog.getInstance().e(TAG, "resetScreenLayout: videoHeight" + videoHeightSpace);
                    // The space left under the video after the title bar and the bottom bar.
                    heightSpace = screenHeight - videoHeightSpace - binding.titleBar.getHeight() - binding.llPlayBottomThree.getMeasuredHeight(); //预留高度
                    ZtLog.getInstance().e(TAG, "resetScreenLayout: heightSpace" + heightSpace + "binding.titleBar.getHeight()" + binding.titleBar.getHeight());

                    // When the video does not fit, the scroll view takes all the remaining height
                    // so its content scrolls. Otherwise it is sized to the video height exactly.
                    if (heightSpace < 0) {
                        ZtLog.getInstance().e(TAG, "resetScreenLayout: " + heightSpace);
                        ViewGroup.MarginLayoutParams scrollViewLayoutParams = (ViewGroup.MarginLayoutParams) binding.sclPlayBack.getLayoutParams();
                        scrollViewLayoutParams.height = screenHeight - binding.titleBar.getHeight() - binding.llPlayBottomThree.getMeasuredHeight();
                        binding.sclPlayBack.setLayoutParams(scrollViewLayoutParams);
                    } else {
                        ZtLog.getInstance().e(TAG, "resetScreenLayout1: " + heightSpace);
                        ViewGroup.MarginLayoutParams scrollViewLayoutParams = (ViewGroup.MarginLayoutParams) binding.sclPlayBack.getLayoutParams();
                        scrollViewLayoutParams.height = videoHeightSpace;
                        binding.sclPlayBack.setLayoutParams(scrollViewLayoutParams);
                    }

                    int tabViewWidth = binding.llToolbar.getMeasuredWidth();
                    int tabViewHeight = binding.llToolbar.getMeasuredHeight();
                    ZtLog.getInstance().e(TAG, "onPreDraw: viewWidth:" + tabViewWidth + "viewHeight:" + tabViewHeight);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.llPlayBottomThree.getLayoutParams();
                    // The negative margin, equal to the toolbar height, pulls the bottom bar up so
                    // it overlaps the bottom of the scroll view by that much.
                    layoutParams.topMargin = -tabViewHeight;
                    layoutParams.topToBottom = R.id.scl_play_back;
                    binding.llPlayBottomThree.setLayoutParams(layoutParams);

                    // The brightness bar is 136x20 dp, placed just above the bottom bar. Its right
                    // inset is 75 dp on three-screen devices and 39 dp on others, matching the
                    // different toolbar button count.
                    ConstraintLayout.LayoutParams seekBarLayoutParams = new ConstraintLayout.LayoutParams(DensityUtils.dip2px(density, 136), DensityUtils.dip2px(density, 20));
                    seekBarLayoutParams.bottomToTop = R.id.ll_play_bottom_three;
                    seekBarLayoutParams.rightToRight = R.id.cl_play_back;
                    seekBarLayoutParams.rightMargin = DensityUtils.dip2px(density, CameraModelHelp.isThreeScreen(cameraModel) ? 75 : 39);
                    binding.seekBar.setLayoutParams(seekBarLayoutParams);

                    return true;
                }
            });

            if (mVideoWindow != null) {
                // This is the centre of the 16:9 main pane, for example (540, 303) on a 1080 px
                // screen.
                mVideoWindow.setInitScale_Frame(screenWidth / 2, screenWidth * 9 / 16 / 2); //屏幕中的设备虚拟屏幕的初始化缩放中心点和边框都在屏幕的中心。
            }
            if (mVideoWindowSmall != null) {
                // This uses the window's current laid-out size. The container sizes set above take
                // effect only after the next layout pass.
                mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2); //屏幕中的设备虚拟屏幕的初始化缩放中心点和边框都在屏幕的中心。
            }
            if (mVideoWindowSmall2 != null) {
                mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2); //屏幕中的设备虚拟屏幕的初始化缩放中心点和边框都在屏幕的中心。
            }
        } else {
            binding.titleBar.setVisibility(View.GONE);
            binding.rlTitleThree.setVisibility(View.VISIBLE);
            binding.llPlayBottomThree.setVisibility(View.GONE);
        }
    }
}
