/*
 * Describes one cloud storage server with its ids, endpoint, bucket, signing details, access key
 * pair, path style, speed server and protocol. It is a plain value holder, filled through the
 * twelve-argument constructor and then read or changed through getters and setters without
 * validation. equals and hashCode cover the same field set, so instances can be compared or used
 * as keys in hash-based collections as long as those fields stay unchanged while stored there.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import java.util.Objects;

/**
 * 云服务信息
 */
public class CloudServer {
    /**
     * 云服务器id
     */
    private int cloudServerId;
    /**
     * 服务器类型
     */
    private int serverType;
    /**
     * 云服务器地址
     */
    private String endPoint;
    /**
     * 桶
     */
    private String bucket;
    /**
     * 签名版本
     */
    private int signVersion;
    /**
     * 签名域
     */
    private String signRegion;
    /**
     * AccessKeyId
     */
    private String accessKeyId;
    /**
     * AccessSecretKey
     */
    private String accessSecretKey;
    /**
     * 协议
     */
    private int oosVersion;
    /**
     * 路径方式 0-虚拟主机模式（默认）1-路径模式
     */
    private int pathStyle;

    /**
     * 加速服务地址
     */
    private String speedServer;

    /**
     * 证书协议 http-明文，https-密文
     */
    private String protocol;

    /**
     * Takes every field, protocol included, in declaration order and stores each argument as
     * given, so a null string or an out-of-range pathStyle passes through unchanged.
     */
    public CloudServer(int cloudServerId, int serverType, String endPoint, String bucket, int signVersion,
                       String signRegion, String accessKeyId, String accessSecretKey,
                       int oosVersion, int pathStyle, String speedServer, String protocol) {
        this.cloudServerId = cloudServerId;
        this.serverType = serverType;
        this.endPoint = endPoint;
        this.bucket = bucket;
        this.signVersion = signVersion;
        this.signRegion = signRegion;
        this.accessKeyId = accessKeyId;
        this.accessSecretKey = accessSecretKey;
        this.oosVersion = oosVersion;
        this.pathStyle = pathStyle;
        this.speedServer = speedServer;
        this.protocol = protocol;
    }

    public int getCloudServerId() {
        return cloudServerId;
    }

    public void setCloudServerId(int cloudServerId) {
        this.cloudServerId = cloudServerId;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public int getSignVersion() {
        return signVersion;
    }

    public void setSignVersion(int signVersion) {
        this.signVersion = signVersion;
    }

    public String getSignRegion() {
        return signRegion;
    }

    public void setSignRegion(String signRegion) {
        this.signRegion = signRegion;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessSecretKey() {
        return accessSecretKey;
    }

    public void setAccessSecretKey(String accessSecretKey) {
        this.accessSecretKey = accessSecretKey;
    }

    public int getOosVersion() {
        return oosVersion;
    }

    public void setOosVersion(int oosVersion) {
        this.oosVersion = oosVersion;
    }

    public int getPathStyle() {
        return pathStyle;
    }

    /**
     * The field comment describes only the values 0 and 1 for pathStyle, but this setter stores
     * any int.
     */
    public void setPathStyle(int pathStyle) {
        this.pathStyle = pathStyle;
    }

    public String getSpeedServer() {
        return speedServer;
    }

    public void setSpeedServer(String speedServer) {
        this.speedServer = speedServer;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return "CloudServer{" +
                "cloudServerId=" + cloudServerId +
                ", serverType=" + serverType +
                ", endPoint='" + endPoint + '\'' +
                ", bucket='" + bucket + '\'' +
                ", signVersion=" + signVersion +
                ", signRegion='" + signRegion + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessSecretKey='" + accessSecretKey + '\'' +
                ", oosVersion=" + oosVersion +
                ", pathStyle=" + pathStyle +
                ", speedServer='" + speedServer + '\'' +
                ", protocol='" + protocol + '\'' +
                '}';
    }

    /**
     * Compares the eleven fields other than protocol: numbers with == and strings through
     * Objects.equals, so two null strings count as equal. Two servers that differ only in protocol
     * are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        // Returns true for the same instance before any field is read.
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CloudServer, which keeps the check symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        CloudServer that = (CloudServer) o;
        return cloudServerId == that.cloudServerId &&
                serverType == that.serverType &&
                signVersion == that.signVersion &&
                oosVersion == that.oosVersion &&
                pathStyle == that.pathStyle &&
                Objects.equals(endPoint, that.endPoint) &&
                Objects.equals(bucket, that.bucket) &&
                Objects.equals(signRegion, that.signRegion) &&
                Objects.equals(accessKeyId, that.accessKeyId) &&
                Objects.equals(accessSecretKey, that.accessSecretKey) &&
                Objects.equals(speedServer, that.speedServer);
    }

    /**
     * Hashes exactly the eleven fields that equals compares, so equal objects always share a hash,
     * and changing protocol leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        return Objects.hash(cloudServerId, serverType, endPoint, bucket, signVersion, signRegion, accessKeyId, accessSecretKey, oosVersion, pathStyle, speedServer);
    }
}
