/*
 * Shows the details of one camera, picked by its index in the shared FirstFragment.mCameras list.
 * On every resume it fills name, model, UID and version from that entry and asks the presenter for
 * the device's software info. The answer arrives in getDeviceSoftInfoResult, which shows or hides
 * an update badge. Taps on the name or version rows open the rename or upgrade screen with the
 * same index, but only if CameraModelHelp.isEnableOperation allows it. A tap on the copy label
 * puts the UID on the clipboard.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDeviceInfoBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceInfoContract;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceInfoModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceInfoPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

public class DeviceInfoActivity extends BaseActivity<DeviceInfoPresenter> implements DeviceInfoContract.IDeviceInfoView, View.OnClickListener {

    private static final String TAG = DeviceInfoActivity.class.getSimpleName();

    private ActivityDeviceInfoBinding binding;
    /**
     * Defaults to 0, so a launch without the extra shows the first camera in the list.
     */
    private int position = 0;
    private GetDeviceListRes.CameraModel cameraModel;

    @Override
    protected DeviceInfoPresenter setPresenter() {
        return new DeviceInfoPresenter(new DeviceInfoModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST",0);
        // With no shared list, asks the base class to stop through setNeedBreak and leaves
        // cameraModel unset.
        if (null == FirstFragment.mCameras) {
            setNeedBreak(true);
            return;
        }
        // The index must lie inside the list, or get throws IndexOutOfBoundsException.
        cameraModel = FirstFragment.mCameras.get(position);
    }

    @Override
    protected void initViews() {
        binding = ActivityDeviceInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.system_setting_device_info));
        // Shows the cached version first; onResume writes it again, and a software-info answer may
        // replace it.
        binding.tvDeviceVersion.setText(cameraModel.getVersion());
    }

    @Override
    protected void initEvents() {
        // Back uses a 200 ms debounce window, the two rows use the library's default window, and
        // the copy label uses 0.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, 200L, this);
        ClickUtils.applySingleDebouncing(binding.cvDeviceName, this);
        ClickUtils.applySingleDebouncing(binding.cvDeviceVersion, this);
        ClickUtils.applySingleDebouncing(binding.tvDeviceIdCopy, 0, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cv_device_name) {
            // Both navigation rows share this permission check; when it fails, a toast is shown
            // and the screen stays open.
            if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                showToast(getString(R.string.device_update_no_permission_hint));
                return;
            }
            Intent intent = new Intent(this, ModifyDeviceNameActivity.class);
            // Passes the same index, so the next screen resolves the same shared list entry.
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_device_version) {
            if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                showToast(getString(R.string.device_update_no_permission_hint));
                return;
            }
            Intent intent = new Intent(this, DeviceUpgradeActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_device_id_copy) {
            copyToClipboard();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared model on each resume, so changes made to that object while another
        // screen was on top appear on return.
        binding.tvDeviceName.setText(cameraModel.getName());
        binding.tvDeviceMode.setText(cameraModel.getModel());
        binding.tvDeviceId.setText(cameraModel.getUid());
        binding.tvDeviceVersion.setText(cameraModel.getVersion());
        // The result comes back through getDeviceSoftInfoResult.
        mPresenter.getDeviceSoftInfo(cameraModel.getUid());
    }

    @Override
    public void getDeviceSoftInfoResult(boolean success, GetDeviceSoftInfoRes result, int code, String error) {
        if (success) {
            ZtLog.getInstance().e(TAG, "getDeviceSoftInfoResult onSuccess --> " + result);
            if (result.getIsUpdate() == 1) {
                binding.ivMessageNotRead.setVisibility(View.VISIBLE);
                binding.tvDeviceVersion.setText(result.getVersion());
            } else {
                binding.ivMessageNotRead.setVisibility(View.INVISIBLE);
                binding.tvDeviceVersion.setText(cameraModel.getVersion());
            }
        } else {
            // On failure the toast text comes from processErrorWithDormancy, and the version label
            // keeps what onResume set.
            showToast(processErrorWithDormancy(cameraModel, code, error));
            ZtLog.getInstance().e(TAG, "getDeviceSoftInfoResult onError errCode=" + code + ", errorMsg=" + error);
            binding.ivMessageNotRead.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies the trimmed text of the UID label, which onResume filled from cameraModel.getUid().
     */
    void copyToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(binding.tvDeviceId.getText().toString().trim());
        // This string resource comes from the library module's R class, not the app's.
        showToast(getString(com.syrano.library_play_sd_cloud_call_message.R.string.recharge_copy_success));
    }

    /**
     * Left empty, so no status bar styling is applied here.
     */
    @Override
    protected void initStatusBar() {
    }

    /**
     * Left empty, so no progress indicator is shown while a request is pending.
     */
    @Override
    public void loading() {
    }
}
