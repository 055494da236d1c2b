package com.syrano.library_play_sd_cloud_call_message.play;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.ChangeVoiceDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.OnVoiceChangeListener;
import com.selvenex.ipcam.MediaFetch;

import org.greenrobot.eventbus.EventBus;

public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG;
    private ActivityDevicePlayBinding binding;

    private VideoPlayFunctionAdapter videoPlayFunctionAdapter;
    GetDeviceListRes.CameraModel cameraModel;
    protected MediaFetch mediaFetch;

    public boolean isRecording = false;                         //是否正在录像
    public boolean isTalking = false;                           //是否正在对讲
    /**
     * Static, so the sleep state is shared by every instance of this screen and survives the
     * activity being recreated.
     */
    public static boolean isDormancy = false;                   //是否设备休眠
    boolean isPlay = false;
    public int battery_level = 100;

    protected CommonDialog commonDialog;

    // ----------------------------- 功能项 -----------------------------
    private GridViewItem motionDetectItem;          // 移动侦测
    private GridViewItem personDetectItem;          // 人形检测

    private GridViewItem dormancyItem;              // 设备休眠
    private boolean isMotionOpen = false;           // 移动侦测是否打开
    private boolean isHumanoidSurveyOpen = false;   // 人形侦测是否打开

    private GridViewItem sirenItem;                 // 警笛
    private boolean isDriveOpen = false;            // 驱驶是否打开

    private GridViewItem whiteLightItem;            // 白光夜视
    private boolean isWhiteLightOpen = false;       // 白光夜视是否打开

    private GridViewItem antiFlickerItem;           // 抗闪烁
    private GridViewItem deviceVolumeItem;          // 扬声器

    private GridViewItem ledItem;           // LED指示灯
    private boolean isLedOpen = false;              // LED是否打开

    private GridViewItem screenItem;                // 屏幕
    private boolean isScreenOpen = false;           // 屏幕开启

    private ChangeVoiceDialog changeVoiceDialog;    // 音量调节对话框
    private int devVolume = 0;
    private boolean isVolumeAgc = false;

    /**
     * Toggles motion detection. Like the other toggles, it first passes isCameraError, which
     * requires the stream to be playing and no talkback in progress.
     */
    private void switchMovement() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        // Every toggle sends the opposite of the cached flag and flips the flag only in onSuccess.
        // A failed request leaves the flag and the grid item unchanged.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraMotionDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !isMotionOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                isMotionOpen = !isMotionOpen;
                if (motionDetectItem != null) {
                    motionDetectItem.setSelected(isMotionOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                // Errors are shown only while the screen is resumed, so a late callback does not
                // toast over another screen.
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    //开关人形侦测
    private void switchHumanoidSurvey() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }else {
            // 低功耗品牌则需要判断电量
            if (!isHumanoidSurveyOpen && CameraModelHelp.isLowPowerConsumption(cameraModel) && battery_level <= 30) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchPersonDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !isHumanoidSurveyOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZtLog.getInstance().e(TAG, "switchPersonDetect onSuccess");
                isHumanoidSurveyOpen = !isHumanoidSurveyOpen;
                if (personDetectItem != null) {
                    personDetectItem.setSelected(isHumanoidSurveyOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
                ZtLog.getInstance().e(TAG, "switchPersonDetect onError code=" + code + ",error=" + error);
            }
        });
    }

    // 设备驱驶开关
    void switchDrive() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchSirenEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isDriveOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZtLog.getInstance().e(TAG, "switchSirenEnable onSuccess");
                isDriveOpen = !isDriveOpen;
                if (sirenItem != null) {
                    sirenItem.setSelected(isDriveOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
                // The siren state also affects the bottom bar, so it is refreshed after the flag
                // flips.
                updateBottomView();
            }

            @Override
            public void onError(int code, String error) {
                ZtLog.getInstance().e(TAG, "switchSirenEnable onError code=" + code + ",error=" + error);
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    // 白光开关
    void switchWhiteLight() {
        //是否支持设备操作
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            // Devices that do not permit operation are refused before the connection checks run,
            // so they get this message instead of an offline one.
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        } else if (isCameraError()) // 判断设备是否连接
            return;
        else if (CameraModelHelp.isLowPowerConsumption(cameraModel) && (!isWhiteLightOpen && battery_level <= 20)) {//判断是否是低电量设备或者电量不足
            // The white light limit is lower than person detection's. At 25%, white light can
            // still be turned on but person detection cannot. At 20% or below neither can.
            showToast(getString(R.string.ipc_basic_low_power_hint));
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchWhiteLightEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isWhiteLightOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                isWhiteLightOpen = !isWhiteLightOpen;
                if (whiteLightItem != null) {
                    whiteLightItem.setSelected(isWhiteLightOpen);
                    // Both overlay buttons follow the flag, but only when the grid item exists.
                    binding.ivWhiteLight.setBackgroundResource(isWhiteLightOpen ? R.drawable.app_optocloud_img_white_light_on : R.drawable.app_optocloud_img_white_light_off);
                    binding.ivWhiteLightFull.setBackgroundResource(isWhiteLightOpen ? R.drawable.app_optocloud_img_white_light_full_on : R.drawable.app_optocloud_img_white_light_full_off);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    // 休眠开关
    void switchDormancy() {
        // This skips isCameraError on purpose, because that check refuses any action while
        // isDormancy is true, which would make waking the device impossible.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPrivacyModel(cameraModel.getDdnsHost(), cameraModel.getUid(), !isDormancy, new IResultCallback() {
            @Override
            public void onSuccess() {
                isDormancy = !isDormancy;
                // The model is updated locally so later checks on cameraModel see the new sleep
                // state without reloading the device list.
                cameraModel.setDdnsStatusTime(System.currentTimeMillis());
                cameraModel.setDevDormancy(isDormancy ? 1 : 0);
                if (isDormancy) {
                    binding.rlDormancy.setVisibility(View.VISIBLE);
                    updateDormancyTime();
                }

                if (dormancyItem != null) {
                    dormancyItem.setSelected(isDormancy);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
                // Going to sleep tears down the local stream. Waking up reloads the camera through
                // ipcCameraCallback and keeps the screen on again.
                if (isDormancy) setDormancy();
                else {
                    //关闭休眠后重新预加载设备
                    ZtAppSdk.getInstance().getDeviceControlManager().rePreLoadIpcCamera(cameraModel.getUid(), cameraModel, ipcCameraCallback);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Other screens learn of the change through this event. The value is "1" for
                // asleep and "0" for awake, and the remark carries the device uid.
                MessageEvent messageEvent = new MessageEvent(5, String.valueOf(isDormancy ? 1 : 0));
                messageEvent.setRemark(cameraModel.getUid());
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    // LED开关
    void switchLed() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchIndicatorEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isLedOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                isLedOpen = !isLedOpen;
                if (ledItem != null) {
                    ledItem.setSelected(isLedOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    //屏幕开关
    void switchScreen() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().switchScreenEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isScreenOpen, new IResultCallback() {
            @Override
            public void onSuccess() {
                isScreenOpen = !isScreenOpen;
                if (screenItem != null) {
                    screenItem.setSelected(!isScreenOpen);
                    videoPlayFunctionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isOnResuming()) showToast(processError(code, error));
            }
        });
    }

    // 抗闪烁选择对话框
    void showAntiFlickerDialog() {
        //检查设备状态
        if (isCameraError()) {
            return;
        }
        new AlertDialog.Builder(this).setItems(new String[]{getString(R.string.ipc_basic_anti_flicker_60hz), getString(R.string.ipc_basic_anti_flicker_50hz), getString(R.string.ipc_basic_night_vision_off)}, (di, position) -> {
            // The list position maps to a frequency: 0 gives 60, 1 gives 50, and 2 gives 0 (off).
            // The grid item shows as selected for 60 or 50.
            int typeStatus = position == 0 ? 60 : position == 1 ? 50 : 0;
            ZtAppSdk.getInstance().getDeviceControlManager().setCameraAntiFlicker(cameraModel.getDdnsHost(), cameraModel.getUid(), typeStatus, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG, "setCameraAntiFlicker onSuccess");
                    if (antiFlickerItem != null) {
                        antiFlickerItem.setSelected(typeStatus > 0);
                        videoPlayFunctionAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG, "setCameraAntiFlicker onError code=" + code + ",error=" + error);
                    if (isOnResuming()) showToast(processError(code, error));
                }
            });
        }).create().show();
    }

    //设备休眠
    private void setDormancy() {
        // Recording and talkback are ended before the stream is stopped. isPlay is cleared even
        // when the stream was not in status 2 and StopRealPlay was skipped.
        if (mediaFetch != null) {
            if (isRecording) {
                stopRecord();
            }
            // The flag is cleared before endTalk, so talkback is treated as ended even if endTalk
            // does not finish.
            if (isTalking) {
                isTalking = false;
                mediaFetch.endTalk();
                changeTalkingStatus();
            }
            if (mediaFetch.QueryCameraStatus() == 2) {
                int result = mediaFetch.StopRealPlay();
                ZtLog.getInstance().e(TAG, "StopRealPlay result:" + result);
            }
            isPlay = false;
        }
        disMissProgress();
    }


    // 音量调节对话框
    private void showVolumeDialog() {
        // The volume dialog is blocked only while asleep. None of the other isCameraError checks
        // apply here.
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return;
        }

        // The dialog is built once and reused. The listener is replaced on every open so its
        // callbacks use the current cameraModel.
        if (changeVoiceDialog == null) changeVoiceDialog = new ChangeVoiceDialog(this);

        changeVoiceDialog.setOnViceChangeListener(new OnVoiceChangeListener() {
            @Override
            public void switchIncrease(boolean isSelected, AppCompatImageView ivAgc) {
                ZtAppSdk.getInstance().getDeviceControlManager().switchSoftAgcEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), isSelected, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "switchSoftAgcEnable onSuccess");
                        // The AGC flag is stored only after the device confirms it, and then the
                        // dialog is redrawn from the stored values.
                        isVolumeAgc = isSelected;
                        changeVoiceDialog.setVoiceData(devVolume, CameraModelHelp.isSupportSoftAgc(cameraModel), isVolumeAgc);
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "switchSoftAgcEnable onError code=" + code + ",error=" + error);
                        if (isOnResuming()) showToast(processError(code, error));
                    }
                });
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging only updates the local value and the dialog. The device volume is sent
                // once, in onStopTrackingTouch.
                devVolume = progress;
                changeVoiceDialog.setVoiceData(devVolume, CameraModelHelp.isSupportSoftAgc(cameraModel), isVolumeAgc);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraVolume(cameraModel.getDdnsHost(), cameraModel.getUid(), devVolume, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "setCameraVolume onSuccess");
                        if (deviceVolumeItem != null) {
                            // The speaker item shows as selected for any volume above 0. A volume
                            // of 0 shows it as unselected.
                            deviceVolumeItem.setSelected(devVolume > 0);
                            videoPlayFunctionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "setCameraVolume onError code=" + code + ",error=" + error);
                        if (isOnResuming()) showToast(processError(code, error));
                    }
                });
            }
        });
        // The dialog is filled from cached values before it is shown, and is forced full screen
        // with the navigation bar hidden.
        changeVoiceDialog.setVoiceData(devVolume, CameraModelHelp.isSupportSoftAgc(cameraModel), isVolumeAgc);
        changeVoiceDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        changeVoiceDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        changeVoiceDialog.setCanceledOnTouchOutside(true);
        changeVoiceDialog.show();
    }

    //重启对话框
    void gotoRestartDevice() {
        // The confirm dialog is reused. Its text and listener are set again on each call.
        if (commonDialog == null) commonDialog = new CommonDialog(this);
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.ipc_restart_device_confirm));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                ZtAppSdk.getInstance().getDeviceControlManager().rebootDevice(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, getString(R.string.ipc_restart_device_successfully));
                        // The success toast is shown even when the screen is not resumed, unlike
                        // the error path.
                        showToast(getString(R.string.ipc_restart_device_successfully));
                    }

                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "重启失败: code=" + code + ",error=" + error);
                        if (isOnResuming()) showToast(processError(code, error));
                    }
                });
            }
        });
        commonDialog.show();
    }

    /**
     * 检查设备
     */
    boolean isCameraError() {
        // 网络判断
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return true;
        }
        // 待机判断
        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return true;
        }
        // 在线判断
        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        }
        // The checks run in this order, and only the first failure is shown to the user: network,
        // standby, online, sleep, stream, playing, talkback.
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return true;
        }
        // Only status 2 counts as a usable stream. When the stream is up but not playing, the
        // check fails silently without a toast.
        if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        } else if (!isPlay)
            return true;
        else if (isTalking) {
            showToast(getString(R.string.app_optocloud_please_finish_talkback));
            return true;
        }
        return false;
    }

    /**
     * 检查设备--对讲时使用不检查对讲
     */
    boolean isCameraErrorWithoutTalking() {
        // Same as isCameraError but without the talkback check, so controls used during talkback
        // still pass.
        Log.d(TAG, "isCameraErrorWithoutTalking: " + BaseApplication.isNetworkAvailable());
        // 网络判断
        if (!BaseApplication.isNetworkAvailable()) {
            showToast(getString(R.string.error_code_10191010));
            return true;
        }
        // 待机判断
        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return true;
        }
        // 在线判断
        if (!CameraModelHelp.isOnline(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        }
        if (isDormancy) {
            showToast(getString(R.string.app_optocloud_device_in_sleep_open_device));
            return true;
        }
        if (mediaFetch == null || mediaFetch.QueryCameraStatus() != 2) {
            showToast(getString(R.string.app_optocloud_device_offline));
            return true;
        } else return !isPlay;
    }

}
