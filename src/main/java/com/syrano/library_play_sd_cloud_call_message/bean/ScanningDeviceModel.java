package com.syrano.library_play_sd_cloud_call_message.bean;

/**
 * A camera found by the Bluetooth search on the scan screen, with what the platform knows of it.
 * flag is true when the platform has the device in store.
 */
public class ScanningDeviceModel {
    private String deviceId;
    private String ddnsHost;
    private String deviceModelName;
    private String cameraType;
    private boolean flag;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDdnsHost() {
        return ddnsHost;
    }

    public void setDdnsHost(String ddnsHost) {
        this.ddnsHost = ddnsHost;
    }

    public String getDeviceModelName() {
        return deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "ScanningDeviceModel{deviceId='" + deviceId + "', ddnsHost='" + ddnsHost + "', deviceModelName='"
                + deviceModelName + "', cameraType='" + cameraType + "', flag=" + flag + '}';
    }
}
