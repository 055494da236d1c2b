/*
 * Lets the user rename the camera at the passed list position. The name field starts with the
 * camera's current name. Save sends the field's text with the camera UID to the presenter, whose
 * loading callback shows a spinner. Its result callback then either updates the local camera and
 * closes the screen, or shows an error and stays open.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityModifyDeviceNameBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.ModifyDeviceNameContract;
import com.rensatec.smartvision.overseas.device.setting.models.ModifyDeviceNameModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.ModifyDeviceNamePresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

/**
 * 修改设备别名
 */
public class ModifyDeviceNameActivity extends BaseActivity<ModifyDeviceNamePresenter> implements ModifyDeviceNameContract.IModifyDeviceNameView, View.OnClickListener {
    private static final String TAG = ModifyDeviceNameActivity.class.getSimpleName();

    private ActivityModifyDeviceNameBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    private int position = 0;

    @Override
    protected ModifyDeviceNamePresenter setPresenter() {
        return new ModifyDeviceNamePresenter(new ModifyDeviceNameModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // The position indexes the shared FirstFragment.mCameras list; when that list is missing,
        // setNeedBreak(true) is flagged and cameraModel stays null.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
        } else {
            cameraModel = FirstFragment.mCameras.get(position);
        }
    }

    @Override
    protected void initViews() {
        binding = ActivityModifyDeviceNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.modify_device_name));
        binding.etDeviceName.setText(cameraModel.getName());
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnSave, this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_save) {
            modifyNickname();
        }
    }

    void modifyNickname() {
        // The text is sent as typed, with no trimming or empty check here.
        mPresenter.modifyDeviceName(cameraModel.getUid(), binding.etDeviceName.getText().toString());
    }

    @Override
    public void modifyDeviceNaming() {
        showLoading();
    }

    @Override
    public void modifyDeviceNameResult(boolean result, int errCode, String errorMsg) {
        if (result) {
            // cameraModel is the element fetched from FirstFragment.mCameras, so the new name is
            // set on that entry in place, and only after the server call reports success.
            cameraModel.setName(binding.etDeviceName.getText().toString());
            dismissLoading();
            showToast(getString(R.string.modify_device_name_success));
            ZtLog.getInstance().e(TAG, "modifyDeviceName onSuccess");
            finish();
        } else {
            // On failure the screen stays open with the typed text, so the user can edit it and
            // save again.
            dismissLoading();
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "modifyDeviceName onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
    }

    @Override
    protected void initStatusBar() {

    }
}
