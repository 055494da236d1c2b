/*
 * Lets the user switch a camera between two power modes by writing the device's battery_model
 * parameter. The camera comes from the shared FirstFragment.mCameras list, either by an index
 * extra or, when that is missing, by matching the UID of a serialized CameraModel extra. On every
 * resume uploadParam reads battery_model from the device, plus two recording thresholds when
 * CameraModelHelp reports support. setChecked then outlines the card for the current mode and puts
 * the thresholds into the low-power tips text. A tap calls setBatteryModel, and local state
 * changes only after the device confirms.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceUploadParamCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDevicePowerConsumptionModeBinding;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DevicePowerConsumptionModeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = DevicePowerConsumptionModeActivity.class.getSimpleName();

    private ActivityDevicePowerConsumptionModeBinding binding;

    private int position = -1;
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * The value 3 is a placeholder until uploadParam succeeds, because setChecked is not run
     * before then. Since 3 matches neither 1 nor 2, the user's first tap is always sent.
     */
    private int batteryModel = 3;
    /**
     * These defaults, 50 and 80, appear in the tips text when the device does not support the
     * threshold parameters.
     */
    private int lowThreshold = 50;
    private int highThreshold = 80;
    /**
     * Set once in initData; it decides whether uploadParam asks for the two threshold keys.
     */
    private boolean isSupportRecordParamEnable = false;

    @Override
    protected void initData() {
        if (FirstFragment.mCameras == null) {
            ZtLog.getInstance().e(TAG, "设备列表为空");
            setNeedBreak(true);
            return;
        }
        // -1 marks a launch without an index extra.
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", -1);
        if (-1 == position) {
            // Fallback lookup: takes the first list entry whose UID equals the extra's UID,
            // ignoring case.
            cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
            for (int i = 0; i < FirstFragment.mCameras.size(); i++) {
                if (FirstFragment.mCameras.get(i).getUid().equalsIgnoreCase(cameraModel.getUid())) {
                    position = i;
                    break;
                }
            }
        }
        // Still -1 means no entry matched, so the screen logs the UID and asks to stop.
        if (-1 == position) {
            ZtLog.getInstance().e(TAG, "设备列表中未找到指定的设备 uid=" + cameraModel.getUid());
            setNeedBreak(true);
            return;
        }
        // Replaces any deserialized copy with the list entry, so this screen uses the shared
        // object.
        cameraModel = FirstFragment.mCameras.get(position);
        isSupportRecordParamEnable = CameraModelHelp.isSupportRecordParamEnable(cameraModel);
    }

    @Override
    protected void initViews() {
        binding = ActivityDevicePowerConsumptionModeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.app_optocloud_power_consumption_mode));
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerModeSaving, this);
        ClickUtils.applySingleDebouncing(binding.clDevicePowerModeLow, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cl_device_power_mode_saving) {
            // Saving mode sends value 1 and also sets a dormancy timeout of 10 on the device. That
            // second call runs even when setBatteryModel returns early, and its result is only
            // logged.
            setBatteryModel(1);
            ZtAppSdk.getInstance().getDeviceControlManager().setDevDormancyTimeout(cameraModel.getDdnsHost(),cameraModel.getUid(), 10, new IResultCallback() {

                @Override
                public void onSuccess() {
                    ZtLog.getInstance().e(TAG,"透传 录像时长 成功");
                }

                @Override
                public void onError(int code, String error) {
                    ZtLog.getInstance().e(TAG,"透传 录像时长 code = " + code + ", error = " + error);
                }
            });
        } else if (v.getId() == R.id.cl_device_power_mode_low) {
            // Low-power mode sends value 2 and makes no dormancy call.
            setBatteryModel(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so the cards show the device's current state after
        // returning from elsewhere.
        uploadParam();
    }

    private void setBatteryModel(int model) {
        // Sends nothing when the mode is unchanged; for example, with batteryModel already 2,
        // tapping the low card does nothing.
        if (batteryModel == model) {
            return;
        }
        ZtAppSdk.getInstance().getDeviceControlManager().setBatteryModel(cameraModel.getDdnsHost(),cameraModel.getUid(), model, new IResultCallback() {

            @Override
            public void onSuccess() {
                // Updates state only on success, so a failed write leaves the previous outline in
                // place.
                batteryModel = model;
                setChecked();
            }

            @Override
            public void onError(int code, String error) {
                showToast(processErrorWithDormancy(cameraModel, code, error));
            }
        });
    }

    private void uploadParam() {
        // Built as a list so the optional threshold keys can be added, then copied into the array
        // the SDK expects.
        List<String> paramKeyList = new ArrayList<>(Arrays.asList("battery_model"));
        if (isSupportRecordParamEnable) {
            paramKeyList.add("recordmode_low_threshold");
            paramKeyList.add("recordmode_high_threshold");
        }
        String[] paramKey = new String[paramKeyList.size()];
        paramKeyList.toArray(paramKey);
        ZtAppSdk.getInstance().getDeviceControlManager().getUploadParam(cameraModel.getUid(), paramKey, new IDeviceUploadParamCallback() {

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                batteryModel = deviceUploadParam.getBattery_model();
                if (isSupportRecordParamEnable) {
                    // Thresholds are taken only when supported; otherwise the defaults stay.
                    lowThreshold = deviceUploadParam.getRecordmode_low_threshold();
                    highThreshold = deviceUploadParam.getRecordmode_high_threshold();
                }
                setChecked();
            }

            @Override
            public void onError(int code, String error) {
                showToast(processErrorWithDormancy(cameraModel, code, error));
            }
        });
    }

    private void setChecked() {
        // The saving card is outlined for 1 or 3 and the low card for 2; any other value outlines
        // neither.
        binding.clDevicePowerModeSaving.setBackgroundResource(batteryModel == 3 || batteryModel == 1 ? R.drawable.app_optocloud_bg_radius_white_12_stroke : R.drawable.app_optocloud_bg_radius_white_12);
        binding.clDevicePowerModeLow.setBackgroundResource(batteryModel == 2 ? R.drawable.app_optocloud_bg_radius_white_12_stroke : R.drawable.app_optocloud_bg_radius_white_12);
        // High threshold first, then low, each with a percent sign; with the defaults this gives
        // "80%" and "50%".
        binding.tvDevicePowerModeLowTips.setText(getString(R.string.app_optocloud_power_consumption_mode_low_tips, String.valueOf(highThreshold).concat("%"), String.valueOf(lowThreshold).concat("%")));
    }

    @Override
    protected void initStatusBar() {
    }

    /**
     * No presenter; this screen calls the SDK's device control manager directly.
     */
    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
}
