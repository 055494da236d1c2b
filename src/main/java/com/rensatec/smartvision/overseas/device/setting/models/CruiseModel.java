/*
 * Forwards a combined battery-and-cruise read and four channel-level cruise writes to ZtAppSdk's
 * device control manager, passing every argument and callback through untouched.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBatteryAndCruiseStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.CruiseContract;

public class CruiseModel extends BaseModel implements CruiseContract.ICruiseModel {

    private static final String TAG = "CruiseModel";

    @Override
    public void getBatteryAndCruiseStatus(String deviceId, IBatteryAndCruiseStatusCallback callback) {
        // One call returns both battery and cruise state through IBatteryAndCruiseStatusCallback.
        ZtAppSdk.getInstance().getDeviceControlManager().getBatteryAndCruiseStatus(deviceId, callback);
    }

    @Override
    public void switchCameraCruiseEnable(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        // isOpen enables or disables cruising for the given channel.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraCruiseEnable(deviceId, channelId, isOpen, callback);
    }

    @Override
    public void setCameraCruiseMode(String deviceId, String channelId, int mode, IResultCallback callback) {
        // mode and cruiseTimeMode are raw ints whose values are not interpreted here.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraCruiseMode(deviceId, channelId, mode, callback);
    }

    @Override
    public void setCameraCruiseTimeMode(String deviceId, String channelId, int cruiseTimeMode, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraCruiseTimeMode(deviceId, channelId, cruiseTimeMode, callback);
    }

    @Override
    public void setCameraCruiseTime(String deviceId, String channelId, String startTime, String endTime, IResultCallback callback) {
        // startTime and endTime are Strings passed as-is; their format is not parsed or checked in
        // this class.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraCruiseTime(deviceId, channelId, startTime, endTime, callback);
    }

}
