/*
 * Describes one cloud recording clip: a time range, file and cover paths, a server id and a type.
 * Its equals and hashCode cover the same six fields, so two instances that agree on all of them
 * count as one in hash-based collections and in distinct().
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.util.Objects;

/**
 * 一段云录像文件：时间为毫秒，serverId对应CloudServer
 */
public class RecordFile {
    private long beginTime;
    private long endTime;
    private String filePath;
    private String coverPath;
    private int serverId;
    private int type;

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

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Two entries are the same clip when every field matches: CloudManager's merge of a cached day
     * with a fresh list drops the repeats through this (Stream.distinct).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass() rather than instanceof means a subclass instance is never equal to a
        // plain RecordFile.
        if (o == null || getClass() != o.getClass()) return false;
        RecordFile that = (RecordFile) o;
        // The cheap primitive comparisons run first; Objects.equals then treats two null paths as
        // equal rather than throwing.
        return beginTime == that.beginTime &&
                endTime == that.endTime &&
                serverId == that.serverId &&
                type == that.type &&
                Objects.equals(filePath, that.filePath) &&
                Objects.equals(coverPath, that.coverPath);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal clips share a hash. The fields are
        // mutable, so changing one while the object sits in a HashSet leaves it under a stale
        // hash.
        return Objects.hash(beginTime, endTime, filePath, coverPath, serverId, type);
    }

    @Override
    public String toString() {
        return "RecordFile{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", filePath=" + filePath +
                ", coverPath=" + coverPath +
                ", serverId=" + serverId +
                ", type=" + type +
                "}";
    }
}
