/*
 * Response listing the users assigned to a device's call button. Data holds a
 * DeviceCallSettingList wrapping an ArrayList of DeviceCallSettingUserModel. The model also has a
 * full constructor and a Serializable marker, so the same type serves both parsed server rows and
 * entries built or passed around on the client.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 设备呼叫按键设置列表返回
 */
public class GetDeviceCallSettingListRes extends BaseRes<GetDeviceCallSettingListRes.DeviceCallSettingList> {
    /**
     * Wrapper matching the JSON object that sits under data.
     */
    public static class DeviceCallSettingList {
        /**
         * Declared as a concrete ArrayList, so code that edits the list in place keeps the same
         * type. The field is null if the key is absent, not an empty list.
         */
        private ArrayList<DeviceCallSettingUserModel> callSettings;

        public ArrayList<DeviceCallSettingUserModel> getCallSettings() {
            return callSettings;
        }

        public void setCallSettings(ArrayList<DeviceCallSettingUserModel> callSettings) {
            this.callSettings = callSettings;
        }

        @Override
        public String toString() {
            return "DeviceCallSettingList{" +
                    "callSettings=" + callSettings +
                    "}";
        }
    }

    /**
     * Implements java.io.Serializable so a whole entry can be serialized as one object. Every
     * field is a String or a boolean, so nothing blocks serialization.
     */
    public static class DeviceCallSettingUserModel implements Serializable {
        private String id;
        private String phone;
        private String userId;
        private String remarkName;
        /**
         * Primitive boolean that defaults to false when the key is absent or when the no-arg
         * constructor is used.
         */
        private boolean selected;

        /**
         * No-arg constructor used by reflective mappers. It leaves every string null and selected
         * false.
         */
        public DeviceCallSettingUserModel() {
        }

        /**
         * Takes arguments in the order id, phone, userId, remarkName, selected. The first four are
         * all Strings, so swapping two of them still compiles and silently stores wrong values.
         */
        public DeviceCallSettingUserModel(String id, String phone, String userId, String remarkName, boolean selected) {
            this.id = id;
            this.phone = phone;
            this.userId = userId;
            this.remarkName = remarkName;
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "DeviceCallSettingUserModel{" +
                    "id=" + id +
                    ", phone=" + phone +
                    ", userId=" + userId +
                    ", remarkName=" + remarkName +
                    ", selected=" + selected +
                    "}";
        }
    }
}
