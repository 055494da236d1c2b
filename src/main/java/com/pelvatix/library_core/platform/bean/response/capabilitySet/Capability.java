/*
 * Local database row that caches a device's capability set as raw JSON. LitePalSupport lets
 * LitePal persist the class and map each field to a column. The key field lets callers compare a
 * stored copy against a fresh one and rewrite the JSON only when the key differs.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import org.litepal.crud.LitePalSupport;

/**
 * 本地缓存的设备能力集(JSON)，capabilityKey变化时更新
 */
public class Capability extends LitePalSupport {
    /**
     * Device uid that a cached row is looked up by.
     */
    private String uid;
    /**
     * Compared with the server's current key. A mismatch means the cached JSON is stale.
     */
    private String capabilityKey;
    /**
     * Whole capability set stored as one JSON string, to be parsed back into Cap by callers.
     */
    private String capabilityJson;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCapabilityKey() {
        return capabilityKey;
    }

    public void setCapabilityKey(String capabilityKey) {
        this.capabilityKey = capabilityKey;
    }

    public String getCapabilityJson() {
        return capabilityJson;
    }

    public void setCapabilityJson(String capabilityJson) {
        this.capabilityJson = capabilityJson;
    }

    @Override
    public String toString() {
        return "Capability{" +
                "uid=" + uid +
                ", capabilityKey=" + capabilityKey +
                ", capabilityJson=" + capabilityJson +
                "}";
    }
}
