package com.syrano.library_play_sd_cloud_call_message.play;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.sd.DevicePlaybackActivity;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EyeAlertDialog;
import com.selvenex.ipcam.MediaFetch;
import java.util.ArrayList;
import java.util.Timer;

/**
 * 设备播放
 */

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG;

    private ActivityDevicePlayBinding binding;


    /**
     * Holds codes 0, 1 and 2, matching screenType. Only the listed options are shown in the
     * dialog, so an empty list hides all three.
     */
    private ArrayList<Integer> supportScreenType = new ArrayList<>();//设备支持的分屏类型

    private EyeAlertDialog eyeAlertDialog;

    ScaleTextureView mVideoWindow;//视频窗口

    ScaleTextureView mVideoWindowSmall;//视频窗口

    ScaleTextureView mVideoWindowSmall2;//视频窗口

    protected MediaFetch mediaFetch;// sdk 操作实例

    GetDeviceListRes.CameraModel cameraModel;

    boolean isPlay = false;//是否开始播放

    private boolean isAudio = false;//是否开启音频

    private boolean isHighQuality = true;//高清 标清

    public boolean isRecording = false;//是否在录像

    public boolean isTalking = false;//是否在对讲

    private boolean isExchangeScreen = false;

    private float videoScale = 1.0f;
    /**
     * 1 selects mVideoWindowSmall and 2 selects mVideoWindowSmall2. Any other value makes
     * zoomOtherVideo do nothing.
     */
    private int zoomScreenType = 0;//判断放大档类型

    private int screenType = 0;//0 原始 1 联动 2 三分

    private Timer timer;

    private CountDownTimer countDownTimer;

    private CountDownTimer noRealPlayTimer;

    private boolean isReversal = false;

    private boolean isShowEyeAlert = false;

    private boolean isNoRealPlay = false;

    private boolean isShowBrightness = false;


    /**
     * This is static, so the value is shared by every instance of this page.
     */
    public static boolean isDormancy = false;



    /**
     * 显示屏幕切换弹窗
     */
    private void showScreenChangeDialog() {
        binding.llDevicePlayScreenChangeDialog.setVisibility(View.VISIBLE);
        binding.clDialogScreenOriginal.setVisibility(supportScreenType.contains(0) ? View.VISIBLE : View.GONE);
        binding.clDialogScreenJoint.setVisibility(supportScreenType.contains(1) ? View.VISIBLE : View.GONE);
        binding.clDialogScreenThree.setVisibility(supportScreenType.contains(2) ? View.VISIBLE : View.GONE);

        binding.llDevicePlayScreenChangeDialog.bringToFront();//将弹窗置于最前层
        // Exactly one option is highlighted for screenType 0 to 2. Any other value leaves the
        // colours as they were.
        switch (screenType) {
            case 0:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_blue_3D));
                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_black_33));
                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_black_33));
                break;
            case 1:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_blue_3D));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_black_33));
                break;
            case 2:
                binding.clDialogScreenOriginal.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenOriginal.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenJoint.setBackgroundResource(R.color.app_optocloud_white);
                binding.tvDialogScreenJoint.setTextColor(getColor(R.color.app_optocloud_black_33));

                binding.clDialogScreenThree.setBackgroundResource(R.color.app_optocloud_blue_0F);
                binding.tvDialogScreenThree.setTextColor(getColor(R.color.app_optocloud_blue_3D));
                break;
            default:
                break;

        }
    }


    /**
     * 摄像头视频画面缩放
     */
    void zoomVideo(boolean isAdd) {
        // Error state and permission are checked before the window. A missing permission is both
        // logged and shown as a toast.
        if (isCameraError()) {
            return;
        }

        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            ZtLog.getInstance().e(TAG, getString(R.string.device_update_no_permission_hint));
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (mVideoWindow == null) {
            return;
        }

        if (isAdd) {
            videoScale += 1;
        } else {
            videoScale -= 1;
        }
        // The scale moves in whole steps and is held to the range 1 to 5. For example, 5 + 1
        // becomes 5 and 1 - 1 becomes 1. The labels show a float, as in "x 3.0".
        if (videoScale > 5) {
            videoScale = 5;
        }
        if (videoScale < 1f) {
            videoScale = 1f;
        }
        mVideoWindow.setScaleOuter(videoScale);
        binding.tvScale.setText("x " + videoScale);
        binding.tvScaleSuspend.setText("x " + videoScale);

    }

    /**
     * 摄像头视频画面缩放
     */
    void zoomOtherVideo(boolean isAdd) {
        if (isCameraError()) {
            return;
        }

        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            ZtLog.getInstance().e(TAG, getString(R.string.device_update_no_permission_hint));
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (this.zoomScreenType == 1) {
            float tempScale = mVideoWindowSmall.getScale();
            if (mVideoWindowSmall == null) {
                return;
            }

            if (isAdd) {
                tempScale += 1;
            } else {
                tempScale -= 1;
            }
            if (tempScale > 5) {
                tempScale = 5;
            }
            if (tempScale < 1f) {
                tempScale = 1f;
            }
            //保留小数点后一位
            float scaleValue = Math.round(tempScale * 10) / 10.0f;
            mVideoWindowSmall.setScaleOuter(scaleValue);
            binding.tvDeviceScale.setText(String.valueOf(scaleValue));

        } else if (this.zoomScreenType == 2) {
            float tempScale2 = mVideoWindowSmall2.getScale();
            if (mVideoWindowSmall2 == null) {
                return;
            }
            if (isAdd) {
                tempScale2 += 1;
            } else {
                tempScale2 -= 1;
            }
            if (tempScale2 > 5) {
                tempScale2 = 5;
            }
            if (tempScale2 < 1f) {
                tempScale2 = 1f;
            }
            //保留小数点后一位
            tempScale2 = Math.round(tempScale2 * 10) / 10.0f;
            mVideoWindowSmall2.setScaleOuter(tempScale2);
            binding.tvDeviceScale.setText(String.valueOf(tempScale2));

        }

    }

    /**
     * 跳转摄像头设置页
     */
    private void gotoDeviceSetting() {
        // Talk is checked before recording, so when both are active the talk message is shown.
        if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return;
        }
        if (isRecording) {
            showToast(getString(R.string.app_optocloud_end_recording));
            return;
        }

        // The settings page is looked up by class name at run time. If it cannot be found,
        // classDemo stays null and nothing opens.
        Class classDemo = null;
        if ("aikanyunpro_hongjing".contains("aikanyun")) {
            try {
                classDemo = Class.forName("com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity");
            } catch (ClassNotFoundException e) {
            }
        }
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            try {
                classDemo = Class.forName("com.sightcloud.visioncloud.models.device.SetupDeviceActivity");
            } catch (ClassNotFoundException e) {
            }
        }
        if (classDemo != null) {
            Intent intent = new Intent(this, classDemo);
            intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
            startActivityForResult(intent, 10001);
        }

    }

    /**
     * 跳转摄像头回放页
     */
    private void gotoDevicePlayBack() {
        // The checks run in this order: network, talk, recording, online state. The first one that
        // fails decides which message is shown.
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return;
        }
        if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return;
        }
        if (isRecording) {
            showToast(getString(R.string.app_optocloud_end_recording));
            return;
        }

        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.error_code_10141337));
            return;
        }

        // Playback is opened only for a dormant device or one already playing. Otherwise the tap
        // is ignored without a message.
        if (!isDormancy && !isPlay) {
            return;
        }
        Intent intent = new Intent(this, DevicePlaybackActivity.class);
        intent.putExtra("INTENT_KEY_CAMERA_MODE", cameraModel);
        startActivityForResult(intent, 10005);
    }


    @Override
    protected void onPause() {
        super.onPause();
        ZtLog.getInstance().e(TAG, "onPause");
        onRealPlayPause();
        // The keep-screen-on flag added when playback starts is cleared here.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopGetBatteryAndSignal();
        // Called only when the brightness bar is visible, so the bar is not left open across a
        // pause.
        if (isShowBrightness) {
            showOrHideBrightnessSeekbar();
        }
    }


    private void onRealPlayPause() {
        stopCountDown();

        if (mediaFetch != null) {
            ZtLog.getInstance().e(TAG, "onPause StopRealPlay");
            // Talk is ended before StopRealPlay. isPlay is cleared on every path, so
            // gotoInitDevice will start playback again on the next resume.
            if (isTalking) {
                mediaFetch.endTalk();
                isTalking = false;
                changeTalkingStatus();
            }
            mediaFetch.StopRealPlay();
            isPlay = false;
        } else {
            isPlay = false;
        }
    }


    // 启动 5 分钟倒计时
    public void startCountDown() {
        // Does nothing unless eye alerts are enabled. Any earlier timer is cancelled so only one
        // five-minute countdown runs at a time.
        if (!isShowEyeAlert) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();  // 如果之前有倒计时，先取消
        }

        countDownTimer = new CountDownTimer(300000, 1000) { // 300000 毫秒 = 5 分钟
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 倒计时完成时执行的操作
                Log.d(TAG, "Countdown finished!");
                // CountDownTimer calls back on the thread that created it. Posting to the UI
                // thread keeps the dialog on the main thread either way.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 在UI线程弹出护眼提示框
                        showEyeAlertDialog();
                    }
                });
            }
        };
        countDownTimer.start();  // 启动倒计时
    }


    public void stopCountDown() {
        // The timer is cancelled but kept, and cancelling it again has no effect.
        if (!isShowEyeAlert) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();  // 取消倒计时
        }
    }

    //8秒没有实时播放时显示离线
    public void startNoRealPlayCountDown() {
        Log.d(TAG, "startNoRealPlayCountDown: ");
        if (noRealPlayTimer != null) {
            noRealPlayTimer.cancel();  // 如果之前有倒计时，先取消
        }

        // If the countdown is not stopped within 8 s, isNoRealPlay is set, the progress indicator
        // is hidden and the online status is redrawn.
        noRealPlayTimer = new CountDownTimer(8000, 1000) { // 8000 毫秒 = 8 秒
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, "noRealPlayTimer Seconds remaining: " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // 倒计时完成时执行的操作
                Log.d(TAG, "Countdown finished!");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isNoRealPlay = true;
                        disMissProgress();
                        updateOnlineStatus();
                    }
                });
            }
        };
        noRealPlayTimer.start();  // 启动倒计时
    }


    public void stopNoRealPlayCountDown() {
        // The flag is cleared before the cancel, so a stop always leaves the page out of the
        // no-playback state.
        isNoRealPlay = false;
        if (noRealPlayTimer != null) {
            noRealPlayTimer.cancel();  // 取消倒计时
        }
    }


    private void showEyeAlertDialog() {
        // Live play is stopped and any talk session ended before the dialog appears.
        // onRealPlayPause already cancels the countdown, so calling stopCountDown again does no
        // harm.
        onRealPlayPause();
        stopCountDown();
        if (isRecording) {
            stopRecord();

        }
        if (eyeAlertDialog == null) {
            eyeAlertDialog = new EyeAlertDialog(this);
        }
        // The listener is set again on each show because the dialog instance is reused. Left
        // closes the page and right reconnects.
        eyeAlertDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                eyeAlertDialog.dismiss();
                finish();
            }

            @Override
            public void onRightButtonClick() {
                eyeAlertDialog.dismiss();
                reConnect();
            }
        });
        // The window type is set before show() so it applies when the dialog window is added.
        eyeAlertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        eyeAlertDialog.show();
    }


    @Override
    protected void onStop() {
        super.onStop();
        isAudio = false;
        ZtLog.getInstance().e(TAG, "onStop");
        if (isRecording) {
            stopRecord();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preference keys are the camera uid plus a suffix, so each camera keeps its own settings.
        // cameraModel must already be set here.
        boolean isNeedBrightness = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_brightness"), CameraModelHelp.isAutoBrightness(cameraModel));
        Log.d(TAG, "onResume: "+isNeedBrightness);
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            if (isNeedBrightness) {
                // 255 is the highest window brightness value.
                BrightnessUtils.setWindowBrightness(getWindow(), 255);

            } else {
                BrightnessUtils.setWindowBrightness(getWindow(), BrightnessUtils.getBrightness());

            }
        }

        if ("aikanyunpro_hongjing".contains("shiyun")) {
            isAudio = PreferenceManager.getInstance().getBooleanValue(cameraModel.getUid().concat("sp_key_is_need_open_audio"), false);
            isHighQuality = PreferenceManager.getInstance().getBooleanValue(cameraModel.getUid().concat("sp_key_is_high_quality"), true);
            Log.d(TAG, "onResume: "+"isHighQuality"+isHighQuality);
        }


        initBrightness();
        resumePlay();
    }

    private void resumePlay() {
        // Without a network, the error panel is shown and no playback is requested.
        if (BaseApplication.isNetworkAvailable()) {
            binding.rlReconnect.setVisibility(View.GONE);
            binding.llPlayBackNetworkError.setVisibility(View.GONE);
            binding.llStatus.setVisibility(View.VISIBLE);
            ZtLog.getInstance().e(TAG, "onResume isPlay=" + isPlay + "isExchangeScreen" + isExchangeScreen);
            getInitStatus();
            getDeviceSoft();
            isReversal = SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_is_need_reversal"));
            //判断当前摄像头是否在线,是低功耗的话 先唤醒后播放 其他情况 直接请求播放
            gotoInitDevice();
        } else {
            binding.llPlayBackNetworkError.setVisibility(View.VISIBLE);
            binding.llStatus.setVisibility(View.GONE);

        }

    }

    private void gotoInitDevice() {
        // A dormant device that is online gets the dormancy panel and its timestamp instead of a
        // play request, and the progress indicator is dismissed.
        if (isDormancy && CameraModelHelp.isOnline(cameraModel)) {
            binding.rlDormancy.setVisibility(View.VISIBLE);

            updateDormancyTime();
            disMissProgress();
        } else if ((eyeAlertDialog == null || !eyeAlertDialog.isShowing()) && !isPlay) {
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                isHighQuality = PreferenceManager.getInstance().getBooleanValue(cameraModel.getUid().concat("sp_key_is_high_quality"), true);
            } else {
                isHighQuality = true;
            }
            // A low-power camera is woken before the online check, which goes on to request
            // playback.
            if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                wakeupBell();
            }
            getDeviceIsOnline(false);
            // The screen stays on while live play is being set up. onPause clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }

    private void updateDormancyTime() {
        // The dormancy time is turned into a string before TimeUtil formats it.
        binding.tvDormancyTime.setText(getString(R.string.device_list_status_hibernate_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(cameraModel.getDdnsStatusTime()))));
    }


    @Override
    protected void onDestroy() {

        ZtLog.getInstance().e(TAG, "onDestroy");
        // The timer is cancelled and dropped before super.onDestroy. stopCountDown only acts when
        // eye alerts are enabled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        stopCountDown();

        super.onDestroy();
    }

    void getDeviceSoft() {
        ZtAppSdk.getInstance().getUpgradeManager().getDeviceSoft(cameraModel.getUid(), new IDeviceUpdateInfoCallback() {
            @Override
            public void onSuccess(GetDeviceSoftInfoRes response) {
                // Only an isUpdate value of 1 shows the update badge. Any other value hides it.
                binding.ivDeviceVersionUpdate.setVisibility(response.getIsUpdate() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors are shown as a toast only while isOnResuming() returns true.
                if (isOnResuming()) {
                    showToast(processError(errorCode, errorMessage));
                }
            }
        });
    }
}
