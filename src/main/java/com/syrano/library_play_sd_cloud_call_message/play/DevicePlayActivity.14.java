package com.syrano.library_play_sd_cloud_call_message.play;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.TimeUtil;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.selvenex.ipcam.MediaFetch;

import java.io.File;

/**
 * This screen plays a device's live view and drives the battery, signal, quality label, online
 * status, cover snapshot and manual recording from cameraModel and the fields below.
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {

    private ActivityDevicePlayBinding binding;
    private static final String TAG = DevicePlayActivity.class.getSimpleName();
    GetDeviceListRes.CameraModel cameraModel;
    protected MediaFetch mediaFetch;
    private boolean isHighQuality = true;
    /**
     * This only applies to cameras that are not dual-channel. For those with three qualities, 2
     * means UHD.
     */
    private int change_resolution = 1;
    public boolean isRecording = false;
    private boolean isWhiteLightOpen = false;
    private int liuliangInt = 0;
    /**
     * 0 means charging, 1 means not charging.
     */
    private int battery_status = 0;//0是充电中 1是未充电
    public int battery_level = 100;
    private String manualVideoRecordPath = "";
    private boolean isNoRealPlay = false;

    /**
     * This refreshes every indicator from current state, so it can be called again after any field
     * changes.
     */
    private void updateUI() {
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            binding.clPlayPlayBack.setVisibility(CameraModelHelp.isCardLessPromotion(cameraModel) ? View.GONE : View.VISIBLE);
        }
        // The battery block is shown only for low-power cameras that are online. Otherwise both
        // the battery frame and the charging icon are hidden.
        if (CameraModelHelp.isLowPowerConsumption(cameraModel) && CameraModelHelp.isOnline(cameraModel)) {
            binding.flBattery.setVisibility(View.VISIBLE);

            // Status 0 means charging. The defaults are status 0 and level 100, so a full,
            // charging battery is shown until real values are set.
            if (this.battery_status == 0) {
                binding.ivBatteryCharging.setVisibility(View.VISIBLE);
            } else {
                binding.ivBatteryCharging.setVisibility(View.GONE);
            }

            // Each step is an inclusive upper bound. For example, 35 shows the 40 icon, 90 shows
            // the 90 icon, and anything above 90, including values over 100, shows the 100 icon.
            // Zero or negative levels show the 10 icon.
            if (this.battery_level <= 10) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_10);
            } else if (this.battery_level <= 20) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_20);
            } else if (this.battery_level <= 30) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_30);
            } else if (this.battery_level <= 40) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_40);
            } else if (this.battery_level <= 50) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_50);
            } else if (this.battery_level <= 60) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_60);
            } else if (this.battery_level <= 70) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_70);
            } else if (this.battery_level <= 80) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_80);
            } else if (this.battery_level <= 90) {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_90);
            } else {
                binding.ivBattery.setImageResource(R.drawable.app_optocloud_img_battery_vertical_100);
            }
            binding.tvBattery.setText(String.valueOf(battery_level));
        } else {
            binding.ivBatteryCharging.setVisibility(View.GONE);
            binding.flBattery.setVisibility(View.GONE);
        }

        //设置开关白光灯的背景
        binding.ivWhiteLight.setBackgroundResource(isWhiteLightOpen ? R.drawable.app_optocloud_img_white_light_on : R.drawable.app_optocloud_img_white_light_off);
        // flip 后 ：背景设置
        binding.ivWhiteLightFull.setBackgroundResource(isWhiteLightOpen ? R.drawable.app_optocloud_img_white_light_full_on : R.drawable.app_optocloud_img_white_light_full_off);

        if ("aikanyunpro_hongjing".contains("shiyun")) {
            binding.tvDeviceOperator.setVisibility(!CameraModelHelp.isWireDevice(cameraModel) && !CameraModelHelp.isWifiDevice(cameraModel) && CameraModelHelp.isOnline(cameraModel) ? View.VISIBLE : View.GONE);
            if (!CameraModelHelp.isWireDevice(cameraModel) && !CameraModelHelp.isWifiDevice(cameraModel) && CameraModelHelp.isOnline(cameraModel)) {
                switch (cameraModel.getCardType()) {
                    case 1://移动
                        binding.tvDeviceOperator.setText("中国移动");
                        break;
                    case 2://联通
                        binding.tvDeviceOperator.setText("中国联通");
                        break;
                    case 3://电信
                        binding.tvDeviceOperator.setText("中国电信");
                        break;
                    default:
                        binding.tvDeviceOperator.setText("");
                        break;
                }
            }
        }
        // The signal icon is hidden when the camera is offline or wired. The icon choice below
        // still runs either way.
        binding.ivSignal.setVisibility(!CameraModelHelp.isOnline(cameraModel) || CameraModelHelp.isWireDevice(cameraModel) ? View.GONE : View.VISIBLE);
        if ("aikanyunpro_hongjing".contains("shiyun")) {
            if (CameraModelHelp.isOnline(cameraModel)) {
                if (liuliangInt == 0) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_zero : R.drawable.app_optocloud_img_network_zero);
                } else if (liuliangInt == 1) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_one : R.drawable.app_optocloud_img_network_one);
                } else if (liuliangInt == 2) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_two : R.drawable.app_optocloud_img_network_two);
                } else if (liuliangInt == 3) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_three : R.drawable.app_optocloud_img_network_three);
                } else if (liuliangInt == 4) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_four : R.drawable.app_optocloud_img_network_four);
                }
            } else {
                binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_network_wifi_zero : R.drawable.app_optocloud_img_network_zero);
            }
        } else if ("aikanyunpro_hongjing".contains("aikanyun")) {
            if (CameraModelHelp.isOnline(cameraModel)) {
                // Only values 0 to 4 are mapped. Any other liuliangInt leaves the icon as it was
                // last set.
                if (liuliangInt == 0) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_zero : R.drawable.app_optocloud_img_list_network_zero);
                } else if (liuliangInt == 1) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_one : R.drawable.app_optocloud_img_list_network_one);
                } else if (liuliangInt == 2) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_two : R.drawable.app_optocloud_img_list_network_two);
                } else if (liuliangInt == 3) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_three : R.drawable.app_optocloud_img_list_network_three);
                } else if (liuliangInt == 4) {
                    binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_four : R.drawable.app_optocloud_img_list_network_four);
                }
            } else {
                // An offline camera always gets the zero-bar icon. The Wi-Fi variant or the
                // cellular variant is chosen by device type.
                binding.ivSignal.setImageResource(CameraModelHelp.isWifiDevice(cameraModel) ? R.drawable.app_optocloud_img_list_network_wifi_zero : R.drawable.app_optocloud_img_list_network_zero);
            }
        }

        // Dual-channel cameras take their label from isHighQuality and never look at
        // change_resolution.
        if (CameraModelHelp.isDoubleChannelNum(cameraModel)) {
            if (isHighQuality) {
                binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_uhd));
                binding.tvCameraQualityEn.setText("UHD");
                binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_uhd));
                binding.tvCameraQualityEnThree.setText("UHD");
                binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_uhd));
            } else {
                binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_hd));
                binding.tvCameraQualityEn.setText("HD");
                binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_hd));
                binding.tvCameraQualityEnThree.setText("HD");
                binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_hd));
            }
        } else {

            if (CameraModelHelp.supportQuality(cameraModel).size() == 3) {
                // With three qualities, only change_resolution 2 counts as UHD. The default of 1
                // shows HD.
                if (change_resolution == 2) {
                    binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_uhd));
                    binding.tvCameraQualityEn.setText("UHD");
                    binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_uhd));
                    binding.tvCameraQualityEnThree.setText("UHD");
                    binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_uhd));
                } else {
                    binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_hd));
                    binding.tvCameraQualityEn.setText("HD");
                    binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_hd));
                    binding.tvCameraQualityEnThree.setText("HD");
                    binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_hd));
                }

            } else if (CameraModelHelp.supportQuality(cameraModel).size() == 2) {
                // With two qualities, UHD is shown only when change_resolution equals the second
                // listed quality. Every other value shows HD.
                if (change_resolution == CameraModelHelp.supportQuality(cameraModel).get(1)) {
                    binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_uhd));
                    binding.tvCameraQualityEn.setText("UHD");
                    binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_uhd));
                    binding.tvCameraQualityEnThree.setText("UHD");
                    binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_uhd));
                } else {
                    binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_hd));
                    binding.tvCameraQualityEn.setText("HD");
                    binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_hd));
                    binding.tvCameraQualityEnThree.setText("HD");
                    binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_hd));
                }
            } else {
                binding.tvCameraQuality.setText(getString(R.string.ipc_resolution_uhd));
                binding.tvCameraQualityEn.setText("UHD");
                binding.tvCameraQualityThree.setText(getString(R.string.ipc_resolution_uhd));
                binding.tvCameraQualityEnThree.setText("UHD");
                binding.tvCameraQualityBig.setText(getString(R.string.ipc_resolution_uhd));
            }
        }
    }


    /**
     * This decides between the status row and the reconnect panel, based on online state, the
     * no-real-play flag and the flow state.
     */
    private void updateOnlineStatus() {
        if (CameraModelHelp.isOnline(cameraModel)) {
            // An online camera that has no live play still uses the reconnect panel, with the
            // no-real-play tip and without the offline time or reconnect button.
            if (isNoRealPlay) {
                binding.llStatus.setVisibility(View.GONE);
                binding.rlReconnect.setVisibility(View.VISIBLE);
                binding.rlReconnect.bringToFront();
                binding.tvReconnectTitle.setText(getString(R.string.app_optocloud_no_real_play_tips));
                binding.tvOfflineTime.setVisibility(View.GONE);
                binding.tvReconnect.setVisibility(View.GONE);
            } else {
                binding.llStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.shape_device_on);
                binding.tvStatus.setTextColor(getColor(R.color.device_status_on));
                binding.tvStatus.setText(getString(R.string.device_list_status_online));
            }
        } else {
            // The status row is hidden here, but it is still set to offline so it is correct if
            // something else shows it again.
            binding.llStatus.setVisibility(View.GONE);
            binding.ivStatus.setImageResource(R.drawable.shape_device_off);
            binding.tvStatus.setTextColor(getColor(R.color.device_status_off));
            binding.tvStatus.setText(getString(R.string.device_list_status_offline));

            binding.rlReconnect.setVisibility(View.VISIBLE);
            binding.rlReconnect.bringToFront();
            if ("aikanyunpro_hongjing".contains("shiyun")) {
                // Flow states 1, 2 and 3 replace the offline time with a recharge prompt. Any
                // other value falls through to the normal offline display.
                if (cameraModel.getFlowExpires() == 1) {
                    binding.ivReconnectFlowExpire.setVisibility(View.GONE);
                    binding.tvOfflineTime.setVisibility(View.GONE);
                    binding.tvReconnectTitle.setText(getString(R.string.app_optocloud_traffic_not_enabled));
                    binding.tvReconnect.setVisibility(View.VISIBLE);
                    binding.tvReconnect.setText(getString(R.string.app_optocloud_recharge));
                } else if (cameraModel.getFlowExpires() == 2) {
                    binding.ivReconnectFlowExpire.setVisibility(View.VISIBLE);
                    binding.tvOfflineTime.setVisibility(View.GONE);
                    binding.tvReconnectTitle.setText(getString(R.string.app_optocloud_traffic_has_expired));
                    binding.tvReconnect.setVisibility(View.VISIBLE);
                    binding.tvReconnect.setText(getString(R.string.app_optocloud_recharge));
                } else if (cameraModel.getFlowExpires() == 3) {
                    binding.ivReconnectFlowExpire.setVisibility(View.VISIBLE);
                    binding.tvOfflineTime.setVisibility(View.GONE);
                    binding.tvReconnectTitle.setText(getString(R.string.app_optocloud_traffic_use_up));
                    binding.tvReconnect.setVisibility(View.VISIBLE);
                    binding.tvReconnect.setText(getString(R.string.app_optocloud_recharge));
                } else {
                    binding.ivReconnectFlowExpire.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(String.valueOf(cameraModel.getDdnsStatusTime()))) {
                        binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(System.currentTimeMillis()))));
                    } else {
                        binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(cameraModel.getDdnsStatusTime()))));
                    }
                    // Low-power cameras get a help hint instead of the plain offline title.
                    if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                        binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline_help_hint));
                    } else {
                        binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline));
                    }
                }
            } else {
                if (TextUtils.isEmpty(String.valueOf(cameraModel.getDdnsStatusTime()))) {
                    binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(System.currentTimeMillis()))));
                } else {
                    binding.tvOfflineTime.setText(getString(R.string.device_list_status_offline_time).concat("：").concat(TimeUtil.stampToDate_record(String.valueOf(cameraModel.getDdnsStatusTime()))));
                }
                if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                    binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline_help_hint));
                } else {
                    binding.tvReconnectTitle.setText(getString(R.string.device_list_status_offline));
                }
            }
        }
    }

    /**
     * 封面
     */
    private void takeCover() {
        // The cover is captured on a background thread so the 2 s wait does not block the UI
        // thread.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                // Timing starts after the sleep, so the logged duration leaves out the 2 s delay.
                long start = System.currentTimeMillis();
                String testFileDir = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
                File dir = new File(testFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The cover is stored under the camera's uid folder as cover.jpg. That folder is
                // the same one manual recordings go to.
                String mCoverSavePath = testFileDir + "/cover.jpg";
                // Without a MediaFetch no snapshot is taken, but the success lines are still
                // logged.
                if (mediaFetch != null) {
                    if (!TextUtils.isEmpty(mCoverSavePath) && mCoverSavePath.length() > 0) {
                        snap(mCoverSavePath);
                    }
                }
                long end = System.currentTimeMillis();
                ZtLog.getInstance().e(TAG, "拍照成功,用时" + (end - start));
                ZtLog.getInstance().e(TAG, "封面路径=" + mCoverSavePath);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }).start();
    }


    private void videoRecord() {
        // The storage permission requested depends on the SDK level.
        String permission = Build.VERSION.SDK_INT >= 29 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
        XXPermissions.with(this)
                .permission(permission)
                .interceptor(new PermissionInterceptor())
                .from(2000)
                .request((permissions, all) -> {
                    // Nothing happens unless every requested permission is granted. No message is
                    // shown on denial here.
                    if (all) {
                        // The operation check and the camera-error check both run before the
                        // toggle, so a refused attempt never changes the recording state.
                        if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                            showToast(getString(R.string.device_update_no_permission_hint));
                            return;
                        }
                        if (isCameraErrorWithoutTalking()) {
                            return;
                        }
                        // The same action toggles recording: stop if it is running, start
                        // otherwise.
                        if (isRecording) {
                            stopRecord();
                        } else {
                            startRecord();
                        }
                    }
                });

    }

    /**
     * Manual recordings start on one, two or three channels depending on the camera layout. The
     * main file path is kept in manualVideoRecordPath.
     */
    private void startRecord() {
        if (mediaFetch != null) {
            int flag = mediaFetch.QueryCameraStatus();
            // Recording starts only when the camera status is 2. Any other status returns without
            // a toast and leaves isRecording unchanged.
            if (flag == 2) {

                // currentTimeMillis is read once per name, so the three file names can carry
                // different stamps if a millisecond passes between reads.
                String video_filePath = System.currentTimeMillis() + ".mp4";
                String video_filePath_2 = System.currentTimeMillis() + "_1.mp4";
                String video_filePath_4 = System.currentTimeMillis() + "_2.mp4";

                String testFileDir = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid();
                File dir = new File(testFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                manualVideoRecordPath = testFileDir + "/" + video_filePath;
                String mVideoSavePath_2 = testFileDir + "/" + video_filePath_2;
                String mVideoSavePath_4 = testFileDir + "/" + video_filePath_4;
                int ret = 0;
                // Each stream pair is numbered high-quality first: high gives channels 0, 2 and 4,
                // low gives 1, 3 and 5. Example: with isHighQuality false a real three-screen
                // camera records channels 1, 3 and 5.
                int whichChannel0 = !isHighQuality ? 1 : 0;
                int whichChannel2 = !isHighQuality ? 3 : 2;
                // The test is written the other way round from the two lines above, but it follows
                // the same rule: high quality uses 4 and low quality uses 5.
                int whichChannel4 = isHighQuality ? 4 : 5;
                // The checks run in this order and the first match wins, so a camera that passes
                // several of them is treated as the most specific layout.
                if (CameraModelHelp.isRealThreeScreen(cameraModel)) {
                    // ret is overwritten by each startRecord call, so the success check below sees
                    // only the channel started last.
                    ret = mediaFetch.startRecord(whichChannel0, manualVideoRecordPath);
                    ZtLog.getInstance().e(TAG, "startRecord 0: " + manualVideoRecordPath);
                    ret = mediaFetch.startRecord(whichChannel2, mVideoSavePath_2);
                    ZtLog.getInstance().e(TAG, "startRecord 2: " + mVideoSavePath_2);
                    ret = mediaFetch.startRecord(whichChannel4, mVideoSavePath_4);
                    ZtLog.getInstance().e(TAG, "startRecord 4: " + mVideoSavePath_4);
                } else if (CameraModelHelp.isThreeScreen(cameraModel)) {
                    ret = mediaFetch.startRecord(whichChannel0, manualVideoRecordPath);
                    ZtLog.getInstance().e(TAG, "startRecord 0: " + manualVideoRecordPath);
                    ret = mediaFetch.startRecord(whichChannel2, mVideoSavePath_2);
                    ZtLog.getInstance().e(TAG, "startRecord 2: " + mVideoSavePath_2);
                } else if (CameraModelHelp.isDoubleScreenWithFlow(cameraModel)) {
                    ret = mediaFetch.startRecord(whichChannel0, manualVideoRecordPath);
                    ZtLog.getInstance().e(TAG, "startRecord 0: " + manualVideoRecordPath);
                    ret = mediaFetch.startRecord(whichChannel2, mVideoSavePath_2);
                    ZtLog.getInstance().e(TAG, "startRecord 2: " + mVideoSavePath_2);
                } else if (CameraModelHelp.isDoubleChannelNum(cameraModel)) {//双通道
                    ZtLog.getInstance().e(TAG, "startRecord 支持双通道 isHighQuality = " + isHighQuality);
                    if (isHighQuality) {
                        ret = mediaFetch.startRecord(0, manualVideoRecordPath);
                    } else {
                        ret = mediaFetch.startRecord(1, manualVideoRecordPath);
                    }
                } else {
                    ZtLog.getInstance().e(TAG, "startRecord 单通道");
                    ret = mediaFetch.startRecord(0, manualVideoRecordPath);
                }

                // A return value of 1 counts as success. On any other value the path is reset to
                // "", so a non-empty manualVideoRecordPath goes with a recording that was started.
                if (ret == 1) {
                    isRecording = true;
                    ZtLog.getInstance().e(TAG, "发起录像请求" + ret);
                    changeRecordStatus();
                    startRecordTime();
                    ZtLog.getInstance().e(TAG, "录像开始" + System.currentTimeMillis());
                } else {
                    showToast(getString(R.string.app_optocloud_failed_to_start_recording));
                    manualVideoRecordPath = "";
                }
            }
        }
    }
}
