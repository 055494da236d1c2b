/*
 * Shows and edits a camera's memory card settings: card status, used-capacity percentage,
 * recording mode and formatting, plus an entry to a cloud storage web page. initData picks the
 * camera from FirstFragment.mCameras by the intent's list position, initViews hides rows the
 * camera model does not support, and each onResume asks the presenter for the card status. The
 * presenter answers through the view callbacks. getCameraSdStatusAndSdStorageModeResult caches the
 * reply that the format button checks and repaints the screen. A format request, and any reply
 * with status 3, schedule a delayed re-query through one RxJava timer held in sdStatusDisposable,
 * which onPause and onDestroy cancel.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDeviceStorageBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceStorageContract;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceStorageModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceStoragePresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * View side of the storage contract; mPresenter, showLoading, dismissLoading, showToast and
 * processErrorWithDormancy are inherited from BaseActivity.
 */
public class DeviceStorageActivity extends BaseActivity<DeviceStoragePresenter> implements DeviceStorageContract.IDeviceStorageView, View.OnClickListener {

    private static final String TAG = "DeviceStorageActivity";

    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Index into FirstFragment.mCameras taken from the intent extra; it is 0 when the extra is
     * absent.
     */
    private int position = 0;


    private ActivityDeviceStorageBinding binding;

    /**
     * Last successful status reply. It stays null until the first query succeeds, and while it is
     * null a tap on the format button does nothing.
     */
    CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel;

    /**
     * Recording mode code 1, 2 or 3, shown with recordModelArray index 0, 1 or 2. It also carries
     * the mode picked in the dialog until setCameraSdStorageModeResult displays it.
     */
    int sdCardStorageStatus = 0;
    /**
     * Set only after a successful format request, so that a later status reply other than 3 shows
     * the format-success toast; onResume clears it.
     */
    private boolean needShowToast = false;
    private String[] recordModelArray;
    /**
     * Pending timer for the next status query; getSdStatus replaces it and disposeSdStatus cancels
     * it.
     */
    private Disposable sdStatusDisposable;

