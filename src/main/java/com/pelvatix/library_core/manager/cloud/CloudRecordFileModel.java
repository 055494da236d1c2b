/*
 * Holds one cloud recording entry as a mutable record: a time span, a file path, optional cover
 * and m3u8 paths, the server it belongs to, and a list of child entries of the same type, so
 * entries can nest into a tree. Most fields are public and also have getter/setter pairs, so
 * direct writes and setter calls change the same state. The three private flags and the duration
 * are reachable only through their accessors. Nothing here derives one field from another, so
 * callers must keep them consistent.
 */
package com.pelvatix.library_core.manager.cloud;

import com.pelvatix.library_core.platform.bean.response.cloud.CloudServer;

import java.util.ArrayList;

public class CloudRecordFileModel {
    public int type;
    /**
     * Starts as an empty list rather than null, so a fresh model can be appended to at once;
     * setSubList can still replace it with null.
     */
    public ArrayList<CloudRecordFileModel> subList = new ArrayList<>();
    /**
     * Kept separately from m3u8Path; neither setter updates the other, so a true flag with a null
     * path is possible.
     */
    public boolean hasM3u8Path = false;
    public long beginTime;
    public long endTime;
    public String filePath;
    public String coverPath;
    public int serverId;
    public String m3u8Path;
    public CloudServer cloudServer;
    private boolean isProxyMode = false;
    /**
     * Not computed from beginTime and endTime; it stays 0 until setTotalDuration is called.
     */
    private long totalDuration;
    private boolean isLocalBlackScreen = false;
    public long getTotalDuration() {
        return totalDuration;
    }
    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }
    public CloudServer getCloudServer() {
        return cloudServer;
    }
    public void setCloudServer(CloudServer cloudServer) {
        this.cloudServer = cloudServer;
    }
    public long getBeginTime() {
        return beginTime;
    }
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }
    public long getEndTime() {
        return endTime;
    }
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public String getFilePath() {
        return filePath;
    }
    public String getCoverPath() {
        return coverPath;
    }
    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
    public int getServerId() {
        return serverId;
    }
    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
    public String getM3u8Path() {
        return m3u8Path;
    }
    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    /**
     * Returns the live list, not a copy, so adding to it changes this model's children.
     */
    public ArrayList<CloudRecordFileModel> getSubList() {
        return subList;
    }
    /**
     * Stores the given reference as is, so later changes to that list show through this model.
     */
    public void setSubList(ArrayList<CloudRecordFileModel> subList) {
        this.subList = subList;
    }
    public boolean isHasM3u8Path() {
        return hasM3u8Path;
    }
    public void setHasM3u8Path(boolean hasM3u8Path) {
        this.hasM3u8Path = hasM3u8Path;
    }
    public boolean isProxyMode() {
        return isProxyMode;
    }
    public void setProxyMode(boolean proxyMode) {
        isProxyMode = proxyMode;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isLocalBlackScreen() {
        return isLocalBlackScreen;
    }

    public void setLocalBlackScreen(boolean localBlackScreen) {
        isLocalBlackScreen = localBlackScreen;
    }

    /**
     * Leaves every field at its Java default: numbers 0, strings and cloudServer null, flags
     * false, subList empty.
     */
    public CloudRecordFileModel() {}
    /**
     * Sets six fields; coverPath, m3u8Path, serverId, totalDuration, hasM3u8Path and proxy mode
     * keep their defaults, so serverId, for example, stays 0.
     */
    public CloudRecordFileModel(long beginTime, long endTime, int type, String filePath, CloudServer cloudServer, boolean isLocalBlackScreen) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.type = type;
        this.filePath = filePath;
        this.cloudServer = cloudServer;
        this.isLocalBlackScreen = isLocalBlackScreen;
    }


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("CloudRecordFileModel{");
        sb.append("beginTime=").append(beginTime);
        sb.append(", endTime=").append(endTime);
        sb.append(", filePath='").append(filePath).append('\'');
        sb.append(", coverPath='").append(coverPath).append('\'');
        sb.append(", serverId=").append(serverId);
        sb.append(", type=").append(type);
        sb.append(", cloudServer=").append(cloudServer);
        // ArrayList's toString calls toString on each child, so nested entries print recursively
        // and a deep tree gives a long string; a null subList prints as null.
        sb.append(", subList=").append(subList);
        sb.append(", hasM3u8Path=").append(hasM3u8Path);
        sb.append(", m3u8Path='").append(m3u8Path).append('\'');
        sb.append(", isProxyMode=").append(isProxyMode);
        sb.append(", totalDuration=").append(totalDuration);
        sb.append(", isLocalBlackScreen=").append(isLocalBlackScreen);
        sb.append('}');
        return sb.toString();
    }
}
