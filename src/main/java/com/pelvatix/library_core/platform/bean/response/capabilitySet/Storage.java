/*
 * Bundles five independent boolean storage flags from a device's capability set. None depends on
 * another, and every flag is false on a fresh instance, so an absent value reads as unsupported.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * 存储能力：TF卡、云存储、SD卡倍速回放/下载/信息上报
 */
public class Storage implements Serializable {
    /**
     * The fields keep the is prefix while the setters drop it (setSupportTFCard). Bean-property
     * tools therefore derive the name supportTFCard, whereas field-based mapping uses
     * isSupportTFCard, so weigh both before renaming.
     */
    private boolean isSupportTFCard;
    private boolean isSupportCloud;
    private boolean isSDRecordSpeed;
    private boolean isSDRecordDownload;
    private boolean isSDInfoReport;

    public boolean isSupportTFCard() {
        return isSupportTFCard;
    }

    public void setSupportTFCard(boolean isSupportTFCard) {
        this.isSupportTFCard = isSupportTFCard;
    }

    public boolean isSupportCloud() {
        return isSupportCloud;
    }

    public void setSupportCloud(boolean isSupportCloud) {
        this.isSupportCloud = isSupportCloud;
    }

    public boolean isSDRecordSpeed() {
        return isSDRecordSpeed;
    }

    public void setSDRecordSpeed(boolean isSDRecordSpeed) {
        this.isSDRecordSpeed = isSDRecordSpeed;
    }

    public boolean isSDRecordDownload() {
        return isSDRecordDownload;
    }

    public void setSDRecordDownload(boolean isSDRecordDownload) {
        this.isSDRecordDownload = isSDRecordDownload;
    }

    public boolean isSDInfoReport() {
        return isSDInfoReport;
    }

    public void setSDInfoReport(boolean isSDInfoReport) {
        this.isSDInfoReport = isSDInfoReport;
    }

    /**
     * Lists all five flags in field order, which is handy when logging a capability set.
     */
    @Override
    public String toString() {
        return "Storage{" +
                "isSupportTFCard=" + isSupportTFCard +
                ", isSupportCloud=" + isSupportCloud +
                ", isSDRecordSpeed=" + isSDRecordSpeed +
                ", isSDRecordDownload=" + isSDRecordDownload +
                ", isSDInfoReport=" + isSDInfoReport +
                "}";
    }
}
