/*
 * Shows the PIR arming schedules of one camera as a list, lets the user switch each one on or off,
 * and opens LowPowerDeployModifyActivity to add or edit a schedule. The camera is looked up in
 * FirstFragment.mCameras by the index passed in the intent. The list is reloaded from the
 * presenter on every resume through the pull-to-refresh listener. Presenter replies arrive through
 * the ILowPowerView callbacks: getPirStatusResult refills the shared defenseModels list, and
 * switchCameraPirDefenseEnableResult flips one entry, each then notifying the adapter. Only the
 * loading and result callbacks for status reads and schedule switching do work here.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityLowPowerDeployBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.LowPowerContract;
import com.rensatec.smartvision.overseas.device.setting.models.LowPowerModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.LowPowerPresenter;
import com.rensatec.smartvision.overseas.device.setting.views.adapters.LowPowerDeployAdapter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;

/**
 * 低功耗产品配置页面
 */
public class LowPowerDeployActivity extends BaseActivity<LowPowerPresenter> implements LowPowerContract.ILowPowerView, View.OnClickListener {

    private static final String TAG = LowPowerDeployActivity.class.getSimpleName();

    private ActivityLowPowerDeployBinding binding;

    /**
     * Index of the camera in FirstFragment.mCameras, read from the intent and passed on unchanged
     * to the modify page so both pages resolve the same camera.
     */
    private int position = 0;
    private GetDeviceListRes.CameraModel cameraModel;

    //布防配置的集合
    private ArrayList<DefenseModel> defenseModels = new ArrayList<>();
    /**
     * Built in initData over defenseModels, so that list is changed in place with clear and addAll
     * rather than replaced, and every change is followed by notifyDataSetChanged.
     */
    private LowPowerDeployAdapter lowPowerDeployAdapter = null;

    /**
     * Row index of the switch last tapped; switchCameraPirDefenseEnableResult uses it to find
     * which entry to flip, so it must still point at that row when the reply arrives.
     */
    private int currentPosition;//操作的配置的index


    @Override
    protected LowPowerPresenter setPresenter() {
        return new LowPowerPresenter(new LowPowerModel());
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing.
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // With no camera list loaded, setNeedBreak is called and initData returns before
        // cameraModel and the adapter are set.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }
        cameraModel = FirstFragment.mCameras.get(position);

        lowPowerDeployAdapter = new LowPowerDeployAdapter(MyApplication.mInstance, defenseModels);
    }

    @Override
    protected void initViews() {
        binding = ActivityLowPowerDeployBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(getString(R.string.ipc_low_power_pir_time));
        //先隐藏保存按钮，等pir状态获取成功后再显示
        binding.btnSave.setVisibility(View.INVISIBLE);

        binding.smartRefreshLayout.setEnableRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // Each refresh, whether pulled by the user or started by autoRefresh in onResume, asks the
        // presenter for the camera's PIR status; the reply lands in getPirStatusResult.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getPirStatus(cameraModel.getUid());
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvMessageList.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = binding.rvMessageList.getItemAnimator();
        // Change animations are switched off so rows redrawn by notifyDataSetChanged after a
        // toggle do not cross-fade; the cast expects the default animator to be a
        // SimpleItemAnimator.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        binding.rvMessageList.setAdapter(lowPowerDeployAdapter);

    }

    @Override
    protected void initEvents() {
        // Debounced through ClickUtils so a quick double tap reaches onClick once.
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnSave, this);
        lowPowerDeployAdapter.setOnItemClickListener(new LowPowerDeployAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                Intent intent = new Intent(LowPowerDeployActivity.this, LowPowerDeployModifyActivity.class);
                intent.putExtra("POSITION_IN_CAMERA_LIST", position);
                // The tapped DefenseModel goes as the serializable extra; its presence is what
                // puts the modify page into edit mode instead of add mode.
                intent.putExtra("PIR_STATUS_MODEL", defenseModels.get(index));
                startActivity(intent);
            }

