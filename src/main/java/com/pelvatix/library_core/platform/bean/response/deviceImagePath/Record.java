/*
 * Pairs a device model string with the path of that model's picture; both are plain strings, null
 * until set, and no lookup logic lives here.
 */
package com.pelvatix.library_core.platform.bean.response.deviceImagePath;

/**
 * 设备型号对应的设备图片地址
 */
public class Record {
    private String model;
    private String path;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Record{" +
                "model=" + model +
                ", path=" + path +
                "}";
    }
}
