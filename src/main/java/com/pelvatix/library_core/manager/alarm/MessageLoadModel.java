/*
 * Stored through LitePal because it extends LitePalSupport. The three private fields map to
 * columns, and the getters and setters only read and write them.
 */
package com.pelvatix.library_core.manager.alarm;

import org.litepal.crud.LitePalSupport;

/**
 * 设备告警消息的同步记录：baseTime为已同步到的时间(毫秒)，loaded为1表示已做过首次同步
 */
public class MessageLoadModel extends LitePalSupport {
    private String uid;
    /**
     * Kept as text, so it must be parsed before any numeric time comparison.
     */
    private String baseTime;
    /**
     * An int flag rather than a boolean, and a new object starts at 0.
     */
    private int loaded;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(String baseTime) {
        this.baseTime = baseTime;
    }

    public int getLoaded() {
        return loaded;
    }

    public void setLoaded(int loaded) {
        this.loaded = loaded;
    }

    @Override
    public String toString() {
        return "MessageLoadModel{" +
                "uid=" + uid +
                ", baseTime=" + baseTime +
                ", loaded=" + loaded +
                "}";
    }
}
