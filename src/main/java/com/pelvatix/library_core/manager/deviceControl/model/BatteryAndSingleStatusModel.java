/*
 * Bundles a signal reading with a battery level and a battery status as three ints that are stored
 * unchanged and reported by toString.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * 电量和信号强度(wifi或4G)
 */
public class BatteryAndSingleStatusModel {
    private int signal;
    private int batteryLevel;
    private int batteryStatus;

    /**
     * With this constructor all three values start at 0 until set.
     */
    public BatteryAndSingleStatusModel() {
    }

    /**
     * Arguments go in the order signal, level, status; because all are int, a misordered call
     * still compiles.
     */
    public BatteryAndSingleStatusModel(int signal, int batteryLevel, int batteryStatus) {
        this.signal = signal;
        this.batteryLevel = batteryLevel;
        this.batteryStatus = batteryStatus;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    @Override
    public String toString() {
        return "BatteryAndSingleStatusModel{" +
                "signal=" + signal +
                ", batteryLevel=" + batteryLevel +
                ", batteryStatus=" + batteryStatus +
                "}";
    }
}
