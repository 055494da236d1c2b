/*
 * Firmware info response whose fields sit on the response object itself rather than under data,
 * which is typed Object. The JSON is therefore expected to carry version, updateVersion and
 * isUpdate at the same level as the shared response fields.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 设备固件信息：当前版本、可升级版本，isUpdate为1表示有新版本
 */
public class GetDeviceSoftInfoRes extends BaseRes<Object> {
    private String version;
    private String updateVersion;
    /**
     * Primitive int, so a missing key reads as 0, meaning no new version.
     */
    private int isUpdate;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Prints only the three fields declared here. Inherited BaseRes fields are left out of the
     * output.
     */
    @Override
    public String toString() {
        return "GetDeviceSoftInfoRes{" +
                "version=" + version +
                ", updateVersion=" + updateVersion +
                ", isUpdate=" + isUpdate +
                "}";
    }
}
