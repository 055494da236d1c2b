/*
 * Fetches a device's software information by iccid for the device-info screen: it shows a loading
 * state, asks the model, then hands the response or the error to the view, but only while
 * isViewAvailable() still holds.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceInfoContract;

public class DeviceInfoPresenter extends BasePresenter<DeviceInfoContract.IDeviceInfoView> implements DeviceInfoContract.IDeviceInfoPresenter {

    private static final String TAG = DeviceInfoPresenter.class.getSimpleName();

    private DeviceInfoContract.IDeviceInfoModel mModel;

    public DeviceInfoPresenter(DeviceInfoContract.IDeviceInfoModel model) {
        this.mModel = model;
    }

    @Override
    public void getDeviceSoftInfo(String iccid) {
        // Unlike the other presenters, this uses the view's general loading() method, and it is
        // called before the model so a reply that comes at once still follows it.
        mView.loading();
        mModel.getDeviceSoftInfo(iccid, new IDeviceUpdateInfoCallback() {
            @Override
            public void onSuccess(GetDeviceSoftInfoRes getDeviceSoftInfoRes) {
                if (isViewAvailable()) {
                    // Success passes -1 and an empty message as the error fields; on failure the
                    // response argument is null, so the view must check the boolean before reading
                    // it.
                    mView.getDeviceSoftInfoResult(true, getDeviceSoftInfoRes, -1, "");
                    ZtLog.getInstance().e(TAG, "getDeviceSoftInfo onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.getDeviceSoftInfoResult(false, null, errorCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "getDeviceSoftInfo onError --> code=" + errorCode + ",error=" + errorMsg);
                }
            }
        });
    }
}
