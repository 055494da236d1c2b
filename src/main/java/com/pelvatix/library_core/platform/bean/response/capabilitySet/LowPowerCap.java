/*
 * Holds the low-power capability flags found under Device's "Lowpower" entry, read by Gson from
 * snake_case JSON keys mapped onto camel-case fields. There are six booleans, and enable is the
 * only one whose JSON key is its own field name. A missing key leaves its flag false, so callers
 * cannot tell an unsupported feature from one that was not reported.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LowPowerCap implements Serializable {
    /**
     * Read from "record_strategy"; unlike the flags below it, the field name has no support
     * prefix.
     */
    @SerializedName("record_strategy")
    private boolean recordStrategy;
    private boolean enable;
    /**
     * Maps "person_track", and isSupportPersonTrack returns it.
     */
    @SerializedName("person_track")
    private boolean supportPersonTrack;
    @SerializedName("record_param_enable")
    private boolean supportRecordParamEnable;
    /**
     * The key "humanfilter" is one word with no underscore, unlike the keys around it.
     */
    @SerializedName("humanfilter")
    private boolean supportHumanFilterEnable;
    /**
     * Gson matches "pir_interval_changable" character for character, so the annotation must keep
     * exactly this spelling.
     */
    @SerializedName("pir_interval_changable")
    private boolean supportPirIntervalEnable;

    public LowPowerCap() {
    }

    /**
     * Arguments follow the field order; with six booleans in a row, swapped arguments compile
     * without error.
     */
    public LowPowerCap(boolean recordStrategy, boolean enable, boolean supportPersonTrack, boolean supportRecordParamEnable, boolean supportHumanFilterEnable, boolean supportPirIntervalEnable) {
        this.recordStrategy = recordStrategy;
        this.enable = enable;
        this.supportPersonTrack = supportPersonTrack;
        this.supportRecordParamEnable = supportRecordParamEnable;
        this.supportHumanFilterEnable = supportHumanFilterEnable;
        this.supportPirIntervalEnable = supportPirIntervalEnable;
    }

    public boolean isRecordStrategy() {
        return recordStrategy;
    }

    public void setRecordStrategy(boolean recordStrategy) {
        this.recordStrategy = recordStrategy;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSupportPersonTrack() {
        return supportPersonTrack;
    }

    public void setSupportPersonTrack(boolean supportPersonTrack) {
        this.supportPersonTrack = supportPersonTrack;
    }

    public boolean isSupportRecordParamEnable() {
        return supportRecordParamEnable;
    }

    public void setSupportRecordParamEnable(boolean supportRecordParamEnable) {
        this.supportRecordParamEnable = supportRecordParamEnable;
    }

    public boolean isSupportHumanFilterEnable() {
        return supportHumanFilterEnable;
    }

    public void setSupportHumanFilterEnable(boolean supportHumanFilterEnable) {
        this.supportHumanFilterEnable = supportHumanFilterEnable;
    }

    public boolean isSupportPirIntervalEnable() {
        return supportPirIntervalEnable;
    }

    public void setSupportPirIntervalEnable(boolean supportPirIntervalEnable) {
        this.supportPirIntervalEnable = supportPirIntervalEnable;
    }

    /**
     * Prints Java field names, not JSON keys.
     */
    @Override
    public String toString() {
        return "LowPowerCap{" +
                "recordStrategy=" + recordStrategy +
                ", enable=" + enable +
                ", supportPersonTrack=" + supportPersonTrack +
                ", supportRecordParamEnable=" + supportRecordParamEnable +
                ", supportHumanFilterEnable=" + supportHumanFilterEnable +
                ", supportPirIntervalEnable=" + supportPirIntervalEnable +
                '}';
    }
}
