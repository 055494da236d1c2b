/*
 * Response listing the users a device is shared with. Data holds SharedUserInfoList wrapping an
 * ArrayList of DeviceShareUser, and each entry carries an int permission level. The user type is
 * Serializable and has a full constructor, so it serves both parsed rows and locally built
 * entries.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 设备分享用户列表返回：purview为1表示可操作设备
 */
public class GetSharedListRes extends BaseRes<GetSharedListRes.SharedUserInfoList> {
    /**
     * Wrapper under data. The list field is null when absent.
     */
    public static class SharedUserInfoList {
        private ArrayList<DeviceShareUser> list;

        public ArrayList<DeviceShareUser> getList() {
            return list;
        }

        public void setList(ArrayList<DeviceShareUser> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "SharedUserInfoList{" +
                    "list=" + list +
                    "}";
        }
    }

    /**
     * Serializable so one share entry can be serialized whole. All its fields are Strings or an
     * int.
     */
    public static class DeviceShareUser implements Serializable {
        private String id;
        private String phone;
        private String remarkName;
        /**
         * Primitive int, so an absent key reads as 0. Only 1 grants operation, so any other value
         * does not.
         */
        private int purview;

        /**
         * No-arg constructor used by reflective mappers. It leaves purview at 0.
         */
        public DeviceShareUser() {
        }

        /**
         * The first three parameters are all Strings, so an argument-order slip compiles silently.
         */
        public DeviceShareUser(String id, String phone, String remarkName, int purview) {
            this.id = id;
            this.phone = phone;
            this.remarkName = remarkName;
            this.purview = purview;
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

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public int getPurview() {
            return purview;
        }

        public void setPurview(int purview) {
            this.purview = purview;
        }

        @Override
        public String toString() {
            return "DeviceShareUser{" +
                    "id=" + id +
                    ", phone=" + phone +
                    ", remarkName=" + remarkName +
                    ", purview=" + purview +
                    "}";
        }
    }
}
