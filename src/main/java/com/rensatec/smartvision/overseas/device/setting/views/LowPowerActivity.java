/*
 * Shows and edits a battery camera's PIR motion-alarm settings: arming switch, sensitivity, alarm
 * sound and its volume, white light and human tracking. initData picks the camera from
 * FirstFragment.mCameras by the list index passed in the intent, and every onResume asks the
 * presenter for the device status. getPirStatusResult fills the screen and the boolean fields that
 * mirror each switch. Clicks turn those flags into presenter requests carrying the inverted value,
 * and each matching Loading/Result callback pair shows a spinner, then flips the flag and icon
 * only if the device accepted the change. Until the first status arrives, every control except
 * back is ignored.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityLowPowerBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.LowPowerContract;
import com.rensatec.smartvision.overseas.device.setting.models.LowPowerModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.LowPowerPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

/**
 * The presenter comes from setPresenter and is reached through mPresenter; this view receives its
 * callbacks through LowPowerContract.ILowPowerView.
 */
public class LowPowerActivity extends BaseActivity<LowPowerPresenter> implements LowPowerContract.ILowPowerView, View.OnClickListener {

    private static final String TAG = "LowPowerActivity";
    private ActivityLowPowerBinding binding;
    /**
     * Index into FirstFragment.mCameras, read from the "POSITION_IN_CAMERA_LIST" extra with 0 as
     * default, and passed on unchanged to LowPowerDeployActivity.
     */
    private int position = 0;
    /**
     * Supplies the DDNS host and uid sent with every presenter request and the capability checks
     * done through CameraModelHelp.
     */
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Intent extra key under which the current pirStatusModel is handed to LowPowerDeployActivity.
     */
    public static final String PIR_STATUS_MODEL = "PIR_STATUS_MODEL";
    /**
     * Stays null until the first successful status reply; onClick relies on that to ignore taps
     * before data is loaded.
     */
    private PirStatusModel pirStatusModel;
    /**
     * These four flags hold the device's current on/off state for each switch, and each click
     * sends the negation of its flag.
     */
    private boolean isPIRing;
    private boolean isSounding;
    private boolean isWhiteLighting;
    private boolean isPersonTracking;
    /**
     * Built on the first volume tap and reused afterwards, together with mDialogBehavior taken
     * from its sheet container.
     */
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior mDialogBehavior;
    /**
     * Order matters: dialog item index 0, 1, 2 is mapped to device values 5, 3, 1 in
     * showPirSensitivityDialog.
     */
    private String[] sensitivityArray;

