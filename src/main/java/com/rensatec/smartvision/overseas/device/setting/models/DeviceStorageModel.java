/*
 * Relays SD card storage requests to the SDK singleton's device control manager: reading card
 * status together with the storage mode, turning card recording on or off, choosing a storage
 * mode, and formatting the card. Every method forwards its arguments unchanged and reports only
 * through the given callback, and the class keeps no state.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceStorageContract;

public class DeviceStorageModel extends BaseModel implements DeviceStorageContract.IDeviceStorageModel {
    private static final String TAG = "DeviceStorageModel";

    @Override
    public void getCameraSdStatusAndSdStorageMode(String cameraId, ICameraSDStatusAndSdStorageModelCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getCameraSdStatusAndSdStorageMode(cameraId, resultCallback);
    }

    /**
     * The write operations here all carry the camera password, while the status read takes only
     * the camera id.
     */
    @Override
    public void switchCameraSdStorageEnable(String cameraId, String cameraPassword, boolean isSDCardStorage, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraSdStorageEnable(cameraId, cameraPassword, isSDCardStorage, resultCallback);
    }

    /**
     * sdStorageMode is passed through as a plain int; its allowed values are defined by the SDK
     * and not checked here.
     */
    @Override
    public void setCameraSdStorageMode(String cameraId, String cameraPassword, int sdStorageMode, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraSdStorageMode(cameraId, cameraPassword, sdStorageMode, resultCallback);
    }

    /**
     * Formatting is sent as a single command with no confirmation step in this class, so any
     * prompt before the card is erased has to happen in the caller.
     */
    @Override
    public void setCameraSdFormat(String cameraId, String cameraPassword, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraSdFormat(cameraId, cameraPassword, resultCallback);
    }
}
