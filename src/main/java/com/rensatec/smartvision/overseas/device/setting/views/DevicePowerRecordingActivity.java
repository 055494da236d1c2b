/*
 * Shows and changes how a battery camera trades power for motion recording: an automatic mode, or
 * a fixed dormancy timeout of 10, 20 or 30. initData finds the camera in the shared
 * FirstFragment.mCameras list. Each resume reads the device's battery_model and
 * dev_dormancy_timeout through the SDK, and setChecked repaints the four option boxes from those
 * two fields. Taps send setBatteryModel or setDevDormancyTimeout requests, and each success
 * callback writes its own field and repaints, so the boxes follow only values the device reported
 * or accepted.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDevicePowerRecordingBinding;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

public class DevicePowerRecordingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DevicePowerRecordingActivity.class.getSimpleName();

    private ActivityDevicePowerRecordingBinding binding;
    /**
     * Index of the camera in FirstFragment.mCameras; -1 means it has not been found yet.
     */
    private int position = -1;
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Battery mode last read from or accepted by the device: 3 is shown as automatic and 1 as a
     * fixed timeout; it stays 0 until the first read returns.
     */
    private int batteryModel;
    /**
     * Dormancy timeout last read from or accepted by the device, matched against 10, 20 and 30
     * when repainting.
     */
    private int devTimeout;

    @Override
    protected void initData() {
        if (FirstFragment.mCameras == null) {
            ZtLog.getInstance().e(TAG, "设备列表为空");
            // Without the shared list no camera can be found, so the screen is marked to break
            // off, as it also is below when the uid is not found.
            setNeedBreak(true);
            return;
        }
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", -1);
        if (-1 == position) {
            // When no index was passed, the camera model passed as a serializable extra is used
            // only for its uid. That uid is matched case-insensitively against the list, and the
            // first match wins.
            cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
            //无法获取位置，通过uid来查找
            for (int i = 0; i < FirstFragment.mCameras.size(); i++) {
                if (FirstFragment.mCameras.get(i).getUid().equalsIgnoreCase(cameraModel.getUid())) {
                    position = i;
                    break;
                }
            }
        }

        // Still -1 means neither the index nor the uid found the camera.
        if (-1 == position) {
            ZtLog.getInstance().e(TAG, "设备列表中未找到指定的设备 uid=" + cameraModel.getUid());
            setNeedBreak(true);
            return;
        }
        // The list's own entry replaces the one from the intent, so later SDK calls use the list's
        // camera model.
        cameraModel = FirstFragment.mCameras.get(position);

    }

    @Override
    protected void initViews() {
        binding = ActivityDevicePowerRecordingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.app_optocloud_power_motion_recording));

    }

    @Override
    protected void initEvents() {
        // Debounced listeners ignore repeat taps within a short window, so a double tap does not
        // send the same request twice.
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerRecordingAutomatic, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerRecordingTen, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerRecordingTwenty, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerRecordingThirty, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cl_device_power_recording_automatic) {
            // Automatic is requested only when the device is not already in mode 3; tapping the
            // current choice does nothing.
            if (batteryModel != 3) {
                setBatteryModel(3);
            } else {
                return;
            }
        } else if (v.getId() == R.id.cl_device_power_recording_ten) {
            // A timeout option sends a request unless the device is already in mode 1 with that
            // timeout. Example: in mode 3 with timeout 20, tapping ten sets the timeout to 10, and
            // because the mode is 3 a second request switches to mode 1. The two requests are
            // independent and each success repaints on its own. In any other mode, such as 0
            // before the first read returns, only the timeout is sent.
            if (batteryModel != 1 || devTimeout != 10) {
                setDormancyTime(10);
                if (batteryModel == 3) {
                    setBatteryModel(1);
                }
            } else {
                return;
            }
        } else if (v.getId() == R.id.cl_device_power_recording_twenty) {
            // Same rule as the ten option, with 20.
            if (batteryModel != 1 || devTimeout != 20) {
                setDormancyTime(20);
                if (batteryModel == 3) {
                    setBatteryModel(1);
                }
            } else {
                return;
            }
        } else if (v.getId() == R.id.cl_device_power_recording_thirty) {
            // Same rule again, with 30.
            if (batteryModel != 1 || devTimeout != 30) {
                setDormancyTime(30);
                if (batteryModel == 3) {
                    setBatteryModel(1);
                }
            }
        }
    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter: this screen calls the SDK's device control manager directly.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both values are read again on every resume, so changes made elsewhere show when the
        // screen returns.
        uploadParam();
    }

    void uploadParam() {
        String[] uploadParamKeys = new String[2];
        uploadParamKeys[0] = "battery_model";
        uploadParamKeys[1] = "dev_dormancy_timeout";
        // Only the two parameters this screen shows are requested, keyed by the camera uid.
        ZtAppSdk.getInstance().getDeviceControlManager().getUploadParam(cameraModel.getUid(), uploadParamKeys, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                // Both fields are overwritten before repainting, so setChecked sees the pair from
                // this one reply.
                batteryModel = deviceUploadParam.getBattery_model();
                devTimeout = deviceUploadParam.getDev_dormancy_timeout();
                setChecked();
            }

            @Override
            public void onError(int i, String s) {
                // A failed read leaves the fields and boxes unchanged; processErrorWithDormancy
                // turns the error code and message into the toast text.
                showToast(processErrorWithDormancy(cameraModel, i, s));
            }
        });
    }

    /**
     * Sends the mode to the camera addressed by its DDNS host and uid; the local field changes
     * only on success.
     */
    private void setBatteryModel(int mode) {
        ZtAppSdk.getInstance().getDeviceControlManager().setBatteryModel(cameraModel.getDdnsHost(), cameraModel.getUid(), mode, new IResultCallback() {
            @Override
            public void onSuccess() {
                batteryModel = mode;
                setChecked();
            }

            @Override
            public void onError(int i, String s) {
                showToast(processErrorWithDormancy(cameraModel, i, s));
            }
        });
    }

    /**
     * Sends the dormancy timeout the same way; devTimeout changes only once the device accepts it.
     */
    private void setDormancyTime(int time) {
        ZtAppSdk.getInstance().getDeviceControlManager().setDevDormancyTimeout(cameraModel.getDdnsHost(), cameraModel.getUid(), time, new IResultCallback() {
            @Override
            public void onSuccess() {
                devTimeout = time;
                setChecked();
            }

            @Override
            public void onError(int i, String s) {
                showToast(processErrorWithDormancy(cameraModel, i, s));
            }
        });
    }

    /**
     * Refills the three tip texts by putting 10, 20 and 30 into the same format string, then marks
     * the boxes. Mode 3 selects only automatic. Mode 1 clears automatic and selects the box that
     * matches devTimeout; a timeout other than 10, 20 or 30 leaves those three boxes as they were.
     * Any other mode leaves all four unchanged.
     */
    void setChecked() {
        binding.tvDevicePowerRecordingTenTips.setText(String.format(getString(R.string.app_optocloud_power_motion_recording_times), "10"));
        binding.tvDevicePowerRecordingTwentyTips.setText(String.format(getString(R.string.app_optocloud_power_motion_recording_times), "20"));
        binding.tvDevicePowerRecordingThirtyTips.setText(String.format(getString(R.string.app_optocloud_power_motion_recording_times), "30"));
        if (batteryModel == 3) {
            binding.cbDevicePowerRecordingAutomatic.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_select);
            binding.cbDevicePowerRecordingTen.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
            binding.cbDevicePowerRecordingTwenty.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
            binding.cbDevicePowerRecordingThirty.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
        } else if (batteryModel == 1) {
            binding.cbDevicePowerRecordingAutomatic.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
            switch (devTimeout) {
                case 10:
                    binding.cbDevicePowerRecordingTen.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_select);
                    binding.cbDevicePowerRecordingTwenty.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
                    binding.cbDevicePowerRecordingThirty.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
                    break;
                case 20:
                    binding.cbDevicePowerRecordingTen.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
                    binding.cbDevicePowerRecordingTwenty.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_select);
                    binding.cbDevicePowerRecordingThirty.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
                    break;
                case 30:
                    binding.cbDevicePowerRecordingTen.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
                    binding.cbDevicePowerRecordingTwenty.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_normal);
                    binding.cbDevicePowerRecordingThirty.setBackgroundResource(com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_select);
                    break;
            }
        }
    }

    @Override
    protected void initStatusBar() {

    }
}
