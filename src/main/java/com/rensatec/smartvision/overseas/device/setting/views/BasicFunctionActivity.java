/*
 * Settings screen for one camera, taken from the shared FirstFragment.mCameras list by the index
 * passed in the intent. Each time the screen resumes it asks the presenter for the device's basic
 * function status, then shows it as switch icons and text labels. A tap on a setting row sends the
 * inverted flag or the chosen value to the presenter, and the matching *Result callback changes
 * local state and the UI only on success; on failure it shows an error toast. Setting rows do
 * nothing until the first status load succeeds. The volume sheet and the record-mode sheet are
 * kept as fields, and opening one dismisses the other.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.play.DevicePlayActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityBasicFunctionBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.BasicFunctionContract;
import com.rensatec.smartvision.overseas.device.setting.models.BasicFunctionModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.BasicFunctionPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

/**
 * 功能特性
 */
public class BasicFunctionActivity extends BaseActivity<BasicFunctionPresenter> implements BasicFunctionContract.IBasicFunctionView, View.OnClickListener {
    private static final String TAG = BasicFunctionActivity.class.getSimpleName();

    private ActivityBasicFunctionBinding binding;
    /**
     * Last status model that loaded successfully. It stays null until the first successful load,
     * and onClick ignores every setting row while it is null. The record-mode sheet and the
     * night-mode result read from it without a null check.
     */
    private BasicFunctionsStatusModel basicFunctionsStatusModel;
    /**
     * Entry from the shared camera list. Every presenter call takes its host and uid, and its
     * dormancy flag is rewritten whenever the status or privacy mode changes. It stays null if the
     * list was missing in initData.
     */
    private GetDeviceListRes.CameraModel cameraModel;
    private int position = 0;

    /**
     * Local copies of the device switches. A click sends the negated flag, and the flag flips only
     * when the result callback reports success, so it keeps matching the device.
     */
    private boolean isFlip;
    private boolean isShowWatermark;
    private boolean isIndicatorEnable;
    private boolean isPrivacyModel;
    /**
     * 60, 50 or 0 for off. It is set before the request is sent so that the result callback can
     * pick the label from it.
     */
    private int antiFlickerNumber;
    /**
     * devVolume is the last volume the device confirmed. newDevVolume is the pending slider value,
     * which becomes devVolume only after a successful set.
     */
    private int devVolume;
    private int newDevVolume;
    private boolean isVolumeAgc;

    /**
     * bottomSheetDialog holds the volume sheet, which is built once and then only refreshed.
     * bottomSheetDialogFilter holds the record-mode sheet, which is created once but gets a newly
     * inflated content view on every show.
     */
    private BottomSheetDialog bottomSheetDialog, bottomSheetDialogFilter;
    private BottomSheetBehavior mDialogBehavior, mDialogBehaviorFilter;
    /**
     * Content view of the most recent record-mode sheet. It is replaced each time that sheet is
     * rebuilt.
     */
    View view;
    /**
     * Widgets of the volume sheet. They are assigned the first time showVolumeDialog inflates it
     * and reused on later calls.
     */
    TextView tv_voice;
    SeekBar seekBar;
    AppCompatImageView iv_voice_increase;
    AppCompatTextView tv_voice_increase_title;
    /**
     * Night-mode labels chosen in initViews from the camera's capabilities. The index of a label
     * is the night vision mode value sent to and read from the device.
     */
    private String[] strArray;

    private boolean isAdd;
    /**
     * Record mode picked in the record-mode sheet: 1, 2, 3 or 0, one per row.
     */
    private int currentBatteryModel;
    /**
     * Current and previous dormancy timeout, each 10, 20 or 30. The previous value is the rollback
     * target when setting a new timeout fails.
     */
    private int currentDevDormancyTimeout = 10;

    private int lastDevDormancyTimeout = 10;
    /**
     * Battery level from the last status load. On low-power cameras, calibration and night-mode
     * index 1 are refused at 20 or below.
     */
    private int batteryLevel;

    @Override
    protected BasicFunctionPresenter setPresenter() {
        return new BasicFunctionPresenter(new BasicFunctionModel());
    }

