/*
 * Holds a mutable snapshot of cruise settings (an on/off value, pattern and time values, and start
 * and end times as strings) together with a battery level. Values are stored exactly as passed,
 * with no parsing or range checks, and are read back through getters; toString joins them for
 * logging.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * 电量和巡航状态
 */
public class BatteryAndCruiseStatusModel {
    private int isCruiseOpen;
    private int isCruisePattern;
    private int isCruiseTime;
    private String startCruiseTime;
    private String endCruiseTime;
    private int batteryLevel;

    /**
     * Leaves every int at 0 and both times at null until the setters run.
     */
    public BatteryAndCruiseStatusModel() {
    }

    /**
     * The four int and two String parameters are assigned by position; because isCruiseOpen,
     * isCruisePattern, isCruiseTime and batteryLevel are all int, swapping two of them compiles
     * but stores the wrong value.
     */
    public BatteryAndCruiseStatusModel(int isCruiseOpen, int isCruisePattern, int isCruiseTime, String startCruiseTime, String endCruiseTime, int batteryLevel) {
        this.isCruiseOpen = isCruiseOpen;
        this.isCruisePattern = isCruisePattern;
        this.isCruiseTime = isCruiseTime;
        this.startCruiseTime = startCruiseTime;
        this.endCruiseTime = endCruiseTime;
        this.batteryLevel = batteryLevel;
    }

    public int getIsCruiseOpen() {
        return isCruiseOpen;
    }

    public void setIsCruiseOpen(int isCruiseOpen) {
        this.isCruiseOpen = isCruiseOpen;
    }

    public int getIsCruisePattern() {
        return isCruisePattern;
    }

    public void setIsCruisePattern(int isCruisePattern) {
        this.isCruisePattern = isCruisePattern;
    }

    public int getIsCruiseTime() {
        return isCruiseTime;
    }

    public void setIsCruiseTime(int isCruiseTime) {
        this.isCruiseTime = isCruiseTime;
    }

    public String getStartCruiseTime() {
        return startCruiseTime;
    }

    public void setStartCruiseTime(String startCruiseTime) {
        this.startCruiseTime = startCruiseTime;
    }

    public String getEndCruiseTime() {
        return endCruiseTime;
    }

    public void setEndCruiseTime(String endCruiseTime) {
        this.endCruiseTime = endCruiseTime;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public String toString() {
        // A null time prints as the text null, e.g. startCruiseTime=null, because string
        // concatenation converts null that way.
        return "BatteryAndCruiseStatusModel{" +
                "isCruiseOpen=" + isCruiseOpen +
                ", isCruisePattern=" + isCruisePattern +
                ", isCruiseTime=" + isCruiseTime +
                ", startCruiseTime=" + startCruiseTime +
                ", endCruiseTime=" + endCruiseTime +
                ", batteryLevel=" + batteryLevel +
                "}";
    }
}
