/*
 * Serializable bean that bundles an int read flag with a library alarm message bean and a library
 * camera bean, so the three can travel together as one item. The empty constructor leaves both
 * references null and flagRead at 0. The full constructor sets all three fields at once.
 */
package com.syrano.library_play_sd_cloud_call_message.message.beans;

import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.MessageModel;

import java.io.Serializable;

public class DeviceMessageModel implements Serializable {

    /**
     * Kept as a plain int; this class gives its values no meaning of its own.
     */
    private int flagRead;

    private MessageModel messageModel;
    private GetDeviceListRes.CameraModel cameraModel;

    public DeviceMessageModel() {
    }

    public DeviceMessageModel(int flagRead, MessageModel messageModel, GetDeviceListRes.CameraModel cameraModel) {
        this.flagRead = flagRead;
        this.messageModel = messageModel;
        this.cameraModel = cameraModel;
    }

    public int getFlagRead() {
        return flagRead;
    }

    public void setFlagRead(int flagRead) {
        this.flagRead = flagRead;
    }

    public MessageModel getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(MessageModel messageModel) {
        this.messageModel = messageModel;
    }

    public GetDeviceListRes.CameraModel getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(GetDeviceListRes.CameraModel cameraModel) {
        this.cameraModel = cameraModel;
    }

    @Override
    public String toString() {
        // Prints only flagRead and cameraModel, so messageModel never shows up in this string.
        return "DeviceMessageModel{" +
                ", flagRead=" + flagRead +
                ", cameraModel=" + cameraModel +
                '}';
    }
}
