/*
 * Root of the parsed capability set. Gson fills one field per capitalized JSON section, and each
 * section is its own Serializable type. Any section missing from the JSON stays null, so callers
 * must null-check before going deeper, such as getPtz() before reading cruise data.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 设备能力集Cap部分
 */
public class Cap implements Serializable {
    /**
     * Every section key is capitalized in the JSON, so each field needs SerializedName to be
     * matched.
     */
    @SerializedName("Video")
    private Video video;
    @SerializedName("Device")
    private Device device;
    @SerializedName("Alarm")
    private Alarm alarm;
    /**
     * The JSON key "AI" is all caps and differs from the class name Ai.
     */
    @SerializedName("AI")
    private Ai ai;
    /**
     * The field is ptz in lower case, while both the JSON key and the class use PTZ.
     */
    @SerializedName("PTZ")
    private PTZ ptz;
    @SerializedName("Storage")
    private Storage storage;
    @SerializedName("Audio")
    private Audio audio;

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
    }

    public Ai getAi() {
        return ai;
    }

    public void setAi(Ai ai) {
        this.ai = ai;
    }

    public PTZ getPtz() {
        return ptz;
    }

    public void setPtz(PTZ ptz) {
        this.ptz = ptz;
    }

    public Storage getStorage() {
        return storage;
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    @Override
    public String toString() {
        return "Cap{" +
                "video=" + video +
                ", device=" + device +
                ", alarm=" + alarm +
                ", ai=" + ai +
                ", ptz=" + ptz +
                ", storage=" + storage +
                ", audio=" + audio +
                "}";
    }
}
