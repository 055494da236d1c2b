/*
 * Holds the PIR detection settings that DeviceUploadParam.getPir parses out of the device's JSON
 * text. Each JSON key maps to the field of the same name.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class is Serializable, but writing an instance still fails unless every DefenseModel in
 * pir_deployed_scheme is itself Serializable.
 */
public class PirData implements Serializable {
    private int pir_enable;
    private int pir_sensitivity;
    private int pir_interval;
    private ArrayList<DefenseModel> pir_deployed_scheme;

    /**
     * Gson can use this no-argument constructor. Any key absent from the JSON leaves its int at 0
     * and the scheme list null.
     */
    public PirData(){}

    /**
     * The list reference is stored directly, not copied, so later changes to the caller's list
     * show up in this object.
     */
    public PirData(int pir_enable, int pir_sensitivity, int pir_interval, ArrayList<DefenseModel> pir_deployed_scheme) {
        this.pir_enable = pir_enable;
        this.pir_sensitivity = pir_sensitivity;
        this.pir_interval = pir_interval;
        this.pir_deployed_scheme = pir_deployed_scheme;
    }

    public int getPir_enable() {
        return pir_enable;
    }

    public void setPir_enable(int pir_enable) {
        this.pir_enable = pir_enable;
    }

    public int getPir_interval() {
        return pir_interval;
    }

    public void setPir_interval(int pir_interval) {
        this.pir_interval = pir_interval;
    }

    public int getPir_sensitivity() {
        return pir_sensitivity;
    }

    public void setPir_sensitivity(int pir_sensitivity) {
        this.pir_sensitivity = pir_sensitivity;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object's state.
     */
    public ArrayList<DefenseModel> getPir_deployed_scheme() {
        return pir_deployed_scheme;
    }

    public void setPir_deployed_scheme(ArrayList<DefenseModel> pir_deployed_scheme) {
        this.pir_deployed_scheme = pir_deployed_scheme;
    }

    @Override
    public String toString() {
        return "PirData{" +
                "pir_enable=" + pir_enable +
                ", pir_sensitivity=" + pir_sensitivity +
                ", pir_deployed_scheme=" + pir_deployed_scheme +
                '}';
    }
}
