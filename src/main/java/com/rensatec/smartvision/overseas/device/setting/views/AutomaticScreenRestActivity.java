/*
 * Lets the user pick one of seven screen-off delays for a camera: 30, 60, 120, 180, 240, 300, or 0
 * for the last option. initEvents requests the current value through the presenter. That result
 * seeds both the pending value and the confirmed value and marks the matching option. A tap stores
 * the new value in automaticScreenRestTime before sending it. The set result then either keeps
 * that value and redraws the selection, or rolls it back to appliedScreenRestTime.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityAutomaticScreenResetBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.AutomaticScreenRestContract;
import com.rensatec.smartvision.overseas.device.setting.models.AutomaticScreenRestModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.AutomaticScreenRestPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

public class AutomaticScreenRestActivity extends BaseActivity<AutomaticScreenRestPresenter> implements AutomaticScreenRestContract.IAutomaticScreenRestView, View.OnClickListener {

    private static final String TAG = AutomaticScreenRestActivity.class.getSimpleName();
    private ActivityAutomaticScreenResetBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    /**
     * Holds the chosen or pending delay. It is written before the set request, so the result
     * callback knows what was requested without the presenter passing it back.
     */
    private int automaticScreenRestTime;
    /**
     * Holds the last delay the device confirmed. A failed set uses it to undo the change to
     * automaticScreenRestTime.
     */
    private int appliedScreenRestTime;
    private int position = 0;

    @Override
    protected AutomaticScreenRestPresenter setPresenter() {
        return new AutomaticScreenRestPresenter(new AutomaticScreenRestModel());
    }

    @Override
    protected void initData() {
        // With the default 0, a missing extra opens the first camera in the list.
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // When no camera list is loaded, the base activity is flagged through setNeedBreak and
        // cameraModel stays unset.
        if (null == FirstFragment.mCameras) {
            this.setNeedBreak(true);
            return;
        }
        // List.get throws IndexOutOfBoundsException for an index outside the list.
        cameraModel = FirstFragment.mCameras.get(position);
    }

    @Override
    protected void initViews() {
        binding = ActivityAutomaticScreenResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.ipc_automatic_screen_rest));
    }

    @Override
    protected void initEvents() {
        // applySingleDebouncing drops repeated taps within a short window on each option row.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);//返回按钮
        ClickUtils.applySingleDebouncing(binding.llTimeOption1, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption2, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption3, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption4, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption5, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption6, this);
        ClickUtils.applySingleDebouncing(binding.llTimeOption7, this);

        // The status is fetched every time the screen opens, with no feature check, using the
        // camera chosen in initData.
        mPresenter.getOffScreenCdStatus(cameraModel.getUid());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {//返回按钮
            AutomaticScreenRestActivity.this.finish();
        } else if (v.getId() == R.id.ll_time_option_1) {
            // Tapping the option that is already current sends nothing. Because the field is
            // updated before sending, a second tap on the same option while its request is pending
            // is also ignored.
            if (automaticScreenRestTime != 30) {
                automaticScreenRestTime = 30;
                mPresenter.setCameraOffScreenCd(cameraModel.getDdnsHost(), cameraModel.getUid(), automaticScreenRestTime);
            }
        } else if (v.getId() == R.id.ll_time_option_2) {
            if (automaticScreenRestTime != 60) {
                automaticScreenRestTime = 60;
                mPresenter.setCameraOffScreenCd(cameraModel.getDdnsHost(), cameraModel.getUid(), automaticScreenRestTime);
            }
        } else if (v.getId() == R.id.ll_time_option_3) {
            if (automaticScreenRestTime != 120) {
                automaticScreenRestTime = 120;
                mPresenter.setCameraOffScreenCd(cameraModel.getDdnsHost(), cameraModel.getUid(), automaticScreenRestTime);
            }
        } if (v.getId() == R.id.ll_time_option_4) {
            if (automaticScreenRestTime != 180) {
                automaticScreenRestTime = 180;
                mPresenter.setCameraOffScreenCd(cameraModel.getDdnsHost(), cameraModel.getUid(), automaticScreenRestTime);
            }
        } if (v.getId() == R.id.ll_time_option_5) {
            if (automaticScreenRestTime != 240) {
                automaticScreenRestTime = 240;
                mPresenter.setCameraOffScreenCd(cameraModel.getDdnsHost(), cameraModel.getUid(), automaticScreenRestTime);
            }
        } if (v.getId() == R.id.ll_time_option_6) {
            if (automaticScreenRestTime != 300) {
                automaticScreenRestTime = 300;
                mPresenter.setCameraOffScreenCd(cameraModel.getDdnsHost(), cameraModel.getUid(), automaticScreenRestTime);
            }
        } if (v.getId() == R.id.ll_time_option_7) {
            // The field starts at 0, so before the first status result arrives a tap on this last
            // option sends nothing.
            if (automaticScreenRestTime != 0) {
                automaticScreenRestTime = 0;
                mPresenter.setCameraOffScreenCd(cameraModel.getDdnsHost(), cameraModel.getUid(), automaticScreenRestTime);
            }
        }
    }

    @Override
    public void getOffScreenCdStatusLoading() {
        showLoading();
    }

    @Override
    public void getOffScreenCdStatusResult(boolean success, int automaticScreenRestTime, int errCode, String errorMsg) {
        if (success) {
            // The parameter shadows the field, which is why this is needed. Both fields start
            // equal, so nothing is pending.
            this.automaticScreenRestTime = automaticScreenRestTime;
            appliedScreenRestTime = automaticScreenRestTime;
            updateSelectItemUI();
            ZtLog.getInstance().e(TAG, "getOffScreenCdStatusResult onSuccess --> status=" + automaticScreenRestTime);
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "getOffScreenCdStatusResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
        // Called on both branches so the indicator from getOffScreenCdStatusLoading is always
        // dismissed.
        dismissLoading();
    }

    @Override
    public void setCameraOffScreenCdLoading() {
        showLoading();
    }

    @Override
    public void setCameraOffScreenCdResult(boolean success, int errCode, String errorMsg) {
        if (success) {
            // Option icons change only here and on the status read, so on screen the marked option
            // is always a value the device reported or accepted.
            updateSelectItemUI();
            appliedScreenRestTime = automaticScreenRestTime;
            ZtLog.getInstance().e(TAG, "setCameraOffScreenCdResult onSuccess --> automaticScreenRestTime=" + automaticScreenRestTime);
        } else {
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            // Rollback example: the applied value is 60 and a tap on option 3 sets and sends 120.
            // On failure the field returns to 60, and the icons, never redrawn, still show 60.
            automaticScreenRestTime = appliedScreenRestTime;
            ZtLog.getInstance().e(TAG, "setCameraOffScreenCdResult onError errCode=" + errCode + ", errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    /**
     * Clears all seven marks, then checks the one whose value equals automaticScreenRestTime. A
     * value outside the seven choices leaves every option unchecked.
     */
    private void updateSelectItemUI() {
        //重置
        binding.ivTimeOption1.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        binding.ivTimeOption2.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        binding.ivTimeOption3.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        binding.ivTimeOption4.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        binding.ivTimeOption5.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        binding.ivTimeOption6.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        binding.ivTimeOption7.setImageResource(R.drawable.app_optocloud_img_btn_title_normal);
        //选中
        if (automaticScreenRestTime == 30) {
            binding.ivTimeOption1.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } if (automaticScreenRestTime == 60) {
            binding.ivTimeOption2.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } if (automaticScreenRestTime == 120) {
            binding.ivTimeOption3.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } if (automaticScreenRestTime == 180) {
            binding.ivTimeOption4.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } if (automaticScreenRestTime == 240) {
            binding.ivTimeOption5.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } if (automaticScreenRestTime == 300) {
            binding.ivTimeOption6.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        } if (automaticScreenRestTime == 0) {
            binding.ivTimeOption7.setImageResource(R.drawable.app_optocloud_img_btn_title_checked);
        }
    }

    @Override
    protected void initStatusBar() {
    }
}
