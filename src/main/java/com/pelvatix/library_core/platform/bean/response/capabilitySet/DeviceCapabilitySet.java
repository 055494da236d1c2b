/*
 * Holds the top-level capability response: Gson reads "DevInfo", "Cap" and "FacModel" into the
 * matching fields, and "self" by its own field name. Each part is read on its own, so any of them
 * can be null when its key is missing.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceCapabilitySet implements Serializable {
    @SerializedName("DevInfo")
    private DevInfo devInfo;
    @SerializedName("Cap")
    private Cap cap;
    @SerializedName("FacModel")
    private String facModel;
    /**
     * Has no annotation, so the JSON key is exactly "self"; the value is kept as a raw string.
     */
    private String self;


    public DeviceCapabilitySet() {
    }


    public DeviceCapabilitySet(DevInfo devInfo, Cap cap, String facModel, String self) {
        this.devInfo = devInfo;
        this.cap = cap;
        this.facModel = facModel;
        this.self = self;
    }

    public String getFacModel() {
        return facModel;
    }

    public void setFacModel(String facModel) {
        this.facModel = facModel;
    }

    public void setDevInfo(DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    public DevInfo getDevInfo() {
        return devInfo;
    }

    public void setCap(Cap cap) {
        this.cap = cap;
    }

    public Cap getCap() {
        return cap;
    }

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    /**
     * Prints the fields in a different order from their declaration, with DevInfo and Cap labelled
     * by their JSON keys.
     */
    @Override
    public String toString() {
        return "DeviceCapabilitySet{" +
                "DevInfo=" + devInfo +
                ", Cap=" + cap +
                ", self=" + self +
                ", FacModel='" + facModel + '\'' +
                '}';
    }
}
