/*
 * Holds a device's cruise settings: three int codes for enable, mode and time mode, plus start and
 * end times as strings. No value is decoded or checked here.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;

/**
 * 设备上报的巡航设置(cruise)
 */
public class CruiseData implements Serializable {
    /**
     * Field-based JSON mapping matches on the snake_case field names, which the accessors mirror
     * (getCruise_enable). Renaming a field would silently stop it from being filled.
     */
    private int cruise_enable;
    private int cruise_mode;
    private int cruise_time_mode;
    /**
     * Start and end are raw strings; nothing here compares them, so an end earlier than the start
     * passes through unchanged.
     */
    private String cruise_time_start;
    private String cruise_time_end;

    public int getCruise_enable() {
        return cruise_enable;
    }

    public void setCruise_enable(int cruise_enable) {
        this.cruise_enable = cruise_enable;
    }

    public int getCruise_mode() {
        return cruise_mode;
    }

    public void setCruise_mode(int cruise_mode) {
        this.cruise_mode = cruise_mode;
    }

    public int getCruise_time_mode() {
        return cruise_time_mode;
    }

    public void setCruise_time_mode(int cruise_time_mode) {
        this.cruise_time_mode = cruise_time_mode;
    }

    public String getCruise_time_start() {
        return cruise_time_start;
    }

    public void setCruise_time_start(String cruise_time_start) {
        this.cruise_time_start = cruise_time_start;
    }

    public String getCruise_time_end() {
        return cruise_time_end;
    }

    public void setCruise_time_end(String cruise_time_end) {
        this.cruise_time_end = cruise_time_end;
    }

    @Override
    public String toString() {
        return "CruiseData{" +
                "cruise_enable=" + cruise_enable +
                ", cruise_mode=" + cruise_mode +
                ", cruise_time_mode=" + cruise_time_mode +
                ", cruise_time_start=" + cruise_time_start +
                ", cruise_time_end=" + cruise_time_end +
                "}";
    }
}
