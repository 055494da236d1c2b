/*
 * Shows a titled screen for AI voice settings whose only action is the back arrow, which closes
 * it. The view is inflated in initViews and the debounced listener is added in initEvents.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDeviceAiBinding;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceSettingModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceSettingPresenter;

/**
 * 设备Ai声音
 */
public class DeviceAIActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "DeviceAIActivity";
    private ActivityDeviceAiBinding binding;

    @Override
    protected DeviceSettingPresenter setPresenter() {
        // The presenter is created with its model, but nothing in this screen calls it.
        return new DeviceSettingPresenter(new DeviceSettingModel());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The title bar from the inflated layout gets the AI voice string as its heading.
        binding = ActivityDeviceAiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_ai_voice));
    }

    @Override
    protected void initEvents() {
        // The single-debouncing wrapper ignores taps that follow too soon after an accepted one,
        // so a fast double tap on back calls finish once.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button reaches this check, because no other view is given this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
