/*
 * Loads status for a cellular-connected device: a combined battery and signal reading and the
 * details of its 4G card. Each method shows loading on mView, calls mModel with the device id and
 * forwards the callback result to the view only when isViewAvailable() is true.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.MobileCardDetailContract;

public class MobileCardDetailPresenter extends BasePresenter<MobileCardDetailContract.IMobileCardDetailView>
        implements MobileCardDetailContract.IMobileCardDetailPresenter {

    private static final String TAG = "MobileCardDetailPresenter";

    /**
     * Set from the constructor and used by both requests; no other state is kept.
     */
    private MobileCardDetailContract.IMobileCardDetailModel mModel;

    public MobileCardDetailPresenter(MobileCardDetailContract.IMobileCardDetailModel model) {
        this.mModel = model;
    }

    /**
     * The type argument is forwarded to the model untouched, so its meaning is defined by the
     * model; failure hands the view null, code and message.
     */
    @Override
    public void getBatteryAndSingleStatus(String deviceGId, int type) {
        mView.getBatteryAndSingleStatusLoading();
        mModel.getBatteryAndSingleStatus(deviceGId, type, new IBatteryAndSingleStatusCallback() {
            @Override
            public void onSuccess(BatteryAndSingleStatusModel batteryAndSingleStatusModel) {
                if (isViewAvailable()) {
                    mView.getBatteryAndSingleStatusResult(true, batteryAndSingleStatusModel, -1, "");
                    ZtLog.getInstance().e(TAG, "getBatteryAndSingleStatus onSuccess batteryAndSingleStatusModel --> " + batteryAndSingleStatusModel);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getBatteryAndSingleStatusResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "getBatteryAndSingleStatus onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * On success the card data object is passed through as received and also written to the log;
     * on failure the view gets null with the model's code and error text.
     */
    @Override
    public void get4gCardInfo(String deviceGId) {
        mView.get4gCardInfoLoading();
        mModel.get4gCardInfo(deviceGId, new ICardDetailsCallback() {
            @Override
            public void onSuccess(GetCardInfoRes.DataDTO cardDetailsModel) {
                if (isViewAvailable()) {
                    mView.get4gCardInfoResult(true, cardDetailsModel, -1, "");
                    ZtLog.getInstance().e(TAG, "get4gCardInfo onSuccess cardDetailsModel --> " + cardDetailsModel);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.get4gCardInfoResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "get4gCardInfo onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }
}
