/*
 * Lets the user type a device ID and has the presenter check it. On success it opens
 * WarehousingActivity with the typed ID under the "DEVICE_ID" extra and closes itself; on failure
 * it shows the presenter's error message as a large toast. The view binding is created in
 * initViews and is dereferenced by the listeners set in initEvents, so initViews must run first.
 */
package com.rensatec.smartvision.overseas.device.binging.view;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityManualInputBinding;
import com.rensatec.smartvision.overseas.device.binging.contracts.ManualInputContract;
import com.rensatec.smartvision.overseas.device.binging.presenters.ManualInputPresenter;

import me.jessyan.autosize.internal.CustomAdapt;

public class ManualInputActivity extends BaseActivity<ManualInputContract.IManualInputPresenter> implements ManualInputContract.IManualInputView, View.OnClickListener, CustomAdapt {

    private static final String TAG = ManualInputActivity.class.getSimpleName();

    private ActivityManualInputBinding binding;

    @Override
    protected ManualInputContract.IManualInputPresenter setPresenter() {
        return new ManualInputPresenter();
    }

    @Override
    protected void initViews() {
        // The binding is created here; initEvents, onClick and checkDeviceIdResult all dereference
        // it, so they fail if this has not run.
        binding = ActivityManualInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.manual_input_title));
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {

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
        } else if (id == R.id.btn_next) {
            // The raw field text goes to the presenter untrimmed, and the outcome arrives later
            // through checkDeviceIdResult.
            mPresenter.checkDeviceId(binding.etDeviceId.getText().toString());
        }
    }

    /**
     * 校验手动输入的设备Id返回结果
     * @param success
     * @param errCode
     * @param errorMsg
     */
    @Override
    public void checkDeviceIdResult(boolean success, int errCode, String errorMsg) {
        if(success) {
            ZtLog.getInstance().e(TAG, "checkDeviceIdResult success");
            Intent intent = new Intent(this, WarehousingActivity.class);
            // The ID is read again from the input field at callback time, not taken from the
            // presenter, and is passed under the same "DEVICE_ID" key that ScanCodeActivity uses.
            intent.putExtra("DEVICE_ID", binding.etDeviceId.getText().toString());
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from WarehousingActivity
            // does not return to manual entry.
            finish();
        }else {
            ZtLog.getInstance().e(TAG, "checkDeviceIdResult false errorMsg=" + errorMsg);
            showToastBig(errorMsg);
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // For AndroidAutoSize, the layout is scaled by screen width against a 750dp design width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 750;
    }

}
