/*
 * Shows and changes a camera's standby-screen settings: either one chosen picture (mode 1) or the
 * other mode, which has three interval options. On start it asks the presenter for the current
 * settings. That result stores mode, interval and picture index, then requests the picture list,
 * whose result marks the chosen index as enabled and fills the adapter. Every user change (mode
 * switch, interval option, picture tap) calls setCameraScrSaverOpt with the full mode, interval
 * and picture triple. The set result then applies the pending change to local state and UI, or
 * rolls the interval back. The loading indicator shown for the status request stays up until the
 * picture list result or a status error dismisses it.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityStandbyScreenBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.StandbyScreenContract;
import com.rensatec.smartvision.overseas.device.setting.models.StandbyScreenModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.StandbyScreenPresenter;
import com.rensatec.smartvision.overseas.device.setting.views.adapters.StandbyScreenPictureAdapter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.util.ArrayList;

/**
 * 待机屏幕设置页面
 */
public class StandbyScreenActivity extends BaseActivity<StandbyScreenPresenter> implements StandbyScreenContract.IStandbyScreenView, View.OnClickListener {

    private static final String TAG = "StandbyScreenActivity";
    private ActivityStandbyScreenBinding binding;
    /**
     * Index into FirstFragment.mCameras taken from the intent extra; it defaults to 0 when the
     * extra is absent.
     */
    private int position = 0;
    private GetDeviceListRes.CameraModel cameraModel;
    private ArrayList<GetDeviceScreenBackgroundRes.DeviceScreenImageModel> deviceScreenImageModels;
    private StandbyScreenPictureAdapter standbyScreenPictureAdapter;
    private ScrSaverOptData scrSaverOptData;

    /**
     * Only the value 1 is treated as picture mode; every other value takes the slide branches, and
     * a switch toggles between 1 and 0.
     */
    private int mode;//1=图片, 其他=幻灯片
    /**
     * Interval value sent to the device; the UI recognises only 900, 1800 and 3600 (15, 30 and 60
     * times 60), and any other value leaves all three options unchecked.
     */
    private int intervalTime;
    /**
     * Last interval confirmed by the device; restored into intervalTime when a set request fails.
     */
    private int confirmedIntervalTime;
    /**
     * Compared against list positions, so it serves both as the picture id sent to the device and
     * as the adapter position.
     */
    private int currentPictureId = 0;
    /**
     * Set before a mode-switch request so the set result knows to flip mode; the request carries
     * the new mode, but the field changes only on success.
     */
    private boolean isModeSwitch = false;

    @Override
    protected StandbyScreenPresenter setPresenter() {
        return new StandbyScreenPresenter(new StandbyScreenModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // With no shared camera list there is no camera to configure, so the activity is flagged
        // to break and cameraModel and the adapter stay unset.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
            return;
        }

        cameraModel = FirstFragment.mCameras.get(position);
        deviceScreenImageModels = new ArrayList<>();
        // The adapter starts on an empty list; the fetched list is handed over later through
        // setDeviceScreenImageModels.
        standbyScreenPictureAdapter = new StandbyScreenPictureAdapter(MyApplication.mInstance, deviceScreenImageModels);
    }

    @Override
    protected void initViews() {
        binding = ActivityStandbyScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvTitle.setText(getString(R.string.ipc_standby_screen_settings));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvPictureList.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = binding.rvPictureList.getItemAnimator();
        // Turning off change animations stops items from cross-fading when their enabled state is
        // rebound.
        if (itemAnimator != null)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        binding.rvPictureList.setAdapter(standbyScreenPictureAdapter);

        // The lambda parameter shadows the position field; the tapped adapter position becomes
        // currentPictureId and is sent with the current mode and interval.
        standbyScreenPictureAdapter.setOnItemClickListener(position -> {
            ZtLog.getInstance().e(TAG, "onItemClick position=" + position);
            currentPictureId = position;
            mPresenter.setCameraScrSaverOpt(cameraModel.getDdnsHost(), cameraModel.getUid(), mode, intervalTime, currentPictureId);
        });
    }

