/*
 * Holds the AlarmRoi part of an Alarm: an enable flag and a list of camid integers, read from JSON
 * keys of the same names because neither name is overridden.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;
import java.util.ArrayList;

public class AlarmRoi implements Serializable {
    private boolean enable;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    private ArrayList<Integer> camid;

    public AlarmRoi() {
    }

    public AlarmRoi(boolean enable, ArrayList<Integer> camid) {
        this.enable = enable;
        this.camid = camid;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public ArrayList<Integer> getCamid() {
        return camid;
    }

    public void setCamid(ArrayList<Integer> camid) {
        this.camid = camid;
    }

    @Override
    public String toString() {
        return "AlarmRoi{" +
                "enable=" + enable +
                ", camid=" + camid +
                '}';
    }
}
