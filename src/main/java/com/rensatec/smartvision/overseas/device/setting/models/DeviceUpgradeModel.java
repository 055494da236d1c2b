/*
 * Forwards firmware upgrade steps to the SDK singleton's upgrade manager: reading the device
 * software info, starting the update and querying update status. It also reads battery status from
 * the control manager. The class holds no state and enforces no order between these calls, so
 * sequencing them is left to the caller.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBatteryStatusCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.DeviceUpgradeContract;

public class DeviceUpgradeModel extends BaseModel implements DeviceUpgradeContract.IDeviceUpgradeModel {
    private static final String TAG = "DeviceUpgradeModel";

    @Override
    public void getDeviceSoftInfo(String cameraId, IDeviceUpdateInfoCallback resultCallback) {
        ZtAppSdk.getInstance().getUpgradeManager().getDeviceSoft(cameraId, resultCallback);
    }

    /**
     * Calls the SDK's setDeviceUpdate with only the camera id; unlike the settings commands, no
     * password is sent.
     */
    @Override
    public void startDeviceUpdate(String cameraId, IResultCallback resultCallback) {
        ZtAppSdk.getInstance().getUpgradeManager().setDeviceUpdate(cameraId, resultCallback);
    }

    @Override
    public void getDeviceUpdateStatus(String cameraId, IDeviceUpdateStatusCallback resultCallback) {
        ZtAppSdk.getInstance().getUpgradeManager().getDeviceUpdateStatus(cameraId, resultCallback);
    }

    /**
     * Battery status comes from the control manager rather than the upgrade manager.
     */
    @Override
    public void getBatteryStatus(String cameraId, IBatteryStatusCallback resultCallback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getBatteryStatus(cameraId, resultCallback);
    }
}
