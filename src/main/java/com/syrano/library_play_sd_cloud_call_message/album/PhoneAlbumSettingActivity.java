/*
 * Shows and flips one saved switch, stored under the key "SP_IS_SAVE_PHONE_ALBUM" with a default
 * of true. onResume reads the stored value and draws the switch. A tap on the setting row inverts
 * the field, writes it back and redraws, so the image always matches what was saved.
 */
package com.syrano.library_play_sd_cloud_call_message.album;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityPhoneAlbumSettingBinding;

public class PhoneAlbumSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = PhoneAlbumSettingActivity.class.getSimpleName();
    private ActivityPhoneAlbumSettingBinding binding;
    /**
     * Starts true to match the stored default; onResume replaces it with the saved value before
     * the switch is drawn.
     */
    private boolean isSaveLocalPhoneAlbum = true;

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        binding = ActivityPhoneAlbumSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_album_download_settings));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading in onResume, not initData, picks up a value changed elsewhere while this screen
        // was in the background.
        isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM",true);
        setChecked();
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack,this);
        // This row has no debouncing, so every tap flips the value.
        binding.clPhoneAlbumSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        }else if (i == R.id.cl_phone_album_setting) {
            changeIsSaveValue();

        }
    }

    private void changeIsSaveValue() {
        // Flips, saves, then redraws, so the stored value and the shown image change together.
        isSaveLocalPhoneAlbum = !isSaveLocalPhoneAlbum;
        SPStaticUtils.put("SP_IS_SAVE_PHONE_ALBUM",isSaveLocalPhoneAlbum);
        setChecked();
    }

    private void setChecked() {
        // The on image for true, the off image for false.
        binding.ivPhoneAlbumSetting.setBackgroundResource(isSaveLocalPhoneAlbum ? R.mipmap.app_optocloud_switch_button_on : R.mipmap.app_optocloud_switch_button_off);
    }
}
