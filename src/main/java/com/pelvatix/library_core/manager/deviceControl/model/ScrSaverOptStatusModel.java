/*
 * Wraps one ScrSaverOptData reference in a model with a getter, a setter and toString; the default
 * constructor leaves it null.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;

/**
 * 屏保设置
 */
public class ScrSaverOptStatusModel {
    private ScrSaverOptData scrSaverOptData;

    public ScrSaverOptStatusModel() {
    }

    public ScrSaverOptStatusModel(ScrSaverOptData scrSaverOptData) {
        this.scrSaverOptData = scrSaverOptData;
    }

    public ScrSaverOptData getScrSaverOptData() {
        return scrSaverOptData;
    }

    public void setScrSaverOptData(ScrSaverOptData scrSaverOptData) {
        this.scrSaverOptData = scrSaverOptData;
    }

    @Override
    public String toString() {
        // The nested data appears through ScrSaverOptData's toString, so the detail in the log
        // depends on that class.
        return "ScrSaverOptStatusModel{" +
                "scrSaverOptData=" + scrSaverOptData +
                "}";
    }
}
