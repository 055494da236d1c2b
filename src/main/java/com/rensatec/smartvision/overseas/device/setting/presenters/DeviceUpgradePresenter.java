/*
 * Relays firmware-update requests from the device settings screen to a model and reports each
 * result back to a view: it fetches soft info, starts an update, polls update status and reads
 * battery status. Every public method follows the same order: it first tells mView to show
 * loading, then hands the device id to mModel with an anonymous callback. That callback forwards
 * the outcome to a matching view result method only while isViewAvailable() is true. The presenter
 * keeps no state of its own beyond the model it was built with.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceUpgradeContract;

public class DeviceUpgradePresenter extends BasePresenter<DeviceUpgradeContract.IDeviceUpgradeView>
        implements DeviceUpgradeContract.IDeviceUpgradePresenter {

    private static final String TAG = "DeviceUpgradePresenter";

    /**
     * Data source for all four requests; set once in the constructor and never reassigned, so the
     * caller must pass a non-null model.
     */
    private DeviceUpgradeContract.IDeviceUpgradeModel mModel;

    public DeviceUpgradePresenter(DeviceUpgradeContract.IDeviceUpgradeModel model) {
        this.mModel = model;
    }

    /**
     * Requests soft info for deviceGId; the loading call is made on mView straight away without an
     * availability check, so the view must already be attached when this is invoked.
     */
    @Override
    public void getDeviceSoftInfo(String deviceGId) {
        mView.getDeviceSoftInfoLoading();
        mModel.getDeviceSoftInfo(deviceGId, new IDeviceUpdateInfoCallback() {
            @Override
            public void onSuccess(GetDeviceSoftInfoRes res) {
                if (isViewAvailable()) {
                    // On success the error slots carry -1 and an empty string, so the view has to
                    // branch on the boolean rather than on the code.
                    mView.getDeviceSoftInfoResult(true, res, -1, "");
                    ZtLog.getInstance().e(TAG, "getDeviceSoftInfo onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getDeviceSoftInfoResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "getDeviceSoftInfo onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Asks the model to begin an update; the result carries no payload, only the success flag and,
     * on failure, the model's code and message.
     */
    @Override
    public void startDeviceUpdate(String deviceGId) {
        mView.startDeviceUpdateLoading();
        mModel.startDeviceUpdate(deviceGId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.startDeviceUpdateResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "startDeviceUpdate onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.startDeviceUpdateResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "startDeviceUpdate onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    /**
     * Reads the current update status, which callers can invoke repeatedly to follow progress;
     * each call issues its own loading signal and result.
     */
    @Override
    public void getDeviceUpdateStatus(String deviceGId) {
        mView.getDeviceUpdateStatusLoading();
        mModel.getDeviceUpdateStatus(deviceGId, new IDeviceUpdateStatusCallback() {
            @Override
            public void onSuccess(int updateStatus) {
                if (isViewAvailable()) {
                    mView.getDeviceUpdateStatusResult(true, updateStatus, -1, "");
                    ZtLog.getInstance().e(TAG, "getDeviceUpdateStatus onSuccess --> status=" + updateStatus);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    // On failure -100 is passed in the status slot, so the view should check the
                    // success flag before reading the status value.
                    mView.getDeviceUpdateStatusResult(false, -100, code, error);
                    ZtLog.getInstance().e(TAG, "getDeviceUpdateStatus onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void getBatteryStatus(String deviceGId) {
        mView.getBatteryStatusLoading();
        mModel.getBatteryStatus(deviceGId, new IBatteryStatusCallback() {
            @Override
            public void onSuccess(BatteryStatusModel batteryStatusModel) {
                if (isViewAvailable()) {
                    // Passes the model object through unchanged on success and null on failure, so
                    // the view must not read it when the flag is false.
                    mView.getBatteryStatusResult(true, batteryStatusModel, -1, "");
                    ZtLog.getInstance().e(TAG, "getBatteryStatus onSuccess --> batteryStatusModel=" + batteryStatusModel);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getBatteryStatusResult(false, null, code, error);
                    ZtLog.getInstance().e(TAG, "getBatteryStatus onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }
}
