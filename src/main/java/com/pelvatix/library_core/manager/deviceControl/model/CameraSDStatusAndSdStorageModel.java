/*
 * Reports SD card state as four ints: a status, a storage mode, and total and free capacity in
 * megabytes. Values are kept as passed, with a getter and setter for each and a toString for logs.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

/**
 * SD卡状态、录像模式和容量(MB)
 */
public class CameraSDStatusAndSdStorageModel {
    private int sdCardStatus;
    private int sdCardStorageMode;
    /**
     * An int of megabytes reaches 2,147,483,647 MB, about 2 PB, so card sizes fit without
     * overflow.
     */
    private int sdTotalSizeMb;
    private int sdFreeSizeMb;

    public CameraSDStatusAndSdStorageModel() {
    }

    /**
     * Parameter order is status, mode, total, free; all are int, so swapping total and free
     * compiles, and no check keeps free at or below total or either value non-negative.
     */
    public CameraSDStatusAndSdStorageModel(int sdCardStatus, int sdCardStorageMode, int sdTotalSizeMb, int sdFreeSizeMb) {
        this.sdCardStatus = sdCardStatus;
        this.sdCardStorageMode = sdCardStorageMode;
        this.sdTotalSizeMb = sdTotalSizeMb;
        this.sdFreeSizeMb = sdFreeSizeMb;
    }

    public int getSdCardStatus() {
        return sdCardStatus;
    }

    public void setSdCardStatus(int sdCardStatus) {
        this.sdCardStatus = sdCardStatus;
    }

    public int getSdCardStorageMode() {
        return sdCardStorageMode;
    }

    public void setSdCardStorageMode(int sdCardStorageMode) {
        this.sdCardStorageMode = sdCardStorageMode;
    }

    public int getSdTotalSizeMb() {
        return sdTotalSizeMb;
    }

    public void setSdTotalSizeMb(int sdTotalSizeMb) {
        this.sdTotalSizeMb = sdTotalSizeMb;
    }

    public int getSdFreeSizeMb() {
        return sdFreeSizeMb;
    }

    public void setSdFreeSizeMb(int sdFreeSizeMb) {
        this.sdFreeSizeMb = sdFreeSizeMb;
    }

    @Override
    public String toString() {
        return "CameraSDStatusAndSdStorageModel{" +
                "sdCardStatus=" + sdCardStatus +
                ", sdCardStorageMode=" + sdCardStorageMode +
                ", sdTotalSizeMb=" + sdTotalSizeMb +
                ", sdFreeSizeMb=" + sdFreeSizeMb +
                "}";
    }
}
