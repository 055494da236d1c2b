/*
 * Lets the user choose one of a camera's alert sounds. Each onResume asks the presenter for the
 * sound-alert config, and its result stores the sound id and alert time array and rebuilds the
 * list. Tapping an unselected row sends the new id with the stored time array, and only a
 * successful set makes it the current id and redraws the list. The class implements the wider
 * device-setting view contract, and callbacks for the other device operations have empty bodies.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityVoiceAlertsBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceSettingContract;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceSettingModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceSettingPresenter;
import com.rensatec.smartvision.overseas.device.setting.views.adapters.SoundAlertsAdapter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;

/**
 * 屏自动报警设置声音界面
 */
public class VoiceAlertsActivity extends BaseActivity<DeviceSettingPresenter> implements DeviceSettingContract.IDeviceSettingView, View.OnClickListener {

    private static final String TAG = "VoiceAlertsActivity";
    private ActivityVoiceAlertsBinding binding;
    private int position = 0;
    /**
     * Id confirmed by the device; updateUi uses it to decide which row is selected.
     */
    private int soundAlertsId = 0;//声音警报 ID
    /**
     * Pending id from the last tap; copied into soundAlertsId only when the set succeeds.
     */
    private int currentSelectedSoundAlertsId = 0;//声音警报 ID
    /**
     * Stored from the last successful get and sent back unchanged with each set; null until a get
     * returns a config.
     */
    private int[][] soundAlertsTime;//声音警报时间
    private GetDeviceListRes.CameraModel cameraModel;
    private ArrayList<SoundAlertsAdapter.SoundAlertsModel> soundAlertsModels;
    private SoundAlertsAdapter soundAlertsAdapter;

    @Override
    protected void onResume() {
        // Refetches on every resume so the list reflects the device state after returning to this
        // screen.
        super.onResume();
        mPresenter.getSoundAlertsConfig(cameraModel.getUid());
    }

    @Override
    protected DeviceSettingPresenter setPresenter() {
        return new DeviceSettingPresenter(new DeviceSettingModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }

        cameraModel = FirstFragment.mCameras.get(position);
        soundAlertsModels = new ArrayList<>();
        soundAlertsAdapter = new SoundAlertsAdapter(MyApplication.mInstance, soundAlertsModels);
    }

    @Override
    protected void initViews() {
        binding = ActivityVoiceAlertsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(getString(R.string.ipc_alarm_voice_type));

        binding.rcyScreenAutomatic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcyScreenAutomatic.setAdapter(soundAlertsAdapter);
    }

    @Override
    protected void initEvents() {
        binding.ivBack.setOnClickListener(this);

        soundAlertsAdapter.setOnItemClickListener(new SoundAlertsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Tapping the row that is already selected sends nothing.
                if (soundAlertsModels.get(pos).isSelected())
                    return;

                currentSelectedSoundAlertsId = soundAlertsModels.get(pos).getId();
                mPresenter.setSoundAlertsConfig(cameraModel.getDdnsHost(), cameraModel.getUid(), currentSelectedSoundAlertsId, soundAlertsTime);
            }
        });
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 获取声音报警配置结果
     */
    @Override
    public void getSoundAlertsConfigLoading() {
        showLoading();
    }

    @Override
    public void getSoundAlertsConfigResult(boolean success, SoundAlertsConfigModel soundAlertsConfigModel, int errCode, String errorMsg) {
        if (success) {
            // A success without a config leaves the ids and list unchanged.
            if (soundAlertsConfigModel != null && soundAlertsConfigModel.getSound_alerts_config() != null) {
                soundAlertsId = soundAlertsConfigModel.getSound_alerts_config().getSound_id();
                // Keeps the pending id equal to the confirmed one after a fresh fetch.
                currentSelectedSoundAlertsId = soundAlertsId;
                soundAlertsTime = soundAlertsConfigModel.getSound_alerts_config().getSound_alerts_time();

                updateUi(soundAlertsId);
            }
        } else {
            // On failure the confirmed id and list stay as they were.
            showToast(processError(errCode, errorMsg));
        }
        dismissLoading();
    }

    /**
     * 设置声音报警配置结果
     */
    @Override
    public void setSoundAlertsConfigLoading() {
        showLoading();
    }

    @Override
    public void setSoundAlertsConfigResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            // The pending id becomes the confirmed one before the list is redrawn.
            soundAlertsId = currentSelectedSoundAlertsId;

            updateUi(soundAlertsId);
        } else {
            showToast(processError(errCode, errorMsg));
        }
        dismissLoading();
    }

    /**
     * Rebuilds the list from scratch with ids 0 to 10 (0x0b entries), selecting only the row whose
     * id equals the argument; for example id 3 selects the fourth row. clear and add keep the same
     * list instance that was passed to the adapter in initData.
     */
    private void updateUi(int soundAlertsId) {
        soundAlertsModels.clear();
        for (int i = 0; i < 0x0b; i++) {
            soundAlertsModels.add(new SoundAlertsAdapter.SoundAlertsModel(i, soundAlertsId == i));
        }

        soundAlertsAdapter.notifyDataSetChanged();
    }

    /**
     * 获取基本功能状态结果
     */
    @Override
    public void getBasicFunctionsStatusLoading() {

    }

    @Override
    public void getBasicFunctionsStatusResult(boolean success, BasicFunctionsStatusModel basicFunctionsStatusModel, int errCode, String errorMsg) {

    }

    /**
     * 唤醒门铃结果
     */
    @Override
    public void wakeupBellLoading() {

    }

    @Override
    public void wakeupBellResult(boolean success, int errCode, String errorMsg) {

    }

    /**
     * 取消共享结果
     */
    @Override
    public void cancelShareLoading() {

    }

    @Override
    public void cancelShareResult(boolean success, int errCode, String errorMsg) {

    }

    /**
     * 解绑设备
     */
    @Override
    public void unBindDeviceLoading() {

    }

    @Override
    public void unBindDeviceResult(boolean success, int errCode, String errorMsg) {

    }

    /**
     * 保持设备保持唤醒
     */
    @Override
    public void keepAliveLowDeviceLoading() {

    }

    @Override
    public void keepAliveLowDeviceResult(boolean success, int errCode, String errorMsg) {

    }

    /**
     * 重启IPC
     */
    @Override
    public void rebootDeviceLoading() {

    }

    @Override
    public void rebootDeviceResult(boolean success, int errCode, String errorMsg) {

    }
}
