/*
 * Response listing screen background images for a device. Data wraps an ArrayList of
 * DeviceScreenImageModel, and each model keeps the raw int flag plus a boolean view of it.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 设备屏幕背景图列表返回
 */
public class GetDeviceScreenBackgroundRes extends BaseRes<GetDeviceScreenBackgroundRes.DeviceScreenImageList> {
    public static class DeviceScreenImageList {
        /**
         * Null when the key is missing. Callers should not assume an empty list.
         */
        private ArrayList<DeviceScreenImageModel> list;

        public ArrayList<DeviceScreenImageModel> getList() {
            return list;
        }

        public void setList(ArrayList<DeviceScreenImageModel> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DeviceScreenImageList{" +
                    "list=" + list +
                    "}";
        }
    }

    /**
     * One selectable background. The id is an int, unlike the string ids used elsewhere in this
     * package.
     */
    public static class DeviceScreenImageModel {
        private int id;
        private String path;
        /**
         * Raw int flag as sent by the server. A missing key reads as 0.
         */
        private int isEnable;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        @Override
        public String toString() {
            return "DeviceScreenImageModel{" +
                    "id=" + id +
                    ", path=" + path +
                    ", isEnable=" + isEnable +
                    "}";
        }

        /**
         * Boolean view of the raw flag. It is true only when the value equals 1, so isEnable=1
         * gives true while 0 or 2 give false.
         */
        public boolean isEnable() {
            return isEnable == 1;
        }
    }
}
