package com.syrano.library_play_sd_cloud_call_message.call;

/**
 * EventBus event shared by the library screens and the app. The tag says what happened
 * (2 bind or share done, 3 nickname, 4 ddns status, 5 dormancy, 7/8/9 call events,
 * 10 playback uid); the message carries the value and the remark, where set, the device uid.
 */
public class MessageEvent {
    private final int tag;
    private final String message;
    private String remark;

    public MessageEvent(int tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public int getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "MessageEvent{tag=" + tag + ", message='" + message + "', remark='" + remark + "'}";
    }
}
