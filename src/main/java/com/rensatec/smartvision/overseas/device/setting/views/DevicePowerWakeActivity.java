/*
 * Keeps a per-camera on/off flag for automatic wake-up in local shared preferences and shows it as
 * a switch image plus a tips panel. initData reads the stored flag for the camera at the passed
 * list index. Each tap on the switch writes the negated value, flips the field and repaints
 * through setChecked. Nothing here is sent to the device.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDevicePowerWakeBinding;
import com.rensatec.smartvision.overseas.device.setting.presenters.BasicFunctionPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

public class DevicePowerWakeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DevicePowerWakeActivity.class.getSimpleName();
    private ActivityDevicePowerWakeBinding binding;
    private boolean isAutomaticWake = false;
    /**
     * Defaults to 0 when no index is passed, so the first camera in the list is used.
     */
    private int position = 0;
    private GetDeviceListRes.CameraModel cameraModel;

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
        } else {
            cameraModel = FirstFragment.mCameras.get(position);
            // The key is the camera uid followed by a fixed suffix, so each camera has its own
            // flag; a missing key reads as false.
            isAutomaticWake = SPUtils.getInstance().getBoolean(cameraModel.getUid() + "sp_key_automatic_wake_up");
        }

    }

    @Override
    protected void initViews() {
        binding = ActivityDevicePowerWakeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.app_optocloud_power_motion_wake));
        setChecked();
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        // The negated value is stored before the field flips, so the preference and the shown
        // state agree after each tap.
        binding.ivPictureFlip.setOnClickListener(v -> {
            SPStaticUtils.put(cameraModel.getUid() + "sp_key_automatic_wake_up", !isAutomaticWake);
            isAutomaticWake = !isAutomaticWake;
            setChecked();
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected BasicFunctionPresenter setPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void setChecked() {
        ZtLog.getInstance().e(TAG, "setChecked: " + isAutomaticWake + "");
        if (isAutomaticWake) {
            binding.ivPictureFlip.setImageResource(R.mipmap.switch_button_on);
        } else {
            binding.ivPictureFlip.setImageResource(R.mipmap.switch_button_off);
        }
        // The tips panel follows the flag: visible while it is on, GONE while it is off.
        binding.clDevicePowerWeakTips.setVisibility(isAutomaticWake ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void initStatusBar() {

    }
}
