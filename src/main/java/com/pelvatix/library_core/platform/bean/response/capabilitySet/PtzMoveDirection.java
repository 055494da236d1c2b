/*
 * Holds one entry of the PTZ move-direction list: three ints read from the keys "camid", "ptzid"
 * and "value". Gson leaves any missing one at 0, so a reported 0 and an absent key look the same.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class PtzMoveDirection implements Serializable {
    private int camid;
    private int ptzid;
    /**
     * Kept as a raw int; no range or meaning is checked here.
     */
    private int value;

    public PtzMoveDirection() {
    }

    public PtzMoveDirection(int camid, int ptzid, int value) {
        this.camid = camid;
        this.ptzid = ptzid;
        this.value = value;
    }

    public int getCamid() {
        return camid;
    }

    public void setCamid(int camid) {
        this.camid = camid;
    }

    public int getPtzid() {
        return ptzid;
    }

    public void setPtzid(int ptzid) {
        this.ptzid = ptzid;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "PtzMoveDirection{" +
                "camid=" + camid +
                ", ptzid=" + ptzid +
                ", value=" + value +
                '}';
    }
}
