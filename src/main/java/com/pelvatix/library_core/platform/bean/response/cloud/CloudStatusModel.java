/*
 * Wraps a single int cloud service status code that is set through the constructor or setter and
 * returned unchanged by getCloudStatus. Nothing keeps it within the listed codes.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

public class CloudStatusModel {
    private int cloudStatus;

    public CloudStatusModel(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }


    /**
     * 获取云服务状态
     * 00:未开通
     * 01:开通未绑定
     * 02:已绑定，已启用
     * 03:已绑定，已禁用
     * 10:欠费限制
     * 11:流量达上限
     * 99:异常 (默认)
     */
    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    @Override
    public String toString() {
        return "CloudStatusModel{" +
                "cloudStatus=" + cloudStatus +
                '}';
    }
}