    /**
     * Picks the camera before the views are built. If the shared list is null, setNeedBreak(true)
     * is called on the base activity and cameraModel stays null.
     */
    @Override
    protected void initData() {
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
        } else {
            // A missing extra defaults to index 0, the first camera in the list.
            position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
            cameraModel = FirstFragment.mCameras.get(position);
        }
    }

    /**
     * Inflates the layout, then fits the rows and the night-mode choices to the camera's
     * capabilities. For example, a low-power camera without full colour whose model is one of the
     * two listed strings gets only [off, auto], so mode 1 means auto. Other non-full-colour
     * cameras get [off, on, auto], where mode 1 means on.
     */
    @Override
    protected void initViews() {
        binding = ActivityBasicFunctionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_basic_feature_list));
        if (CameraModelHelp.isSupportFullColor(cameraModel)) {
            binding.tvNightModeTitle.setText(getString(R.string.ipc_basic_night_mode));
        } else {
            binding.tvNightModeTitle.setText(getString(R.string.ipc_basic_infrared_night_vision));
        }
        if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
            if (CameraModelHelp.isSupportFullColor(cameraModel)) {
                strArray = new String[]{getString(R.string.ipc_basic_night_vision_black_white_mode), getString(R.string.ipc_basic_night_vision__color_mode)};
            } else {
                if ("C361C2L_CV0ZB".equals(cameraModel.getModel()) || "C361C2M_CV0ZB".equals(cameraModel.getModel())) {
                    strArray = new String[]{getString(R.string.ipc_basic_night_vision_off), getString(R.string.ipc_basic_night_vision_auto)};
                } else {
                    strArray = new String[]{getString(R.string.ipc_basic_night_vision_off), getString(R.string.ipc_basic_night_vision_on), getString(R.string.ipc_basic_night_vision_auto)};
                }
            }
            // The dormancy (privacy) row is shown only for cameras that are not low-power.
            binding.cvDormancy.setVisibility(View.GONE);
        } else {
            if (CameraModelHelp.isSupportFullColor(cameraModel)) {
                strArray = new String[]{getString(R.string.ipc_basic_night_vision_black_white_mode), getString(R.string.ipc_basic_night_vision__color_mode), getString(R.string.ipc_basic_night_vision__auto_mode)};
            } else {
                strArray = new String[]{getString(R.string.ipc_basic_night_vision_off), getString(R.string.ipc_basic_night_vision_on), getString(R.string.ipc_basic_night_vision_auto)};
            }
            binding.cvDormancy.setVisibility(View.VISIBLE);
        }
        if (!CameraModelHelp.isSupportLed(cameraModel)) {
            binding.cvPilotLamp.setVisibility(View.GONE);
        } else {
            binding.cvPilotLamp.setVisibility(View.VISIBLE);
        }

        // These two model strings hide the calibration row, and the first one also hides the sound
        // row. The calibration row's final visibility is set by the pan-tilt check that follows.
        if ("C361C2L_CV0ZB".equals(cameraModel.getModel()) || "C361C2M_CV0ZB".equals(cameraModel.getModel())) {
            binding.cvCalibration.setVisibility(View.GONE);
            if ("C361C2L_CV0ZB".equals(cameraModel.getModel())) {
                binding.cvDeviceSound.setVisibility(View.GONE);
            }
        }

        if (CameraModelHelp.isSupportPanTitle(cameraModel)) {
            binding.cvCalibration.setVisibility(View.VISIBLE);
        } else {
            binding.cvCalibration.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initStatusBar() {
    }

    /**
     * Every clickable row and the back button share onClick. Single debouncing drops a rapid
     * second tap, so one tap sends at most one request.
     */
    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.cvPictureFlip, this);
        ClickUtils.applySingleDebouncing(binding.cvOsdWatermark, this);
        ClickUtils.applySingleDebouncing(binding.cvPilotLamp, this);
        ClickUtils.applySingleDebouncing(binding.cvDormancy, this);
        ClickUtils.applySingleDebouncing(binding.cvAntiFlicker, this);
        ClickUtils.applySingleDebouncing(binding.cvDeviceSound, this);
        ClickUtils.applySingleDebouncing(binding.cvCalibration, this);
        ClickUtils.applySingleDebouncing(binding.cvNightMode, this);
    }

    /**
     * Dispatches on view id. Each setting row returns early until a status has loaded. Toggles
     * pass the negation of the current local flag, and the flag changes only in the matching
     * result callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cv_picture_flip) {
            if (basicFunctionsStatusModel == null) {
                return;
            }
            mPresenter.switchCameraDirection(cameraModel.getDdnsHost(), cameraModel.getUid(), !isFlip);
        } else if (v.getId() == R.id.cv_osd_watermark) {
            if (basicFunctionsStatusModel == null) {
                return;
            }
            mPresenter.switchCameraTimeWaterMark(cameraModel.getDdnsHost(), cameraModel.getUid(), !isShowWatermark);
        } else if (v.getId() == R.id.cv_pilot_lamp) {
            if (basicFunctionsStatusModel == null) {
                return;
            }
            mPresenter.switchIndicatorEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isIndicatorEnable);
        } else if (v.getId() == R.id.cv_dormancy) {
            if (basicFunctionsStatusModel == null) {
                return;
            }
            mPresenter.switchCameraPrivacyModel(cameraModel.getDdnsHost(), cameraModel.getUid(), !isPrivacyModel);
        } else if (v.getId() == R.id.cv_anti_flicker) {
            if (basicFunctionsStatusModel == null) {
                return;
            }
            // The anti-flicker row opens the list dialog built by showDormancyDialog.
            showDormancyDialog();
        } else if (v.getId() == R.id.cv_device_sound) {
            if (basicFunctionsStatusModel == null) {
                return;
            }
            showVolumeDialog();
        } else if (v.getId() == R.id.cv_calibration) {
            if (basicFunctionsStatusModel == null) {
                return;
            }
            showCalibrationDialog();
        } else if (v.getId() == R.id.cv_night_mode) {
            if (basicFunctionsStatusModel == null) {
                return;
            }
            showNightModelDialog();
        }
    }

    /**
     * Fetches the status again every time the screen comes to the front, so the switches reflect
     * the device after returning from elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getBasicFunctionsStatus(cameraModel.getUid());
    }

    @Override
    public void getBasicFunctionsStatusLoading() {
    }

    /**
     * On success this stores the model and maps each numeric field to a flag and an icon. A
     * videoFlip of 180 counts as flipped, and 1 turns on the watermark, indicator and dormancy
     * switches. An antiFlicker of 60 or 50 shows the matching Hz label, and any other value shows
     * the off label.
     */
    @Override
    public void getBasicFunctionsStatusResult(boolean isSuccess, BasicFunctionsStatusModel basicFunctionsStatusModel, int errCode, String errMsg) {
        if (isSuccess) {
            this.basicFunctionsStatusModel = basicFunctionsStatusModel;
            ZtLog.getInstance().e(TAG, "getBasicFunctionsStatusResult success basicFunctionsStatusModel=" + basicFunctionsStatusModel);
            if (basicFunctionsStatusModel.getVideoFlip() == 180) {
                isFlip = true;
                binding.ivPictureFlip.setImageResource(R.mipmap.switch_button_on);
            } else {
                isFlip = false;
                binding.ivPictureFlip.setImageResource(R.mipmap.switch_button_off);
            }
            if (basicFunctionsStatusModel.getVideoWatermark() == 1) {
                isShowWatermark = true;
                binding.ivOsdWatermark.setImageResource(R.mipmap.switch_button_on);
            } else {
                isShowWatermark = false;
                binding.ivOsdWatermark.setImageResource(R.mipmap.switch_button_off);
            }
            if (basicFunctionsStatusModel.getDevIndicator() == 1) {
                isIndicatorEnable = true;
                binding.ivPilotLamp.setImageResource(R.mipmap.switch_button_on);
            } else {
                isIndicatorEnable = false;
                binding.ivPilotLamp.setImageResource(R.mipmap.switch_button_off);
            }
            if (basicFunctionsStatusModel.getDevDormancy() == 1) {
                isPrivacyModel = true;
                binding.ivDormancy.setImageResource(R.mipmap.switch_button_on);
            } else {
                isPrivacyModel = false;
                binding.ivDormancy.setImageResource(R.mipmap.switch_button_off);
            }
            // Keeps the shared camera entry's dormancy flag equal to what the device reported.
            cameraModel.setDevDormancy(isPrivacyModel ? 1 : 0);
            antiFlickerNumber = basicFunctionsStatusModel.getAntiFlicker();
            if (antiFlickerNumber == 60) {
                binding.tvAntiFlicker.setText(getString(R.string.ipc_basic_anti_flicker_60hz));
            } else if (antiFlickerNumber == 50) {
                binding.tvAntiFlicker.setText(getString(R.string.ipc_basic_anti_flicker_50hz));
            } else {
                binding.tvAntiFlicker.setText(getString(R.string.ipc_basic_night_vision_off));
            }
            devVolume = basicFunctionsStatusModel.getDevVolume();
            binding.tvDeviceSound.setText(String.valueOf(devVolume));
            // The dormancy timeout is read only for low-power cameras. Current and previous are
            // both set, so a later failed change rolls back to the device's value.
            if (CameraModelHelp.isLowPowerConsumption(cameraModel)) {
                basicFunctionsStatusModel.getBatteryModel();
                currentDevDormancyTimeout = basicFunctionsStatusModel.getDevDormancyTimeout();
                lastDevDormancyTimeout = currentDevDormancyTimeout;
            }
            // Bounds check against the label array. With a two-entry array, a reported mode of 2
            // leaves the night-mode label as it was.
            if (strArray.length > basicFunctionsStatusModel.getNightVisionMode()) {
                binding.tvNightMode.setText(strArray[basicFunctionsStatusModel.getNightVisionMode()]);
            }
            batteryLevel = basicFunctionsStatusModel.getBatteryLevel();
            isVolumeAgc = basicFunctionsStatusModel.getSoftAgc() == 1;
        } else {
            // The error text comes from processErrorWithDormancy, which receives the camera along
            // with the code and message.
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "getBasicFunctionsStatusResult errCode=" + errCode + ",errorMsg=" + errMsg);
        }
    }

    @Override
    public void switchCameraDirectionLoading() {
    }

    /**
     * Success flips the flag that was negated when the request was sent, then redraws the icon
     * from the new value.
     */
    @Override
    public void switchCameraDirectionResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            isFlip = !isFlip;
            if (isFlip) {
                binding.ivPictureFlip.setImageResource(R.mipmap.switch_button_on);
            } else {
                binding.ivPictureFlip.setImageResource(R.mipmap.switch_button_off);
            }
            ZtLog.getInstance().e(TAG, "switchCameraDirectionResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "switchCameraDirectionResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
    }

    @Override
    public void switchCameraTimeWaterMarkLoading() {
    }

    @Override
    public void switchCameraTimeWaterMarkResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            isShowWatermark = !isShowWatermark;
            if (isShowWatermark) {
                binding.ivOsdWatermark.setImageResource(R.mipmap.switch_button_on);
            } else {
                binding.ivOsdWatermark.setImageResource(R.mipmap.switch_button_off);
            }
            ZtLog.getInstance().e(TAG, "switchCameraTimeWaterMarkResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "switchCameraTimeWaterMarkResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
    }

    @Override
    public void switchIndicatorEnableLoading() {
    }

    @Override
    public void switchIndicatorEnableResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            isIndicatorEnable = !isIndicatorEnable;
            if (isIndicatorEnable) {
                binding.ivPilotLamp.setImageResource(R.mipmap.switch_button_on);
            } else {
                binding.ivPilotLamp.setImageResource(R.mipmap.switch_button_off);
            }
            ZtLog.getInstance().e(TAG, "switchIndicatorEnableResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "switchIndicatorEnableResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
    }

    @Override
    public void switchCameraPrivacyModelLoading() {
    }

    /**
     * Besides the icon, success sets the static DevicePlayActivity.isDormancy and the camera
     * entry's dormancy flag, so other screens see the new privacy state.
     */
    @Override
    public void switchCameraPrivacyModelResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            isPrivacyModel = !isPrivacyModel;
            if (isPrivacyModel) {
                binding.ivDormancy.setImageResource(R.mipmap.switch_button_on);
                // 设置隐私模式标记
                DevicePlayActivity.isDormancy = true;
            } else {
                binding.ivDormancy.setImageResource(R.mipmap.switch_button_off);
                DevicePlayActivity.isDormancy = false;
            }
            cameraModel.setDevDormancy(isPrivacyModel ? 1 : 0);
            ZtLog.getInstance().e(TAG, "switchCameraPrivacyModelResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "switchCameraPrivacyModelResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
    }

    /**
     * Item index maps to a frequency: 0 gives 60, 1 gives 50, and any other index gives 0 (off).
     * The value is stored in antiFlickerNumber before the request, and the result callback labels
     * from that field.
     */
    private void showDormancyDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.ipc_basic_anti_flicker_60hz), getString(R.string.ipc_basic_anti_flicker_50hz), getString(R.string.ipc_basic_night_vision_off)}, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            antiFlickerNumber = 60;
                            break;
                        case 1:
                            antiFlickerNumber = 50;
                            break;
                        default:
                            antiFlickerNumber = 0;
                            break;
                    }
                    mPresenter.setCameraAntiFlicker(cameraModel.getDdnsHost(), cameraModel.getUid(), antiFlickerNumber);
                })
                .create()
                .show();
    }

    @Override
    public void setCameraAntiFlickerLoading() {
    }

    /**
     * On success the label is chosen from antiFlickerNumber, using the same 60/50/other mapping as
     * the status load.
     */
    @Override
    public void setCameraAntiFlickerResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            if (antiFlickerNumber == 60) {
                binding.tvAntiFlicker.setText(getString(R.string.ipc_basic_anti_flicker_60hz));
            } else if (antiFlickerNumber == 50) {
                binding.tvAntiFlicker.setText(getString(R.string.ipc_basic_anti_flicker_50hz));
            } else {
                binding.tvAntiFlicker.setText(getString(R.string.ipc_basic_night_vision_off));
            }
            ZtLog.getInstance().e(TAG, "setCameraAntiFlickerResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "setCameraAntiFlickerResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
    }

    @Override
    public void setCameraVolumeLoading() {
    }

    /**
     * Success commits the pending slider value, and failure puts the label back to the confirmed
     * volume. In both cases the sheet is shown again, which resets the slider to devVolume. For
     * example, with devVolume 40 and a drag to 70, success shows 70 and failure returns the slider
     * to 40.
     */
    @Override
    public void setCameraVolumeResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            devVolume = newDevVolume;
            binding.tvDeviceSound.setText(String.valueOf(devVolume));
            ZtLog.getInstance().e(TAG, "setCameraVolumeResult success");
        } else {
            binding.tvDeviceSound.setText(String.valueOf(devVolume));
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "setCameraVolumeResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
        showVolumeDialog();
    }

    /**
     * The first call inflates and wires the volume sheet. Later calls only reset the slider, the
     * label and the AGC switch from the current fields. Volume is sent only in
     * onStopTrackingTouch, so one drag sends one request with the final value.
     */
    private void showVolumeDialog() {
        // Closes the record-mode sheet so that only one bottom sheet is open at a time.
        if (bottomSheetDialogFilter != null && bottomSheetDialogFilter.isShowing()) {
            bottomSheetDialogFilter.dismiss();
        }
        if (bottomSheetDialog == null) {
            View view = LayoutInflater.from(this).inflate(com.syrano.library_play_sd_cloud_call_message.R.layout.dialog_device_voice, null, false);
            seekBar = view.findViewById(R.id.seekBar);
            tv_voice = view.findViewById(R.id.tv_voice);
            iv_voice_increase = view.findViewById(com.syrano.library_play_sd_cloud_call_message.R.id.iv_voice_increase);
            tv_voice_increase_title = view.findViewById(com.syrano.library_play_sd_cloud_call_message.R.id.tv_voice_increase_title);
            // The listener is attached after this setProgress, so newDevVolume and the label are
            // seeded directly instead.
            seekBar.setProgress(devVolume);
            newDevVolume = devVolume;
            tv_voice.setText(String.valueOf(devVolume));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    tv_voice.setText(String.valueOf(progress));
                    newDevVolume = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mPresenter.setCameraVolume(cameraModel.getDdnsHost(), cameraModel.getUid(), newDevVolume);
                }
            });
            // The AGC switch and its title appear only when the camera supports soft AGC. The icon
            // follows isVolumeAgc.
            if (CameraModelHelp.isSupportSoftAgc(cameraModel)) {
                iv_voice_increase.setVisibility(View.VISIBLE);
                tv_voice_increase_title.setVisibility(View.VISIBLE);
                if (isVolumeAgc) {
                    iv_voice_increase.setBackgroundResource(R.mipmap.switch_button_on);
                } else {
                    iv_voice_increase.setBackgroundResource(R.mipmap.switch_button_off);
                }
            } else {
                iv_voice_increase.setVisibility(View.GONE);
                tv_voice_increase_title.setVisibility(View.GONE);
            }
            // Sends the negated AGC flag. switchIncreaseResult flips isVolumeAgc and calls
            // showVolumeDialog again to redraw the icon.
            iv_voice_increase.setOnClickListener(view1 -> {
                mPresenter.switchIncrease(cameraModel.getDdnsHost(), cameraModel.getUid(), !isVolumeAgc);
            });
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.setContentView(view);
            // The behavior is taken from the parent container that setContentView wrapped around
            // the content view.
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        } else {
            // When the progress value changes, this fires the attached listener, which also resets
            // newDevVolume and the label.
            seekBar.setProgress(devVolume);
            tv_voice.setText(String.valueOf(devVolume));
            if (CameraModelHelp.isSupportSoftAgc(cameraModel)) {
                iv_voice_increase.setVisibility(View.VISIBLE);
                tv_voice_increase_title.setVisibility(View.VISIBLE);
                if (isVolumeAgc) {
                    iv_voice_increase.setBackgroundResource(R.mipmap.switch_button_on);
                } else {
                    iv_voice_increase.setBackgroundResource(R.mipmap.switch_button_off);
                }
            } else {
                iv_voice_increase.setVisibility(View.GONE);
                tv_voice_increase_title.setVisibility(View.GONE);
            }
        }
        bottomSheetDialog.show();
        // The callback is set again on every show. When the sheet is swiped fully hidden, the
        // dialog is dismissed and the behavior is set back to collapsed for the next show.
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
    }

    @Override
    public void setCameraPtzCalibrationLoading() {
    }

    /**
     * Success shows a confirmation toast, and failure shows the processed error toast.
     */
    @Override
    public void setCameraPtzCalibrationResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            showToast(getString(R.string.ipc_basic_calibration_successful));
            ZtLog.getInstance().e(TAG, "setCameraPtzCalibrationResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "setCameraPtzCalibrationResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
    }

    /**
     * Inflates a new record-mode layout on every call, wires each mode row and each timeout
     * button, and highlights the current record mode from the status model. It needs a loaded
     * basicFunctionsStatusModel. setDevDormancyTimeoutResult calls it to redraw the sheet after a
     * timeout change.
     */
    private void showRecordModeDialog() {

        // Closes the volume sheet before opening this one.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {//关闭上一个弹窗
            bottomSheetDialog.dismiss();
        }

        view = LayoutInflater.from(this).inflate(R.layout.dialog_bottomsheet_record_setting, null, false);

        LinearLayout ll_ipc_record_power_saving_model = view.findViewById(R.id.ll_ipc_record_power_saving_model);
        TextView tv_ipc_record_power_saving_model = view.findViewById(R.id.tv_ipc_record_power_saving_model);
        // Each mode row sends its own value: power saving 1, best 3, smart 2, continuous 0.
        // setBatteryModelResult only hides the loading indicator.
        ll_ipc_record_power_saving_model.setOnClickListener((view) -> {
            currentBatteryModel = 1;
            mPresenter.setBatteryModel(cameraModel.getDdnsHost(), cameraModel.getUid(), currentBatteryModel);
        });

        LinearLayout ll_ipc_record_best_recording_model = view.findViewById(R.id.ll_ipc_record_best_recording_model);
        TextView tv_ipc_record_best_recording_model = view.findViewById(R.id.tv_ipc_record_best_recording_model);
        ll_ipc_record_best_recording_model.setOnClickListener((view) -> {
            currentBatteryModel = 3;
            mPresenter.setBatteryModel(cameraModel.getDdnsHost(), cameraModel.getUid(), currentBatteryModel);
        });

        LinearLayout ll_ipc_record_smart_recording = view.findViewById(R.id.ll_ipc_record_smart_recording_model);
        TextView tv_ipc_record_smart_recording_model = view.findViewById(R.id.tv_ipc_record_smart_recording_model);
        ll_ipc_record_smart_recording.setOnClickListener((view) -> {
            currentBatteryModel = 2;
            mPresenter.setBatteryModel(cameraModel.getDdnsHost(), cameraModel.getUid(), currentBatteryModel);
        });

        LinearLayout ll_ipc_record_continuous_recording_model = view.findViewById(R.id.ll_ipc_record_continuous_recording_model);
        ll_ipc_record_continuous_recording_model.setVisibility(View.GONE);
        TextView tv_ipc_record_continuous_recording_model = view.findViewById(R.id.tv_ipc_record_continuous_recording_model);
        ll_ipc_record_continuous_recording_model.setOnClickListener((view) -> {
            currentBatteryModel = 0;
            mPresenter.setBatteryModel(cameraModel.getDdnsHost(), cameraModel.getUid(), currentBatteryModel);
        });

        // Cancel dismisses the record-mode sheet, which is created further down before any tap can
        // happen.
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener((view) -> {
            bottomSheetDialogFilter.dismiss();
        });

        LinearLayout ll_ipc_record_power_saving_model_time = view.findViewById(R.id.ll_ipc_record_power_saving_model_time);

        ImageView iv_10 = view.findViewById(R.id.iv_10);
        ImageView iv_20 = view.findViewById(R.id.iv_20);
        ImageView iv_30 = view.findViewById(R.id.iv_30);

        // A tap on the timeout already in use does nothing. Otherwise the old value is saved for
        // rollback before the request is sent. For example, with current 10, tapping 30 gives last
        // 10 and current 30, and a failure sets current back to 10.
        iv_10.setOnClickListener((view) -> {
            if (currentDevDormancyTimeout == 10) {
                return;
            }
            lastDevDormancyTimeout = currentDevDormancyTimeout;
            currentDevDormancyTimeout = 10;
            mPresenter.setDevDormancyTimeout(cameraModel.getDdnsHost(), cameraModel.getUid(), currentDevDormancyTimeout);
        });
        iv_20.setOnClickListener((view) -> {
            if (currentDevDormancyTimeout == 20) {
                return;
            }
            lastDevDormancyTimeout = currentDevDormancyTimeout;
            currentDevDormancyTimeout = 20;
            mPresenter.setDevDormancyTimeout(cameraModel.getDdnsHost(), cameraModel.getUid(), currentDevDormancyTimeout);
        });
        iv_30.setOnClickListener((view) -> {
            if (currentDevDormancyTimeout == 30) {
                return;
            }
            lastDevDormancyTimeout = currentDevDormancyTimeout;
            currentDevDormancyTimeout = 30;
            mPresenter.setDevDormancyTimeout(cameraModel.getDdnsHost(), cameraModel.getUid(), currentDevDormancyTimeout);
        });

        // Mode 0 is continuous, 1 power saving, 3 best and 2 smart, and the active row gets the
        // blue text. Only power saving shows the timeout row, with the checked icon on 10, 20 or
        // 30. Any other timeout leaves the icons as inflated, and an unknown mode leaves every
        // colour as inflated.
        switch (basicFunctionsStatusModel.getBatteryModel()) {
            case 0:// 全时录像

                tv_ipc_record_power_saving_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_best_recording_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_smart_recording_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_continuous_recording_model.setTextColor(getColor(R.color.text_blue));

                ll_ipc_record_power_saving_model_time.setVisibility(View.GONE);


                break;
            case 1:// 	节省电量

                tv_ipc_record_power_saving_model.setTextColor(getColor(R.color.text_blue));
                tv_ipc_record_best_recording_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_smart_recording_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_continuous_recording_model.setTextColor(getColor(R.color.text_black2));

                ll_ipc_record_power_saving_model_time.setVisibility(View.VISIBLE);

                if (basicFunctionsStatusModel.getDevDormancyTimeout() == 10) {
                    iv_10.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                    iv_20.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                    iv_30.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                }
                if (basicFunctionsStatusModel.getDevDormancyTimeout() == 20) {
                    iv_10.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                    iv_20.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                    iv_30.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                }
                if (basicFunctionsStatusModel.getDevDormancyTimeout() == 30) {
                    iv_10.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                    iv_20.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                    iv_30.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                }

                break;
            case 3:// 	最佳录像
                tv_ipc_record_power_saving_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_best_recording_model.setTextColor(getColor(R.color.text_blue));
                tv_ipc_record_smart_recording_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_continuous_recording_model.setTextColor(getColor(R.color.text_black2));

                ll_ipc_record_power_saving_model_time.setVisibility(View.GONE);
                break;
            case 2: // 	智能录像
                tv_ipc_record_power_saving_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_best_recording_model.setTextColor(getColor(R.color.text_black2));
                tv_ipc_record_smart_recording_model.setTextColor(getColor(R.color.text_blue));
                tv_ipc_record_continuous_recording_model.setTextColor(getColor(R.color.text_black2));

                ll_ipc_record_power_saving_model_time.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        // 全时录像入口始终隐藏
        if (CameraModelHelp.isSupportContinuousRecording(cameraModel)) {
            ll_ipc_record_continuous_recording_model.setVisibility(View.VISIBLE);
        }
        ll_ipc_record_continuous_recording_model.setVisibility(View.GONE);

        // The dialog is created once. Its content is replaced on each call, so the behavior is
        // looked up again from the new content's parent.
        if (bottomSheetDialogFilter == null) {
            bottomSheetDialogFilter = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            bottomSheetDialogFilter.setCanceledOnTouchOutside(true);
        }

        bottomSheetDialogFilter.setContentView(view);
        mDialogBehaviorFilter = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetDialogFilter.show();

        mDialogBehaviorFilter.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialogFilter.dismiss();
                    mDialogBehaviorFilter.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });

    }

    /**
     * setBatteryModel and setDevDormancyTimeout show a loading indicator while running, and their
     * result callbacks hide it.
     */
    @Override
    public void setBatteryModelLoading() {
        showLoading();
    }

    @Override
    public void setBatteryModelResult(boolean isSuccess, int code, String errorMsg) {
        dismissLoading();
    }

    @Override
    public void setDevDormancyTimeoutLoading() {
        showLoading();
    }

    /**
     * Success writes the new timeout into the status model. Failure restores the previous timeout
     * there and shows the error. Either way the sheet is rebuilt, so the checked icon shows the
     * timeout now in effect, but only while the record mode is 1.
     */
    @Override
    public void setDevDormancyTimeoutResult(boolean isSuccess, int errCode, String errorMsg) {
        if (isSuccess) {
            showToast(getString(R.string.ipc_record_setting_success));
            basicFunctionsStatusModel.setDevDormancyTimeout(currentDevDormancyTimeout);
            showRecordModeDialog();

            ZtLog.getInstance().e(TAG, "setDevDormancyTimeoutResult success");

        } else {
            currentDevDormancyTimeout = lastDevDormancyTimeout;
            basicFunctionsStatusModel.setDevDormancyTimeout(currentDevDormancyTimeout);
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            showRecordModeDialog();
            ZtLog.getInstance().e(TAG, "setDevDormancyTimeoutResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    /**
     * Asks for confirmation before calibrating. A low-power camera at 20 percent battery or less
     * gets a warning toast instead, while at 21 the request is sent.
     */
    private void showCalibrationDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.ipc_basic_calibration_hint));
        builder.setTitle(getString(R.string.tips));
        builder.setPositiveButton(getString(R.string.my_sure), (dialog, which) -> {
            if (CameraModelHelp.isLowPowerConsumption(cameraModel) && batteryLevel <= 20) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
            } else {
                mPresenter.setCameraPtzCalibration(cameraModel.getDdnsHost(), cameraModel.getUid());
            }
        });
        builder.setNegativeButton(getString(R.string.my_cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void setCameraNightVisionModeLoading() {
    }

    /**
     * The mode was written into the status model before the request, so on success the label is
     * read back from strArray at that index.
     */
    @Override
    public void setCameraNightVisionModeResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            binding.tvNightMode.setText(strArray[basicFunctionsStatusModel.getNightVisionMode()]);
            ZtLog.getInstance().e(TAG, "setCameraNightVisionModeResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "setCameraNightVisionModeResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
    }

    @Override
    public void switchIncreaseLoading() {
    }

    /**
     * Success flips the AGC flag and reopens the volume sheet to redraw the switch. Failure only
     * shows the error toast.
     */
    @Override
    public void switchIncreaseResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            isVolumeAgc = !isVolumeAgc;
            showVolumeDialog();
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
        }
    }

    /**
     * The picked list index is sent as the night vision mode and written into the status model
     * first. On a low-power camera with battery at 20 or below, index 1 is refused. Index 1 is the
     * colour entry for full-colour cameras, the auto entry for the two listed models, and
     * otherwise the on entry.
     */
    private void showNightModelDialog() {
        new AlertDialog.Builder(this).setItems(strArray, (dialog, which) -> {
            if (which == 1 && CameraModelHelp.isLowPowerConsumption(cameraModel) && batteryLevel <= 20) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
            } else {
                basicFunctionsStatusModel.setNightVisionMode(which);
                mPresenter.setCameraNightVisionMode(cameraModel.getDdnsHost(), cameraModel.getUid(), which);
            }
        }).create().show();
    }
}