    @Override
    protected DeviceStoragePresenter setPresenter() {
        return new DeviceStoragePresenter(new DeviceStorageModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // Without the shared camera list there is no camera to show, so the base class is told to
        // stop via setNeedBreak(true) and cameraModel stays null.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);
        // The order matters: index 0, 1 and 2 stand for mode codes 1, 2 and 3 in both the status
        // reply and the mode dialog.
        recordModelArray = new String[]{getString(R.string.ipc_sdcard_record_mode_close), getString(R.string.ipc_sdcard_record_mode_event), getString(R.string.ipc_sdcard_record_mode_ctns)};
    }

    @Override
    protected void initViews() {
        binding = ActivityDeviceStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_sdcard_settings));
        // Low-power cameras never show the recording mode row; the status reply applies the same
        // rule again.
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            binding.rlRecordMode.setVisibility(View.GONE);
        } else {
            binding.rlRecordMode.setVisibility(View.VISIBLE);
        }
        if (CameraModelHelp.isSupportSDInfoReport(cameraModel)) {
            binding.llMemoryCardCapacity.setVisibility(View.VISIBLE);
        } else {
            binding.llMemoryCardCapacity.setVisibility(View.GONE);
        }
        if (CameraModelHelp.isSupportCloudStorage(cameraModel)) {
            binding.tvCloudStorageTitle.setVisibility(View.VISIBLE);
            binding.cvCloudStorage.setVisibility(View.VISIBLE);
        } else {
            binding.tvCloudStorageTitle.setVisibility(View.GONE);
            binding.cvCloudStorage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // Debouncing drops repeated taps on the same view within a short window, so one tap cannot
        // open two dialogs or send two requests.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.rlRecordMode, this);
        ClickUtils.applySingleDebouncing(binding.btnSdcardFormat, this);
        ClickUtils.applySingleDebouncing(binding.cvCloudStorage, this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (view.getId() == R.id.rl_record_mode) {
            showRecordModelDialog();
            return;
        }

        if (view.getId() == R.id.btn_sdcard_format) {
            // Status 0 (no card) and 3 (formatting) block the confirmation dialog with a toast;
            // any other status lets it open.
            if (cameraSDStatusAndSdStorageModel != null) {
                int sdCardStatus = cameraSDStatusAndSdStorageModel.getSdCardStatus();
                if (sdCardStatus == 0) {
                    showToast(getString(R.string.ipc_sdcard_status_no_card));
                    return;
                }
                if (sdCardStatus == 3) {
                    showToast(getString(R.string.ipc_sdcard_status_formatting));
                    return;
                }
                // 格式化SD卡
                showFormatDialog();
            }
        } else if (view.getId() == R.id.cv_cloud_storage) {
            Intent intent = new Intent(this, CloudWebViewActivity.class);
            String countryCode = "";
            // The web URL carrying the user's token is set only when the stored region code is 86,
            // which is also the default when nothing is stored; any other code leaves the extra as
            // an empty string.
            if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                countryCode = "https://app.vendor-service.example/storage/#/package?token=" + LocalUserInfoUtil.getToken();
            }
            intent.putExtra("INTENT_WEB_URL", countryCode);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag keeps a format started before the pause from producing a success
        // toast; the query runs with no delay.
        needShowToast = false;
        getSdStatus(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a pending query while the screen is hidden; onResume starts a fresh one.
        disposeSdStatus();
    }

    @Override
    protected void onDestroy() {
        disposeSdStatus();
        super.onDestroy();
    }

    private void disposeSdStatus() {
        // Nulling the field makes repeated calls from onPause and onDestroy harmless.
        if (sdStatusDisposable != null) {
            sdStatusDisposable.dispose();
            sdStatusDisposable = null;
        }
    }

    // Queries the SD card status after the given delay in seconds.
    private void getSdStatus(int delay) {
        // Cancels any earlier chain so at most one query is pending; onSubscribe then stores the
        // new handle.
        disposeSdStatus();
        // The emitted value is ignored and only the delay counts; observeOn makes the presenter
        // call run on the main thread, where the views are touched.
        Observable.just("123").delay(delay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sdStatusDisposable = d;
                    }

                    @Override
                    public void onNext(String value) {
                        // The presenter can be absent, so the delayed call is skipped rather than
                        // failing.
                        if (mPresenter != null) {
                            mPresenter.getCameraSdStatusAndSdStorageMode(cameraModel.getUid());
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
    public void getCameraSdStatusAndSdStorageModeLoading() {

    }

    @Override
    public void getCameraSdStatusAndSdStorageModeResult(boolean success, CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel, int errCode, String errorMsg) {
        if (success) {
            // Cached so the format button can check the card status without a new query.
            this.cameraSDStatusAndSdStorageModel = cameraSDStatusAndSdStorageModel;
            ZtLog.getInstance().e(TAG, "getCameraSdStatusAndSdStorageModeResult onSuccess cameraSDStatusAndSdStorageModel=" + cameraSDStatusAndSdStorageModel);
            int sdCardStatus = cameraSDStatusAndSdStorageModel.getSdCardStatus();
            // Statuses 0, 1, 2 and 4 are final and hide the loading indicator. Status 3 means
            // formatting is still running: loading stays up and the status is queried again after
            // one second, repeating until another status comes back. Other values leave the text
            // and loading unchanged.
            switch (sdCardStatus) {
                case 0:
                    binding.tvMemoryCardStatus.setText(getString(R.string.ipc_sdcard_status_no_card));
                    dismissLoading();
                    break;
                case 1:
                    binding.tvMemoryCardStatus.setText(getString(R.string.ipc_sdcard_status_normal));
                    dismissLoading();
                    break;
                case 2:
                    binding.tvMemoryCardStatus.setText(getString(R.string.ipc_sdcard_status_abnormal));
                    dismissLoading();
                    break;
                case 3:
                    binding.tvMemoryCardStatus.setText(getString(R.string.ipc_sdcard_status_formatting));
                    getSdStatus(1);
                    break;
                case 4:
                    binding.tvMemoryCardStatus.setText(getString(R.string.ipc_sdcard_status_no_space));
                    dismissLoading();
                    break;
            }
            // Example: after a successful format the reply reads 3, so no toast; a second later it
            // reads 1, and the success toast appears.
            if (needShowToast) {
                if (cameraSDStatusAndSdStorageModel.getSdCardStatus() != 3) {
                    showToast(getString(R.string.ipc_sdcard_format_successfully));
                }
            }
            if (!CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                // Mode code 1, 2 or 3 picks the label at index 0, 1 or 2; other codes leave the
                // label as it was.
                sdCardStorageStatus = cameraSDStatusAndSdStorageModel.getSdCardStorageMode();
                if (sdCardStorageStatus == 1) {
                    binding.tvRecordMode.setText(recordModelArray[0]);
                }
                if (sdCardStorageStatus == 2) {
                    binding.tvRecordMode.setText(recordModelArray[1]);
                }
                if (sdCardStorageStatus == 3) {
                    binding.tvRecordMode.setText(recordModelArray[2]);
                }
            }
            // Used share as a truncated percent. With 32768 MB total and 8192 MB free: 32 GB and 8
            // GB, so (32 - 8) * 100 / 32 = 75. Dividing both sizes by 1024 only changes units and
            // cancels out.
            if (CameraModelHelp.isSupportSDInfoReport(cameraModel) && cameraSDStatusAndSdStorageModel.getSdCardStatus() != 0) {
                binding.llMemoryCardCapacity.setVisibility(View.VISIBLE);
                float totalFlow = cameraSDStatusAndSdStorageModel.getSdTotalSizeMb() / 1024F;
                int percent = (int) ((totalFlow - cameraSDStatusAndSdStorageModel.getSdFreeSizeMb() / 1024F) * 100f / totalFlow);
                binding.pbMemoryCardCapacity.setProgress(percent);
                binding.tvMemoryCardCapacityPercent.setText(percent + "%");
            } else {
                binding.llMemoryCardCapacity.setVisibility(View.GONE);
            }
            // With no card there is nothing to record to or format, so both controls are hidden;
            // otherwise the record row follows the same low-power rule as initViews.
            if (cameraSDStatusAndSdStorageModel.getSdCardStatus() == 0) {
                binding.rlRecordMode.setVisibility(View.GONE);
                binding.btnSdcardFormat.setVisibility(View.GONE);
            } else {
                if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                    binding.rlRecordMode.setVisibility(View.GONE);
                } else {
                    binding.rlRecordMode.setVisibility(View.VISIBLE);
                }
                binding.btnSdcardFormat.setVisibility(View.VISIBLE);
            }
        } else {
            // The base class turns the camera, error code and message into the toast text.
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "getCameraSdStatusAndSdStorageModeResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
            dismissLoading();
        }
    }

    private void showRecordModelDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // The dialog index maps to mode code which + 1. The field is set before the request so
        // that the result callback can show the chosen mode.
        dialog.setItems(recordModelArray, (dialog1, which) -> {
            if (which == 0) {
                sdCardStorageStatus = 1;
            }
            if (which == 1) {
                sdCardStorageStatus = 2;
            }
            if (which == 2) {
                sdCardStorageStatus = 3;
            }
            // The request uses the camera's ddns host and uid; its loading and result arrive
            // through the two callbacks below.
            mPresenter.setCameraSdStorageMode(cameraModel.getDdnsHost(), cameraModel.getUid(), sdCardStorageStatus);
        });
        dialog.create().show();
    }

    @Override
    public void switchCameraSdStorageEnableLoading() {

    }

    @Override
    public void switchCameraSdStorageEnableResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void setCameraSdStorageModeLoading() {
        showLoading();
    }

    @Override
    public void setCameraSdStorageModeResult(boolean success, int errCode, String errorMsg) {
        // On success the label shows the mode stored by the dialog; on failure it keeps the
        // earlier label. Loading is hidden in both cases.
        if (success) {
            if (sdCardStorageStatus == 1) {
                binding.tvRecordMode.setText(recordModelArray[0]);
            }
            if (sdCardStorageStatus == 2) {
                binding.tvRecordMode.setText(recordModelArray[1]);
            }
            if (sdCardStorageStatus == 3) {
                binding.tvRecordMode.setText(recordModelArray[2]);
            }
            ZtLog.getInstance().e(TAG, "setCameraSdStorageModeResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "setCameraSdStorageModeResult errCode=" + errCode + ",errorMsg" + errorMsg);
        }
        dismissLoading();
    }

    private void showFormatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.ipc_sdcard_format_hint));
        builder.setTitle(getString(R.string.tips));
        // Only the positive button sends the format request; the negative one just closes the
        // dialog.
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> formatDeviceMemoryCard());
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    void formatDeviceMemoryCard() {
        // The loading indicator appears through setCameraSdFormatLoading and the outcome arrives
        // in setCameraSdFormatResult.
        mPresenter.setCameraSdFormat(cameraModel.getDdnsHost(), cameraModel.getUid());
    }

    @Override
    public void setCameraSdFormatLoading() {
        showLoading();
    }

    @Override
    public void setCameraSdFormatResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            // Loading stays up on purpose: the status query one second later keeps polling while
            // the card reports 3, and the first other status dismisses loading and shows the
            // success toast.
            needShowToast = true;
            getSdStatus(1);
            ZtLog.getInstance().e(TAG, "setCameraSdFormatResult success");
        } else {
            dismissLoading();
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "setCameraSdFormatResult errCode=" + errCode + ",errorMsg" + errorMsg);
        }
    }

    @Override
    protected void initStatusBar() {

    }

}
