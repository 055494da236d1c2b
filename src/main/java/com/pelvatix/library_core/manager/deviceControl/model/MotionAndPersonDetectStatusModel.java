/*
 * Gathers motion-detection, person-detection, tracking and sound-and-light alert settings into one
 * mutable object of eight ints. Each value is stored as passed and read back by its own getter.
 * Nothing here validates ranges or ties one setting to another, so a sensitivity may be set while
 * detection is off. toString lists all eight for logging.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * 移动侦测、人形侦测和声光报警状态
 */
public class MotionAndPersonDetectStatusModel {
    private int motionDetect;
    private int motionSensitivity;
    /**
     * Stored as a bare int with no unit attached in this class.
     */
    private int alertsInterval;
    private int personDetect;
    private int personDetectSensitivity;
    private int motionTrack;
    private int soundLightAlertsEnable;
    private int soundLightAlertsMode;

    /**
     * Leaves all eight settings at 0 until the setters run.
     */
    public MotionAndPersonDetectStatusModel() {
    }

    /**
     * The eight int parameters are assigned in declaration order: motionDetect, motionSensitivity,
     * alertsInterval, personDetect, personDetectSensitivity, motionTrack, soundLightAlertsEnable,
     * soundLightAlertsMode. Since every one is int, a misplaced argument compiles and lands in the
     * wrong field.
     */
    public MotionAndPersonDetectStatusModel(int motionDetect, int motionSensitivity, int alertsInterval, int personDetect, int personDetectSensitivity, int motionTrack, int soundLightAlertsEnable, int soundLightAlertsMode) {
        this.motionDetect = motionDetect;
        this.motionSensitivity = motionSensitivity;
        this.alertsInterval = alertsInterval;
        this.personDetect = personDetect;
        this.personDetectSensitivity = personDetectSensitivity;
        this.motionTrack = motionTrack;
        this.soundLightAlertsEnable = soundLightAlertsEnable;
        this.soundLightAlertsMode = soundLightAlertsMode;
    }

    public int getMotionDetect() {
        return motionDetect;
    }

    public void setMotionDetect(int motionDetect) {
        this.motionDetect = motionDetect;
    }

    public int getMotionSensitivity() {
        return motionSensitivity;
    }

    public void setMotionSensitivity(int motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }

    public int getAlertsInterval() {
        return alertsInterval;
    }

    public void setAlertsInterval(int alertsInterval) {
        this.alertsInterval = alertsInterval;
    }

    public int getPersonDetect() {
        return personDetect;
    }

    public void setPersonDetect(int personDetect) {
        this.personDetect = personDetect;
    }

    public int getPersonDetectSensitivity() {
        return personDetectSensitivity;
    }

    public void setPersonDetectSensitivity(int personDetectSensitivity) {
        this.personDetectSensitivity = personDetectSensitivity;
    }

    public int getMotionTrack() {
        return motionTrack;
    }

    public void setMotionTrack(int motionTrack) {
        this.motionTrack = motionTrack;
    }

    public int getSoundLightAlertsEnable() {
        return soundLightAlertsEnable;
    }

    public void setSoundLightAlertsEnable(int soundLightAlertsEnable) {
        this.soundLightAlertsEnable = soundLightAlertsEnable;
    }

    public int getSoundLightAlertsMode() {
        return soundLightAlertsMode;
    }

    public void setSoundLightAlertsMode(int soundLightAlertsMode) {
        this.soundLightAlertsMode = soundLightAlertsMode;
    }

    @Override
    public String toString() {
        // Field names in the output match the Java field names, so a logged line can be matched
        // directly to the getters.
        return "MotionAndPersonDetectStatusModel{" +
                "motionDetect=" + motionDetect +
                ", motionSensitivity=" + motionSensitivity +
                ", alertsInterval=" + alertsInterval +
                ", personDetect=" + personDetect +
                ", personDetectSensitivity=" + personDetectSensitivity +
                ", motionTrack=" + motionTrack +
                ", soundLightAlertsEnable=" + soundLightAlertsEnable +
                ", soundLightAlertsMode=" + soundLightAlertsMode +
                "}";
    }
}
