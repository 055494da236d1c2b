package com.syrano.library_play_sd_cloud_call_message.play;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.selvenex.ipcam.MediaFetch;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Live view screen. One click handler serves the portrait, three-screen ("_three") and landscape
 * ("_big") layouts, and routes matching buttons to shared actions.
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG;
    private ActivityDevicePlayBinding binding;

    protected CommonDialog commonDialog;
    protected MediaFetch mediaFetch;
    public static boolean isDormancy = false;
    boolean isPlay = false;
    public boolean isRecording = false;
    public boolean isTalking = false;
    public int battery_level = 100;
    GetDeviceListRes.CameraModel cameraModel;

    /**
     * Chooses which rounded background the PTZ button gets: right-rounded when true, left-rounded
     * when false.
     */
    public boolean isPtzLeft = true;

    private ArrayList<GetPresetPointListRes.CollectionModel> collectionList;

    private boolean isExchangeScreen = false;
    private CollectionAdapter collectionAdapter = null;
    private boolean isCanDelete = true;
    private String contactPath = "";
    /**
     * Screen type chosen in the dialog: 0 original, 1 joint, 2 three.
     */
    private int selectScreenType = 0;
    private boolean isFullPanelShowing = false;
    /**
     * While set, the shutdown dialog is not offered.
     */
    private boolean isNoRealPlay = false;

    private boolean isShowBrightness = false;

    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick: " + v.getId());
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Leaving is refused while a recording is in progress. The user is asked to end the
            // recording first.
            if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
                return;
            }
            // Subscribers match this exact string, so it must not change without updating them. It
            // is posted before finish().
            EventBus.getDefault().post("LIVE_BACK_EVENT");
            finish();
        } else if (id == R.id.iv_back_three) {
            if (isRecording) {
                showToast(getString(R.string.app_optocloud_end_recording));
                return;
            }
            // In landscape, back returns to portrait instead of closing. An exchanged screen
            // layout is passed through switchFullScreen before rotating.
            if (ScreenUtils.isLandscape()) {
                if (isExchangeScreen) {
                    switchFullScreen();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        } else if (id == R.id.ll_camera_full || id == R.id.ll_camera_full_three) {
            // Rotation to landscape is blocked while isCameraErrorWithoutTalking reports true. The
            // same gate applies to calls and PTZ calibration.
            if (isCameraErrorWithoutTalking()) {
                return;
            }
            Log.d(TAG, "onClick: " + id);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (id == R.id.iv_camera_full_big) {
            if (isCameraErrorWithoutTalking()) {
                return;
            }
            // The same un-exchange step as the landscape back button, done before returning to
            // portrait.
            if (isExchangeScreen) {
                switchFullScreen();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.tv_screen_type) {
            switchFullScreen();
        } else if (id == R.id.rl_play_container) {
            ZtLog.getInstance().e(TAG, "Click rl_play");
            // Container index: 0 is the main screen, 1 the first small screen, 2 the second small
            // screen.
            clickPlayContainer(0);
        } else if (id == R.id.rl_play_small_container) {
            ZtLog.getInstance().e(TAG, "Click rl_play_small");
            clickPlayContainer(1);
        } else if (id == R.id.rl_play_small_2_container) {
            ZtLog.getInstance().e(TAG, "Click rl_play_small2");
            clickPlayContainer(2);
        } else if (id == R.id.ll_camera_mute || id == R.id.ll_camera_mute_three || id == R.id.iv_camera_mute_big) {
            switchMute();
        } else if (id == R.id.ll_camera_quality || id == R.id.ll_camera_quality_three || id == R.id.tv_camera_quality_big) {
            switchStreamQuality();
        } else if (id == R.id.ll_voice_big) {
            videoVoice();
        } else if (id == R.id.ll_camera_video || id == R.id.ll_camera_video_three) {
            videoRecord();
        } else if (id == R.id.ll_record_big) {
            videoRecord();
        } else if (id == R.id.ll_camera_screenshot || id == R.id.ll_camera_screenshot_three) {
            videoPhoto();
        } else if (id == R.id.ll_photo_big) {
            videoPhoto();
        } else if (id == R.id.iv_panel_big) {
            showPanel();
        } else if (id == R.id.tv_reconnect) {
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                if (cameraModel.getFlowExpires() == 0) {
                    Intent intent2 = new Intent(this, CloudWebViewActivity.class);
                    SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
                    String token = LocalUserInfoUtil.getToken();
                    String url = "https://app.camera-cloud.example/storage";
                    if (token != null) {
                        url = "https://app.camera-cloud.example/storage" + "#/offlineHelp?token=" + LocalUserInfoUtil.getToken();
                    }
                    if (cameraModel.getName() != null) {
                        url = url + "&name=" + cameraModel.getName();
                    }
                    if (cameraModel.getUid() != null) {
                        url = url + "&uid=" + cameraModel.getUid();
                    }
                    if (cameraModel.getModel() != null) {
                        url = url + "&modelName=" + cameraModel.getModel();
                    }
                    // type: 1 = low power, 3 = wifi, 2 = other
                    int type = CameraModelHelp.isLowPowerConsumption(cameraModel) ? 1 : (CameraModelHelp.isWifiDevice(cameraModel) ? 3 : 2);
                    url = url + "&type=" + String.valueOf(type) + "&signal="
                            + String.valueOf(CameraModelHelp.isWifiDevice(cameraModel) ? cameraModel.getWifiStrength() : cameraModel.getSignalStrength());
                    if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                        url = url + "&elequant=" + (cameraModel.getBatteryLevel() != null ? cameraModel.getBatteryLevel() : "0");
                    }
                    if (cameraModel.getCardOrg() != null) {
                        url = url + "&cardCode=" + cameraModel.getCardOrg();
                    }
                    if (cameraModel.getIccid() != null) {
                        url = url + "&iccid=" + cameraModel.getIccid();
                    }
                    intent2.putExtra("INTENT_WEB_URL", url);
                    startActivity(intent2);
                } else {
                    gotoTraffic();
                }
            } else {
                // The offline help dialog uses its own type codes: 1 for low power, 0 for wifi and
                // 2 for other. This differs from the URL type above, where wifi is 3.
                int type = CameraModelHelp.isLowPowerConsumption(cameraModel) ? 1 : (CameraModelHelp.isWifiDevice(cameraModel) ? 0 : 2);
                showOfflineHelpDialog(type);
            }
        } else if (id == R.id.tv_stop_dormancy) {
            switchDormancy();
        } else if (id == R.id.ll_siren) {
            switchFragment(6);
        } else if (id == R.id.ll_screen) {
            switchFragment(5);
        } else if (id == R.id.ll_message) {
            switchFragment(1);
        } else if (id == R.id.ll_collection) {
            switchFragment(2);
        } else if (id == R.id.ll_cloud) {
            switchFragment(3);
        } else if (id == R.id.ll_more) {
            switchFragment(4);
        } else if (id == R.id.cl_play_play_back || id == R.id.ll_record) {
            gotoDevicePlayBack();
        } else if (id == R.id.iv_play_setting || id == R.id.iv_play_setting_three) {
            gotoDeviceSetting();
        } else if (id == R.id.iv_zoom_enlarge) {
            zoomVideo(true);
        } else if (id == R.id.iv_zoom_reduce) {
            zoomVideo(false);
        } else if (id == R.id.iv_play_close) {
            closeShortcut();
        } else if (id == R.id.iv_collection_close) {
            closeCollection();
        } else if (id == R.id.tv_dialog_screen_cancel) {
            closeScreenChangeDialog();
        } else if (id == R.id.tv_dialog_screen_sure) {
            changeScreenType();
        } else if (id == R.id.cl_dialog_screen_original) {
            selectScreenType(0);
        } else if (id == R.id.cl_dialog_screen_joint) {
            selectScreenType(1);
        } else if (id == R.id.cl_dialog_screen_three) {
            selectScreenType(2);
        } else if (id == R.id.ll_call || id == R.id.ll_call_aikanyun) {
            if (isCameraErrorWithoutTalking()) return;
            // A smart camera with a screen opens the call dialog only when no talk is running.
            // Every other case, including an ongoing talk, goes to videoVoice.
            if (CameraModelHelp.isSmartCameraWithScreen(cameraModel) && !isTalking) {
                showCallDialog();
            } else {
                videoVoice();
            }
        } else if (id == R.id.tv_collection_edit) {
            Log.d(TAG, "onClick: " + collectionList.size());
            // isCanDelete being false means there are no saved positions to edit.
            if (isCanDelete) {
                gotoDeleteCollection();
            } else {
                showToast("暂无收藏位置可编辑");
            }
        } else if (id == R.id.tv_collection_delete) {
            // Delete runs only with at least one preset selected. An empty selection just leaves
            // delete mode.
            if (collectionAdapter.getSelectPresetIndexes().size() > 0) {
                deleteCollectionItem(collectionAdapter.getSelectPresetIndexes());
            } else {
                exitDeleteCollection();
            }
        } else if (id == R.id.pdv_card_count_down) {
            gotoTraffic();
        } else if (id == R.id.tv_activity_play_abnormal_help) {
            gotoDeviceHelp();
        } else if (id == R.id.pdv_card_service) {
            gotoCardService();
        } else if (id == R.id.pdv_white_light || id == R.id.ll_white_light_full) {
            switchWhiteLight();
        } else if (id == R.id.iv_zoom_enlarge_suspend) {
            zoomVideo(true);
        } else if (id == R.id.iv_zoom_reduce_suspend) {
            zoomVideo(false);
        } else if (id == R.id.iv_device_zoom_enlarge) {
            zoomOtherVideo(true);
        } else if (id == R.id.iv_device_zoom_reduce) {
            zoomOtherVideo(false);
        } else if (id == R.id.ll_device_play_ptz) {
            showPtzSuspend();
        } else if (id == R.id.iv_ptz_suspend_close) {
            hidePtzSuspend();
        } else if (id == R.id.iv_play_screen_close) {
            // Closing a screen uses INVISIBLE, so the container keeps its space in the layout. The
            // cloud ad below uses GONE and collapses instead.
            binding.rlPlayContainer.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_play_small_close) {
            binding.rlPlaySmallContainer.setVisibility(View.INVISIBLE);
        } else if (id == R.id.iv_play_small_2_close) {
            binding.rlPlaySmall2Container.setVisibility(View.INVISIBLE);
        } else if (id == R.id.ll_cloud_ad) {
            ZtLog.getInstance().e(TAG, "click:cloud add 跳转云存商城");
            Intent intent = new Intent(this, CloudWebViewActivity.class);
            int countryCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
            // The country code defaults to 86 when the key was never stored. Any other code passes
            // an empty URL to the web view.
            String url = countryCode == 86 ? "https://app.camera-cloud.example/storage/#/packageOrder?focus=" + cameraModel.getUid() + "&token=" + LocalUserInfoUtil.getToken() : "";
            intent.putExtra("INTENT_WEB_URL", url);
            startActivity(intent);

        } else if (id == R.id.iv_cloud_ad_close) {
            binding.llCloudAd.setVisibility(View.GONE);
            // The dismissal time is stored per camera under the key prefix plus the uid, so
            // closing the ad for one device does not affect another.
            SPStaticUtils.put("SP_KEY_CLOUD_AD_TIME_" + cameraModel.getUid(), System.currentTimeMillis());
        } else if (id == R.id.ll_shut_down) {
            showShutDownDialog();
        } else if (id == R.id.iv_play_back_network_error) {
            // Without a network the tap does nothing, and the error panel stays visible.
            if (BaseApplication.isNetworkAvailable()) {
                binding.llPlayBackNetworkError.setVisibility(View.GONE);
                binding.llStatus.setVisibility(View.VISIBLE);
                resumePlay();
                // Playback resumes whenever the network is back, but reConnect is skipped while
                // isDormancy is set. isDormancy is static, so it is shared by every instance of
                // this screen.
                if (!isDormancy) {
                    reConnect();
                }
            }
        } else if (id == R.id.iv_brightness_big
                || id == R.id.ll_camera_bringhtness
                || id == R.id.ll_camera_bringhtness_three) {
            showOrHideBrightnessSeekbar();
        } else if (id == R.id.ll_ptz_calibration || id == R.id.ll_ptz_calibration_suspend) {
            devicePtzCalibration();
        } else if (id == R.id.iv_play_small_magnify) {
            magnifyScreen(true);
        } else if (id == R.id.iv_play_small_2_magnify) {
            magnifyScreen(false);
        }
    }

    void devicePtzCalibration() {
        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
            showToast(getString(R.string.device_update_no_permission_hint));
            return;
        }
        if (isCameraErrorWithoutTalking()) return;
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            // Low-power devices at 20 percent battery or less are refused. Exactly 20 is refused
            // too. Permission is checked first, then the camera error state.
            if (battery_level <= 20) {
                showToast(getString(R.string.app_optocloud_low_power_tips));
                return;
            }
        }
        // One CommonDialog instance is shared with the shutdown confirmation, so every use must
        // reset the button text, title, description and listener before show(), or it would keep
        // the other dialog's action.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.ipc_basic_calibration_hint));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                ZtAppSdk.getInstance().getDeviceControlManager().setCameraPtzCalibration(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        showToast(getString(R.string.ipc_basic_calibration_successful));
                    }

                    @Override
                    public void onError(int i, String s) {
                        showToast(processError(i, s));
                    }
                });
            }
        });
        commonDialog.show();
    }

    private void showOrHideBrightnessSeekbar() {
        // Each call flips visibility. bringToFront keeps the seek bar drawn above the video views
        // that share its parent.
        isShowBrightness = !isShowBrightness;

        binding.seekBar.setVisibility(isShowBrightness ? View.VISIBLE : View.GONE);
        if (isShowBrightness) {
            binding.seekBar.bringToFront();
        }
    }

    private void showShutDownDialog() {
        // Checks run in this order: standby, then offline, each with its own toast, then a silent
        // return while isNoRealPlay is set.
        if (CameraModelHelp.isStandby(cameraModel)) {
            showToast(getString(R.string.app_optocloud_device_waking_up));
            return;
        }
        if (CameraModelHelp.isOffline(cameraModel)) {
            showToast(getString(R.string.error_code_10141337));
            return;
        }
        if (isNoRealPlay) return;
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.device_list_status_shutdown_hint_3));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                // Recording and talk are ended before forcing dormancy so neither is left running
                // against a device that is going to sleep.
                showLoading();
                if (mediaFetch != null) {
                    if (isRecording) {
                        stopRecord();
                    }
                    if (isTalking) {
                        isTalking = false;
                        mediaFetch.endTalk();
                        changeTalkingStatus();
                    }
                    int ret;
                    // StopRealPlay is only called when QueryCameraStatus returns 2. isPlay is
                    // cleared whether or not the stream was stopped.
                    if ((ret = mediaFetch.QueryCameraStatus()) == 2) {
                        ret = mediaFetch.StopRealPlay();
                        ZtLog.getInstance().e(TAG, "StopRealPlay result:" + ret);
                    }
                    isPlay = false;
                }
                ZtAppSdk.getInstance().getDeviceControlManager().forceDormancy(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZtLog.getInstance().e(TAG, "关机成功");
                        // isAvailable guards both callbacks so a late result does not touch an
                        // activity that is already gone. On success the screen closes itself.
                        if (isAvailable()) {
                            dismissLoading();
                            finish();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        ZtLog.getInstance().e(TAG, "关机失败 code = " + i + "error = " + s);
                        if (isAvailable()) {
                            dismissLoading();
                            // The error toast is posted with runOnUiThread; processError turns the
                            // code and message into the shown text.
                            runOnUiThread(() -> showToast(processError(i, s)));
                        }
                    }
                });
            }
        });
        commonDialog.show();
    }

    private void showPanel() {
        // Devices without pan-tilt get the panel and its button hidden, and the toggle flag is
        // left unchanged.
        if (!CameraModelHelp.isSupportPanTitle(cameraModel)) {
            binding.rvPanel.setVisibility(View.GONE);
            binding.ivPanelBig.setVisibility(View.INVISIBLE);
            return;
        }
        isFullPanelShowing = !isFullPanelShowing;
        if (isFullPanelShowing) {
            binding.rvPanel.setVisibility(View.VISIBLE);
            binding.ivPanelBig.setImageResource(R.drawable.iv_play_panel_on);
        } else {
            binding.rvPanel.setVisibility(View.GONE);
            binding.ivPanelBig.setImageResource(R.drawable.iv_play_panel_off);
        }
    }

    /**
     * PTZ  suspend off
     */
    private void hidePtzSuspend() {
        // Only pan-tilt devices change their PTZ views. Hide and show apply the same button
        // background, icon and text color, and differ only in panel visibility.
        if (CameraModelHelp.isSupportPanTitle(cameraModel)) {
            binding.llContentPtzSuspend.setVisibility(View.GONE);
            binding.llDevicePlayPtz.setBackgroundResource(isPtzLeft ? R.drawable.bg_blue_right_99 : R.drawable.bg_blue_left_99);
            binding.ivDevicePlayPtz.setBackgroundResource(R.drawable.img_device_play_ptz_show);
            binding.tvDevicePlayPtz.setTextColor(getColor(R.color.app_optocloud_white));
        }
    }

    /**
     * PTZ  suspend on
     */
    private void showPtzSuspend() {
        if (CameraModelHelp.isSupportPanTitle(cameraModel)) {
            binding.llContentPtzSuspend.setVisibility(View.VISIBLE);
            binding.llDevicePlayPtz.setBackgroundResource(isPtzLeft ? R.drawable.bg_blue_right_99 : R.drawable.bg_blue_left_99);
            binding.ivDevicePlayPtz.setBackgroundResource(R.drawable.img_device_play_ptz_show);
            binding.tvDevicePlayPtz.setTextColor(getColor(R.color.app_optocloud_white));
            binding.llContentPtzSuspend.bringToFront();
        }
        // switchFragment(0) runs even when the device has no pan-tilt support.
        switchFragment(0);
    }

    private void gotoCardService() {
        // Only a null path is skipped. The path is opened with ACTION_VIEW under request code
        // 10003.
        if (contactPath != null) {
            final Intent temp = new Intent();
            temp.setAction(Intent.ACTION_VIEW);
            temp.setData(Uri.parse(contactPath));
            temp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(temp, 10003);
        }
    }
}
