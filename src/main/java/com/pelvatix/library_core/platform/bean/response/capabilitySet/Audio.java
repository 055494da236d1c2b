/*
 * Audio capability section, nested under Cap's "Audio" key.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 音频能力
 */
public class Audio implements Serializable {
    /**
     * Gson's SerializedName maps the capitalized JSON key "AudioOut" to this camelCase field.
     * Without it, the key would not match.
     */
    @SerializedName("AudioOut")
    private AudioOut audioOut;

    public AudioOut getAudioOut() {
        return audioOut;
    }

    public void setAudioOut(AudioOut audioOut) {
        this.audioOut = audioOut;
    }

    @Override
    public String toString() {
        return "Audio{" +
                "audioOut=" + audioOut +
                "}";
    }
}
