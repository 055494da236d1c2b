/*
 * Describes the cloud storage package a device currently holds. It is both the payload of
 * GetCurrentDevicePackageRes and the element type of GetDevicesCloudRes's list, so one shape
 * serves the single-device and multi-device queries. The deadline stays a string, and
 * DateUtils.toDate can turn it into a Date because its first pattern matches that format.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.io.Serializable;

/**
 * 设备当前云存储套餐：packageDeadline为到期时间 yyyy-MM-dd HH:mm:ss
 */
public class CurrentCloudPackageModel implements Serializable {
    private String uid;
    /**
     * packageId and cloudDay are ints that read 0 when absent, and this class cannot tell that
     * apart from a real zero.
     */
    private int packageId;
    private String packageName;
    private int cloudDay;
    private String packageDeadline;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getCloudDay() {
        return cloudDay;
    }

    public void setCloudDay(int cloudDay) {
        this.cloudDay = cloudDay;
    }

    public String getPackageDeadline() {
        return packageDeadline;
    }

    public void setPackageDeadline(String packageDeadline) {
        this.packageDeadline = packageDeadline;
    }

    @Override
    public String toString() {
        return "CurrentCloudPackageModel{" +
                "uid=" + uid +
                ", packageId=" + packageId +
                ", packageName=" + packageName +
                ", cloudDay=" + cloudDay +
                ", packageDeadline=" + packageDeadline +
                "}";
    }
}
