package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Alarm implements Serializable {
    /**
     * Read from the key "SoundDetect"; the case must match exactly, because Gson matches names
     * case-sensitively.
     */
    @SerializedName("SoundDetect")
    private boolean soundDetect;
    @SerializedName("PersonDetect")
    private boolean personDetect;
    @SerializedName("MotionDetect")
    private boolean motionDetect;
    @SerializedName("CustomAlarmTone")
    private boolean customAlarmTone;
    /**
     * From "PirDetect"; false whenever the key is absent, which looks the same as an explicit
     * false.
     */
    @SerializedName("PirDetect")
    private boolean pirDetect;
    /**
     * Null when "AlertAlarm" is missing, so getAlertAlarm can return null.
     */
    @SerializedName("AlertAlarm")
    private AlertAlarm alertAlarm;
    /**
     * Nested AlarmRoi read from "AlarmRoi"; it holds its own enable flag and camid list.
     */
    @SerializedName("AlarmRoi")
    private AlarmRoi alarmRoi;

    public Alarm() {
    }

    /**
     * Builds the object without Gson; every field must be passed, and the nested ones may be null.
     */
    public Alarm(boolean soundDetect, boolean personDetect, boolean motionDetect, boolean customAlarmTone, boolean pirDetect, AlertAlarm alertAlarm, AlarmRoi alarmRoi) {
        this.soundDetect = soundDetect;
        this.personDetect = personDetect;
        this.motionDetect = motionDetect;
        this.customAlarmTone = customAlarmTone;
        this.pirDetect = pirDetect;
        this.alertAlarm = alertAlarm;
        this.alarmRoi = alarmRoi;
    }

    public boolean isSoundDetect() {
        return soundDetect;
    }

    public void setSoundDetect(boolean soundDetect) {
        this.soundDetect = soundDetect;
    }

    public boolean isPersonDetect() {
        return personDetect;
    }

    public void setPersonDetect(boolean personDetect) {
        this.personDetect = personDetect;
    }

    public boolean isMotionDetect() {
        return motionDetect;
    }

    public void setMotionDetect(boolean motionDetect) {
        this.motionDetect = motionDetect;
    }

    public boolean isCustomAlarmTone() {
        return customAlarmTone;
    }

    public void setCustomAlarmTone(boolean customAlarmTone) {
        this.customAlarmTone = customAlarmTone;
    }

    public boolean isPirDetect() {
        return pirDetect;
    }

    public void setPirDetect(boolean pirDetect) {
        this.pirDetect = pirDetect;
    }

    public AlertAlarm getAlertAlarm() {
        return alertAlarm;
    }

    public void setAlertAlarm(AlertAlarm alertAlarm) {
        this.alertAlarm = alertAlarm;
    }

    public AlarmRoi getAlarmRoi() {
        return alarmRoi;
    }

    public void setAlarmRoi(AlarmRoi alarmRoi) {
        this.alarmRoi = alarmRoi;
    }

    @Override
    public String toString() {
        return "Alarm{" +
                "soundDetect=" + soundDetect +
                ", personDetect=" + personDetect +
                ", motionDetect=" + motionDetect +
                ", customAlarmTone=" + customAlarmTone +
                ", pirDetect=" + pirDetect +
                ", alertAlarm=" + alertAlarm +
                ", alarmRoi=" + alarmRoi +
                '}';
    }
}
