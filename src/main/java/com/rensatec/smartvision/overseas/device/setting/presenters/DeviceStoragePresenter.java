/*
 * Handles a camera's SD card settings: reading SD status together with storage mode, switching SD
 * storage on or off, setting the storage mode and formatting the card. Each method shows its
 * loading state, passes the ids and value to the model with a callback, and reports to the
 * matching result method only when isViewAvailable() is true, logging through ZtLog. The read
 * delivers a CameraSDStatusAndSdStorageModel on success and null on failure. The three writes
 * report only a success flag with a code and message.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceStorageContract;

public class DeviceStoragePresenter extends BasePresenter<DeviceStorageContract.IDeviceStorageView> implements DeviceStorageContract.IDeviceStoragePresenter {

    private static final String TAG = "DeviceStoragePresenter";
    /**
     * Model that performs every SD card request; it is set once in the constructor.
     */
    private DeviceStorageContract.IDeviceStorageModel mModel;

    public DeviceStoragePresenter(DeviceStorageContract.IDeviceStorageModel model) {
        this.mModel = model;
    }

    @Override
    public void getCameraSdStatusAndSdStorageMode(String deviceId) {
        // Loading is shown before the request, so the view is in its loading state before any
        // result arrives, even a synchronous one.
        mView.getCameraSdStatusAndSdStorageModeLoading();
        mModel.getCameraSdStatusAndSdStorageMode(deviceId, new ICameraSDStatusAndSdStorageModelCallback() {
            @Override
            public void onSuccess(CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel) {
                if(isViewAvailable()){
                    // Success passes the status object with code -1 and an empty message; the
                    // error path passes null in its place, so the view must check the flag before
                    // reading it.
                    mView.getCameraSdStatusAndSdStorageModeResult(true,cameraSDStatusAndSdStorageModel,-1,"");
                    ZtLog.getInstance().e(TAG,"getCameraSdStatusAndSdStorageMode onSuccess cameraSDStatusAndSdStorageModel --> " + cameraSDStatusAndSdStorageModel);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (isViewAvailable()){
                    mView.getCameraSdStatusAndSdStorageModeResult(false,null,error,msg);
                    ZtLog.getInstance().e(TAG, "getCameraSdStatusAndSdStorageMode onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

    @Override
    public void switchCameraSdStorageEnable(String deviceId, String userId, boolean storageEnable) {
        mView.switchCameraSdStorageEnableLoading();
        // storageEnable is forwarded unchanged and the presenter keeps no copy, so on failure the
        // result carries only the flag, code and message, not the requested value.
        mModel.switchCameraSdStorageEnable(deviceId, userId,storageEnable, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.switchCameraSdStorageEnableResult(true,-1,"");
                    ZtLog.getInstance().e(TAG,"switchCameraSdStorageEnable onSuccess");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (isViewAvailable()){
                    mView.switchCameraSdStorageEnableResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "switchCameraSdStorageEnable onError --> code=" + error + ",error=" + msg);
                }
            }
        });

    }

    @Override
    public void setCameraSdStorageMode(String deviceId, String userId, int mode) {
        mView.setCameraSdStorageModeLoading();
        // mode is passed as given, with no range check here, so any int reaches the model.
        mModel.setCameraSdStorageMode(deviceId, userId, mode, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.setCameraSdStorageModeResult(true,-1,"");
                    ZtLog.getInstance().e(TAG,"setCameraSdStorageMode onSuccess");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (isViewAvailable()){
                    mView.setCameraSdStorageModeResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "setCameraSdStorageMode onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }

    @Override
    public void setCameraSdFormat(String deviceId, String userId) {
        mView.setCameraSdFormatLoading();
        // Formatting needs only the two ids; as with the other writes, the result is a flag with a
        // code and message.
        mModel.setCameraSdFormat(deviceId, userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(isViewAvailable()){
                    mView.setCameraSdFormatResult(true,-1,"");
                    ZtLog.getInstance().e(TAG,"setCameraSdFormat onSuccess");
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (isViewAvailable()){
                    mView.setCameraSdFormatResult(false,error,msg);
                    ZtLog.getInstance().e(TAG, "setCameraSdFormat onError --> code=" + error + ",error=" + msg);
                }
            }
        });
    }
}
