/*
 * Shows a battery camera's power-consumption summary and opens one sub-screen for each power
 * setting. `initData` resolves the camera from the shared `FirstFragment.mCameras` list, using the
 * position extra or a uid match on a passed camera model. Each `onResume` asks the device for
 * battery mode, dormancy timeout, PIR state and, if supported, the record thresholds. It also
 * reads the auto-wake flag from `SharedPreferences`, then redraws every row through `setChecked`.
 * Sub-screens receive only the list index, so they rely on the same shared list.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDevicePowerConsumptionSettingBinding;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DevicePowerConsumptionSettingActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = DevicePowerConsumptionSettingActivity.class.getSimpleName();
    private ActivityDevicePowerConsumptionSettingBinding binding;

    /**
     * Index into `FirstFragment.mCameras`; -1 means the camera has not been resolved yet.
     */
    private int position = -1;
    /**
     * Fallback thresholds shown in the low-power tips; they are replaced only when the device
     * supports record parameters and its reply arrives.
     */
    private int lowThreshold = 50;
    private int highThreshold = 80;
    private int devTimeout;
    private int pirEnable;
    /**
     * Raw battery mode from the device; `setChecked` treats 2 as low-power, 1 as timed dormancy, 3
     * as automatic, and anything else as an empty record value.
     */
    private int batteryModel;
    private GetDeviceListRes.CameraModel cameraModel;
    private boolean isSupportRecordParamEnable = false;
    /**
     * Read from `SharedPreferences` under the camera uid plus a fixed suffix, not from the device.
     */
    private boolean isAutomaticWake = false;

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData() {
        // Missing extra yields -1, which triggers the uid lookup below.
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", -1);
        GetDeviceListRes.CameraModel mCameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
        // Fallback lookup: compares uids case-insensitively and skips null entries, stopping at
        // the first match; if nothing matches, position stays -1.
        if (position == -1 && mCameraModel != null && FirstFragment.mCameras != null && !FirstFragment.mCameras.isEmpty()) {
            for (int i = 0; i < FirstFragment.mCameras.size(); i++) {
                String uid = null;
                if (FirstFragment.mCameras.get(i) != null) {
                    uid = FirstFragment.mCameras.get(i).getUid();
                }
                if (uid != null && uid.equalsIgnoreCase(mCameraModel.getUid())) {
                    position = i;
                    break;
                }
            }
        }
        // FirstFragment.mCameras可能为null
        if (position != -1 && FirstFragment.mCameras != null && position < FirstFragment.mCameras.size()) {
            // Reached only when the index is within bounds of a non-null list, so a stale index
            // from a shrunk list falls into the error branch instead.
            cameraModel = FirstFragment.mCameras.get(position);
            // Decides whether the threshold keys are requested and applied in `uploadParam`.
            isSupportRecordParamEnable = CameraModelHelp.isSupportRecordParamEnable(cameraModel);
        } else {
            // Placeholder uid used only for the log line when no camera model was passed.
            String uid = "unknown";
            if (mCameraModel != null) {
                uid = mCameraModel.getUid();
            }
            ZtLog.getInstance().e(TAG, "设备列表中未找到指定的设备 uid=" + uid + " 或列表已失效。");
            ToastUtils.showLong("请刷新设备列表");
            setNeedBreak(true);
        }
    }


    @Override
    protected void initViews() {
        binding = ActivityDevicePowerConsumptionSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.ipc_record));
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerWeak, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerMode, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerRecord, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerMotion, this);
    }

    @Override
    public void onClick(View v) {
        // Every sub-screen gets the same list index; they look the camera up again themselves.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cl_device_power_mode) {
            Intent intent = new Intent(this, DevicePowerConsumptionModeActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        } else if (v.getId() == R.id.cl_device_power_motion) {
            Intent intent = new Intent(this, DevicePowerMotionActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        } else if (v.getId() == R.id.cl_device_power_record) {
            Intent intent = new Intent(this, DevicePowerRecordingActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        } else if (v.getId() == R.id.cl_device_power_weak) {
            Intent intent = new Intent(this, DevicePowerWakeActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is asynchronous, so the `setChecked` below first redraws with cached values
        // and the new auto-wake flag; the reply redraws again later.
        uploadParam();
        SPUtils spUtils = SPUtils.getInstance();
        // `SPUtils.getBoolean` returns false when the key is absent, so a camera never configured
        // shows auto-wake as off.
        isAutomaticWake = spUtils.getBoolean(
                cameraModel.getUid().concat("sp_key_automatic_wake_up"));
        setChecked();
    }


    private void uploadParam() {
        String[] PARAM_GET = {"battery_model", "dev_dormancy_timeout", "pir"};
        List<String> list = new ArrayList<>(Arrays.asList(PARAM_GET));
        // The threshold keys are appended only for cameras that support record parameters;
        // otherwise the defaults 50 and 80 stay in use.
        if (isSupportRecordParamEnable) {
            list.add("recordmode_low_threshold");
            list.add("recordmode_high_threshold");
        }
        String[] PARAM_GET_PREDAY = new String[list.size()];
        list.toArray(PARAM_GET_PREDAY);
        ZtAppSdk.getInstance().getDeviceControlManager().getUploadParam(cameraModel.getUid(), PARAM_GET_PREDAY, new IDeviceUploadParamCallback() {
            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                batteryModel = deviceUploadParam.getBattery_model();
                devTimeout = deviceUploadParam.getDev_dormancy_timeout();
                // A reply without a PIR block counts as PIR disabled.
                pirEnable = deviceUploadParam.getPir() != null ? deviceUploadParam.getPir().getPir_enable() : 0;
                if (isSupportRecordParamEnable) {
                    lowThreshold = deviceUploadParam.getRecordmode_low_threshold();
                    highThreshold = deviceUploadParam.getRecordmode_high_threshold();
                }
                setChecked();
            }

            @Override
            public void onError(int errorCode, String erroMessage) {
                // The failure message is passed through the dormancy-aware helper before being
                // shown; fields keep their previous values.
                showToast(processErrorWithDormancy(cameraModel, errorCode, erroMessage));
            }
        });
    }


    /**
     * Redraws all rows from the current fields; it is safe to call repeatedly because it only sets
     * text and visibility.
     */
    void setChecked() {
        binding.tvDevicePowerModeValue.setText(getString(batteryModel == 2 ? R.string.app_optocloud_power_consumption_mode_low : R.string.app_optocloud_power_consumption_mode_saving));
        // The high threshold fills the first placeholder and the low threshold the second, e.g.
        // with defaults the tips read with "80%" then "50%".
        binding.tvDevicePowerModeTips.setText(batteryModel == 2
                ? getString(R.string.app_optocloud_power_consumption_mode_low_tips, String.valueOf(highThreshold).concat("%"), String.valueOf(lowThreshold).concat("%"))
                : getString(R.string.app_optocloud_power_consumption_mode_saving_tips));
        binding.tvDevicePowerMotionValue.setText(getString(pirEnable == 1 ? R.string.ipc_basic_night_vision_on : R.string.ipc_basic_night_vision_off));
        binding.tvDevicePowerMotionTips.setText(getString(pirEnable == 1 ? R.string.app_optocloud_power_motion_tips : R.string.app_optocloud_power_motion_close_tips));
        binding.clDevicePowerMotionOpenTips.setVisibility(pirEnable == 1 ? View.VISIBLE : View.GONE);
        // The recording row is hidden in low-power mode (2) and shown for every other mode.
        binding.clDevicePowerRecord.setVisibility(batteryModel == 2 ? View.GONE : View.VISIBLE);
        // Example: mode 1 with timeout 30 shows "30s"; mode 3 shows the automatic label.
        if(batteryModel == 3){
            binding.tvDevicePowerRecordValue.setText(getString(R.string.ipc_basic_night_vision_auto));
        }else if(batteryModel == 1){
            binding.tvDevicePowerRecordValue.setText(String.valueOf(devTimeout).concat("s"));
        }else {
            binding.tvDevicePowerRecordValue.setText("");
        }
        binding.tvDevicePowerWeakValue.setText(getString(isAutomaticWake ? R.string.ipc_basic_night_vision_on : R.string.ipc_basic_night_vision_off));
    }
}
