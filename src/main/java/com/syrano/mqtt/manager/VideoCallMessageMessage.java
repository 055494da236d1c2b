package com.syrano.mqtt.manager;

import java.util.List;

/**
 * A video-call signal from a camera, read with Gson from an MQTT or push message:
 * flag is "start", "videoCallAfter" or "end"; logTime is when the camera sent it (ms);
 * username lists the accounts the call goes to.
 */
public class VideoCallMessageMessage {
    private String flag;
    private String deviceId;
    private long logTime;
    private List<String> username;

    public String getFlag() {
        return flag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getLogTime() {
        return logTime;
    }

    public List<String> getUsername() {
        return username;
    }
}
