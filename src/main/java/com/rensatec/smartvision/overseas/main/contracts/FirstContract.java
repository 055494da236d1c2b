/*
 * Defines the contract for the main device screen. The view starts calls on the presenter, the
 * presenter passes them to the model with callbacks, and the presenter reports progress back to
 * the view. Most operations pair a Loading method with a Result or Success/Failure method on the
 * view. Result callbacks carry a fromNetwork flag together with a message. The device-list
 * callback can also push changes for a single camera through onStatusChange, apart from the full
 * list result.
 */
package com.rensatec.smartvision.overseas.main.contracts;

import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

import java.util.ArrayList;

public interface FirstContract {
    interface IFirstPresenter extends IBasePresenter {
        public void getDeviceList(String token, int page, int pageSize);

        public void wakeupBell(String token, String deviceId);

        /**
         * Unlike the model's version, this takes a count, which the presenter can use to track
         * repeated polls.
         */
        public void getWakeupResult(String token, String wakeupId, int count);

        public void saveCapabilityCapToDatabase(ArrayList<GetDeviceListRes.CameraModel> cameraModels);

        public void getCameraSdStatusAndSdStorageMode(String uid);
    }

    interface IFirstView extends IBaseView {
        public void deviceLoading();

        public void getDeviceListSuccess(GetDeviceListRes.DeviceListModel deviceListModel);

        /**
         * Lets the view tell an empty device list apart from a load that failed.
         */
        public void getDeviceListSuccessEmpty();

        public void getDeviceListFailure(int httpErrorCode, String httpErrorMsg);

        public void onStatusChange(GetDeviceListRes.CameraModel cameraModel);

        public void wakeupBellLoading();

        public void wakeupBellResult(boolean fromNetwork, int wResult, String message);

        public void getWakeupResultLoading(int wResult);

        /**
         * Reports the wakeup outcome with a mode and result beside the original wakeup result.
         */
        public void getWakeupResultResult(boolean fromNetwork, int mode, int result, int wResult, String message);

        public void getCameraSdStatusAndSdStorageModeLoading();

        /**
         * Carries the SD card status model and a storage count, which the view receives after the
         * matching Loading call.
         */
        public void getCameraSdStatusAndSdStorageModeResult(boolean fromNetwork, CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel, int storageCount, String message);
    }

    interface IFirstModel {
        public void getDeviceList(String token, int page, int pageSize, IDeviceListWithWifiStatusCallback iDeviceListWithWifiStatusCallback);

        public void wakeupBell(String token, String deviceId, IResultCallback iResultCallback);

        public void getWakeupResult(String token, String wakeupId, IIntCallback iIntCallback);

        public void saveCapabilityCapToDatabase(ArrayList<GetDeviceListRes.CameraModel> cameraModels);

        public void getCameraSdStatusAndSdStorageMode(String uuid, ICameraSDStatusAndSdStorageModelCallback iCameraSDStatusAndSdStorageModelCallback);
    }

    /**
     * Can fire onStatusChange for a single camera apart from the one final onSuccess or onError
     * for the whole list.
     */
    interface IDeviceListWithWifiStatusCallback {
        public void onStatusChange(GetDeviceListRes.CameraModel cameraModel);
        void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel);
        void onError(int errorCode, String msg);
    }
}
