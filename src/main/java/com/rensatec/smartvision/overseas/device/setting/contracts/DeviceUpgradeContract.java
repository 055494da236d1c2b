/*
 * Defines the view, presenter and model roles for the device upgrade screen. The presenter offers
 * four requests, each keyed by a device id: software info, starting an update, update status and
 * battery status. Each request is matched by a Loading hook and a Result hook on the view, and by
 * a model method that reports through a library callback. Result hooks carry an isSuccess flag
 * plus either data or error details.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface DeviceUpgradeContract {

    interface IDeviceUpgradeView extends IBaseView {

        void getDeviceSoftInfoLoading();

        void getDeviceSoftInfoResult(boolean isSuccess, GetDeviceSoftInfoRes deviceSoftInfo, int errorId, String errorMsg);

        void startDeviceUpdateLoading();

        void startDeviceUpdateResult(boolean isSuccess, int errorId, String errorMsg);

        void getDeviceUpdateStatusLoading();

        /**
         * Unlike the other result hooks, this one has no error id; it passes the update status and
         * process values alongside the message.
         */
        void getDeviceUpdateStatusResult(boolean isSuccess, int status, int process, String errorMsg);

        void getBatteryStatusLoading();

        void getBatteryStatusResult(boolean isSuccess, BatteryStatusModel resultDate, int errorId, String errorMsg);


    }

    interface IDeviceUpgradePresenter extends IBasePresenter {

        void getDeviceSoftInfo(String deviceId);

        void startDeviceUpdate(String deviceId);

        void getDeviceUpdateStatus(String deviceId);

        void getBatteryStatus(String deviceId);
    }

    interface IDeviceUpgradeModel {

        void getDeviceSoftInfo(String deviceId, IDeviceUpdateInfoCallback callback);

        void startDeviceUpdate(String deviceId, IResultCallback callback);

        void getDeviceUpdateStatus(String deviceId, IDeviceUpdateStatusCallback callback);

        void getBatteryStatus(String deviceId, IBatteryStatusCallback callback);
    }
}
