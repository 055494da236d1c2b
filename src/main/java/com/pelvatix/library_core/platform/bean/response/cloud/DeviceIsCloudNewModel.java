/*
 * Carries three int status values for one device and is the payload of GetDeviceIsCloudNewRes. All
 * three are ints, not booleans, and read 0 when unset. sdCardStatus has no documented meaning
 * here, so its values are left to the caller.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

/**
 * 设备云存储状态：isCloud是否有云套餐，isCloudNew是否可领取新用户套餐
 */
public class DeviceIsCloudNewModel {
    private int isCloud;
    private int isCloudNew;
    private int sdCardStatus;

    public int getIsCloud() {
        return isCloud;
    }

    public void setIsCloud(int isCloud) {
        this.isCloud = isCloud;
    }

    public int getIsCloudNew() {
        return isCloudNew;
    }

    public void setIsCloudNew(int isCloudNew) {
        this.isCloudNew = isCloudNew;
    }

    public int getSdCardStatus() {
        return sdCardStatus;
    }

    public void setSdCardStatus(int sdCardStatus) {
        this.sdCardStatus = sdCardStatus;
    }

    @Override
    public String toString() {
        return "DeviceIsCloudNewModel{" +
                "isCloud=" + isCloud +
                ", isCloudNew=" + isCloudNew +
                ", sdCardStatus=" + sdCardStatus +
                "}";
    }
}
