/*
 * Wraps a single CamRoiData so it can be passed and logged as one model; the reference is stored
 * as given.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.CamRoiData;

/**
 * 镜头ROI区域
 */
public class CamRoiModel {
    private CamRoiData cam_roi;

    public CamRoiModel() {
    }

    public CamRoiModel(CamRoiData cam_roi) {
        this.cam_roi = cam_roi;
    }

    public CamRoiData getCam_roi() {
        return cam_roi;
    }

    public void setCam_roi(CamRoiData cam_roi) {
        this.cam_roi = cam_roi;
    }

    @Override
    public String toString() {
        // The output embeds CamRoiData's own toString, or null when no data is set.
        return "CamRoiModel{" +
                "cam_roi=" + cam_roi +
                "}";
    }
}
