/*
 * Wraps the SDK singleton's device control manager for PIR and motion settings: reading PIR
 * status, toggling detection and its linked alarm, setting sensitivity and alarm volume, switching
 * the light and motion tracking, and adding, editing, deleting or toggling defense areas. Each
 * method is a one-line pass-through that adds no checks and keeps no state, so argument ranges and
 * result codes are whatever the SDK defines. Only getPirStatus is a read; each of the other calls
 * sends the camera password along with its change.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.DefenseModel;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.LowPowerContract;

public class LowPowerModel extends BaseModel implements LowPowerContract.ILowPowerModel {
    private static final String TAG = "LowPowerModel";

    @Override
    public void getPirStatus(String cameraId, IPirStatusCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getPirStatus(cameraId, resultCallback);
    }

    /**
     * Two flags travel in one request, isMovementEnable and linkageAlarmEnable, so both values are
     * sent on every call even when only one changes.
     */
    @Override
    public void switchCameraPirEnable(String cameraId, String cameraPassword, boolean isMovementEnable, boolean linkageAlarmEnable, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPirEnable(cameraId, cameraPassword, isMovementEnable, linkageAlarmEnable, resultCallback);
    }

    /**
     * The boolean and the sensitivity value go out together, and the sensitivity range is not
     * checked here.
     */
    @Override
    public void setCameraPirSensitivity(String cameraId, String cameraPassword, boolean isHumanDetectionEnable, int sensitivity, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraPirSensitivity(cameraId, cameraPassword, isHumanDetectionEnable, sensitivity, resultCallback);

    }

    /**
     * The boolean here, despite its name, is forwarded as the single on or off flag of the alarm
     * switch call; switchCameraPirLightEnable does the same for the light.
     */
    @Override
    public void switchCameraPirAlarmEnable(String cameraId, String cameraPassword, boolean isHumanDetectionEnable, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPirAlarmEnable(cameraId, cameraPassword, isHumanDetectionEnable, resultCallback);
    }

    /**
     * pirAlarmVolume is forwarded as is, with no range check.
     */
    @Override
    public void setCameraPirAlarmVolume(String cameraId, String cameraPassword, int pirAlarmVolume, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().setCameraPirAlarmVolume(cameraId, cameraPassword, pirAlarmVolume, resultCallback);
    }

    @Override
    public void switchCameraPirLightEnable(String cameraId, String cameraPassword, boolean isHumanDetectionEnable, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPirLightEnable(cameraId, cameraPassword, isHumanDetectionEnable, resultCallback);
    }

    @Override
    public void switchCameraMotionTrack(String cameraId, String cameraPassword, boolean isPtzTrackingEnable, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraMotionTrack(cameraId, cameraPassword, isPtzTrackingEnable, resultCallback);
    }

    /**
     * result is an int forwarded next to both defense flags; this class does not interpret it, and
     * delCameraPirDefense passes its own int the same way.
     */
    @Override
    public void switchCameraPirDefenseEnable(String cameraId, String cameraPassword, boolean isDefenseAreaEnable, boolean isDefenseAreaAlarmEnable, int result, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraPirDefenseEnable(cameraId, cameraPassword, isDefenseAreaEnable, isDefenseAreaAlarmEnable, result, resultCallback);

    }

    /**
     * Add and edit both take a whole DefenseModel plus the area enable flag, while delete takes
     * only an int, so the model object is what separates creating or changing an area from
     * removing one.
     */
    @Override
    public void addCameraPirDefense(String cameraId, String cameraPassword, boolean isDefenseAreaEnable, DefenseModel defenseModel, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().addCameraPirDefense(cameraId, cameraPassword, isDefenseAreaEnable, defenseModel, resultCallback);
    }

    @Override
    public void delCameraPirDefense(String cameraId, String cameraPassword, boolean isDefenseAreaEnable, int result, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().delCameraPirDefense(cameraId, cameraPassword, isDefenseAreaEnable, result, resultCallback);
    }

    @Override
    public void editCameraPirDefense(String cameraId, String cameraPassword, boolean isDefenseAreaEnable, DefenseModel defenseModel, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().editCameraPirDefense(cameraId, cameraPassword, isDefenseAreaEnable, defenseModel, resultCallback);
    }
}
