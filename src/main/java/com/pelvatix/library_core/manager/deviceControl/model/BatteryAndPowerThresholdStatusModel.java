/*
 * Carries a battery model code and a low and a high power threshold as three plain ints, set
 * through the constructor or setters and echoed by toString.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * 电池模式和高低电量阈值
 */
public class BatteryAndPowerThresholdStatusModel {
    private int batteryModel;
    private int lowPowerThreshold;
    private int highPowerThreshold;

    public BatteryAndPowerThresholdStatusModel() {
    }

    /**
     * All three parameters are int and assigned in order, so a call such as (mode, high, low)
     * compiles and silently swaps the thresholds; nothing checks that the low threshold is below
     * the high one.
     */
    public BatteryAndPowerThresholdStatusModel(int batteryModel, int lowPowerThreshold, int highPowerThreshold) {
        this.batteryModel = batteryModel;
        this.lowPowerThreshold = lowPowerThreshold;
        this.highPowerThreshold = highPowerThreshold;
    }

    public int getBatteryModel() {
        return batteryModel;
    }

    public void setBatteryModel(int batteryModel) {
        this.batteryModel = batteryModel;
    }

    public int getLowPowerThreshold() {
        return lowPowerThreshold;
    }

    public void setLowPowerThreshold(int lowPowerThreshold) {
        this.lowPowerThreshold = lowPowerThreshold;
    }

    public int getHighPowerThreshold() {
        return highPowerThreshold;
    }

    public void setHighPowerThreshold(int highPowerThreshold) {
        this.highPowerThreshold = highPowerThreshold;
    }

    @Override
    public String toString() {
        return "BatteryAndPowerThresholdStatusModel{" +
                "batteryModel=" + batteryModel +
                ", lowPowerThreshold=" + lowPowerThreshold +
                ", highPowerThreshold=" + highPowerThreshold +
                "}";
    }
}
