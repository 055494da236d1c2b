/*
 * Declares the view, presenter and model roles for a screen that reads a device's 4G card details
 * and its battery-and-single status. Both reads are paired with Loading and Result hooks on the
 * view, and the model reports through ICardDetailsCallback and IBatteryAndSingleStatusCallback.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IBatteryAndSingleStatusCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BatteryAndSingleStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface MobileCardDetailContract {

    interface IMobileCardDetailView extends IBaseView {
        void get4gCardInfoLoading();

        void get4gCardInfoResult(boolean isSuccess, GetCardInfoRes.DataDTO resultData, int errorId, String errorMsg);

        void getBatteryAndSingleStatusLoading();

        void getBatteryAndSingleStatusResult(boolean isSuccess, BatteryAndSingleStatusModel batteryAndSingleStatusModel, int errorId, String errorMsg);

    }

    interface IMobileCardDetailPresenter extends IBasePresenter {

        void get4gCardInfo(String deviceId);

        /**
         * channelId is an int here, whereas LowPowerContract and StandbyScreenContract pass it as
         * a String.
         */
        void getBatteryAndSingleStatus(String deviceId, int channelId);

    }

    interface IMobileCardDetailModel {

        void get4gCardInfo(String deviceId, ICardDetailsCallback callback);

        void getBatteryAndSingleStatus(String deviceId, int channelId, IBatteryAndSingleStatusCallback callback);

    }
}
