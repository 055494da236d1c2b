/*
 * Stores one alarm message both as a Gson bean and as a LitePal table row, since the class extends
 * LitePalSupport. Fields without annotations map to JSON keys and columns of the same name, while
 * remoteId reads the JSON "id" key. The image path is kept in three separate fields for the
 * original, proxy and local copies, and choose exists only in memory.
 */
package com.pelvatix.library_core.platform.bean.response.alarmMessage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class MessageModel extends LitePalSupport implements Serializable {

    private String uid;
    private String deviceName;
    private String alarmType;
    /**
     * The index speeds lookups and sorting on this column; because the value is stored as text,
     * ordering compares strings, not parsed times.
     */
    @Column(index = true)
    private String alarmTime;
    private String imageUrl;//原始的图片路径
    private String proxyImageUrl;//代理的图片路径
    private String localImageUrl;//本地的图片路径

    /**
     * The JSON "id" key lands here; the column refuses nulls and duplicates, so saving a second
     * row with the same remoteId breaks the unique constraint.
     */
    @Column(nullable = false, unique = true)
    @SerializedName("id")
    private String remoteId;
    /**
     * An int, not a boolean, so Gson expects a number under "flagRead", and an absent key leaves
     * 0.
     */
    private int flagRead;
    private int channelNo;

    /**
     * LitePal ignores this field, so it never reaches the table and reads back as false; Gson and
     * Java serialization still carry it because it is not transient.
     */
    @Column(ignore = true)
    private boolean choose;

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUid() {
        return uid;
    }

    public String getAlarmTime() {
        return alarmTime;
    }


    public String getAlarmType() {
        return alarmType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public int getFlagRead() {
        return flagRead;
    }

    public void setFlagRead(int flagRead) {
        this.flagRead = flagRead;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public String getProxyImageUrl() {
        return proxyImageUrl;
    }

    public void setProxyImageUrl(String proxyImageUrl) {
        this.proxyImageUrl = proxyImageUrl;
    }

    @Override
    public String toString() {
        return "MessageModel{" +
                "uid='" + uid + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", alarmType='" + alarmType + '\'' +
                ", alarmTime='" + alarmTime + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", proxyImageUrl='" + proxyImageUrl + '\'' +
                ", localImageUrl='" + localImageUrl + '\'' +
                ", remoteId='" + remoteId + '\'' +
                ", flagRead=" + flagRead +
                ", channelNo=" + channelNo +
                ", choose=" + choose +
                '}';
    }
}
