/*
 * Shows the settings hub for one camera taken from the shared device list, shows or hides each
 * settings card according to the device's capabilities, and opens sub-screens or runs the restart,
 * unshare and unbind actions. initData resolves the camera from FirstFragment.mCameras, initViews
 * reads it to set card visibility, and initEvents wires the clicks and, for most low-power
 * devices, starts a wake-up plus a repeating keep-alive. Requests go through mPresenter, and
 * results come back through the view callbacks, which show loading, toasts or labels, or close the
 * screen. Each onResume requests basic status and the sound alert config again.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.play.DevicePlayActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.ReChargeUtils;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDeviceSettingBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceSettingContract;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceSettingModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceSettingPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view side of a presenter pattern: user actions call mPresenter, results arrive
 * through the IDeviceSettingView callbacks below, and one onClick handles every click.
 */
public class DeviceSettingActivity extends BaseActivity<DeviceSettingPresenter> implements DeviceSettingContract.IDeviceSettingView, View.OnClickListener {

    private static final String TAG = DeviceSettingActivity.class.getSimpleName();
    /**
     * Intent extra key holding an index into FirstFragment.mCameras; this screen reads it and
     * passes the same index to each sub-screen it opens, so they resolve the same camera.
     */
    public static final String POSITION_IN_CAMERA_LIST = "POSITION_IN_CAMERA_LIST";
    /**
     * -1 means no index has been resolved; it stays -1 only when neither the extra nor the uid
     * search finds the camera.
     */
    private int position = -1;
    /**
     * Holds the element of the shared list itself, so the setDevDormancy calls in initData change
     * the cached entry as well.
     */
    private GetDeviceListRes.CameraModel cameraModel;
    private ActivityDeviceSettingBinding binding;
    /**
     * Sound id from the last successful sound alert config response; 0 until one arrives.
     */
    private int soundAlertsId = 0;
    /**
     * Time table from that same response; null until a successful response arrives.
     */
    private int[][] soundAlertsTime;

