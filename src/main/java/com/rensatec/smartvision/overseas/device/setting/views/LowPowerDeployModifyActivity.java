/*
 * Edits one PIR arming schedule of a camera, or creates a new one when no schedule was passed in.
 * The time range and weekdays are chosen on LowPowerDeployModifyRepeatActivity and copied back
 * into the held defenseModel in onActivityResult. The save button then sends that model through
 * the presenter as an edit or an add, depending on isModify, and the delete button removes it by
 * id. Each add, edit or delete result closes the page on success, letting the list page reload on
 * resume; on failure it shows an error and stays open. Only the loading and result callbacks for
 * these three operations, plus switchCameraPirEnableLoading, act here.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityLowPowerDeployModifyBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.LowPowerContract;
import com.rensatec.smartvision.overseas.device.setting.models.LowPowerModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.LowPowerPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.Comparator;

public class LowPowerDeployModifyActivity extends BaseActivity<LowPowerPresenter>
        implements LowPowerContract.ILowPowerView, View.OnClickListener {

    private static final String TAG = LowPowerDeployModifyActivity.class.getSimpleName();
    /**
     * Index into FirstFragment.mCameras taken from the intent; defaults to 0 if missing.
     */
    private int position = 0;
    private GetDeviceListRes.CameraModel cameraModel;
    private ActivityLowPowerDeployModifyBinding binding;

    /**
     * The schedule being worked on: either the deserialized extra from the list page or a fresh
     * DefenseModel. Save and delete always send this object.
     */
    private DefenseModel defenseModel;
    /**
     * True only when an existing schedule arrived in the intent; it selects edit over add on save.
     */
    private boolean isModify = false;

    @Override
    protected LowPowerPresenter setPresenter() {
        return new LowPowerPresenter(new LowPowerModel());
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);

        // The list page sends this extra only when a row is tapped, and its add button leaves it
        // out, so null here means create mode.
        defenseModel = (DefenseModel) getIntent().getSerializableExtra("PIR_STATUS_MODEL");
        if (defenseModel == null) {
            defenseModel = new DefenseModel();
        } else {
            isModify = true;
        }
    }

    @Override
    protected void initViews() {
        binding = ActivityLowPowerDeployModifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvTitle.setText(getString(R.string.ipc_low_power_pir_time));

        // The delete button is hidden unless the model carries both a start and an end time;
        // otherwise the stored range is shown as start~end along with the weekday label.
        if (defenseModel == null || defenseModel.getTime_start() == null || defenseModel.getTime_end() == null) {
            binding.btnDelete.setVisibility(View.INVISIBLE);
        } else {
            binding.tvTime.setText(defenseModel.getTime_start().concat("~").concat(defenseModel.getTime_end()));
            binding.tvRepeat.setText(getWeekStr(defenseModel));
        }

    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnSave, this);
        ClickUtils.applySingleDebouncing(binding.cvTimeRepeat, this);
        ClickUtils.applySingleDebouncing(binding.btnDelete, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.cv_time_repeat) {
            Intent intent = new Intent(this, LowPowerDeployModifyRepeatActivity.class);
            // The current model goes over under the same extra key; onActivityResult accepts the
            // reply only when both the request code and the result code are 10000.
            intent.putExtra("PIR_STATUS_MODEL", defenseModel);
            startActivityForResult(intent, 10000);
        } else if (v.getId() == R.id.btn_save) {
            if (isModify) {
                // The edit targets the schedule by the id the model arrived with, which
                // onActivityResult never overwrites.
                mPresenter.editCameraPirDefense(cameraModel.getDdnsHost(), cameraModel.getUid(),
                        CameraModelHelp.isSupportPirIntervalEnable(cameraModel), defenseModel);
            } else {
                // New schedules are sent already enabled.
                defenseModel.setEnable(1);
                mPresenter.addCameraPirDefense(cameraModel.getDdnsHost(), cameraModel.getUid(),
                        CameraModelHelp.isSupportPirIntervalEnable(cameraModel), defenseModel);
            }
        } else if (v.getId() == R.id.btn_delete) {
            // Deletion goes by id alone; the times and days held on the model are not sent.
            mPresenter.delCameraPirDefense(cameraModel.getDdnsHost(), cameraModel.getUid(),
                    CameraModelHelp.isSupportPirIntervalEnable(cameraModel), defenseModel.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the cancel result from a back press on the repeat page,
        // leaves the model and labels unchanged.
        if (requestCode == 10000 && resultCode == 10000) {
            DefenseModel defenseModel = (DefenseModel) data.getSerializableExtra("PIR_STATUS_MODEL");
            if (defenseModel != null) {
                binding.tvTime.setText(defenseModel.getTime_start().concat("~").concat(defenseModel.getTime_end()));
                binding.tvRepeat.setText(getWeekStr(defenseModel));

                // Only start, end and week are copied into the held model, so its id and enable
                // flag survive and a later edit still targets the same schedule.
                this.defenseModel.setTime_start(defenseModel.getTime_start());
                this.defenseModel.setTime_end(defenseModel.getTime_end());
                this.defenseModel.setWeek(defenseModel.getWeek());
            }
        }
    }

    /**
     * Builds the weekday label. The model's week list is sorted ascending in place, so the model
     * that is later saved carries that order too. Seven or more entries give the single
     * ipc_low_power_pir_time_8 string; otherwise values 1 to 7 map to ipc_low_power_pir_time_1
     * through _7, each followed by a space. Example: week [5, 1, 3] becomes [1, 3, 5] and yields
     * the _1, _3 and _5 strings in that order. Values outside 1 to 7 add nothing, and an empty
     * list returns an empty label.
     */
    private String getWeekStr(DefenseModel defenseModel) {
        String str = "";
        if (defenseModel.getWeek().size() > 0) {
            //升序排序
            defenseModel.getWeek().sort(Comparator.naturalOrder());
            //选择的星期为7天时，只显示全部
            if (defenseModel.getWeek().size() >= 7) {
                str = MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_8);
            } else {
                for (int i = 0; i < defenseModel.getWeek().size(); i++) {
                    if (defenseModel.getWeek().get(i) == 1) {
                        str = str.concat(MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_1).concat(" "));
                    } else if (defenseModel.getWeek().get(i) == 2) {
                        str = str.concat(MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_2).concat(" "));
                    } else if (defenseModel.getWeek().get(i) == 3) {
                        str = str.concat(MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_3).concat(" "));
                    } else if (defenseModel.getWeek().get(i) == 4) {
                        str = str.concat(MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_4).concat(" "));
                    } else if (defenseModel.getWeek().get(i) == 5) {
                        str = str.concat(MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_5).concat(" "));
                    } else if (defenseModel.getWeek().get(i) == 6) {
                        str = str.concat(MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_6).concat(" "));
                    } else if (defenseModel.getWeek().get(i) == 7) {
                        str = str.concat(MyApplication.mInstance.getString(R.string.ipc_low_power_pir_time_7).concat(" "));
                    }
                }
            }
        }

        return str;
    }

    @Override
    public void switchCameraPirEnableLoading() {
        showLoading();
    }

    @Override
    public void switchCameraPirDefenseEnableLoading() {
    }

    @Override
    public void switchCameraPirLightEnableLoading() {
    }

    @Override
    public void setCameraPirSensitivityLoading() {

    }

    @Override
    public void setCameraPirAlarmVolumeLoading() {

    }

    @Override
    public void getPirStatusLoading() {

    }

    @Override
    public void switchCameraPirAlarmEnableLoading() {

    }

    @Override
    public void switchCameraMotionTrackLoading() {

    }

    @Override
    public void addCameraPirDefenseLoading() {
        showLoading();
    }

    @Override
    public void delCameraPirDefenseLoading() {
        showLoading();
    }

    @Override
    public void editCameraPirDefenseLoading() {
        showLoading();
    }

    @Override
    public void switchCameraPirEnableResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void switchCameraPirDefenseEnableResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void switchCameraPirLightEnableResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void setCameraPirSensitivityResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void setCameraPirAlarmVolumeResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void getPirStatusResult(boolean success, PirStatusModel pirStatusModel, int errCode, String errorMsg) {

    }

    @Override
    public void switchCameraPirAlarmEnableResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void switchCameraMotionTrackResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void addCameraPirDefenseResult(boolean success, int errCode, String errorMsg) {
        // Success closes the page, and the list page reloads in onResume; failure keeps the page
        // open with the entered values so saving can be tried again.
        if (success) {
            showToast(getString(R.string.ipc_low_power_pir_time_add_success));
            ZtLog.getInstance().e(TAG, "addCameraPirDefenseResult success");
            finish();
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "addCameraPirDefenseResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        // Runs after both branches, so the spinner from addCameraPirDefenseLoading is closed even
        // after finish has been called.
        dismissLoading();
    }

    @Override
    public void delCameraPirDefenseResult(boolean success, int errCode, String errorMsg) {
        // Success closes the page so the list reloads without the removed entry; failure leaves
        // the model and page as they were.
        if (success) {
            showToast(getString(R.string.ipc_low_power_pir_time_delete_success));
            ZtLog.getInstance().e(TAG, "delCameraPirDefenseResult success");
            finish();
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "delCameraPirDefenseResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    @Override
    public void editCameraPirDefenseResult(boolean success, int errCode, String errorMsg) {
        // Same close-or-stay handling as for an add, with the modify-success message on success.
        if (success) {
            showToast(getString(R.string.ipc_low_power_pir_time_modify_success));
            ZtLog.getInstance().e(TAG, "editCameraPirDefenseResult success");
            finish();
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "editCameraPirDefenseResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }


}
