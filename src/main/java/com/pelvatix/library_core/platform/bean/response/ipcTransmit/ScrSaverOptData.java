/*
 * Holds a device's screen-saver options as three ints. This class defines neither their codes nor
 * the unit of time, and each reads 0 when unset.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;

/**
 * 设备屏保设置：id为背景图，mode为模式，time为间隔
 */
public class ScrSaverOptData implements Serializable {
    private int id;
    private int mode;
    /**
     * No range check here, so a zero or negative time passes through as given.
     */
    private int time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ScrSaverOptData{" +
                "id=" + id +
                ", mode=" + mode +
                ", time=" + time +
                "}";
    }
}
