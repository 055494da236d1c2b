/*
 * Holds the PTZ capabilities that Gson reads from capitalised keys: panTilt and zoom booleans,
 * cruise and dlinkage objects, and a list of PtzMoveDirection entries. Absent keys leave the
 * booleans false and the rest null.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PTZ implements Serializable {
    @SerializedName("PanTilt")
    private boolean panTilt;
    @SerializedName("Cruise")
    private Cruise cruise;
    @SerializedName("Zoom")
    private boolean zoom;
    @SerializedName("Dlinkage")
    private Dlinkage dlinkage;
    /**
     * Each entry carries camid, ptzid and value ints; Gson builds one PtzMoveDirection for each
     * array element.
     */
    @SerializedName("Ptz_move_direction")
    private ArrayList<PtzMoveDirection> moveDirection;

    public PTZ() {
    }

    /**
     * Sets four fields only; moveDirection stays null here until setMoveDirection is called.
     */
    public PTZ(boolean panTilt, Cruise cruise, boolean zoom, Dlinkage dlinkage) {
        this.panTilt = panTilt;
        this.cruise = cruise;
        this.zoom = zoom;
        this.dlinkage = dlinkage;
    }

    /**
     * Can return null, both after the four-argument constructor and when "Ptz_move_direction" is
     * absent.
     */
    public ArrayList<PtzMoveDirection> getMoveDirection() {
        return moveDirection;
    }

    public void setMoveDirection(ArrayList<PtzMoveDirection> moveDirection) {
        this.moveDirection = moveDirection;
    }

    public boolean isPanTilt() {
        return panTilt;
    }

    public void setPanTilt(boolean panTilt) {
        this.panTilt = panTilt;
    }

    public Cruise getCruise() {
        return cruise;
    }

    public void setCruise(Cruise cruise) {
        this.cruise = cruise;
    }

    public boolean isZoom() {
        return zoom;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    public Dlinkage getDlinkage() {
        return dlinkage;
    }

    public void setDlinkage(Dlinkage dlinkage) {
        this.dlinkage = dlinkage;
    }

    /**
     * The list prints through ArrayList.toString, which calls toString on each PtzMoveDirection.
     */
    @Override
    public String toString() {
        return "PTZ{" +
                "panTilt=" + panTilt +
                ", cruise=" + cruise +
                ", zoom=" + zoom +
                ", dlinkage=" + dlinkage +
                ", moveDirection=" + moveDirection +
                '}';
    }
}