            @Override
            public void onSwitchClick(int index) {
                currentPosition = index;
                // The request asks for the opposite of the current state: enable 1 sends false,
                // while 0 or any other value sends true. The local entry stays unchanged until the
                // device confirms.
                boolean enable = defenseModels.get(index).getEnable() != 1;
                mPresenter.switchCameraPirDefenseEnable(cameraModel.getDdnsHost(), cameraModel.getUid(),
                        CameraModelHelp.isSupportPirIntervalEnable(cameraModel), enable, defenseModels.get(index).getId());
                ZtLog.getInstance().e(TAG, "onItemClick index=" + index);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh triggers the refresh listener, so the list is read on first show and again
        // whenever the user comes back from the modify page after adding, editing or deleting a
        // schedule.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_save) {
            // Adding is refused once six or more schedules are listed; existing ones can still be
            // edited through row taps.
            if (defenseModels.size() >= 6) {
                showToast(getString(R.string.ipc_low_power_pir_time_add_hint));
                return;
            }

            Intent intent = new Intent(this, LowPowerDeployModifyActivity.class);
            intent.putExtra("POSITION_IN_CAMERA_LIST", position);

            startActivity(intent);
        }
    }

    @Override
    public void switchCameraPirEnableLoading() {
        showLoading();
    }

    @Override
    public void switchCameraPirDefenseEnableLoading() {
        showLoading();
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
        showLoading();
    }

    @Override
    public void switchCameraPirAlarmEnableLoading() {

    }

    @Override
    public void addCameraPirDefenseLoading() {

    }

    @Override
    public void delCameraPirDefenseLoading() {

    }

    @Override
    public void editCameraPirDefenseLoading() {

    }

    @Override
    public void switchCameraMotionTrackLoading() {

    }

    @Override
    public void switchCameraMotionTrackResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void switchCameraPirEnableResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void switchCameraPirDefenseEnableResult(boolean success, int errCode, String errorMsg) {
        // On success the entry at currentPosition is flipped between 1 and 0 to match the device,
        // and any other enable value is left as it is. A failure leaves the list untouched and
        // shows the message built by processErrorWithDormancy.
        if (success) {
            if (defenseModels.get(currentPosition).getEnable() == 1) {
                defenseModels.get(currentPosition).setEnable(0);
            } else if (defenseModels.get(currentPosition).getEnable() == 0) {
                defenseModels.get(currentPosition).setEnable(1);
            }
            lowPowerDeployAdapter.notifyDataSetChanged();
            ZtLog.getInstance().e(TAG, "switchCameraPirDefenseEnableResult success");
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "switchCameraPirDefenseEnableResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }

        // Runs after both branches, so the spinner from switchCameraPirDefenseEnableLoading closes
        // whatever the outcome.
        dismissLoading();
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
        if (success) {
            // The old rows are dropped on every successful read, so a reply with no schedules
            // empties the list as well as showing the empty view.
            defenseModels.clear();

            // Any missing level (the model, its pir data or the scheme list) or an empty scheme
            // list counts as having no schedules.
            if (pirStatusModel == null || pirStatusModel.getPirData() == null
                    || pirStatusModel.getPirData().getPir_deployed_scheme() == null
                    || pirStatusModel.getPirData().getPir_deployed_scheme().size() <= 0) {
                binding.rvMessageList.setVisibility(View.GONE);
                binding.llNoDeploy.setVisibility(View.VISIBLE);
            } else {
                defenseModels.addAll(pirStatusModel.getPirData().getPir_deployed_scheme());
                binding.rvMessageList.setVisibility(View.VISIBLE);
                binding.llNoDeploy.setVisibility(View.GONE);
                lowPowerDeployAdapter.notifyDataSetChanged();
            }

            ZtLog.getInstance().e(TAG, "getPirStatusResult success pirStatusModel=" + pirStatusModel);

            // finishRefresh is called on both paths so the pull-to-refresh header always stops.
            binding.smartRefreshLayout.finishRefresh();

            // The add button appears only after a successful read, so the six-entry check in
            // onClick runs against a loaded list; a failed first read leaves it hidden.
            binding.btnSave.setVisibility(View.VISIBLE);
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "getPirStatusResult errCode=" + errCode + ",errorMsg=" + errorMsg);

            binding.smartRefreshLayout.finishRefresh();
        }

        dismissLoading();
    }

    @Override
    public void switchCameraPirAlarmEnableResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void addCameraPirDefenseResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void delCameraPirDefenseResult(boolean success, int errCode, String errorMsg) {

    }

    @Override
    public void editCameraPirDefenseResult(boolean success, int errCode, String errorMsg) {

    }


}
