/*
 * Bind-device reply whose payload is a nested holder of two strings, the device's default name and
 * wanip, reached through getData().
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * 绑定设备返回：设备默认名称和设备所在的服务地址(wanip)
 */
public class BindDeviceRes extends BaseRes<BindDeviceRes.DeviceBindInfo> {
    /**
     * Static, so it can be created on its own without any BindDeviceRes instance.
     */
    public static class DeviceBindInfo {
        private String defaultName;
        private String wanip;

        public String getDefaultName() {
            return defaultName;
        }

        public void setDefaultName(String defaultName) {
            this.defaultName = defaultName;
        }

        public String getWanip() {
            return wanip;
        }

        public void setWanip(String wanip) {
            this.wanip = wanip;
        }

        @Override
        public String toString() {
            return "DeviceBindInfo{" +
                    "defaultName=" + defaultName +
                    ", wanip=" + wanip +
                    "}";
        }
    }
}
