/*
 * Keeps a battery level and a battery status as two ints with plain getters and setters and a
 * toString for logging.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * 电量和充电状态
 */
public class BatteryStatusModel {
    private int batteryLevel;
    private int batteryStatus;

    public BatteryStatusModel() {
    }

    /**
     * Level comes first and status second; both are int, so reversing them is not caught by the
     * compiler.
     */
    public BatteryStatusModel(int batteryLevel, int batteryStatus) {
        this.batteryLevel = batteryLevel;
        this.batteryStatus = batteryStatus;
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
        return "BatteryStatusModel{" +
                "batteryLevel=" + batteryLevel +
                ", batteryStatus=" + batteryStatus +
                "}";
    }
}
