/*
 * Shows and edits one camera's cruise settings: an on/off switch, a cruise pattern (0 or 1) and a
 * cruise time pattern (0 all day, otherwise a start–end schedule). initData picks the camera from
 * FirstFragment.mCameras by the intent's position, and initEvents wires debounced clicks, then
 * asks the presenter for battery and cruise status. The presenter answers through Loading/Result
 * callback pairs, and each Result callback updates fields and views on success and toasts on
 * failure. Each change request first stores its target in a requested* field, and the matching
 * Result copies it into the current field only on success. The schedule is edited in
 * CruiseTimeActivity, whose times come back through onActivityResult.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndCruiseStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityCruiseBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.CruiseContract;
import com.rensatec.smartvision.overseas.device.setting.models.CruiseModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.CruisePresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

public class CruiseActivity extends BaseActivity<CruisePresenter> implements CruiseContract.ICruiseView, View.OnClickListener {
    private static final String TAG = CruiseActivity.class.getSimpleName();
    private ActivityCruiseBinding binding;

    /**
     * Index into FirstFragment.mCameras, taken from the intent extra "POSITION_IN_CAMERA_LIST" and
     * defaulting to 0.
     */
    private int position = 0;
    private GetDeviceListRes.CameraModel cameraModel;

    /**
     * Stays null until getBatteryAndCruiseStatusResult succeeds; every onClick branch except back
     * returns early while it is null, so a failed status query leaves the settings inert.
     */
    private BatteryAndCruiseStatusModel batteryAndCruiseStatusModel;
    /**
     * Seeded from getIsCruiseOpen() == 1, then flipped locally after each successful switch
     * request rather than re-read from the device.
     */
    private boolean isCruising;
    /**
     * 0 selects the full option; any other value from the device is drawn as the collect option.
     */
    int cruisePattern = 0;
    /**
     * 0 means all day; any other value is drawn as the schedule option and shows the schedule time
     * row.
     */
    private int cruiseTimePatten;
    /**
     * Intent extra keys used both ways: to send the current times to CruiseTimeActivity and to
     * read the picked times back.
     */
    public static final String STAR_TIME = "STAR_TIME";
    public static final String END_TIME = "END_TIME";
    /**
     * Passed to CruiseTimeActivity, which splits each on ':' and reads parts 0 and 1, so they need
     * hour:minute form.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Pending targets held between sending a request and its result; the current fields change
     * only on success, so a failed request leaves the old selection drawn.
     */
    private int requestedCruisePattern;
    private int requestedCruiseTimePatten;
    private String requestedStartTime = "";
    private String requestedEndTime = "";

    @Override
    protected CruisePresenter setPresenter() {
        return new CruisePresenter(new CruiseModel());
    }

    @Override
    protected void initData() {
        // A missing extra falls back to index 0, the first camera in the list.
        position = this.getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // When the static list is null, setNeedBreak(true) is called and cameraModel is left null.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
        } else {
            cameraModel = FirstFragment.mCameras.get(position);
        }
    }

    @Override
    protected void initViews() {
        // The binding created here is dereferenced by initEvents and by every result callback.
        binding = ActivityCruiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_cruise_settings));
    }

    @Override
    protected void initEvents() {
        // applySingleDebouncing ignores rapid repeat clicks on the same view, which keeps a double
        // tap from sending two requests.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.cvIpcCruiseSwitch, this);
        ClickUtils.applySingleDebouncing(binding.rlIpcCruiseModeFull, this);
        ClickUtils.applySingleDebouncing(binding.rlIpcCruiseModeCollect, this);
        ClickUtils.applySingleDebouncing(binding.rlIpcCruiseTimeModeAllDay, this);
        ClickUtils.applySingleDebouncing(binding.rlIpcCruiseTimeModeSchedule, this);
        ClickUtils.applySingleDebouncing(binding.cvIpcCruiseTimeModeScheduleTime, this);
        //查询电量和巡航状态
        mPresenter.getBatteryAndCruiseStatus(cameraModel.getUid());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cv_ipc_cruise_switch) {
            // Turning cruise on is refused for a low-power camera below 50% battery, but turning
            // it off is not checked: with battery 40 and isCruising true, the off request still
            // goes out.
            if (null == batteryAndCruiseStatusModel) return;
            //如果是低功耗，并且电量小于50%
            if (!isCruising && CameraModelHelp.isLowPowerConsumption(cameraModel) && batteryAndCruiseStatusModel.getBatteryLevel() < 50) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            // Asks for the opposite of the current state; isCruising itself flips only in
            // switchCameraCruiseEnableResult.
            mPresenter.switchCameraCruiseEnable(cameraModel.getDdnsHost(), cameraModel.getUid(), !isCruising);
        } else if (v.getId() == R.id.rl_ipc_cruise_mode_full) {
            if (null == batteryAndCruiseStatusModel) return;
            //如果是低功耗，并且电量小于50%
            if (CameraModelHelp.isLowPowerConsumption(cameraModel) && batteryAndCruiseStatusModel.getBatteryLevel() < 50) {
                // Unlike the switch, this guard ignores isCruising, so at 49% battery a low-power
                // camera cannot change any setting below.
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            //全景巡航
            if (cruisePattern != 0) {
                // The request is sent only when the choice differs from the current one; the
                // target is stored before the call so setCameraCruiseModeResult can apply it.
                requestedCruisePattern = 0;
                mPresenter.setCameraCruiseMode(cameraModel.getDdnsHost(), cameraModel.getUid(), 0);
            }
        } else if (v.getId() == R.id.rl_ipc_cruise_mode_collect) {
            if (null == batteryAndCruiseStatusModel) return;
            //如果是低功耗，并且电量小于50%
            if (CameraModelHelp.isLowPowerConsumption(cameraModel) && batteryAndCruiseStatusModel.getBatteryLevel() < 50) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            //集中巡航
            if (cruisePattern != 1) {
                // Same pattern as the full option, with target 1.
                requestedCruisePattern = 1;
                mPresenter.setCameraCruiseMode(cameraModel.getDdnsHost(), cameraModel.getUid(), 1);
            }
        } else if (v.getId() == R.id.rl_ipc_cruise_time_mode_all_day) {
            if (null == batteryAndCruiseStatusModel) return;
            //如果是低功耗，并且电量小于50%
            if (CameraModelHelp.isLowPowerConsumption(cameraModel) && batteryAndCruiseStatusModel.getBatteryLevel() < 50) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            //全天
            if (cruiseTimePatten != 0) {
                // Only a change is sent; requestedCruiseTimePatten is read back in
                // setCameraCruiseTimeModeResult.
                requestedCruiseTimePatten = 0;
                mPresenter.setCameraCruiseTimeMode(cameraModel.getDdnsHost(), cameraModel.getUid(), 0);
            }
        } else if (v.getId() == R.id.rl_ipc_cruise_time_mode_schedule) {
            if (null == batteryAndCruiseStatusModel) return;
            //如果是低功耗，并且电量小于50%
            if (CameraModelHelp.isLowPowerConsumption(cameraModel) && batteryAndCruiseStatusModel.getBatteryLevel() < 50) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            //日程
            if (cruiseTimePatten != 1) {
                // Target 1 turns the schedule on; the time row becomes visible only after the
                // result succeeds.
                requestedCruiseTimePatten = 1;
                mPresenter.setCameraCruiseTimeMode(cameraModel.getDdnsHost(), cameraModel.getUid(), 1);
            }
        } else if (v.getId() == R.id.cv_ipc_cruise_time_mode_schedule_time) {
            if (null == batteryAndCruiseStatusModel) return;
            //如果是低功耗，并且电量小于50%
            if (CameraModelHelp.isLowPowerConsumption(cameraModel) && batteryAndCruiseStatusModel.getBatteryLevel() < 50) {
                showToast(getString(R.string.ipc_basic_low_power_hint));
                return;
            }
            //设置时间
            Intent intent = new Intent(this, CruiseTimeActivity.class);
            // The current schedule seeds the picker wheels in CruiseTimeActivity.
            intent.putExtra(STAR_TIME, startTime);
            intent.putExtra(END_TIME, endTime);
            // 10001 must match both the request and result codes checked in onActivityResult;
            // CruiseTimeActivity sets result 10001 only on a valid OK.
            startActivityForResult(intent, 10001);
        }
    }

    @Override
    public void getBatteryAndCruiseStatusLoading() {
        // Each Loading callback shows the spinner, and its Result counterpart dismisses it on both
        // success and failure paths.
        showLoading();
    }

    @Override
    public void getBatteryAndCruiseStatusResult(boolean success, BatteryAndCruiseStatusModel batteryAndCruiseStatusModel, int errCode, String errorMsg) {
        if (success) {
            // Storing the model is what unlocks the setting clicks in onClick.
            this.batteryAndCruiseStatusModel = batteryAndCruiseStatusModel;
            ZtLog.getInstance().e(TAG, "getBatteryAndCruiseStatusResult success batteryAndCruiseStatusModel=" + this.batteryAndCruiseStatusModel);

            //是否开启巡航
            if (this.batteryAndCruiseStatusModel.getIsCruiseOpen() == 1) {
                // The switch image and the visibility of the mode and time lists both follow the
                // device's isCruiseOpen value.
                isCruising = true;
                binding.ivIpcCruiseSwitch.setImageResource(R.mipmap.switch_button_on);
                //显示巡航模式和巡航时间两个列表
                binding.llIpcCruiseOnOff.setVisibility(View.VISIBLE);
            } else {
                isCruising = false;
                binding.ivIpcCruiseSwitch.setImageResource(R.mipmap.switch_button_off);
                //隐藏巡航模式和巡航时间两个列表
                binding.llIpcCruiseOnOff.setVisibility(View.GONE);
            }
            //巡航模式
            cruisePattern = this.batteryAndCruiseStatusModel.getIsCruisePattern();
            // Only 0 checks the full option; for example, a device value of 2 checks collect.
            if (cruisePattern == 0) {
                //全景巡航
                binding.ivIpcCruiseModeFull.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                binding.ivIpcCruiseModeCollect.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            } else {
                //集中巡航
                binding.ivIpcCruiseModeFull.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                binding.ivIpcCruiseModeCollect.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            }
            //巡航时间
            cruiseTimePatten = this.batteryAndCruiseStatusModel.getIsCruiseTime();
            // With the schedule chosen, the time row becomes visible; it is hidden again for all
            // day.
            if (cruiseTimePatten == 0) {
                //全天
                binding.ivIpcCruiseTimeModeAllDay.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                binding.ivIpcCruiseTimeModeSchedule.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                //日程时间不显示
                binding.llIpcCruiseTimeOnOff.setVisibility(View.GONE);
            } else {
                //日程
                binding.ivIpcCruiseTimeModeAllDay.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                binding.ivIpcCruiseTimeModeSchedule.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                //日程时间显示
                binding.llIpcCruiseTimeOnOff.setVisibility(View.VISIBLE);
            }
            //日程开始时间和结束时间
            startTime = this.batteryAndCruiseStatusModel.getStartCruiseTime();
            endTime = this.batteryAndCruiseStatusModel.getEndCruiseTime();
            // Shown as start and end joined by "--", for example "08:00--18:30".
            binding.tvIpcCruiseTimeModeScheduleTime.setText(startTime.concat("--").concat(endTime));
        } else {
            // Fields are left unchanged on failure; the error text comes from
            // processErrorWithDormancy using the camera.
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "getBatteryAndCruiseStatusResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    @Override
    public void switchCameraCruiseEnableLoading() {
        showLoading();
    }

    @Override
    public void switchCameraCruiseEnableResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            ZtLog.getInstance().e(TAG, "switchCameraCruiseEnableResult success");
            // Flipping assumes the request sent !isCruising, which onClick always does.
            isCruising = !isCruising;
            if (isCruising) {
                binding.ivIpcCruiseSwitch.setImageResource(R.mipmap.switch_button_on);
                //显示巡航模式和巡航时间两个列表
                binding.llIpcCruiseOnOff.setVisibility(View.VISIBLE);
            } else {
                isCruising = false;
                binding.ivIpcCruiseSwitch.setImageResource(R.mipmap.switch_button_off);
                //隐藏巡航模式和巡航时间两个列表
                binding.llIpcCruiseOnOff.setVisibility(View.GONE);
            }
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "switchCameraCruiseEnableResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    @Override
    public void setCameraCruiseModeLoading() {
        showLoading();
    }

    @Override
    public void setCameraCruiseModeResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            //修改全景巡航和集中巡航的布局
            cruisePattern = requestedCruisePattern;
            if (cruisePattern == 0) {
                binding.ivIpcCruiseModeFull.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                binding.ivIpcCruiseModeCollect.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            } else {
                binding.ivIpcCruiseModeFull.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                binding.ivIpcCruiseModeCollect.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            }
            ZtLog.getInstance().e(TAG, "setCameraCruiseModeResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "setCameraCruiseModeResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    @Override
    public void setCameraCruiseTimeModeLoading() {
        showLoading();
    }

    @Override
    public void setCameraCruiseTimeModeResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            //修改全天和日程的布局
            cruiseTimePatten = requestedCruiseTimePatten;
            if (cruiseTimePatten == 0) {
                binding.ivIpcCruiseTimeModeAllDay.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                binding.ivIpcCruiseTimeModeSchedule.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                binding.llIpcCruiseTimeOnOff.setVisibility(View.GONE);
            } else {
                binding.ivIpcCruiseTimeModeAllDay.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
                binding.ivIpcCruiseTimeModeSchedule.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
                binding.llIpcCruiseTimeOnOff.setVisibility(View.VISIBLE);
            }
            ZtLog.getInstance().e(TAG, "setCameraCruiseTimeModeResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "setCameraCruiseTimeModeResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    @Override
    public void setCameraCruiseTimeLoading() {
        showLoading();
    }

    @Override
    public void setCameraCruiseTimeResult(boolean success, int errCode, String errorMsg) {
        // The requested times were set in onActivityResult before this request.
        if (success) {
            // Commits the times captured in onActivityResult; on failure startTime and endTime
            // keep their previous values and the label is not touched.
            startTime = requestedStartTime;
            endTime = requestedEndTime;
            //修改日程时间
            ZtLog.getInstance().e(TAG, "setCameraCruiseTimeResult success -->" + startTime.concat("--").concat(endTime));
            binding.tvIpcCruiseTimeModeScheduleTime.setText(startTime.concat("--").concat(endTime));
            // Only this setter toasts on success; the others update the views silently.
            showToast(getString(R.string.ipc_cruise_time_mode_schedule_time_success));
            ZtLog.getInstance().e(TAG, "setCameraCruiseTimeResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "setCameraCruiseTimeResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10001; a cancelled picker returns the default result code, so nothing
        // is sent.
        if (requestCode == 10001 && resultCode == 10001) {
            // The requested times are kept before the request, so setCameraCruiseTimeResult shows
            // the times that were just sent.
            requestedStartTime = data.getStringExtra(STAR_TIME);
            requestedEndTime = data.getStringExtra(END_TIME);
            ZtLog.getInstance().e(TAG, "onActivityResult -->" + requestedStartTime.concat("--").concat(requestedEndTime));
            // The label changes only when setCameraCruiseTimeResult reports success.
            mPresenter.setCameraCruiseTime(cameraModel.getDdnsHost(), cameraModel.getUid(), requestedStartTime, requestedEndTime);
        }
    }
}
