/*
 * Routes each basic-settings request for a device to ZtAppSdk's device control manager, forwarding
 * ids, values and the callback unchanged. getBasicFunctionsStatus reads the current state. Each
 * other method writes one setting for a device channel and reports only success or failure through
 * an IResultCallback. Nothing is cached or validated here, so no value range is checked in this
 * class.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.BasicFunctionContract;

public class BasicFunctionModel extends BaseModel implements BasicFunctionContract.IBasicFunctionModel {

    private static final String TAG = "BasicFunctionModel";

    @Override
    public void getBasicFunctionsStatus(String deviceId, IBaseicFunctonsStatusCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getBasicFunctionsStatus(deviceId, callback);
    }

    @Override
    public void switchCameraDirection(String deviceId, String channelId, boolean invert, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraDirection(deviceId, channelId, invert, callback);
    }

    @Override
    public void switchCameraTimeWaterMark(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        // Maps to the manager's switchCameraTimeWaterMarking, whose name differs from this
        // method's.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraTimeWaterMarking(deviceId, channelId, isOpen, callback);
    }
    @Override
    public void switchIndicatorEnable(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchIndicatorEnable(deviceId, channelId, isOpen, callback);
    }

    @Override
    public void switchCameraPrivacyModel(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPrivacyModel(deviceId, channelId, isOpen, callback);
    }

    @Override
    public void setCameraAntiFlicker(String deviceId, String channelId, int mode, IResultCallback callback) {

        // mode is forwarded as a raw int; its meanings are not defined in this class.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraAntiFlicker(deviceId, channelId, mode, callback);
    }

    @Override
    public void setCameraVolume(String deviceId, String channelId, int volumeValue, IResultCallback callback) {
        // volumeValue is passed through without clamping.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraVolume(deviceId, channelId, volumeValue, callback);
    }


    @Override
    public void setCameraPtzCalibration(String deviceId, String channelId, IResultCallback callback) {
        // Calibration takes no value, only the device and channel.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraPtzCalibration(deviceId, channelId, callback);
    }

    @Override
    public void setBatteryModel(String deviceId, String channelId, int mode, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setBatteryModel(deviceId, channelId, mode, callback);
    }

    @Override
    public void setDevDormancyTimeout(String deviceId, String channelId, int timeout, IResultCallback callback) {
        // timeout is forwarded unchanged; its unit is not fixed in this class.
        ZtAppSdk.getInstance().getDeviceControlManager().setDevDormancyTimeout(deviceId, channelId, timeout, callback);
    }

    @Override
    public void setCameraNightVisionMode(String deviceId, String channelId, int mode, IResultCallback callback) {
        // Like setCameraAntiFlicker and setBatteryModel, the night vision mode travels as a raw
        // int.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraNightVisionMode(deviceId, channelId, mode, callback);
    }

    @Override
    public void switchIncrease(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        // switchIncrease maps to switchSoftAgcEnable, so searching for this method's name alone
        // will not find the manager call.
        ZtAppSdk.getInstance().getDeviceControlManager().switchSoftAgcEnable(deviceId, channelId, isOpen, callback);

    }





}
