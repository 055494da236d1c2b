/*
 * Holds fourteen int device settings and readings in one object. It is filled either by the no-arg
 * constructor and setters, or by one constructor taking all fourteen in field order. Every field
 * is a bare int with no range check, so a 0 left by a fresh object cannot be told apart from a
 * real 0 supplied by the producer.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * 设备基础功能状态
 */
public class BasicFunctionsStatusModel {
    /**
     * Every field below is an int that defaults to 0, and the meaning of each number is set by
     * whoever fills the model.
     */
    private int videoFlip;
    private int videoWatermark;
    private int devDormancy;
    private int antiFlicker;
    private int devVolume;
    private int devIndicator;
    private int batteryModel;
    private int normalRecMode;
    /**
     * A bare int with no unit stored alongside it, so the unit depends on the producer.
     */
    private int devDormancyTimeout;
    private int nightVisionMode;
    /**
     * Stored the same way as the setting fields above, with no unit or range attached.
     */
    private int batteryLevel;
    private int softAgc;
    private int wifiStrength;
    private int signalStrength;

    /**
     * Leaves all fourteen fields at 0 until the setters run.
     */
    public BasicFunctionsStatusModel() {
    }

    /**
     * All fourteen parameters are int, so the compiler cannot catch a swap. For example, a
     * wifiStrength value passed in the signalStrength slot is silently stored as signalStrength.
     * The order runs from videoFlip first to signalStrength last, the same as the fields.
     */
    public BasicFunctionsStatusModel(int videoFlip, int videoWatermark, int devDormancy, int antiFlicker, int devVolume, int devIndicator, int batteryModel, int normalRecMode, int devDormancyTimeout, int nightVisionMode, int batteryLevel, int softAgc, int wifiStrength, int signalStrength) {
        this.videoFlip = videoFlip;
        this.videoWatermark = videoWatermark;
        this.devDormancy = devDormancy;
        this.antiFlicker = antiFlicker;
        this.devVolume = devVolume;
        this.devIndicator = devIndicator;
        this.batteryModel = batteryModel;
        this.normalRecMode = normalRecMode;
        this.devDormancyTimeout = devDormancyTimeout;
        this.nightVisionMode = nightVisionMode;
        this.batteryLevel = batteryLevel;
        this.softAgc = softAgc;
        this.wifiStrength = wifiStrength;
        this.signalStrength = signalStrength;
    }

    public int getVideoFlip() {
        return videoFlip;
    }

    public void setVideoFlip(int videoFlip) {
        this.videoFlip = videoFlip;
    }

    public int getVideoWatermark() {
        return videoWatermark;
    }

    public void setVideoWatermark(int videoWatermark) {
        this.videoWatermark = videoWatermark;
    }

    public int getDevDormancy() {
        return devDormancy;
    }

    public void setDevDormancy(int devDormancy) {
        this.devDormancy = devDormancy;
    }

    public int getAntiFlicker() {
        return antiFlicker;
    }

    public void setAntiFlicker(int antiFlicker) {
        this.antiFlicker = antiFlicker;
    }

    public int getDevVolume() {
        return devVolume;
    }

    public void setDevVolume(int devVolume) {
        this.devVolume = devVolume;
    }

    public int getDevIndicator() {
        return devIndicator;
    }

    public void setDevIndicator(int devIndicator) {
        this.devIndicator = devIndicator;
    }

    public int getBatteryModel() {
        return batteryModel;
    }

    public void setBatteryModel(int batteryModel) {
        this.batteryModel = batteryModel;
    }

    public int getNormalRecMode() {
        return normalRecMode;
    }

    public void setNormalRecMode(int normalRecMode) {
        this.normalRecMode = normalRecMode;
    }

    public int getDevDormancyTimeout() {
        return devDormancyTimeout;
    }

    public void setDevDormancyTimeout(int devDormancyTimeout) {
        this.devDormancyTimeout = devDormancyTimeout;
    }

    public int getNightVisionMode() {
        return nightVisionMode;
    }

    public void setNightVisionMode(int nightVisionMode) {
        this.nightVisionMode = nightVisionMode;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Stored as given, with no range check, so values such as negative numbers pass through
     * unchanged.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getSoftAgc() {
        return softAgc;
    }

    public void setSoftAgc(int softAgc) {
        this.softAgc = softAgc;
    }

    public int getWifiStrength() {
        return wifiStrength;
    }

    /**
     * Like every setter here, this overwrites the field with no check and no change notification.
     */
    public void setWifiStrength(int wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields in declaration order, which matches the constructor's
        // parameter order and helps spot a swapped argument.
        return "BasicFunctionsStatusModel{" +
                "videoFlip=" + videoFlip +
                ", videoWatermark=" + videoWatermark +
                ", devDormancy=" + devDormancy +
                ", antiFlicker=" + antiFlicker +
                ", devVolume=" + devVolume +
                ", devIndicator=" + devIndicator +
                ", batteryModel=" + batteryModel +
                ", normalRecMode=" + normalRecMode +
                ", devDormancyTimeout=" + devDormancyTimeout +
                ", nightVisionMode=" + nightVisionMode +
                ", batteryLevel=" + batteryLevel +
                ", softAgc=" + softAgc +
                ", wifiStrength=" + wifiStrength +
                ", signalStrength=" + signalStrength +
                "}";
    }
}
