/*
 * A plain holder for the device's auto-maintenance settings. It is filled either field by field
 * through the no-arg constructor and setters, or all at once through the five-argument
 * constructor. Nothing validates the values.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * 自动维护(定时重启)状态
 */
public class AutoMaintenanceStatusModel {
    /**
     * An int flag, not a boolean, and the model keeps whatever number it is given.
     */
    private int enable;
    /**
     * Start and end are kept as unparsed strings, and nothing checks that end follows start.
     */
    private String startTime;
    private String endTime;
    /**
     * Stored as given, with no range check, so zero or negative values pass through.
     */
    private int cycle;
    private String lastTime;

    public AutoMaintenanceStatusModel() {
    }

    /**
     * Two ints and three Strings come in fixed order. Swapping startTime and endTime still
     * compiles and silently stores them reversed.
     */
    public AutoMaintenanceStatusModel(int enable, String startTime, String endTime, int cycle, String lastTime) {
        this.enable = enable;
        this.startTime = startTime;
        this.endTime = endTime;
        this.cycle = cycle;
        this.lastTime = lastTime;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String toString() {
        // Strings print without quotes, so a null field shows as null.
        return "AutoMaintenanceStatusModel{" +
                "enable=" + enable +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", cycle=" + cycle +
                ", lastTime=" + lastTime +
                "}";
    }
}
