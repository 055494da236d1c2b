/*
 * Hands AI assistant reads and switches to ZtAppSdk's device control manager, forwarding every
 * argument and callback unchanged; results arrive only through the callbacks.
 */
package com.rensatec.smartvision.overseas.device.setting.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntArrayListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.device.setting.contracts.AiAssistantContract;

public class AiAssistantModel extends BaseModel implements AiAssistantContract.IAiAssistantModel {

    private static final String TAG = "AiAssistantModel";

    @Override
    public void getCameraAiAllStatus(String deviceId, IIntArrayListCallback callback) {
        // The status read takes only a device id and reports through an IIntArrayListCallback.
        ZtAppSdk.getInstance().getDeviceControlManager().getCameraAiAllStatus(deviceId, callback);
    }

    @Override
    public void switchCameraAiVoiceEnable(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        // The voice and gesture switches target a device and channel and carry the new on/off
        // state in isOpen.
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraAiVoiceEnable(deviceId, channelId, isOpen, callback);
    }

    @Override
    public void switchCameraAiGestureEnable(String deviceId, String channelId, boolean isOpen, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().switchCameraAiGestureEnable(deviceId, channelId, isOpen, callback);
    }

}
