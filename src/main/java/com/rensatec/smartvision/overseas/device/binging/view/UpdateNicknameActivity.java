/*
 * Renames a device. It receives the device ID and current nickname as extras, shows the nickname
 * in an edit field and sends the ID with the edited text to a presenter built over
 * UpdateNicknameModel. The result callback closes the screen with a toast on success, or shows the
 * error message and stays open on failure so the user can retry.
 */
package com.rensatec.smartvision.overseas.device.binging.view;

import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityUpdateNicknameBinding;
import com.rensatec.smartvision.overseas.device.binging.contracts.UpdateNicknameContract;
import com.rensatec.smartvision.overseas.device.binging.models.UpdateNicknameModel;
import com.rensatec.smartvision.overseas.device.binging.presenters.UpdateNicknamePresenter;

import me.jessyan.autosize.internal.CustomAdapt;

public class UpdateNicknameActivity extends BaseActivity<UpdateNicknameContract.IUpdateNicknamePresenter> implements UpdateNicknameContract.UpdateNicknameView, View.OnClickListener, CustomAdapt {

    private static final String TAG = UpdateNicknameActivity.class.getSimpleName();

    private ActivityUpdateNicknameBinding binding;

    private String deviceId = "";
    private String nickname = "";

    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String NICKNAME = "NICKNAME";

    @Override
    protected UpdateNicknameContract.IUpdateNicknamePresenter setPresenter() {
        return new UpdateNicknamePresenter(new UpdateNicknameModel());
    }

    @Override
    protected void initViews() {
        binding = ActivityUpdateNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText("Modify Device Name");
        // This shows whatever nickname holds right now; it reflects the NICKNAME extra only if
        // initData has already run, otherwise the field starts empty.
        binding.etNickname.setText(nickname);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra(DEVICE_ID);
        // getStringExtra returns null for a missing extra, replacing the "" default.
        nickname = getIntent().getStringExtra(NICKNAME);
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }else if(id == R.id.btn_next) {
            // The edited text is sent untrimmed, and an empty name is not blocked here; the
            // outcome comes back through updateDeviceNameResult.
            mPresenter.updateDeviceName(deviceId, binding.etNickname.getText().toString());
        }
    }

    @Override
    public void updateDeviceNameResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            ZtLog.getInstance().e(TAG, "更新设备昵称成功");
            showToastBig("Successfully modified nickname");
            // The screen closes only on success; on failure it stays open with the user's input
            // intact.
            finish();
        }else {
            ZtLog.getInstance().e(TAG, "更新设备昵称失败 --> errCode=" + errCode + ", errorMsg=" + errorMsg);
            showToastBig(errorMsg);
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // For AndroidAutoSize, the layout is scaled by width against a 750dp design.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 750;
    }

    @Override
    public void loading() {

    }
}
