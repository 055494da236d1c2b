/*
 * Routes one combined motion and person detection status read and eight channel-level writes to
 * ZtAppSdk's device control manager. Each method forwards its arguments and callback unchanged, so
 * results and errors surface only through the callbacks the caller supplies.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IMotionAndPersonDetectStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.DetectContract;

public class DetectModel extends BaseModel implements DetectContract.IDetectModel {

    private static final String TAG = "DetectModel";

    @Override
    public void getMotionAndPersonDetectStatus(String deviceId, IMotionAndPersonDetectStatusCallback callback) {
        // Motion and person detection state come back together through
        // IMotionAndPersonDetectStatusCallback.
        ZtAppSdk.getInstance().getDeviceControlManager().getMotionAndPersonDetectStatus(deviceId, callback);
    }

    @Override
    public void switchCameraMotionDetect(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraMotionDetect(deviceId, channelId, isOpen, callback);
    }

    @Override
    public void setCameraMotionSensitivity(String deviceId, String channelId, int sensitivityLevel, IResultCallback callback) {
        // sensitivityLevel is forwarded as a raw level with no range check here; person detection
        // sensitivity below works the same way.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraMotionSensitivity(deviceId, channelId, sensitivityLevel, callback);
    }

    @Override
    public void setCameraAlertsInterval(String deviceId, String channelId, int alertsIntervalLevel, IResultCallback callback) {
        // alertsIntervalLevel is passed through as-is; no interval is computed here.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraAlertsInterval(deviceId, channelId, alertsIntervalLevel, callback);
    }

    @Override
    public void switchPersonDetect(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchPersonDetect(deviceId, channelId, isOpen, callback);
    }

    @Override
    public void setCameraPersonDetectSensitivity(String deviceId, String channelId, int sensitivityLevel, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraPersonDetectSensitivity(deviceId, channelId, sensitivityLevel, callback);
    }

    @Override
    public void switchCameraMotionTrack(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        // The same switchCameraMotionTrack operation also appears in LowPowerContract's model
        // interface.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraMotionTrack(deviceId, channelId, isOpen, callback);
    }

    @Override
    public void switchCameraSoundLightAlertsEnable(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        // This only toggles the alerts; their mode is set separately by
        // setCameraSoundLightAlertsMode.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraSoundLightAlertsEnable(deviceId, channelId, isOpen, callback);
    }

    @Override
    public void setCameraSoundLightAlertsMode(String deviceId, String channelId, int coolingMethod, IResultCallback callback) {
        // The parameter named coolingMethod is forwarded as the sound-and-light alert mode.
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraSoundLightAlertsMode(deviceId, channelId, coolingMethod, callback);
    }
}
