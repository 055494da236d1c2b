/*
 * Shows the 4G card details for the camera at the list position passed in, taken from the shared
 * FirstFragment.mCameras list. initViews shows the card's ICCID. initEvents then asks the
 * presenter for the signal level and for the card record, and each answer arrives through its own
 * callback and fills different views. The card callback fills the expiry date, the real-name
 * state, the status, the operator, and a circular bar of remaining days against the full term.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityMobileCardDetailsBinding;
import com.rensatec.smartvision.overseas.device.setting.contracts.MobileCardDetailContract;
import com.rensatec.smartvision.overseas.device.setting.models.MobileCardDetailModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.MobileCardDetailPresenter;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 4G卡详情
 */
public class MobileCardDetailActivity extends BaseActivity<MobileCardDetailPresenter> implements MobileCardDetailContract.IMobileCardDetailView, View.OnClickListener {
    private static final String TAG = MobileCardDetailActivity.class.getSimpleName();

    private ActivityMobileCardDetailsBinding binding;
    private GetDeviceListRes.CameraModel cameraModel;
    private String operator = "";
    /**
     * Holds the last reported signal level, set only by getBatteryAndSingleStatusResult.
     */
    private int liuliangInt = 0;
    private String beginTime, endTime;
    private int isRealName;
    private String status;
    private int position = 0;

    @Override
    protected MobileCardDetailPresenter setPresenter() {
        return new MobileCardDetailPresenter(new MobileCardDetailModel());
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("POSITION_IN_CAMERA_LIST", 0);
        // Without the shared list no camera can be chosen, so setNeedBreak(true) is flagged and
        // cameraModel stays null.
        if (FirstFragment.mCameras == null) {
            setNeedBreak(true);
        } else {
            cameraModel = FirstFragment.mCameras.get(position);
        }
    }

    @Override
    protected void initViews() {
        binding = ActivityMobileCardDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.mobile_card_detail));
        binding.tvIccid.setText(cameraModel.getIccid());
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        //获取信号强度
        mPresenter.getBatteryAndSingleStatus(cameraModel.getUid(),0);
        //获取卡详情
        mPresenter.get4gCardInfo(cameraModel.getIccid());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void get4gCardInfoLoading() {
    }

    @Override
    public void get4gCardInfoResult(boolean result, GetCardInfoRes.DataDTO dataDTO, int errCode, String errorMsg) {
        if (result) {
            beginTime = dataDTO.getBeginTime();
            endTime = dataDTO.getEndTime();
            isRealName = dataDTO.getIsRealName();
            status = dataDTO.getStatus();
            operator = getOperatorStr(dataDTO.getOperator());
            // endTime is split at the space between date and time, and only the date part before
            // the space is shown as the expiry.
            String[] str = endTime.split(" ");
            //截至日期
            binding.tvEndTime.setText(str[0]);
            // A value of 1 selects the real-name label; every other value, including 0, shows the
            // other label.
            if (isRealName == 1) {
                //已实名实体卡
                binding.tvIsRealName.setText(getString(R.string.mobile_card_named_entity));
            } else {
                //未实名
                binding.tvIsRealName.setText(getString(R.string.mobile_card_certain));
            }
            // The bar's maximum is the span from beginTime to endTime, and its value is the span
            // from now to endTime, both from UtilTool.time_difference. Now is formatted with the
            // same "yyyy-MM-dd HH:mm:ss" pattern, so both calls get strings of one shape.
            float days = UtilTool.time_difference(beginTime, endTime);
            ZtLog.getInstance().e(TAG, "handleMessage: dayMax->" + days);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String str1 = format.format(new Date());
            ZtLog.getInstance().e("TAG", "handleMessage: str->" + str1);
            float leftDays = UtilTool.time_difference(str1, endTime);
            ZtLog.getInstance().e("TAG", "handleMessage: days->" + leftDays);

            binding.circleProgressBar.setMaxValue(days);
            binding.circleProgressBar.setValue(leftDays);

            //状态
            binding.tvStatus.setText(status);
            //运营商
            binding.tvOperator.setText(operator);
        } else {
            // The error text comes from processErrorWithDormancy, which receives the camera as
            // well as the code and message.
            showToast(processErrorWithDormancy(cameraModel, errCode, errorMsg));
            ZtLog.getInstance().e(TAG, "get4gCardInfoResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    /**
     * Operator codes 1 to 4 map to the resources numbered 0 to 3. Any other code yields an empty
     * string, which leaves the operator view blank.
     */
    private String getOperatorStr(int operator) {
        String operatorStr = "";
        switch (operator) {
            case 1:
                operatorStr = getString(R.string.mobile_card_operator_0);
                break;
            case 2:
                operatorStr = getString(R.string.mobile_card_operator_1);
                break;
            case 3:
                operatorStr = getString(R.string.mobile_card_operator_2);
                break;
            case 4:
                operatorStr = getString(R.string.mobile_card_operator_3);
                break;
        }
        return operatorStr;
    }

    @Override
    public void getBatteryAndSingleStatusLoading() {
        showLoading();
    }

    @Override
    public void getBatteryAndSingleStatusResult(boolean result, BatteryAndSingleStatusModel singleStatusModel, int errCode, String errorMsg) {
        if (result) {
            liuliangInt = singleStatusModel.getSignal();
            binding.tvSignal.setText(getSignalStr(liuliangInt));
        } else {
            // A failed signal request leaves the signal view unchanged and only logs the error.
            ZtLog.getInstance().e(TAG, "getBatteryAndSingleStatusResult errCode=" + errCode + ",errorMsg=" + errorMsg);
        }
        dismissLoading();
    }

    /**
     * Levels 0 to 4 each have their own string, and any other value falls back to the level-3
     * string.
     */
    private String getSignalStr(int signal) {
        String signalStr = "";
        switch (signal) {
            case 0:
                signalStr = getString(R.string.mobile_card_signal_strength_0);
                break;
            case 1:
                signalStr = getString(R.string.mobile_card_signal_strength_1);
                break;
            case 2:
                signalStr = getString(R.string.mobile_card_signal_strength_2);
                break;
            case 3:
                signalStr = getString(R.string.mobile_card_signal_strength_3);
                break;
            case 4:
                signalStr = getString(R.string.mobile_card_signal_strength_4);
                break;
            default:
                signalStr = getString(R.string.mobile_card_signal_strength_3);
                break;
        }
        return signalStr;
    }

    @Override
    protected void initStatusBar() {

    }
}