    @Override
    protected LowPowerPresenter setPresenter() {
        return new LowPowerPresenter(new LowPowerModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST",0);
        // With no camera list there is no camera to configure, so the screen is flagged to stop
        // and cameraModel and sensitivityArray stay unset.
        if(FirstFragment.mCameras==null){
            setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);
        sensitivityArray = new String[]{
                getString(R.string.ipc_alarm_detected_motion_sensitivity_high),
                getString(R.string.ipc_alarm_detected_motion_sensitivity_mid),
                getString(R.string.ipc_alarm_detected_motion_sensitivity_low)};
    }

    @Override
    protected void initViews() {
        binding = ActivityLowPowerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_low_power));
        // Hides the arming, sensitivity and schedule rows up front; nothing in this class sets the
        // arming or schedule rows visible again.
        visibleAlarm();
        // The human-track row is kept only when CameraModelHelp.isSupportPanTitle accepts this
        // camera.
        if (!CameraModelHelp.isSupportPanTitle(cameraModel)) {
            binding.cvLowPowerPirHumanTrack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // Single debouncing drops rapid repeat taps on a view, so one tap cannot queue two
        // opposite toggle requests.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack,this);
        ClickUtils.applySingleDebouncing(binding.cvLowPowerPir,this);
        ClickUtils.applySingleDebouncing(binding.cvLowPowerPirTime,this);
        ClickUtils.applySingleDebouncing(binding.cvLowPowerPirSensitivity,this);
        ClickUtils.applySingleDebouncing(binding.cvLowPowerPirSound,this);
        ClickUtils.applySingleDebouncing(binding.cvLowPowerPirSoundVolume,this);
        ClickUtils.applySingleDebouncing(binding.cvLowPowerPirWhiteLight,this);
        ClickUtils.applySingleDebouncing(binding.cvLowPowerPirHumanTrack,this);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Back is handled first so the screen can still be left while the status request has not
        // answered.
        if(pirStatusModel==null){
            return;
        }
        if(v.getId() == R.id.cv_low_power_pir){
            // Switching on needs at least 30% battery, switching off is always allowed: at 25%
            // with isPIRing true the request goes out, with isPIRing false the hint toast is
            // shown.
            if(!isPIRing &&pirStatusModel.getBatteryLevel()<30){
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            // The capability flag from isSupportPirIntervalEnable is forwarded as is; the new
            // state is !isPIRing, and the flag itself only changes in switchCameraPirEnableResult.
            mPresenter.switchCameraPirEnable(cameraModel.getDdnsHost(),cameraModel.getUid(),CameraModelHelp.isSupportPirIntervalEnable(cameraModel),!isPIRing);
        }
        else if(v.getId() == R.id.cv_low_power_pir_time){
            //低于30%不能打开
            if(pirStatusModel.getBatteryLevel()<30){
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            // The schedule screen gets both the list index and the loaded status; onResume here
            // fetches the status again when the user returns.
            Intent intent = new Intent(this, LowPowerDeployActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST",position);
            intent.putExtra(PIR_STATUS_MODEL,pirStatusModel);
            startActivity(intent);
        }
        else if(v.getId() == R.id.cv_low_power_pir_sensitivity){
            if(pirStatusModel.getBatteryLevel()<30){
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            showPirSensitivityDialog();
        }
        else if(v.getId() == R.id.cv_low_power_pir_sound){
            if(!isSounding &&pirStatusModel.getBatteryLevel()<30){
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            // Sound follows the same rule as the PIR switch: the 30% check applies only when
            // turning on.
            mPresenter.switchCameraPirAlarmEnable(cameraModel.getDdnsHost(),cameraModel.getUid(),!isSounding);
        }
        else if(v.getId() == R.id.cv_low_power_pir_sound_volume){
            // No battery check here, because showSoundVolumeDialog makes it itself.
            showSoundVolumeDialog();
        }
        else if(v.getId() == R.id.cv_low_power_pir_white_light){
            if(!isWhiteLighting &&pirStatusModel.getBatteryLevel()<30){
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            mPresenter.switchCameraPirLightEnable(cameraModel.getDdnsHost(),cameraModel.getUid(),!isWhiteLighting);
        }
        else if(v.getId() == R.id.cv_low_power_pir_human_track){
            if(!isPersonTracking &&pirStatusModel.getBatteryLevel()<30){
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            mPresenter.switchCameraMotionTrack(cameraModel.getDdnsHost(),cameraModel.getUid(),!isPersonTracking);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after every return from another screen, so the switches always
        // reflect a fresh device read.
        mPresenter.getPirStatus(cameraModel.getUid());
    }

    /**
     * 设备信息
     */
    @Override
    public void getPirStatusLoading() {

    }

    @Override
    public void getPirStatusResult(boolean isSuccess, PirStatusModel pirStatusModel,int errCode,String errorMsg) {
        if(isSuccess){
            // Saving the model enables onClick, and its battery level is what every later 30%
            // check reads.
            this.pirStatusModel = pirStatusModel;
            ZtLog.getInstance().e(TAG,"getPirStatusResult success"+" pirStatusModel="+this.pirStatusModel);
            //PIR 布防开关 0：off, 1: on
            if(this.pirStatusModel.getPirData()!=null&&this.pirStatusModel.getPirData().getPir_enable()==1){
                // A missing PIR data block is treated the same as pir_enable 0, so the switch
                // shows off.
                isPIRing = true;
                binding.ivLowPowerPir.setImageResource(R.mipmap.switch_button_on);
                binding.cvLowPowerPirSensitivity.setVisibility(View.GONE);
            }
            else{
                isPIRing = false;
                binding.ivLowPowerPir.setImageResource(R.mipmap.switch_button_off);
                binding.cvLowPowerPirSensitivity.setVisibility(View.GONE);
            }
            //灵敏度 5：高 3：中 其他：低
            int pir_sensitivity = 1;
            if(this.pirStatusModel.getPirData()!=null){
                pir_sensitivity = this.pirStatusModel.getPirData().getPir_sensitivity();
            }
            // Keeps the field used by the sensitivity dialog in step with the device; with no PIR
            // data the default 1 shows as low.
            pirSensitivity = pir_sensitivity;
            if(pir_sensitivity==5){
                binding.tvLowPowerPirSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_high));
            }
            else if(pir_sensitivity==3){
                binding.tvLowPowerPirSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_mid));
            }
            else{
                binding.tvLowPowerPirSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_low));
            }
            //报警声音 0：off, 1: on
            if(this.pirStatusModel.getPirSoundAlertsEnable()==1){
                isSounding = true;
                binding.ivLowPowerPirSound.setImageResource(R.mipmap.switch_button_on);
                // The volume row is shown only while the alarm sound is on;
                // switchCameraPirAlarmEnableResult keeps the same rule.
                binding.cvLowPowerPirSoundVolume.setVisibility(View.VISIBLE);
            }
            else{
                isSounding = false;
                binding.ivLowPowerPirSound.setImageResource(R.mipmap.switch_button_off);
                binding.cvLowPowerPirSoundVolume.setVisibility(View.GONE);
            }
            //音量
            soundVolume = this.pirStatusModel.getPirSoundAlertsVolume();
            // soundVolume also seeds the volume slider, but only when the sheet is first built in
            // showSoundVolumeDialog.
            binding.tvLowPowerPirSoundVolume.setText(String.valueOf(soundVolume));
            //白光 0：off, 1: on
            if(this.pirStatusModel.getPirLightAlertsEnable()==1){
                isWhiteLighting = true;
                binding.ivLowPowerPirWhiteLight.setImageResource(R.mipmap.switch_button_on);
            }
            else{
                isWhiteLighting = false;
                binding.ivLowPowerPirWhiteLight.setImageResource(R.mipmap.switch_button_off);
            }
            //人形追踪 0：off, 1: on
            if(this.pirStatusModel.getMotionTrack()==1){
                isPersonTracking = true;
                binding.ivLowPowerPirHumanTrack.setImageResource(R.mipmap.switch_button_on);
            }
            else{
                isPersonTracking = false;
                binding.ivLowPowerPirHumanTrack.setImageResource(R.mipmap.switch_button_off);
            }
        }
        else{
            // The toast text is produced by processErrorWithDormancy from the camera and the error
            // details; the flags and icons keep their earlier values.
            showToast(processErrorWithDormancy(cameraModel,errCode,errorMsg));
            ZtLog.getInstance().e(TAG,"getPirStatusResult errCode="+errCode+",errorMsg="+errorMsg);
        }
    }

    /**
     * 开启or 关闭PIR开关
     */
    @Override
    public void switchCameraPirEnableLoading() {
        showLoading();
    }

    @Override
    public void switchCameraPirEnableResult(boolean isSuccess,int errCode,String errorMsg) {
        if(isSuccess){
            ZtLog.getInstance().e(TAG,"switchCameraPirEnableResult success");
            // The flag is flipped from its value before the request, and only on success, so a
            // failed request leaves both flag and icon untouched.
            boolean wasPIRing = isPIRing;
            isPIRing = !wasPIRing;
            if(!wasPIRing){
                binding.ivLowPowerPir.setImageResource(R.mipmap.switch_button_on);
                binding.cvLowPowerPirSensitivity.setVisibility(View.GONE);
            }
            else{
                binding.ivLowPowerPir.setImageResource(R.mipmap.switch_button_off);
                binding.cvLowPowerPirSensitivity.setVisibility(View.GONE);
            }
        }
        else{
            showToast(processErrorWithDormancy(cameraModel,errCode,errorMsg));
            ZtLog.getInstance().e(TAG,"switchCameraPirEnableResult errCode="+errCode+",errorMsg="+errorMsg);
        }
        // Called on both branches to close the spinner opened by switchCameraPirEnableLoading.
        dismissLoading();
    }

    /**
     * pir灵敏度
     */
    int pirSensitivity = 0;
    private void showPirSensitivityDialog() {
        // Example: tapping the second item gives which 1, so pirSensitivity becomes 3 and the
        // label later reads mid.
        new AlertDialog.Builder(this).setItems(sensitivityArray, (dialog, which) -> {
            if(which==0){
                pirSensitivity = 5;
            }
            if(which==1){
                pirSensitivity =3;
            }
            if(which==2){
                pirSensitivity = 1;
            }
            // pirSensitivity already holds the chosen value when the request is sent, and
            // setCameraPirSensitivityResult reads that field to pick the label.
            mPresenter.setCameraPirSensitivity(cameraModel.getDdnsHost(), cameraModel.getUid(), CameraModelHelp.isSupportPirIntervalEnable(cameraModel), pirSensitivity);
        }).create().show();
    }

    @Override
    public void setCameraPirSensitivityLoading() {
        showLoading();
    }

    @Override
    public void setCameraPirSensitivityResult(boolean isSuccess, int errCode, String errorMsg) {
        if(isSuccess){
            // Same mapping as in getPirStatusResult: 5 high, 3 mid, anything else low.
            if(pirSensitivity==5){
                binding.tvLowPowerPirSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_high));
            }
            else if(pirSensitivity==3){
                binding.tvLowPowerPirSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_mid));
            }
            else{
                binding.tvLowPowerPirSensitivity.setText(getString(R.string.ipc_alarm_detected_motion_sensitivity_low));
            }
            ZtLog.getInstance().e(TAG,"setCameraPirSensitivityResult success");
        }else{
            showToast(processErrorWithDormancy(cameraModel,errCode,errorMsg));
            ZtLog.getInstance().e(TAG,"setCameraPirSensitivityResult errCode="+errCode+",errorMsg="+errorMsg);
        }
        dismissLoading();
    }

    /**
     * 开启or 关闭报警是否有声音
     */
    @Override
    public void switchCameraPirAlarmEnableLoading() {
        showLoading();
    }

    @Override
    public void switchCameraPirAlarmEnableResult(boolean isSuccess, int errCode, String errorMsg) {
        if(isSuccess){
            ZtLog.getInstance().e(TAG,"switchCameraPirAlarmEnableResult success");
            boolean wasSounding = isSounding;
            isSounding = !wasSounding;
            // Turning sound on reveals the volume row and turning it off hides it, matching what
            // getPirStatusResult does.
            if(!wasSounding){
                binding.ivLowPowerPirSound.setImageResource(R.mipmap.switch_button_on);
                binding.cvLowPowerPirSoundVolume.setVisibility(View.VISIBLE);
            }
            else{
                binding.ivLowPowerPirSound.setImageResource(R.mipmap.switch_button_off);
                binding.cvLowPowerPirSoundVolume.setVisibility(View.GONE);
            }
        }else{
            showToast(processErrorWithDormancy(cameraModel,errCode,errorMsg));
            ZtLog.getInstance().e(TAG,"switchCameraPirAlarmEnableResult errCode="+errCode+",errorMsg="+errorMsg);
        }
        dismissLoading();
    }

    /**
     * Attached to the volume sheet's behavior each time the sheet is shown.
     */
    BottomSheetBehavior.BottomSheetCallback mDialogBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // When the user drags the sheet fully down, the dialog is dismissed and the behavior
            // reset to collapsed, so the reused dialog does not open still hidden next time.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetDialog.dismiss();
                mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    int soundVolume = 0;
    private void showSoundVolumeDialog() {
        // This check uses <30, like the checks in onClick, so at exactly 30% the volume
        // sheet opens just as the other switches still work.
        if(pirStatusModel.getBatteryLevel()<30){
            showToast(getString(R.string.ipc_basic_low_power_hint));
            return;
        }
        // Built once; the slider's start value is set from soundVolume only here, so later
        // openings keep the slider where it was left.
        if (bottomSheetDialog == null) {
            View view = LayoutInflater.from(this).inflate(com.syrano.library_play_sd_cloud_call_message.R.layout.dialog_bottomsheet_seekbar, null, false);
            SeekBar bar = view.findViewById(com.syrano.library_play_sd_cloud_call_message.R.id.seekBar);
            TextView tv_voice = view.findViewById(com.syrano.library_play_sd_cloud_call_message.R.id.tv_voice);
            bar.setProgress(soundVolume);
            tv_voice.setText(String.valueOf(soundVolume));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only updates the label and soundVolume while dragging; nothing is sent until
                    // the finger lifts.
                    tv_voice.setText(String.valueOf(progress));
                    soundVolume = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // One request per drag, carrying the last progress value; on success
                    // setCameraPirAlarmVolumeResult copies soundVolume to the settings row.
                    mPresenter.setCameraPirAlarmVolume(cameraModel.getDdnsHost(), cameraModel.getUid(), soundVolume);
                }
            });
            bottomSheetDialog = new BottomSheetDialog(this, com.syrano.library_play_sd_cloud_call_message.R.style.BottomSheetDialog);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.setContentView(view);
            // After setContentView the inflated view sits inside the dialog's sheet container, and
            // the behavior belongs to that container.
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        }
        bottomSheetDialog.show();
        // Setting the callback on each show replaces any earlier one, so only
        // mDialogBehaviorCallback is attached.
        mDialogBehavior.setBottomSheetCallback(mDialogBehaviorCallback);
    }

    @Override
    public void setCameraPirAlarmVolumeLoading() {
        showLoading();
    }

    @Override
    public void setCameraPirAlarmVolumeResult(boolean isSuccess, int errCode, String errorMsg) {
        if(isSuccess){
            ZtLog.getInstance().e(TAG,"setCameraPirAlarmVolumeResult success");
            // On failure the row keeps its old number while soundVolume and the slider already
            // hold the dragged value.
            binding.tvLowPowerPirSoundVolume.setText(String.valueOf(soundVolume));
        }else{
            showToast(processErrorWithDormancy(cameraModel,errCode,errorMsg));
            ZtLog.getInstance().e(TAG,"setCameraPirAlarmVolumeResult errCode="+errCode+",errorMsg="+errorMsg);
        }
        dismissLoading();
    }

    /**
     * 开启or 关闭白光
     */
    @Override
    public void switchCameraPirLightEnableLoading() {
        showLoading();
    }

    @Override
    public void switchCameraPirLightEnableResult(boolean isSuccess, int errCode, String errorMsg) {
        if(isSuccess){
            ZtLog.getInstance().e(TAG,"switchCameraPirLightEnableResult success");
            // Flip on success only, as in the other switch results; the white light has no
            // dependent row.
            boolean wasWhiteLighting = isWhiteLighting;
            isWhiteLighting = !wasWhiteLighting;
            if(!wasWhiteLighting){
                binding.ivLowPowerPirWhiteLight.setImageResource(R.mipmap.switch_button_on);
            }
            else{
                binding.ivLowPowerPirWhiteLight.setImageResource(R.mipmap.switch_button_off);
            }
        }else{
            showToast(processErrorWithDormancy(cameraModel,errCode,errorMsg));
            ZtLog.getInstance().e(TAG,"switchCameraPirLightEnableResult errCode="+errCode+",errorMsg="+errorMsg);
        }
        dismissLoading();
    }

    @Override
    public void switchCameraPirDefenseEnableLoading() {
        showLoading();
    }

    @Override
    public void switchCameraPirDefenseEnableResult(boolean isSuccess, int errCode, String errorMsg) {
        if(isSuccess){
            ZtLog.getInstance().e(TAG,"switchCameraPirDefenseEnableResult success");
            // This result toggles isPersonTracking and the human-track icon exactly as
            // switchCameraMotionTrackResult does.
            boolean wasPersonTracking = isPersonTracking;
            isPersonTracking = !wasPersonTracking;
            if(!wasPersonTracking){
                binding.ivLowPowerPirHumanTrack.setImageResource(R.mipmap.switch_button_on);
            }
            else{
                binding.ivLowPowerPirHumanTrack.setImageResource(R.mipmap.switch_button_off);
            }
        }else{
            showToast(processErrorWithDormancy(cameraModel,errCode,errorMsg));
            ZtLog.getInstance().e(TAG,"switchCameraPirDefenseEnableResult errCode="+errCode+",errorMsg="+errorMsg);
        }
        dismissLoading();
    }

    /**
     * The add, edit and delete defense callbacks are required by the contract and do nothing on
     * this screen.
     */
    @Override
    public void addCameraPirDefenseLoading() {

    }

    @Override
    public void addCameraPirDefenseResult(boolean isSuccess, int errCode, String errorMsg) {

    }

    @Override
    public void editCameraPirDefenseLoading() {

    }

    @Override
    public void editCameraPirDefenseResult(boolean isSuccess, int errCode, String errorMsg) {

    }

    @Override
    public void delCameraPirDefenseLoading() {

    }

    @Override
    public void delCameraPirDefenseResult(boolean isSuccess, int errCode, String errorMsg) {

    }

    @Override
    public void switchCameraMotionTrackLoading() {
        showLoading();
    }

    @Override
    public void switchCameraMotionTrackResult(boolean isSuccess, int errCode, String errorMsg) {
        if(isSuccess){
            ZtLog.getInstance().e(TAG,"switchCameraPirDefenseEnableResult success");
            // Reached after a human-track click; the flag flips from its earlier value only when
            // the device reports success.
            boolean wasPersonTracking = isPersonTracking;
            isPersonTracking = !wasPersonTracking;
            if(!wasPersonTracking){
                binding.ivLowPowerPirHumanTrack.setImageResource(R.mipmap.switch_button_on);
            }
            else{
                binding.ivLowPowerPirHumanTrack.setImageResource(R.mipmap.switch_button_off);
            }
        }else{
            showToast(processErrorWithDormancy(cameraModel,errCode,errorMsg));
            ZtLog.getInstance().e(TAG,"switchCameraPirDefenseEnableResult errCode="+errCode+",errorMsg="+errorMsg);
        }
        dismissLoading();
    }

    /**
     * 隐藏PIR开关、灵敏度和时间配置项
     */
    private void visibleAlarm() {
        // Called once from initViews before any status is loaded; getPirStatusResult and
        // switchCameraPirEnableResult also keep the sensitivity row gone.
        binding.cvLowPowerPir.setVisibility(View.GONE);
        binding.cvLowPowerPirSensitivity.setVisibility(View.GONE);
        binding.cvLowPowerPirTime.setVisibility(View.GONE);
    }
}
