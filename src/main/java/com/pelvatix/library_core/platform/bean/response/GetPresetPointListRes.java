/*
 * Response listing a device's preset points. Data holds PresetPointInfo wrapping an ArrayList of
 * CollectionModel. Each model pairs a server row id with the device-side preset slot, a default
 * flag, a display name, a picture path and the owning device uid. The full constructor lets client
 * code build entries locally with the same shape as parsed ones.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 预置点(收藏点)列表返回
 */
public class GetPresetPointListRes extends BaseRes<GetPresetPointListRes.PresetPointInfo> {
    /**
     * Wrapper matching the JSON object under data.
     */
    public static class PresetPointInfo {
        /**
         * Null when the key is missing rather than empty.
         */
        private ArrayList<CollectionModel> records;

        public ArrayList<CollectionModel> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<CollectionModel> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "PresetPointInfo{" +
                    "records=" + records +
                    "}";
        }
    }

    /**
     * One preset entry. The id and presetIndex fields are separate numbers and must not be
     * confused with each other.
     */
    public static class CollectionModel {
        /**
         * Row id used by the server.
         */
        private int id;
        /**
         * Slot number on the device, kept apart from id.
         */
        private int presetIndex;
        /**
         * Int flag rather than a boolean. A missing key reads as 0.
         */
        private int isDefault;
        private String name;
        private String picPath;
        /**
         * String identifier of the device that owns this preset.
         */
        private String uid;

        /**
         * No-arg constructor used by reflective mappers. It leaves the ints at 0 and the strings
         * null.
         */
        public CollectionModel() {
        }

        /**
         * Argument order is id, presetIndex, isDefault, then name, picPath, uid. The first three
         * are all ints, so swapping them still compiles, for example passing (3, 7, …) versus (7,
         * 3, …) exchanges the row id and the slot without any error.
         */
        public CollectionModel(int id, int presetIndex, int isDefault, String name, String picPath, String uid) {
            this.id = id;
            this.presetIndex = presetIndex;
            this.isDefault = isDefault;
            this.name = name;
            this.picPath = picPath;
            this.uid = uid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPresetIndex() {
            return presetIndex;
        }

        public void setPresetIndex(int presetIndex) {
            this.presetIndex = presetIndex;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            return "CollectionModel{" +
                    "id=" + id +
                    ", presetIndex=" + presetIndex +
                    ", isDefault=" + isDefault +
                    ", name=" + name +
                    ", picPath=" + picPath +
                    ", uid=" + uid +
                    "}";
        }
    }
}
