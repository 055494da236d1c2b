/*
 * Combines a PirData object with PIR sound and light alert switches, a sound volume, a
 * motion-track value and a battery level. The class is Serializable, so it can be written with
 * Java serialization; that also writes the pirData reference, which succeeds only when PirData is
 * itself serializable or the field is null.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.PirData;
import java.io.Serializable;

/**
 * PIR设置和电量
 */
public class PirStatusModel implements Serializable {
    /**
     * Held by reference; the constructor and setter store the given object directly, so later
     * changes to it show through getPirData.
     */
    private PirData pirData;
    private int pirSoundAlertsEnable;
    private int pirSoundAlertsVolume;
    private int pirLightAlertsEnable;
    private int motionTrack;
    private int batteryLevel;

    public PirStatusModel() {
    }

    /**
     * The five ints follow pirData in the order sound enable, sound volume, light enable, motion
     * track, battery level; because they are all int, a misordered call still compiles.
     */
    public PirStatusModel(PirData pirData, int pirSoundAlertsEnable, int pirSoundAlertsVolume, int pirLightAlertsEnable, int motionTrack, int batteryLevel) {
        this.pirData = pirData;
        this.pirSoundAlertsEnable = pirSoundAlertsEnable;
        this.pirSoundAlertsVolume = pirSoundAlertsVolume;
        this.pirLightAlertsEnable = pirLightAlertsEnable;
        this.motionTrack = motionTrack;
        this.batteryLevel = batteryLevel;
    }

    public PirData getPirData() {
        return pirData;
    }

    public void setPirData(PirData pirData) {
        this.pirData = pirData;
    }

    public int getPirSoundAlertsEnable() {
        return pirSoundAlertsEnable;
    }

    public void setPirSoundAlertsEnable(int pirSoundAlertsEnable) {
        this.pirSoundAlertsEnable = pirSoundAlertsEnable;
    }

    public int getPirSoundAlertsVolume() {
        return pirSoundAlertsVolume;
    }

    public void setPirSoundAlertsVolume(int pirSoundAlertsVolume) {
        this.pirSoundAlertsVolume = pirSoundAlertsVolume;
    }

    public int getPirLightAlertsEnable() {
        return pirLightAlertsEnable;
    }

    public void setPirLightAlertsEnable(int pirLightAlertsEnable) {
        this.pirLightAlertsEnable = pirLightAlertsEnable;
    }

    public int getMotionTrack() {
        return motionTrack;
    }

    public void setMotionTrack(int motionTrack) {
        this.motionTrack = motionTrack;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public String toString() {
        // pirData prints through its own toString, or as null when unset.
        return "PirStatusModel{" +
                "pirData=" + pirData +
                ", pirSoundAlertsEnable=" + pirSoundAlertsEnable +
                ", pirSoundAlertsVolume=" + pirSoundAlertsVolume +
                ", pirLightAlertsEnable=" + pirLightAlertsEnable +
                ", motionTrack=" + motionTrack +
                ", batteryLevel=" + batteryLevel +
                "}";
    }
}
