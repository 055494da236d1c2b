/*
 * Extends LitePalSupport so LitePal can store and look up these records. Each record pairs a uid
 * and a date string with the path of the file holding that day's list and a request time.
 */
package com.pelvatix.library_core.manager.cloud;

import org.litepal.crud.LitePalSupport;

/**
 * 某设备某天云录像列表的本地缓存：列表JSON存在jsonDataPath文件中
 */
public class CloudLoadModel extends LitePalSupport {
    private String uid;
    private String date;
    /**
     * The row holds only a path, so the JSON itself lives in a file, not in the database.
     */
    private String jsonDataPath;
    /**
     * Defaults to 0 on a new object until setLastRequestTime is called.
     */
    private long lastRequestTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJsonDataPath() {
        return jsonDataPath;
    }

    public void setJsonDataPath(String jsonDataPath) {
        this.jsonDataPath = jsonDataPath;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    @Override
    public String toString() {
        return "CloudLoadModel{" +
                "uid=" + uid +
                ", date=" + date +
                ", jsonDataPath=" + jsonDataPath +
                ", lastRequestTime=" + lastRequestTime +
                "}";
    }
}
