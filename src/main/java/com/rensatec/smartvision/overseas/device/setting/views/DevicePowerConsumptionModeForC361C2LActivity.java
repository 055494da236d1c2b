/*
 * Lets the user switch a camera between two recording modes by writing the device's
 * normal_rec_mode parameter. Per the field comment, 0 is energy-saving and 1 is low-power. The
 * camera is resolved from the shared FirstFragment.mCameras list by an index extra, or by the UID
 * of a serialized CameraModel extra. On every resume uploadParam reads normal_rec_mode and
 * setChecked outlines the matching card. A tap calls setNormalRecModel, and the local value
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
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDevicePowerConsumptionModeForC361c2lBinding;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DevicePowerConsumptionModeForC361C2LActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = DevicePowerConsumptionModeForC361C2LActivity.class.getSimpleName();

    private ActivityDevicePowerConsumptionModeForC361c2lBinding binding;

    private int position = -1;
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Until the first read succeeds this is 0, so a tap on the saving card sends nothing and a tap
     * on the low card sends 1.
     */
    private int normalRecMode = 0;//节能模式 0    低功耗模式 1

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
            cameraModel = (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra("INTENT_KEY_CAMERA_MODE");
            // Skips entries that are null or have a null UID. The first entry matching the extra's
            // UID, ignoring case, wins.
            for (int i = 0; i < FirstFragment.mCameras.size(); i++) {
                GetDeviceListRes.CameraModel camera = FirstFragment.mCameras.get(i);
                if (camera != null && camera.getUid() != null && camera.getUid().equalsIgnoreCase(cameraModel.getUid())) {
                    position = i;
                    break;
                }
            }
        }
        // Still -1 means no entry matched, so the screen logs the UID and asks the base class to
        // stop.
        if (-1 == position) {
            ZtLog.getInstance().e(TAG, "设备列表中未找到指定的设备 uid=" + cameraModel.getUid());
            setNeedBreak(true);
            return;
        }
        // Replaces any deserialized copy with the shared list entry.
        cameraModel = FirstFragment.mCameras.get(position);
    }

    @Override
    protected void initViews() {
        binding = ActivityDevicePowerConsumptionModeForC361c2lBinding.inflate(getLayoutInflater());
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
            // The saving card maps to 0 and the low card to 1, matching setChecked.
            setBatteryModel(0);
        } else if (v.getId() == R.id.cl_device_power_mode_low) {
            setBatteryModel(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so the outline reflects the device after returning to
        // this screen.
        uploadParam();
    }

    private void setBatteryModel(int model) {
        // Sends nothing when the mode is unchanged, so repeated taps on the selected card make no
        // request.
        if (normalRecMode == model) {
            return;
        }
        // Uses setNormalRecModel rather than setBatteryModel, and sends no dormancy timeout for
        // either mode.
        ZtAppSdk.getInstance().getDeviceControlManager().setNormalRecModel(cameraModel.getDdnsHost(), cameraModel.getUid(), model, new IResultCallback() {

            @Override
            public void onSuccess() {
                // Stored only on success; after a failure the toast shows and the previous outline
                // stays.
                normalRecMode = model;
                setChecked();
            }

            @Override
            public void onError(int code, String error) {
                showToast(processErrorWithDormancy(cameraModel, code, error));
            }
        });
    }

    private void uploadParam() {
        // A single key, so the array passed to the SDK has length 1.
        List<String> paramKeyList = new ArrayList<>(Arrays.asList("normal_rec_mode"));
        String[] paramKey = new String[paramKeyList.size()];
        paramKeyList.toArray(paramKey);
        ZtAppSdk.getInstance().getDeviceControlManager().getUploadParam(cameraModel.getUid(), paramKey, new IDeviceUploadParamCallback() {

            @Override
            public void onSuccess(IpcTransmitForPostRes.DeviceUploadParam deviceUploadParam) {
                // The device's value replaces the local one, so the next tap is compared against
                // the real state.
                normalRecMode = deviceUploadParam.getNormal_rec_mode();
                setChecked();
            }

            @Override
            public void onError(int code, String error) {
                showToast(processErrorWithDormancy(cameraModel, code, error));
            }
        });
    }

    private void setChecked() {
        // Values other than 0 or 1 leave both cards without an outline.
        binding.clDevicePowerModeSaving.setBackgroundResource(normalRecMode == 0 ? R.drawable.app_optocloud_bg_radius_white_12_stroke : R.drawable.app_optocloud_bg_radius_white_12);
        binding.clDevicePowerModeLow.setBackgroundResource(normalRecMode == 1 ? R.drawable.app_optocloud_bg_radius_white_12_stroke : R.drawable.app_optocloud_bg_radius_white_12);
    }

    /**
     * Left empty, so no status bar styling is applied here.
     */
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
