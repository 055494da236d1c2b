/*
 * Runs a device binding request for the device id passed in the launching intent and shows its
 * outcome. The presenter reports back through loading, bindDeviceSuccess and bindDeviceError,
 * which update the hint text, icon and button label and set bindStatus. onClick then reads
 * bindStatus to choose what the single button does: open UpdateNicknameActivity on success, close
 * on a repeated binding, or send the request again after any other failure.
 */
package com.rensatec.smartvision.overseas.device.binging.view;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityBindingDeviceBinding;
import com.rensatec.smartvision.overseas.device.binging.contracts.BindingDeviceContract;
import com.rensatec.smartvision.overseas.device.binging.models.BindingDeviceModel;
import com.rensatec.smartvision.overseas.device.binging.presenters.BindingDevicePresenter;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * @description : 绑定设备
 */
public class BindingDeviceActivity extends BaseActivity<BindingDeviceContract.IBindingDevicePresenter>
        implements BindingDeviceContract.IBindingDeviceView, View.OnClickListener, CustomAdapt {
    private static final String TAG = "BindingDeviceActivity";

    /**
     * Intent extra key read in initData and forwarded unchanged to UpdateNicknameActivity after a
     * successful bind.
     */
    public static final String DEVICE_ID = "DEVICE_ID"; //设备Id

    private ActivityBindingDeviceBinding binding;

    private String deviceId = "";
    /**
     * Outcome of the latest bind attempt: -1 while none has answered, 0 success, 1 device already
     * bound, 2 other failure; any other value makes the button do nothing.
     */
    private int bindStatus = -1;

    @Override
    protected BindingDeviceContract.IBindingDevicePresenter setPresenter() {
        return new BindingDevicePresenter(new BindingDeviceModel());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, replacing the empty default, and
        // that null is what reaches bindDevice.
        deviceId = getIntent().getStringExtra(DEVICE_ID);
    }

    @Override
    protected void initViews() {
        binding = ActivityBindingDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvTitle.setText("Binding Device");
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);

        // Sends the request as soon as listeners are set, so binding and deviceId must already be
        // filled in by initViews and initData.
        mPresenter.bindDevice(deviceId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            // The three checks are separate ifs, but each branch either finishes or sets
            // bindStatus to -1, so only one acts per tap.
            if (bindStatus == 0) {
                Intent intent = new Intent(this, UpdateNicknameActivity.class);
                intent.putExtra(DEVICE_ID, deviceId);
                startActivity(intent);
                finish();
            }

            if (bindStatus == 1) {
                finish();
            }

            if (bindStatus == 2) {
                // Clearing the status first makes further taps do nothing until the retry reports
                // a new result.
                bindStatus = -1;
                mPresenter.bindDevice(deviceId);
            }

        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void loading() {
        binding.tvBindHint.setText("Binding in progress, please be patient and wait");
    }

    @Override
    public void bindDeviceSuccess(BindDeviceRes.DeviceBindInfo deviceInfo) {
        ZtLog.getInstance().e(TAG, "bindDeviceSuccess -->"+deviceInfo);
        binding.tvBindHint.setText("Binding Succeeded");
        binding.ivBindHint.setImageResource(R.mipmap.iv_bind_success);
        binding.ivBindHint.setVisibility(View.VISIBLE);
        binding.btnNext.setText("Done");

        // Set after the views are updated, so the next tap on btnNext moves on to nickname
        // editing.
        bindStatus = 0;
    }

    @Override
    public void bindDeviceError(int errCode, String errorMsg) {
        ZtLog.getInstance().e(TAG, "bindDeviceError -->errCode="+errCode+", errorMsg="+errorMsg);
        if (errCode == 10121010) { // 设备不能重复绑定
            binding.tvBindHint.setText("Device cannot be bound repeatedly!");
            binding.ivBindHint.setImageResource(R.mipmap.iv_bind_success);
            binding.ivBindHint.setVisibility(View.VISIBLE);
            binding.btnNext.setText("Binding failed");

            bindStatus = 1;
        } else {
            binding.tvBindHint.setText("Binding Failed");
            binding.ivBindHint.setImageResource(R.mipmap.iv_bind_failed);
            binding.ivBindHint.setVisibility(View.VISIBLE);
            binding.btnNext.setText("Retry");

            bindStatus = 2;
        }

    }

    /**
     * 以设计图宽度为准
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * 以750宽的分辨率为准
     */
    @Override
    public float getSizeInDp() {
        return 750;
    }
}
