/*
 * Declares the view, presenter and model roles for the standby screen. It reads a device's
 * screen-saver option status, lists background images, and writes a chosen background with an hour
 * and minute for a device channel. Each request pairs with Loading and Result hooks on the view
 * and a model method with a library callback.
 */
package com.rensatec.smartvision.overseas.device.setting.contracts;

import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

import java.util.ArrayList;

public interface StandbyScreenContract {

    interface IStandbyScreenView extends IBaseView {

        void getScrSaverOptStatusLoading();

        /**
         * Despite its name, the second parameter carries a single ScrSaverOptData object, not a
         * list.
         */
        void getScrSaverOptStatusResult(boolean isSuccess, ScrSaverOptData integerArrayList, int errorId, String errorMsg);

        void getBcImageListLoading();

        void getBcImageListResult(boolean isSuccess, ArrayList<GetDeviceScreenBackgroundRes.DeviceScreenImageModel> dateList, int errorId, String errorMsg);

        void setCameraScrSaverOptLoading();

        void setCameraScrSaverOptResult(boolean isSuccess, int errorId, String errorMsg);

    }
    interface IStandbyScreenPresenter extends IBasePresenter {

        void getScrSaverOptStatus(String deviceId);

        /**
         * The image list is not tied to a device: neither this method nor its model variant takes
         * a device id.
         */
        void getBcImageList();

        void setCameraScrSaverOpt(String deviceId, String channelId, int backgroundId, int hour, int min);

    }

    interface IStandbyScreenModel {

        void getScrSaverOptStatus(String deviceId, IScrSaverOptStatusCallback callback);

        void getBcImageList(IDeviceScreenBackgroundCallback callback);

        void setCameraScrSaverOpt(String deviceId, String channelId, int backgroundId, int hour, int min, IResultCallback callback);
    }
}
