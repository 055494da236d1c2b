/*
 * Shows a help image for the voice feature under a titled bar, chosen from the stored region code,
 * with a back arrow that closes the screen.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityAiVoiceHelpBinding;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceSettingModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceSettingPresenter;

public class AIVoiceHelpActivity extends BaseActivity<DeviceSettingPresenter> implements View.OnClickListener {

    private static final String TAG = AIVoiceHelpActivity.class.getSimpleName();
    private ActivityAiVoiceHelpBinding binding;

    @Override
    protected DeviceSettingPresenter setPresenter() {
        // The presenter is created because the base class needs one, and nothing in this screen
        // calls it.
        return new DeviceSettingPresenter(new DeviceSettingModel());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding = ActivityAiVoiceHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_ai_voice));
        // The default of 86 applies when no code is stored, so with nothing saved the first image
        // shows. Any other code shows the _en image.
        final int countryRegionCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
        if (countryRegionCode == 86) {
            binding.ivHelp.setImageResource(R.mipmap.iv_ai_voice_help);
        } else {
            binding.ivHelp.setImageResource(R.mipmap.iv_ai_voice_help_en);
        }
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initEvents() {
        // Debouncing drops rapid repeat taps on the back arrow, so a burst of taps triggers finish
        // once.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