    @Override
    protected void initEvents() {

        // Debounced clicks keep a quick double tap from sending two requests.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption1, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption2, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption3, this);

        ClickUtils.applySingleDebouncing(binding.ivIpcStandbyScreenSettingsPicture, this);
        ClickUtils.applySingleDebouncing(binding.ivIpcStandbyScreenSettingsSlide, this);


        // Starts the load chain: status result, then picture list, then dismissal of the loading
        // indicator.
        mPresenter.getScrSaverOptStatus(cameraModel.getUid());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_ipc_standby_screen_settings_picture || v.getId() == R.id.iv_ipc_standby_screen_settings_slide) {
            // Sends the opposite mode (1 becomes 0, anything else becomes 1) while the mode field
            // stays unchanged until the set result succeeds.
            isModeSwitch = true;
            if (mode == 1) {
                mPresenter.setCameraScrSaverOpt(cameraModel.getDdnsHost(), cameraModel.getUid(), 0, intervalTime, currentPictureId);
            } else {
                mPresenter.setCameraScrSaverOpt(cameraModel.getDdnsHost(), cameraModel.getUid(), 1, intervalTime, currentPictureId);
            }
        } else if (v.getId() == R.id.ll_time_option_1) {
            // Choosing the option already in effect sends nothing; otherwise intervalTime is
            // changed before the request, and confirmedIntervalTime lets a failed set restore it.
            if (intervalTime != 15 * 60) {
                intervalTime = 15 * 60;
                // Clears any leftover switch flag so this interval request is not mistaken for a
                // mode switch.
                isModeSwitch = false;
                mPresenter.setCameraScrSaverOpt(cameraModel.getDdnsHost(), cameraModel.getUid(), mode, intervalTime, currentPictureId);
            }
        } else if (v.getId() == R.id.ll_time_option_2) {
            if (intervalTime != 30 * 60) {
                intervalTime = 30 * 60;
                isModeSwitch = false;
                mPresenter.setCameraScrSaverOpt(cameraModel.getDdnsHost(), cameraModel.getUid(), mode, intervalTime, currentPictureId);
            }
        } else if (v.getId() == R.id.ll_time_option_3) {
            if (intervalTime != 60 * 60) {
                intervalTime = 60 * 60;
                isModeSwitch = false;
                mPresenter.setCameraScrSaverOpt(cameraModel.getDdnsHost(), cameraModel.getUid(), mode, intervalTime, currentPictureId);
            }
        }
    }

    /**
     * Resets all three icons, then checks the one matching intervalTime; for example 1800 checks
     * option 2.
     */
    private void updateTimeSelectItemUI() {
        binding.ivTimeOption1.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        binding.ivTimeOption2.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        binding.ivTimeOption3.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);

        if (intervalTime == 15 * 60) {
            binding.ivTimeOption1.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            binding.ivTimeOption2.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            binding.ivTimeOption3.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        }

        if (intervalTime == 30 * 60) {
            binding.ivTimeOption1.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            binding.ivTimeOption2.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
            binding.ivTimeOption3.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        }

        if (intervalTime == 60 * 60) {
            binding.ivTimeOption1.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            binding.ivTimeOption2.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
            binding.ivTimeOption3.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        }
    }

    /**
     * 获取待机屏幕设置结果
     */
    @Override
    public void getScrSaverOptStatusLoading() {
        showLoading();
    }

    @Override
    public void getScrSaverOptStatusResult(boolean success, ScrSaverOptData scrSaverOptData, int errCode, String errorMsg) {
        if (success) {
            this.scrSaverOptData = scrSaverOptData;

            // These fields mirror the device state, and every later set request sends them.
            mode = scrSaverOptData.getMode();
            intervalTime = scrSaverOptData.getTime();
            // Baseline that a failed set request restores intervalTime to.
            confirmedIntervalTime = intervalTime;
            currentPictureId = scrSaverOptData.getId();

            // Picture list visibility is not set here; getBcImageListResult sets it once the list
            // arrives.
            if (mode == 1) {
                binding.ivIpcStandbyScreenSettingsPicture.setImageResource(R.mipmap.switch_button_on);
                binding.ivIpcStandbyScreenSettingsSlide.setImageResource(R.mipmap.switch_button_off);
                binding.llNoSlides.setVisibility(View.GONE);
            } else {
                binding.ivIpcStandbyScreenSettingsPicture.setImageResource(R.mipmap.switch_button_off);
                binding.ivIpcStandbyScreenSettingsSlide.setImageResource(R.mipmap.switch_button_on);
                binding.llNoSlides.setVisibility(View.VISIBLE);
                updateTimeSelectItemUI();
            }

            // The loading indicator is left showing; the list result dismisses it.
            mPresenter.getBcImageList();
            ZtLog.getInstance().e(TAG, "getOffScreenCdStatusResult onSuccess --> scrSaverOptData=" + scrSaverOptData);

        } else {
            // The chain stops on error, so the loading indicator must be dismissed here.
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "getOffScreenCdStatusResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
            dismissLoading();
        }
    }

    @Override
    public void setCameraScrSaverOptLoading() {
        showLoading();
    }

    @Override
    public void setCameraScrSaverOptResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            // Any success confirms the current interval, including picture and mode requests,
            // because they resend intervalTime unchanged.
            confirmedIntervalTime = intervalTime;

            // Flips only once the device has accepted the toggled mode; for example mode 1 with a
            // switch pending becomes 0.
            if (isModeSwitch) {
                isModeSwitch = false;

                if (mode == 1) {
                    mode = 0;
                } else {
                    mode = 1;
                }
            }


            if (mode == 1) {
                binding.ivIpcStandbyScreenSettingsPicture.setImageResource(R.mipmap.switch_button_on);
                binding.rvPictureList.setVisibility(View.VISIBLE);

                standbyScreenPictureAdapter.setDeviceScreenImageModels(deviceScreenImageModels);

                binding.ivIpcStandbyScreenSettingsSlide.setImageResource(R.mipmap.switch_button_off);
                binding.llNoSlides.setVisibility(View.GONE);

                // Marks only the index equal to currentPictureId as enabled; for example id 2 in a
                // four-item list gives 0,0,1,0, and an out-of-range id leaves every item at 0.
                for (int i = 0; i < deviceScreenImageModels.size(); i++) {
                    if (i == currentPictureId) {
                        deviceScreenImageModels.get(i).setIsEnable(1);
                    } else {
                        deviceScreenImageModels.get(i).setIsEnable(0);
                    }
                }

            } else {
                binding.ivIpcStandbyScreenSettingsPicture.setImageResource(R.mipmap.switch_button_off);
                binding.rvPictureList.setVisibility(View.GONE);

                binding.ivIpcStandbyScreenSettingsSlide.setImageResource(R.mipmap.switch_button_on);
                binding.llNoSlides.setVisibility(View.VISIBLE);
                updateTimeSelectItemUI();
            }

            ZtLog.getInstance().e(TAG, "setCameraScrSaverOptResult onSuccess mode=" + mode + ",time=" + intervalTime + ",currentPictureId=" + currentPictureId);
        } else {
            // The UI was not changed before the request, so restoring the interval and dropping
            // the switch flag brings the fields back in line with what is shown.
            isModeSwitch = false;
            intervalTime = confirmedIntervalTime;
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "setCameraScrSaverOptResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    /**
     * 获取待机屏幕图片列表
     */
    @Override
    public void getBcImageListLoading() {
    }

    @Override
    public void getBcImageListResult(boolean success, ArrayList<GetDeviceScreenBackgroundRes.DeviceScreenImageModel> deviceScreenImageModels, int errCode, String errorMsg) {
        if (success) {
            // Replaces the field with the presenter's list; the adapter keeps its earlier list
            // until setDeviceScreenImageModels is called.
            this.deviceScreenImageModels = deviceScreenImageModels;


            // Same marking as in the set result: only currentPictureId is enabled.
            for (int i = 0; i < this.deviceScreenImageModels.size(); i++) {
                if (i == currentPictureId) {
                    this.deviceScreenImageModels.get(i).setIsEnable(1);
                } else {
                    this.deviceScreenImageModels.get(i).setIsEnable(0);
                }
            }

            // In the other mode the list is stored but hidden; a later successful switch to mode 1
            // gives it to the adapter.
            if (mode == 1) {
                binding.rvPictureList.setVisibility(View.VISIBLE);
                standbyScreenPictureAdapter.setDeviceScreenImageModels(this.deviceScreenImageModels);

                // Scrolls so the enabled picture is in view.
                binding.rvPictureList.scrollToPosition(currentPictureId);
            } else {
                binding.rvPictureList.setVisibility(View.GONE);
            }

            ZtLog.getInstance().e(TAG, "getOffScreenCdStatusResult onSuccess --> list=" + deviceScreenImageModels);
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "getOffScreenCdStatusResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
        dismissLoading();
    }
}
