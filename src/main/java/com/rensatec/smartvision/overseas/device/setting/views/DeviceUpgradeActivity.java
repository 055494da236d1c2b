/*
 * Shows a camera's firmware version and drives a firmware upgrade. Each onResume asks the
 * presenter for software info; a successful reply sets the version labels and starts polling the
 * update status, and that poll decides whether the upgrade button shows. The upgrade button checks
 * operation permission, and for low-power cameras reads the battery level first, before asking the
 * presenter to start the update. While the device reports progress the status is queried again
 * every second through one RxJava timer in updateStatusDisposable, and the loading indicator stays
 * up until a final status arrives.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDeviceUpgradeBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceUpgradeContract;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceUpgradeModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceUpgradePresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DeviceUpgradeActivity extends BaseActivity<DeviceUpgradePresenter> implements DeviceUpgradeContract.IDeviceUpgradeView, View.OnClickListener {

    private static final String TAG = "DeviceUpgradeActivity";

    private GetDeviceListRes.CameraModel cameraModel;
    private int position = 0;

    /**
     * Latest software info reply; a poll reply of status 0 does nothing until this is set.
     */
    GetDeviceSoftInfoRes getDeviceSoftInfoRes;

    private ActivityDeviceUpgradeBinding binding;

    private Disposable updateStatusDisposable;

    @Override
    protected DeviceUpgradePresenter setPresenter() {
        return new DeviceUpgradePresenter(new DeviceUpgradeModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // Without the shared camera list there is no camera, so the base class is told to stop and
        // cameraModel stays null.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);
    }

    @Override
    protected void initViews() {
        binding = ActivityDeviceUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.device_version));
        // Initial label from the camera list entry; the software info reply may replace it.
        binding.tvVersionCurrent.setText(getString(R.string.device_version_current) + ":" + cameraModel.getVersion());
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnUpgrade, this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.btn_upgrade) {
            // Cameras whose operation is not enabled get a hint and no request.
            if (!CameraModelHelp.isEnableOperation(cameraModel)) {
                showToast(getString(R.string.device_update_no_permission_hint));
                return;
            }
            // Low-power cameras go through getBatteryStatus; the update then starts only from
            // getBatteryStatusResult when the level is high enough.
            if (CameraModelHelp.isLowPowerConsumption(cameraModel)){
                mPresenter.getBatteryStatus(cameraModel.getUid());
            } else {
                mPresenter.startDeviceUpdate(cameraModel.getUid());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refreshes the versions and restarts
        // status polling.
        mPresenter.getDeviceSoftInfo(cameraModel.getUid());
    }

    @Override
    public void getDeviceSoftInfoLoading() {
        showLoading();
    }

    @Override
    public void getDeviceSoftInfoResult(boolean success, GetDeviceSoftInfoRes getDeviceSoftInfoRes, int errCode, String errorMsg) {
        if (success) {
            this.getDeviceSoftInfoRes = getDeviceSoftInfoRes;
            // isUpdate 1 means a newer version exists: both labels come from the reply. Otherwise
            // only the current version shows, taken from the camera list entry.
            if (getDeviceSoftInfoRes.getIsUpdate() == 1) {
                binding.tvVersionLasted.setVisibility(View.VISIBLE);
                binding.tvVersionLasted.setText(getString(R.string.device_version_lasted) + ":" + getDeviceSoftInfoRes.getUpdateVersion());
                binding.tvVersionCurrent.setText(getString(R.string.device_version_current) + ":" + getDeviceSoftInfoRes.getVersion());
            } else {
                binding.tvVersionLasted.setVisibility(View.GONE);
                binding.tvVersionCurrent.setText(getString(R.string.device_version_current) + ":" + cameraModel.getVersion());
            }
            // Polls at once; the loading shown by getDeviceSoftInfoLoading stays until a status
            // reply dismisses it.
            getUpdateStatus(0);
            ZtLog.getInstance().e(TAG, "getDeviceSoftInfoResult onSuccess --> " + getDeviceSoftInfoRes);
        } else {
            dismissLoading();
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "getDeviceSoftInfoResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
    }

    @Override
    public void startDeviceUpdateLoading() {
        showLoading();
    }

    @Override
    public void startDeviceUpdateResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            ZtLog.getInstance().e(TAG, "startDeviceUpdateResult onSuccess");
            // First status check one second later; the loading from startDeviceUpdateLoading stays
            // up through the polling.
            getUpdateStatus(1);
        } else {
            dismissLoading();
            showToast(getString(R.string.device_update_failed));
            ZtLog.getInstance().e(TAG, "startDeviceUpdateResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
    }

    @Override
    public void getDeviceUpdateStatusResult(boolean success, int status, int errCode, String errorMsg) {
        if (success) {
            ZtLog.getInstance().e(TAG, "getDeviceUpdateStatusResult onSuccess status=" + status);
            // Statuses 1, 2, 4 and 7 are in progress: the hint changes and another query follows
            // one second later. 3, 5 and 6 are final and dismiss loading with a toast. 0 ends
            // loading and shows the button only when the software info says an update exists.
            // Other values end polling and change nothing.
            switch (status) {
                case 0:
                    if (getDeviceSoftInfoRes != null) {
                        dismissLoading();
                        if (getDeviceSoftInfoRes.getIsUpdate() == 1) {
                            binding.btnUpgrade.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE keeps the button's space in the layout while hiding it.
                            binding.btnUpgrade.setVisibility(View.INVISIBLE);
                            binding.tvUpgradeHint.setText(getString(R.string.device_update_no_new_version));
                        }
                    }
                    break;
                case 1:
                    binding.tvUpgradeHint.setText(getString(R.string.device_update_download));
                    getUpdateStatus(1);
                    break;
                case 2:
                    binding.tvUpgradeHint.setText(getString(R.string.device_update_download_success));
                    getUpdateStatus(1);
                    break;
                case 3:
                    binding.tvUpgradeHint.setText(getString(R.string.device_update_download_failed));
                    dismissLoading();
                    showToast(getString(R.string.device_update_download_failed));
                    break;
                case 4:
                    binding.tvUpgradeHint.setText(getString(R.string.device_updating));
                    getUpdateStatus(1);
                    break;
                case 5:
                    binding.tvUpgradeHint.setText(getString(R.string.device_update_success));
                    dismissLoading();
                    showToast(getString(R.string.device_update_success));
                    break;
                case 6:
                    binding.tvUpgradeHint.setText(getString(R.string.device_update_failed));
                    dismissLoading();
                    showToast(getString(R.string.device_update_failed));
                    break;
                case 7:
                    binding.tvUpgradeHint.setText(getString(R.string.device_update_wait));
                    getUpdateStatus(1);
                    break;
                default:
                    break;
            }
        } else {
            // A failed query ends polling and hides loading without a toast.
            ZtLog.getInstance().e(TAG, "getDeviceUpdateStatusResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
            dismissLoading();
        }
    }

    @Override
    public void getDeviceUpdateStatusLoading() {

    }

    @Override
    public void getBatteryStatusLoading() {
        showLoading();
    }

    @Override
    public void getBatteryStatusResult(boolean success, BatteryStatusModel batteryStatusModel, int errCode, String errorMsg) {
        if (success) {
            // The update starts at a level of 50 or more: 50 starts it, 49 shows the low-battery
            // hint. A failed battery read shows the same hint.
            if (batteryStatusModel.getBatteryLevel() >= 50){
                mPresenter.startDeviceUpdate(cameraModel.getUid());
            }else {
                dismissLoading();
                showToast(getString(R.string.device_update_low_battery_hint));
            }
        } else {
            dismissLoading();
            showToast(getString(R.string.device_update_low_battery_hint));
        }
    }

    // Queries the device update status after the given delay in seconds.
    private void getUpdateStatus(int delay) {
        // The emitted value is ignored and only the delay matters. The presenter call runs on the
        // main thread. A pending poll is replaced, so only one polling chain runs.
        if (updateStatusDisposable != null) {
            updateStatusDisposable.dispose();
        }
        Observable.just("123").delay(delay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        updateStatusDisposable = d;
                    }

                    @Override
                    public void onNext(String value) {
                        if (mPresenter != null) {
                            // The query uses the camera's uid; its reply lands in
                            // getDeviceUpdateStatusResult, which may schedule the next one.
                            mPresenter.getDeviceUpdateStatus(cameraModel.getUid());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initStatusBar() {

    }
}
