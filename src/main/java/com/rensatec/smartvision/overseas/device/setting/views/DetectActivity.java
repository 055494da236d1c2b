/*
 * Shows a camera's motion detection, person detection, person tracking, alarm interval and
 * sound-and-light alarm settings, and lets the user change them. On start it reads the camera's
 * index from the intent, takes that camera from FirstFragment.mCameras, builds the dialog label
 * arrays, hides rows the camera model does not support, and asks the presenter for the current
 * status. The status result fills the local flags and level fields that later clicks read. Each
 * toggle sends the negation of its local flag, and that flag is flipped only when the matching
 * result callback reports success. Each request has a Loading callback that shows a loading
 * indicator and a Result callback that updates the row or shows an error toast, then dismisses the
 * indicator.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.app.AlertDialog;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityDetectBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.DetectContract;
import com.rensatec.smartvision.overseas.device.setting.models.DetectModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DetectPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

public class DetectActivity extends BaseActivity<DetectPresenter> implements DetectContract.IDetectView, View.OnClickListener {
    private final static String TAG = DetectActivity.class.getSimpleName();
    /**
     * Index into FirstFragment.mCameras, taken from the intent extra and defaulting to 0 when the
     * extra is absent.
     */
    private int position = 0;
    private ActivityDetectBinding binding;
    /**
     * Supplies the uid for the status request, and the DDNS host plus uid for every setter and
     * toggle request sent from this screen.
     */
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Each of these four flags mirrors the device state as last read or last confirmed. A click
     * sends the opposite value, and the result callback flips the flag on success.
     */
    private boolean isMotionDetecting;
    private boolean isPersonDetecting;
    private boolean isAlarmLightSounding;
    private boolean isPersonTracking;//人形追踪状态
    /**
     * Labels in the order high, mid, low. Dialog index 0, 1 and 2 maps to device values 5, 3 and
     * 1, so this order must match the mapping in the dialog and result methods.
     */
    private String[] sensitivityArray;
    /**
     * Labels in the order 1, 3 and 5 minutes. Dialog index 0, 1 and 2 maps to interval values 1, 3
     * and 5.
     */
    private String[] intervalArray;
    //0：声光，1：亮光，2：声音
    private String[] alarmModelArray;
    /**
     * Holds the device value (5, 3 or 1), not the dialog index. It is set before the request is
     * sent so that the result callback can pick the matching label.
     */
    int motionSensitivity = 0;//移动侦测灵敏度
    int personSensitivity = 0;//人形侦测灵敏度
    /**
     * Interval value 1, 3 or 5, stored before the request for the same reason as the sensitivity
     * fields.
     */
    private int alarmInterval;
    int alarmModel = 0;//声光报警模式
    /**
     * Stays null until the first successful status load. Most click branches return early while it
     * is null, so no toggle is sent from the default false flags. The alarm interval and alarm
     * mode rows do not check it.
     */
    private MotionAndPersonDetectStatusModel motionAndPersonDetectStatusModel;

    @Override
    protected DetectPresenter setPresenter() {
        return new DetectPresenter(new DetectModel());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // With no camera list, the method returns before cameraModel and the label arrays are set,
        // and it reports this through setNeedBreak(true).
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);
        // The order here fixes how a dialog index becomes a device value. Reordering these entries
        // would send the wrong level.
        sensitivityArray = new String[]{
                getString(R.string.ipc_alarm_detected_motion_sensitivity_high),
                getString(R.string.ipc_alarm_detected_motion_sensitivity_mid),
                getString(R.string.ipc_alarm_detected_motion_sensitivity_low)
        };
        intervalArray = new String[]{
                getString(R.string.ipc_alarm_detected_time_1_minutes),
                getString(R.string.ipc_alarm_detected_time_3_minutes),
                getString(R.string.ipc_alarm_detected_time_5_minutes)
        };
        // The position of each label equals the alarm mode value it stands for, so the mode value
        // is used directly as an index into this array.
        alarmModelArray = new String[]{
                getString(R.string.ipc_alarm_detected_alarm_light_sound),
                getString(R.string.ipc_alarm_detected_alarm_light),
                getString(R.string.ipc_alarm_detected_alarm_sound)
        };
    }

    @Override
    protected void initViews() {
        // All later view access goes through this binding, so it must exist before initEvents and
        // before any presenter callback touches the views.
        binding = ActivityDetectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_alarm_detected_feature_list));
        // Rows for features the model lacks are hidden here. The status result re-checks the same
        // support test before it shows the alarm mode row.
        if (!CameraModelHelp.isSupportVisualAlarm(cameraModel)) {//声光报警、报警模式隐藏
            binding.cvAlarmLightSound.setVisibility(View.GONE);
            binding.cvAlarmModel.setVisibility(View.GONE);
        }
        if (!CameraModelHelp.isSupportPanTitle(cameraModel)) {//人形追踪隐藏
            binding.cvHumanTrack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // Debounced listeners stop rapid repeat taps from sending the same negated value twice
        // before the first result flips the flag.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.cvMotionDetected, this);
        ClickUtils.applySingleDebouncing(binding.cvMotionSensitivity, this);
        ClickUtils.applySingleDebouncing(binding.cvHumanShapeDetection, this);
        ClickUtils.applySingleDebouncing(binding.cvHumanShapeDetectionSensitivity, this);
        ClickUtils.applySingleDebouncing(binding.cvHumanTrack, this);
        ClickUtils.applySingleDebouncing(binding.cvAlarmInterval, this);
        ClickUtils.applySingleDebouncing(binding.cvAlarmLightSound, this);
        ClickUtils.applySingleDebouncing(binding.cvAlarmModel, this);
        // The status is requested only after the listeners are set. Taps that arrive before it
        // returns fall on the null check of the status model.
        mPresenter.getMotionAndPersonDetectStatus(cameraModel.getUid());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cv_motion_detected) {//移动侦测
            if (motionAndPersonDetectStatusModel == null) {
                return;
            }
            // The target state is the opposite of the local flag. For example, a flag of false
            // sends true. The flag itself changes only in switchCameraMotionDetectResult.
            mPresenter.switchCameraMotionDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !isMotionDetecting);
        } else if (v.getId() == R.id.cv_motion_sensitivity) {//动态侦测灵敏度
            if (motionAndPersonDetectStatusModel == null) {
                return;
            }
            showMotionSensitivityDialog();
        } else if (v.getId() == R.id.cv_human_shape_detection) {//人形侦测
            if (motionAndPersonDetectStatusModel == null) {
                return;
            }
            mPresenter.switchPersonDetect(cameraModel.getDdnsHost(), cameraModel.getUid(), !isPersonDetecting);
        } else if (v.getId() == R.id.cv_human_shape_detection_sensitivity) {//人形侦测灵敏度
            if (motionAndPersonDetectStatusModel == null) {
                return;
            }
            showHumanShapeSensitivityDialog();
        } else if (v.getId() == R.id.cv_human_track) {//人形追踪
            if (motionAndPersonDetectStatusModel == null) {
                return;
            }
            mPresenter.switchCameraMotionTrack(cameraModel.getDdnsHost(), cameraModel.getUid(), !isPersonTracking);
        } else if (v.getId() == R.id.cv_alarm_interval) {//报警间隔
            // This branch opens its dialog without waiting for the status load.
            showAlarmIntervalDialog();
        } else if (v.getId() == R.id.cv_alarm_light_sound) {//声光报警
            if (motionAndPersonDetectStatusModel == null) {
                return;
            }
            mPresenter.switchCameraSoundLightAlertsEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isAlarmLightSounding);
        } else if (v.getId() == R.id.cv_alarm_model) {//报警模式
            // This branch also opens its dialog without waiting for the status load.
            showAlarmModelDialog();
        }
    }

    @Override
    public void getMotionAndPersonDetectStatusLoading() {
    }

    /**
     * On success, the method stores the model, sets each flag from its 0-or-1 field, and maps each
     * level to a label. Values outside the expected set fall to the last branch of each mapping.
     */
    @Override
    public void getMotionAndPersonDetectStatusResult(boolean isSuccess, MotionAndPersonDetectStatusModel motionAndPersonDetectStatusModel, int errCode, String errMsg) {
        if (isSuccess) {
            // Storing the model is what lets the guarded click branches send requests from now on.
            this.motionAndPersonDetectStatusModel = motionAndPersonDetectStatusModel;
            ZtLog.getInstance().e(TAG, "getMotionAndPersonDetectStatusResult success motionAndPersonDetectStatusModel=" + motionAndPersonDetectStatusModel);
            // A value of 1 counts as on, and any other value counts as off. The sensitivity row is
            // shown only while detection is on.
            if (motionAndPersonDetectStatusModel.getMotionDetect() == 1) {//移动侦测打开
                isMotionDetecting = true;
                binding.ivMotionDetected.setImageResource(R.mipmap.switch_button_on);
                binding.cvMotionSensitivity.setVisibility(View.VISIBLE);
            } else {
                isMotionDetecting = false;
                binding.ivMotionDetected.setImageResource(R.mipmap.switch_button_off);
                binding.cvMotionSensitivity.setVisibility(View.GONE);
            }
            motionSensitivity = motionAndPersonDetectStatusModel.getMotionSensitivity();//移动侦测灵敏度
            // The value 5 maps to high and 3 to mid. Anything else, for example 1 or 0, is shown
            // as low.
            if (motionSensitivity == 5) {
                binding.tvMotionSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_high));
            } else if (motionSensitivity == 3) {
                binding.tvMotionSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_mid));
            } else {
                binding.tvMotionSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_low));
            }

            if (motionAndPersonDetectStatusModel.getPersonDetect() == 1) {//人形侦测打开
                isPersonDetecting = true;
                binding.ivHumanShapeDetection.setImageResource(R.mipmap.switch_button_on);
                binding.cvHumanShapeDetectionSensitivity.setVisibility(View.VISIBLE);
            } else {
                isPersonDetecting = false;
                binding.ivHumanShapeDetection.setImageResource(R.mipmap.switch_button_off);
                binding.cvHumanShapeDetectionSensitivity.setVisibility(View.GONE);
            }
            personSensitivity = motionAndPersonDetectStatusModel.getPersonDetectSensitivity();//人形侦测灵敏度
            if (personSensitivity == 5) {
                binding.tvHumanShapeDetectionSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_high));
            } else if (personSensitivity == 3) {
                binding.tvHumanShapeDetectionSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_mid));
            } else {
                binding.tvHumanShapeDetectionSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_low));
            }
            // Tracking has no dependent row, so only the switch image changes.
            if (motionAndPersonDetectStatusModel.getMotionTrack() == 1) {//人形追踪打开
                isPersonTracking = true;
                binding.ivHumanTrack.setImageResource(R.mipmap.switch_button_on);
            } else {//人形追踪关闭
                isPersonTracking = false;
                binding.ivHumanTrack.setImageResource(R.mipmap.switch_button_off);
            }
            alarmInterval = motionAndPersonDetectStatusModel.getAlertsInterval();//报警间隔
            // The values 5 and 3 get their own labels. Any other value, such as 1 or 0, is shown
            // as 1 minute.
            if (alarmInterval == 5) {
                binding.tvAlarmInterval.setText(getString(R.string.ipc_alarm_detected_time_5_minutes));
            } else if (alarmInterval == 3) {
                binding.tvAlarmInterval.setText(getString(R.string.ipc_alarm_detected_time_3_minutes));
            } else {
                binding.tvAlarmInterval.setText(getString(R.string.ipc_alarm_detected_time_1_minutes));
            }
            if (motionAndPersonDetectStatusModel.getSoundLightAlertsEnable() == 1) {//声光报警打开
                isAlarmLightSounding = true;
                binding.ivAlarmLightSound.setImageResource(R.mipmap.switch_button_on);
                // The mode row needs both an enabled alarm and model support, so a row hidden in
                // initViews is not shown again here.
                binding.cvAlarmModel.setVisibility(CameraModelHelp.isSupportVisualAlarm(cameraModel) ? View.VISIBLE : View.GONE);
            } else {//声光报警关闭
                isAlarmLightSounding = false;
                binding.ivAlarmLightSound.setImageResource(R.mipmap.switch_button_off);
                binding.cvAlarmModel.setVisibility(View.GONE);
            }
            alarmModel = motionAndPersonDetectStatusModel.getSoundLightAlertsMode();//报警模式
            // Values other than 1 or 2, including 0, show the first label, which keeps the array
            // index within 0 to 2.
            if (alarmModel == 2) {
                binding.tvAlarmModel.setText(alarmModelArray[2]);
            } else if (alarmModel == 1) {
                binding.tvAlarmModel.setText(alarmModelArray[1]);
            } else {
                binding.tvAlarmModel.setText(alarmModelArray[0]);
            }
        } else {
            // On failure, the status model stays null, so the guarded rows keep ignoring taps. The
            // toast text comes from processErrorWithDormancy using this camera and the error
            // values.
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "getMotionAndPersonDetectStatusResult errCode=" + errCode + ",errorMsg=" + errMsg);
        }
    }

    @Override
    public void switchCameraMotionDetectLoading() {
        showLoading();
    }

    @Override
    public void switchCameraMotionDetectResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            // The flag is flipped rather than read back from the device, which relies on the
            // request having sent the opposite of the old flag.
            isMotionDetecting = !isMotionDetecting;
            if (isMotionDetecting) {
                binding.ivMotionDetected.setImageResource(R.mipmap.switch_button_on);
                binding.cvMotionSensitivity.setVisibility(View.VISIBLE);
            } else {
                binding.ivMotionDetected.setImageResource(R.mipmap.switch_button_off);
                binding.cvMotionSensitivity.setVisibility(View.GONE);
            }
            ZtLog.getInstance().e(TAG, "switchCameraMotionDetectResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "switchCameraMotionDetectResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
        // The indicator is dismissed on both branches, which pairs it with the showLoading call in
        // the Loading callback.
        dismissLoading();
    }

    private void showMotionSensitivityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetectActivity.this);
        // The tapped index becomes a device value before the request. For example, tapping the mid
        // item (which = 1) stores 3 and sends 3.
        AlertDialog levelDialog = builder.setItems(sensitivityArray, (dialog, which) -> {
            if (which == 0) {
                motionSensitivity = 5;
            }
            if (which == 1) {
                motionSensitivity = 3;
            }
            if (which == 2) {
                motionSensitivity = 1;
            }
            mPresenter.setCameraMotionSensitivity(cameraModel.getDdnsHost(), cameraModel.getUid(), motionSensitivity);
        }).create();
        levelDialog.show();
    }

    @Override
    public void setCameraMotionSensitivityLoading() {
        showLoading();
    }

    @Override
    public void setCameraMotionSensitivityResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            // This maps back from device value to label: 5 to index 0, 3 to index 1 and 1 to index
            // 2. The checks are separate ifs, so any other value leaves the text unchanged.
            if (motionSensitivity == 5) {
                binding.tvMotionSensitivity.setText(sensitivityArray[0]);
            }
            if (motionSensitivity == 3) {
                binding.tvMotionSensitivity.setText(sensitivityArray[1]);
            }
            if (motionSensitivity == 1) {
                binding.tvMotionSensitivity.setText(sensitivityArray[2]);
            }
            ZtLog.getInstance().e(TAG, "setCameraMotionSensitivityResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "setCameraMotionSensitivityResult errCode=" + errCode + ",errorMsg" + errMsg);
        }
        dismissLoading();
    }

    @Override
    public void switchPersonDetectLoading() {
        showLoading();
    }

    @Override
    public void switchPersonDetectResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            // The flag is flipped in the same way as motion detection. The person sensitivity row
            // follows the new state.
            isPersonDetecting = !isPersonDetecting;
            if (isPersonDetecting) {
                binding.ivHumanShapeDetection.setImageResource(R.mipmap.switch_button_on);
                binding.cvHumanShapeDetectionSensitivity.setVisibility(View.VISIBLE);
            } else {
                binding.ivHumanShapeDetection.setImageResource(R.mipmap.switch_button_off);
                binding.cvHumanShapeDetectionSensitivity.setVisibility(View.GONE);
            }
            ZtLog.getInstance().e(TAG, "switchPersonDetectResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "switchPersonDetectResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
        dismissLoading();
    }

    private void showHumanShapeSensitivityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetectActivity.this);
        // This uses the same index-to-value mapping as the motion dialog: high is 5, mid is 3, low
        // is 1.
        AlertDialog levelDialog = builder.setItems(sensitivityArray, (dialog, which) -> {
            if (which == 0) {//高
                personSensitivity = 5;
            }
            if (which == 1) {//中
                personSensitivity = 3;
            }
            if (which == 2) {//低
                personSensitivity = 1;
            }
            mPresenter.setCameraPersonDetectSensitivity(cameraModel.getDdnsHost(), cameraModel.getUid(), personSensitivity);
        }).create();
        levelDialog.show();
    }

    @Override
    public void setCameraPersonDetectSensitivityLoading() {
        showLoading();
    }

    @Override
    public void setCameraPersonDetectSensitivityResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            // The reverse of the dialog mapping, so 3 shows the mid label from sensitivityArray.
            if (personSensitivity == 5) {
                binding.tvHumanShapeDetectionSensitivity.setText(sensitivityArray[0]);
            }
            if (personSensitivity == 3) {
                binding.tvHumanShapeDetectionSensitivity.setText(sensitivityArray[1]);
            }
            if (personSensitivity == 1) {
                binding.tvHumanShapeDetectionSensitivity.setText(sensitivityArray[2]);
            }
            ZtLog.getInstance().e(TAG, "setCameraPersonDetectSensitivityResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "setCameraPersonDetectSensitivityResult errCode=" + errCode + ",errorMsg" + errMsg);
        }
        dismissLoading();
    }

    @Override
    public void switchCameraMotionTrackLoading() {
        showLoading();
    }

    @Override
    public void switchCameraMotionTrackResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            // Flipping the flag keeps the next tracking tap sending the opposite of the confirmed
            // state.
            isPersonTracking = !isPersonTracking;
            if (isPersonTracking) {
                binding.ivHumanTrack.setImageResource(R.mipmap.switch_button_on);
            } else {
                binding.ivHumanTrack.setImageResource(R.mipmap.switch_button_off);
            }
            ZtLog.getInstance().e(TAG, "switchCameraMotionTrackResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "switchCameraMotionTrackResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
        dismissLoading();
    }

    private void showAlarmIntervalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetectActivity.this);
        // Unlike sensitivity, the value grows with the index here. For example, tapping index 2
        // stores 5 and sends 5.
        AlertDialog levelDialog = builder.setItems(intervalArray, (dialog, which) -> {
            if (which == 0) {
                alarmInterval = 1;
            }
            if (which == 1) {
                alarmInterval = 3;
            }
            if (which == 2) {
                alarmInterval = 5;
            }
            mPresenter.setCameraAlertsInterval(cameraModel.getDdnsHost(), cameraModel.getUid(), alarmInterval);
        }).create();
        levelDialog.show();
    }

    @Override
    public void setCameraAlertsIntervalLoading() {
        showLoading();
    }

    @Override
    public void setCameraAlertsIntervalResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            // The value 5 selects intervalArray[2] and 1 selects intervalArray[0], mirroring the
            // dialog mapping.
            if (alarmInterval == 5) {
                binding.tvAlarmInterval.setText(intervalArray[2]);
            }
            if (alarmInterval == 3) {
                binding.tvAlarmInterval.setText(intervalArray[1]);
            }
            if (alarmInterval == 1) {
                binding.tvAlarmInterval.setText(intervalArray[0]);
            }
            ZtLog.getInstance().e(TAG, "setCameraAlertsIntervalResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "setCameraAlertsIntervalResult errCode=" + errCode + ",errorMsg" + errMsg);
        }
        dismissLoading();
    }

    @Override
    public void switchCameraSoundLightAlertsEnableLoading() {
        showLoading();
    }

    @Override
    public void switchCameraSoundLightAlertsEnableResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            // Flipping the flag keeps the next alarm toggle sending the opposite of the confirmed
            // state.
            isAlarmLightSounding = !isAlarmLightSounding;
            if (isAlarmLightSounding) {
                binding.ivAlarmLightSound.setImageResource(R.mipmap.switch_button_on);
                // The mode row is shown when the alarm becomes enabled and hidden when it is
                // disabled.
                binding.cvAlarmModel.setVisibility(View.VISIBLE);
            } else {
                binding.ivAlarmLightSound.setImageResource(R.mipmap.switch_button_off);
                binding.cvAlarmModel.setVisibility(View.GONE);
            }
            ZtLog.getInstance().e(TAG, "switchCameraSoundLightAlertsEnableResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "switchCameraSoundLightAlertsEnableResult errCode=" + errCode + "errorMsg=" + errMsg);
        }
        dismissLoading();
    }

    private void showAlarmModelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetectActivity.this);
        // The dialog index is stored as the mode value unchanged. For example, tapping the
        // light-only item (which = 1) sends mode 1.
        AlertDialog levelDialog = builder.setItems(alarmModelArray, (dialog, which) -> {
            if (which == 0) {
                alarmModel = 0;
            }
            if (which == 1) {
                alarmModel = 1;
            }
            if (which == 2) {
                alarmModel = 2;
            }
            mPresenter.setCameraSoundLightAlertsMode(cameraModel.getDdnsHost(), cameraModel.getUid(), alarmModel);
        }).create();
        levelDialog.show();
    }

    @Override
    public void setCameraSoundLightAlertsModeLoading() {
        showLoading();
    }

    @Override
    public void setCameraSoundLightAlertsModeResult(boolean isSuccess, int errCode, String errMsg) {
        if (isSuccess) {
            // The same value-to-index mapping as in the status result, so any value other than 1
            // or 2 shows the first label.
            if (alarmModel == 2) {
                binding.tvAlarmModel.setText(alarmModelArray[2]);
            } else if (alarmModel == 1) {
                binding.tvAlarmModel.setText(alarmModelArray[1]);
            } else {
                binding.tvAlarmModel.setText(alarmModelArray[0]);
            }
            ZtLog.getInstance().e(TAG, "setCameraSoundLightAlertsModeResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errMsg));
            ZtLog.getInstance().e(TAG, "setCameraSoundLightAlertsModeResult errCode=" + errCode + ",errorMsg" + errMsg);
        }
        dismissLoading();
    }
}