    @Override
    protected DeviceSettingPresenter setPresenter() {
        // Each activity instance builds its own presenter around a new model.
        return new DeviceSettingPresenter(
                new DeviceSettingModel()
        );
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData() {
        // The index extra wins when present; the uid search below runs only when it is missing.
        position = getIntent().getIntExtra(POSITION_IN_CAMERA_LIST, -1);
        GetDeviceListRes.CameraModel cameraModelIntent =
                (GetDeviceListRes.CameraModel) getIntent().getSerializableExtra(
                        "INTENT_KEY_CAMERA_MODE"
                );
        // Fallback search: find the list entry whose uid matches the passed camera's uid, ignoring
        // case. For example, a passed uid "abc" matches an entry "ABC" at index 2, giving position
        // 2. Null entries and null uids are skipped, and the first match wins.
        if (-1 == position && null != cameraModelIntent && null != FirstFragment.mCameras && !FirstFragment.mCameras.isEmpty()) {
            for (int defControlPosition = 0; defControlPosition < FirstFragment.mCameras.size(); defControlPosition++) {
                String uid = null;
                if (null != FirstFragment.mCameras.get(defControlPosition)) {
                    uid = FirstFragment.mCameras.get(defControlPosition).getUid();
                }
                if (null != uid && uid.equalsIgnoreCase(cameraModelIntent.getUid())) {
                    position = defControlPosition;
                    break;
                }
            }
        }
        // The bounds check rejects an index that no longer fits the shared list, for example after
        // the list has shrunk or been cleared.
        if (-1 != position && null != FirstFragment.mCameras && position < FirstFragment.mCameras.size()) {
            cameraModel = FirstFragment.mCameras.get(position);
            //用传入的休眠状态覆盖缓存中的休眠状态，未传入时视为不休眠
            if (null != cameraModelIntent) {
                // The value written here is what onClick checks later: 1 blocks opening the
                // automatic screen rest screen.
                cameraModel.setDevDormancy(cameraModelIntent.getDevDormancy());
            } else {
                cameraModel.setDevDormancy(0);
            }
        } else {
            // No usable camera on this path: cameraModel stays null, and the uid is kept only for
            // the log line.
            String uid = "unknown";
            if (null != cameraModelIntent) {
                uid = cameraModelIntent.getUid();
            }
            ZtLog.getInstance().e(TAG, "设备列表中未找到指定的设备 uid=" + uid + " 或列表已失效。");
            ToastUtils.showLong("请刷新设备列表");
            // Raises the base activity's break flag in place of assigning cameraModel.
            setNeedBreak(true);
        }
    }

    @Override
    protected void initViews() {
        // The binding is inflated here, so every binding access in the later callbacks relies on
        // initViews having run first.
        binding = ActivityDeviceSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvTitle.setText(getString(R.string.system_setting_title));
        binding.tvCameraInfoName.setText(cameraModel.getName());
        binding.tvCameraInfoUid.setText("ID: " + cameraModel.getUid());
        // The automatic card starts hidden and no later branch shows it, although initEvents still
        // wires its click.
        binding.cvAutomatic.setVisibility(View.GONE);

        // The alarm tone card depends only on custom tone support; the disabled branch below does
        // not change it.
        if (CameraModelHelp.isSupportCustomAlarmTone(cameraModel)) {
            binding.cvAlarmVoiceType.setVisibility(View.VISIBLE);
        } else {
            binding.cvAlarmVoiceType.setVisibility(View.GONE);
        }

        // The flow package card shows only for non-WiFi devices; the disabled branch further down
        // can still hide it.
        if (CameraModelHelp.isWifiDevice(cameraModel)) {
            binding.cvFlowPackage.setVisibility(View.GONE);
        } else {
            binding.cvFlowPackage.setVisibility(View.VISIBLE);
        }
        // Low-power devices swap the detection card for the low power and record mode cards; other
        // devices get the reverse.
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            binding.cvDetected.setVisibility(View.GONE);
            binding.cvLowPower.setVisibility(View.VISIBLE);

            binding.cvRecordMode.setVisibility(View.VISIBLE);
        } else {
            binding.cvDetected.setVisibility(View.VISIBLE);
            binding.cvLowPower.setVisibility(View.GONE);

            binding.cvRecordMode.setVisibility(View.GONE);
        }
        // The cruise card needs pan-tilt support and cruise support, and the device must not be
        // low-power.
        if (CameraModelHelp.isSupportPanTitle(cameraModel)
                && !CameraModelHelp.isLowPowerConsumption(cameraModel)
                && CameraModelHelp.isSupportCruise(cameraModel)) {
            binding.cvCruiseSetting.setVisibility(View.VISIBLE);
        } else {
            binding.cvCruiseSetting.setVisibility(View.GONE);
        }
        if (CameraModelHelp.isSupportScreenOff(cameraModel)) {
            binding.cvIpcAutomaticScreenRest.setVisibility(View.VISIBLE);
        } else {
            binding.cvIpcAutomaticScreenRest.setVisibility(View.GONE);
        }
        // The AI assistant card needs voice or gesture support and a stored COUNTRY_REGION_CODE of
        // 86; when nothing is stored, the default of 86 also passes.
        if ((CameraModelHelp.isSupportAiVoice(cameraModel) || CameraModelHelp.isSupportAiGestures(cameraModel))
                && SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
            binding.cvAiAssistant.setVisibility(View.VISIBLE);
        } else {
            binding.cvAiAssistant.setVisibility(View.GONE);
        }
        if (CameraModelHelp.isSupportHomeScreen(cameraModel)) {
            binding.cvIpcStandbyScreenSettings.setVisibility(View.VISIBLE);
        } else {
            binding.cvIpcStandbyScreenSettings.setVisibility(View.GONE);
        }
        // Mobile card detail needs a non-WiFi device whose card org is exactly "01"; a null card
        // org fails the equals check instead of throwing.
        if (!CameraModelHelp.isWifiDevice(cameraModel)
                && "01".equals(cameraModel.getCardOrg())
        ) {
            binding.cvMobileCardDetail.setVisibility(View.VISIBLE);
        } else {
            binding.cvMobileCardDetail.setVisibility(View.GONE);
        }

        // From here the order matters, because each later block overrides visibility set earlier.
        // When operation is not enabled, this branch hides most cards, including ones just shown
        // above, and the restart button.
        if (CameraModelHelp.isEnableOperation(cameraModel)) {
            binding.btnRestart.setVisibility(View.VISIBLE);
            binding.cvFriendManager.setVisibility(View.VISIBLE);
            // Call settings also need call setup support; the share check below can still hide
            // this card.
            if (CameraModelHelp.isSupportCallSetUp(cameraModel)) {
                binding.cvIpcCallSettings.setVisibility(View.VISIBLE);
            } else {
                binding.cvIpcCallSettings.setVisibility(View.GONE);
            }
        } else {
            binding.cvBasicFeature.setVisibility(View.GONE);
            binding.cvFlowPackage.setVisibility(View.GONE);
            binding.cvDetected.setVisibility(View.GONE);
            binding.cvCruiseSetting.setVisibility(View.GONE);
            binding.cvSdcardSetting.setVisibility(View.GONE);
            binding.cvLowPower.setVisibility(View.GONE);
            binding.cvRecordMode.setVisibility(View.GONE);
            binding.cvFriendManager.setVisibility(View.GONE);
            binding.cvAutomatic.setVisibility(View.GONE);
            binding.cvIpcAutomaticScreenRest.setVisibility(View.GONE);//automatic sleep for it
            binding.cvAiAssistant.setVisibility(View.GONE);
            binding.cvIpcStandbyScreenSettings.setVisibility(View.GONE);//default screen for it
            binding.cvIpcCallSettings.setVisibility(View.GONE);//call settings for it
            binding.btnRestart.setVisibility(View.GONE);
            binding.cvMobileCardDetail.setVisibility(View.GONE);
        }

        // Shared devices lose friend management and call settings even if they were shown above,
        // and show the cancel-share button in place of the unbind button, so exactly one of those
        // two buttons is visible.
        if (CameraModelHelp.isShare(cameraModel)) {
            binding.cvFriendManager.setVisibility(View.GONE);
            binding.cvIpcCallSettings.setVisibility(View.GONE);//call settings for it

            binding.btnCancelShare.setVisibility(View.VISIBLE);
            binding.btnCancelBind.setVisibility(View.GONE);
        } else {
            binding.btnCancelShare.setVisibility(View.GONE);
            binding.btnCancelBind.setVisibility(View.VISIBLE);
        }
        // These two model strings never show the low power card; this overrides both the low-power
        // branch and the disabled branch.
        if ("C361C2L_CV0ZB".equals(cameraModel.getModel())
                || "C361C2M_CV0ZB".equals(cameraModel.getModel())) {
            binding.cvLowPower.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // applySingleDebouncing ignores taps that follow each other too quickly, so a double tap
        // does not open a sub-screen twice or stack two dialogs.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.cvDeviceInfo, this);
        ClickUtils.applySingleDebouncing(binding.cvBasicFeature, this);
        ClickUtils.applySingleDebouncing(binding.cvRecordMode, this);
        ClickUtils.applySingleDebouncing(binding.cvFlowPackage, this);
        ClickUtils.applySingleDebouncing(binding.cvDetected, this);
        ClickUtils.applySingleDebouncing(binding.cvAlarmVoiceType, this);
        ClickUtils.applySingleDebouncing(binding.cvCruiseSetting, this);
        ClickUtils.applySingleDebouncing(binding.cvSdcardSetting, this);
        ClickUtils.applySingleDebouncing(binding.cvLowPower, this);
        ClickUtils.applySingleDebouncing(binding.cvFriendManager, this);
        ClickUtils.applySingleDebouncing(binding.cvIpcAutomaticScreenRest, this);
        ClickUtils.applySingleDebouncing(binding.cvAiAssistant, this);
        ClickUtils.applySingleDebouncing(binding.cvAutomatic, this);//hided for it
        ClickUtils.applySingleDebouncing(binding.cvIpcStandbyScreenSettings, this);
        ClickUtils.applySingleDebouncing(binding.cvIpcCallSettings, this);
        ClickUtils.applySingleDebouncing(binding.btnCancelBind, this);
        ClickUtils.applySingleDebouncing(binding.btnCancelShare, this);
        ClickUtils.applySingleDebouncing(binding.btnRestart, this);
        ClickUtils.applySingleDebouncing(binding.cvMobileCardDetail, this);

        // Low-power devices, other than the two listed models, get a wake-up request now and a
        // keep-alive cycle whose first request goes out after 5 seconds.
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)
                && !"C361C2L_CV0ZB".equals(cameraModel.getModel())
                && !"C361C2M_CV0ZB".equals(cameraModel.getModel())
        ) {
            mPresenter.wakeupBell(cameraModel.getDdnsHost(), cameraModel.getUid());
            delayKeepAlive(5);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each sub-screen receives the position extra, not the model
        // object.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cv_device_info) {
            Intent intent = new Intent(this, DeviceInfoActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_basic_feature) {
            Intent intent = new Intent(this, BasicFunctionActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_flow_package) {
            // The flow package card opens no screen here; it hands the iccid, card org and imei to
            // ReChargeUtils.
            ReChargeUtils.recharge(this, cameraModel.getIccid(), cameraModel.getCardOrg(), cameraModel.getImei());
        } else if (v.getId() == R.id.cv_detected) {
            Intent intent = new Intent(this, DetectActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_alarm_voice_type) {
            Intent intent = new Intent(this, VoiceAlertsActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_sdcard_setting) {
            Intent intent = new Intent(this, DeviceStorageActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_cruise_setting) {
            Intent intent = new Intent(this, CruiseActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_record_mode) {
            // The first listed model has its own power mode screen; every other device that shows
            // this card uses the general one.
            Intent intent = null;
            if ("C361C2L_CV0ZB".equals(cameraModel.getModel())) {
                intent = new Intent(this, DevicePowerConsumptionModeForC361C2LActivity.class);
            } else {
                intent = new Intent(this, DevicePowerConsumptionSettingActivity.class);
            }
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_low_power) {
            Intent intent = new Intent(this, LowPowerActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_friend_manager) {
            Intent intent = new Intent(this, DeviceShareActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_mobile_card_detail) {
            // When the iccid is null or empty, the detail screen is not opened and a toast is
            // shown instead.
            if (null == cameraModel.getIccid() || cameraModel.getIccid().isEmpty()) {
                showToast(getString(R.string.mobile_card_no_card_number_available));
            } else {
                Intent intent = new Intent(this, MobileCardDetailActivity.class);
                intent.putExtra(POSITION_IN_CAMERA_LIST, position);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.cv_ipc_automatic_screen_rest) {
            // A dormancy value of 1, taken from the launching intent in initData, blocks this
            // screen and shows a hint; any other value, including the default 0, opens it.
            if (cameraModel.getDevDormancy() == 1) {
                showToast(getString(R.string.ipc_automatic_screen_rest_dormancy_hint));
            } else {
                Intent intent = new Intent(this, AutomaticScreenRestActivity.class);
                intent.putExtra(POSITION_IN_CAMERA_LIST, position);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.cv_ai_assistant) {
            Intent intent = new Intent(this, AiAssistantActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_ipc_standby_screen_settings) {
            Intent intent = new Intent(this, StandbyScreenActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.cv_ipc_call_settings) {
            Intent intent = new Intent(this, CallSettingsActivity.class);
            intent.putExtra(POSITION_IN_CAMERA_LIST, position);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_restart) {
            showRestartDialog();
        } else if (v.getId() == R.id.btn_cancel_bind) {
            showCancelBindDialog();
        } else if (v.getId() == R.id.btn_cancel_share) {
            showCancelShareDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both queries run on every resume, not only the first, so the record mode, the battery
        // and signal line and the alarm tone label show changes made in sub-screens.
        mPresenter.getBasicFunctionsStatus(cameraModel.getUid());
        mPresenter.getSoundAlertsConfig(cameraModel.getUid());
    }

    /**
     * Schedules a single keep-alive after delaySeconds. The repeat comes from
     * keepAliveLowDeviceResult calling this method again, giving about one request every 5 seconds
     * plus request time while isAvailable holds.
     */
    private void delayKeepAlive(int delaySeconds) {
        //延迟指定秒数后调用 KeepAlive接口
        if (isAvailable()) {
            // The emitted string is ignored; the Observable only acts as a timer that delivers on
            // the main thread after the delay.
            Observable.just("123")
                    .delay(delaySeconds, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String string) {
                            // mPresenter is checked when the timer fires, which happens after the
                            // delay, not when the timer is scheduled.
                            if (null != mPresenter) {
                                mPresenter.keepAliveLowDevice(cameraModel.getDdnsHost(), cameraModel.getUid());
                            }
                        }

                        // An error ends this chain without scheduling another keep-alive.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * @Description 展示设备重启弹框
     */
    private void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.ipc_restart_device_confirm));
        builder.setTitle(getString(R.string.tips));
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
            //删除缓存对应图片
            String localPicPath = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/cover.jpg";
            // The path is externalFilesDir/<uid>/cover.jpg; the file is removed before the reboot
            // is requested, so it is gone whatever the reboot outcome.
            File picFile = new File(localPicPath);
            //判断文件是否已经存在，删除
            if (picFile.exists()) {
                picFile.delete();
            }
            rebootDevice();
        });
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog Dialog = builder.create();
        Dialog.show();
    }

    /**
     * 重启设备
     */
    private void rebootDevice() {
        // Uses the DDNS host and uid; rebootDeviceLoading and rebootDeviceResult are the matching
        // view callbacks.
        mPresenter.rebootDevice(cameraModel.getDdnsHost(), cameraModel.getUid());
    }

    /**
     * @Description 当前设备非自己创建的，展示取消共享弹框
     */
    private void showCancelShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.cancel_sharing_title));
        builder.setTitle(getString(R.string.tips));
        // Deletes the same cover file as the restart dialog before the request; cancelShareResult
        // deletes it again on success.
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
            //删除缓存对应图片
            String localPicPath = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/cover.jpg";
            //缓存图片信息保存的文件
            File picFile = new File(localPicPath);
            //判断文件是否已经存在，删除
            if (picFile.exists()) {
                picFile.delete();
            }
            cancelShare();
        });
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog Dialog = builder.create();
        Dialog.show();
    }

    /**
     * @Description 取消当前设备共享
     */
    private void cancelShare() {
        // Unsharing is keyed by the device uid plus the logged-in user's id from
        // LocalUserInfoUtil, while unbind uses the DDNS host and uid.
        mPresenter.cancelShare(cameraModel.getUid(), LocalUserInfoUtil.getUserId());
    }

    /**
     * @Description 展示设备移除弹框
     */
    private void showCancelBindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.cancel_bind_title));
        builder.setTitle(getString(R.string.tips));
        // Deletes the cover file before asking to unbind; unBindDeviceResult deletes it again on
        // success.
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
            //删除缓存对应图片
            String localPicPath = getExternalFilesDir(null).getPath() + "/" + cameraModel.getUid() + "/cover.jpg";
            //缓存图片信息保存的文件
            File picFile = new File(localPicPath);
            //判断文件是否已经存在，删除
            if (picFile.exists()) {
                picFile.delete();
            }
            unBindDevice();
        });
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog Dialog = builder.create();
        Dialog.show();
    }

    /**
     * @Description 移除当前设备
     */
    private void unBindDevice() {
        mPresenter.unBindDevice(cameraModel.getDdnsHost(), cameraModel.getUid());
    }

    /*****IDeviceSettingView*****/
    @Override
    public void rebootDeviceLoading() {
        // The loading indicator shown here is dismissed in both branches of rebootDeviceResult.
        showLoading();
    }

    @Override
    public void rebootDeviceResult(boolean result, int errCode, String errorMsg) {
        // On success a toast is shown and the screen closes. On failure the screen stays open and
        // the toast text comes from processErrorWithDormancy, built from the camera, the error
        // code and the message.
        if (result) {
            dismissLoading();
            showToast(getString(R.string.ipc_restart_device_successfully));
            ZtLog.getInstance().e(TAG, "重启成功");
            finish();
        } else {
            dismissLoading();
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "重启失败: errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
    }

    @Override
    public void cancelShareLoading() {
        showLoading();
    }

    @Override
    public void cancelShareResult(boolean result, int errCode, String errorMsg) {
        // Success closes this screen only after removing the cover file and any
        // DevicePlayActivity; failure keeps the screen open and shows the error.
        if (result) {
            dismissLoading();
            showToast(getString(R.string.cancel_sharing_successfully));
            //删除缓存对应图片
            String localPicPath = getExternalFilesDir(null).getPath() + "/" + cameraModel.uid + "/cover.jpg";
            //缓存图片信息保存的文件
            File picFile = new File(localPicPath);
            //判断文件是否已经存在，删除
            if (picFile.exists()) {
                picFile.delete();
            }
            ZtLog.getInstance().e(TAG, "取消共享成功");
            // Any DevicePlayActivity still in the back stack is finished as well, before this
            // screen closes.
            if (ActivityUtils.isActivityExistsInStack(DevicePlayActivity.class)) {
                ActivityUtils.finishActivity(DevicePlayActivity.class);
            }
            finish();
        } else {
            dismissLoading();
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "取消共享失败: errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
    }

    @Override
    public void unBindDeviceLoading() {
        showLoading();
    }

    @Override
    public void unBindDeviceResult(boolean result, int errCode, String errorMsg) {
        // Same cleanup as cancelShareResult: delete the cover file, finish any DevicePlayActivity,
        // then finish this screen.
        if (result) {
            dismissLoading();
            showToast(getString(R.string.cancel_bind_successfully));
            //删除缓存对应图片
            String localPicPath = getExternalFilesDir(null).getPath() + "/" + cameraModel.uid + "/cover.jpg";
            //缓存图片信息保存的文件
            File picFile = new File(localPicPath);
            //判断文件是否已经存在，删除
            if (picFile.exists()) {
                picFile.delete();
            }
            ZtLog.getInstance().e(TAG, "移除成功");
            if (ActivityUtils.isActivityExistsInStack(DevicePlayActivity.class)) {
                ActivityUtils.finishActivity(DevicePlayActivity.class);
            }
            finish();
        } else {
            dismissLoading();
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "移除失败: errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
    }

    @Override
    public void wakeupBellLoading() {

    }

    @Override
    public void wakeupBellResult(boolean result, int errCode, String msg) {
        // The wake-up result is only logged; the keep-alive cycle started in initEvents runs
        // whatever it is.
        if (result) {
            ZtLog.getInstance().e(TAG, "wakeupBellResult success");
        } else {
            ZtLog.getInstance().e(TAG, "wakeupBellResult errCode=" + errCode + ",errorMsg=" + msg);
        }
    }

    @Override
    public void keepAliveLowDeviceLoading() {

    }

    @Override
    public void keepAliveLowDeviceResult(boolean result, int errCode, String msg) {
        if (result) {
            ZtLog.getInstance().e(TAG, "keepAliveLowDeviceResult success");
        } else {
            ZtLog.getInstance().e(TAG, "keepAliveLowDeviceResult errCode=" + errCode + ",errorMsg=" + msg);
        }
        // Reschedules after both success and failure, so one failed keep-alive does not stop the
        // cycle; the cycle stops only when isAvailable is false.
        if (isAvailable()) {
            delayKeepAlive(5);
        }
    }

    @Override
    public void setSoundAlertsConfigLoading() {

    }

    @Override
    public void setSoundAlertsConfigResult(boolean result, int errCode, String msg) {

    }

    @Override
    public void getSoundAlertsConfigLoading() {

    }

    @Override
    public void getSoundAlertsConfigResult(boolean result, SoundAlertsConfigModel soundAlertsConfigModel, int errCode, String msg) {
        // Only a successful response with a non-null config updates the fields; otherwise the
        // label keeps its earlier text.
        if (result && null != soundAlertsConfigModel && null != soundAlertsConfigModel.getSound_alerts_config()) {
            soundAlertsId = soundAlertsConfigModel.getSound_alerts_config().getSound_id();
            soundAlertsTime = soundAlertsConfigModel.getSound_alerts_config().getSound_alerts_time();
            // DeviceSettingModel maps the sound id to the label text.
            binding.tvAlarmVoiceType.setText(DeviceSettingModel.getSoundAlertsConfigStr(soundAlertsId));
        }
    }

    @Override
    public void getBasicFunctionsStatusLoading() {

    }

    @Override
    public void getBasicFunctionsStatusResult(boolean result, BasicFunctionsStatusModel basicFunctionsStatusModel, int errCode, String msg) {
        // On success, the record mode label and the battery and signal line are filled in only for
        // low-power devices; for other devices that line is hidden.
        if (result) {
            ZtLog.getInstance().e(TAG, "getBasicFunctionsStatusResult success basicFunctionsStatusModel=" + basicFunctionsStatusModel);
            if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                if ("C361C2L_CV0ZB".equals(cameraModel.getModel())) {
                    // The first listed model reads normalRecMode: 0 selects the saving label and
                    // any other value selects the low label.
                    int recordMode = basicFunctionsStatusModel.getNormalRecMode();
                    if (recordMode == 0) {
                        binding.tvRecordMode.setText(getString(R.string.app_optocloud_power_consumption_mode_saving_c361c2l));
                    } else {
                        binding.tvRecordMode.setText(getString(R.string.app_optocloud_power_consumption_mode_low_c361c2l));
                    }
                } else {
                    // Other low-power models read batteryModel: 2 selects the low label and any
                    // other value selects the saving label.
                    int recordMode = basicFunctionsStatusModel.getBatteryModel();
                    if (recordMode == 2) {
                        binding.tvRecordMode.setText(getString(R.string.app_optocloud_power_consumption_mode_low));
                    } else {
                        binding.tvRecordMode.setText(getString(R.string.app_optocloud_power_consumption_mode_saving));
                    }
                }

                int batteryLevel = basicFunctionsStatusModel.getBatteryLevel();
                int wifiStrength = basicFunctionsStatusModel.getWifiStrength();
                int mobileSignal = basicFunctionsStatusModel.getSignalStrength();

                // Builds the battery label, a space, the level with "%", then the signal label and
                // two spaces; a signal word follows, and only that word is colored.
                StringBuilder builder = new StringBuilder();
                builder.append(getString(R.string.device_info_battery)).append(" ").append(batteryLevel).append("% ").append(getString(R.string.device_info_signal)).append("  ");
                ForegroundColorSpan colorSpan = null;
                // The colored span starts here, after the two trailing spaces. For example, if the
                // text so far is 20 chars and the signal word is 4 chars, the span covers 20 to
                // 24.
                int batteryEndIndex = builder.length();

                // WiFi devices report their WiFi strength and other devices their mobile signal
                // strength; both are read on the same 0 to 4 scale below.
                int signalValue = CameraModelHelp.isWifiDevice(cameraModel) ? wifiStrength : mobileSignal;
                // Values 0 to 4 map to none, low, middle, high and excellent, colored gray, red,
                // yellow, orange and green; any other value appends no word, so the span's start
                // and end indices are equal.
                switch (signalValue) {
                    case 0:
                        builder.append(getString(R.string.device_info_signal_no));
                        colorSpan = new ForegroundColorSpan(getColor(R.color.signal_gray));
                        break;
                    case 1:
                        builder.append(getString(R.string.device_info_signal_low));
                        colorSpan = new ForegroundColorSpan(getColor(R.color.signal_red));
                        break;
                    case 2:
                        builder.append(getString(R.string.device_info_signal_middle));
                        colorSpan = new ForegroundColorSpan(getColor(R.color.signal_yellow));
                        break;
                    case 3:
                        builder.append(getString(R.string.device_info_signal_high));
                        colorSpan = new ForegroundColorSpan(getColor(R.color.signal_orange));
                        break;
                    case 4:
                        builder.append(getString(R.string.device_info_signal_excellent));
                        colorSpan = new ForegroundColorSpan(getColor(R.color.signal_green));
                        break;
                    default:
                        break;
                }

                int signalEndIndex = builder.length();

                // The offline hint is appended after signalEndIndex, so it stays outside the
                // colored span.
                if (CameraModelHelp.isOffline(cameraModel)) {
                    builder.append(getString(R.string.device_info_battery_signal_hint));
                }

                SpannableString spanStr = new SpannableString(builder.toString());
                spanStr.setSpan(colorSpan, batteryEndIndex, signalEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvCameraInfoBatterySignal.setText(spanStr);
                binding.tvCameraInfoBatterySignal.setVisibility(View.VISIBLE);
            } else {
                binding.tvCameraInfoBatterySignal.setVisibility(View.GONE);
            }
        } else {
            // A failure shows a toast and logs the error, but leaves the record mode and battery
            // labels as they were.
            showToast(processErrorWithDormancy(cameraModel, errCode, msg));
            ZtLog.getInstance().e(TAG, "getBasicFunctionsStatusResult errCode=" + errCode + ",errorMsg=" + msg);
        }
    }
}
