package com.syrano.library_play_sd_cloud_call_message.bean;

/**
 * The JSON of a device-share QR code: {uid, type:"share", code, time (ms), auth}.
 */
public class ShareDeviceModel {
    private String uid;
    private String type;
    private String code;
    private long time;
    private String auth;

    public String getUid() {
        return uid;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }

    public String getAuth() {
        return auth;
    }
}
