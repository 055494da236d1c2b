/*
 * Holds a device's keep-alive settings: an id, a uid, a host, a list of place codes and a reset
 * flag. Every field is public and also has a getter and setter. The constructor fills all fields
 * in one call, and toString prints them for logging.
 */
package com.syrano.library_play_sd_cloud_call_message.widget.bean;

import java.util.ArrayList;

public class KeepAliveBean {

    public int id;//设备唯一标识
    public String uid;//设备ID
    public String ddnsHost;//DDNS域名或IP地址
    public ArrayList<Integer> needKeepAlivePlaceList;//需要服务器进行保活模式操作的地区列表
    public boolean isReset;

    public KeepAliveBean(int id, String uid, String ddnsHost, ArrayList<Integer> needKeepAlivePlaceList, boolean isReset) {
        this.id = id;
        this.uid = uid;
        this.ddnsHost = ddnsHost;
        // Only the reference is stored, so later changes the caller makes to the list show up here
        // too.
        this.needKeepAlivePlaceList = needKeepAlivePlaceList;
        this.isReset = isReset;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDdnsHost() {
        return ddnsHost;
    }

    public void setDdnsHost(String ddnsHost) {
        this.ddnsHost = ddnsHost;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ArrayList<Integer> getNeedKeepAlivePlaceList() {
        return needKeepAlivePlaceList;
    }

    public void setNeedKeepAlivePlaceList(ArrayList<Integer> needKeepAlivePlaceList) {
        // As in the constructor, the given list is shared rather than copied, and null is
        // accepted.
        this.needKeepAlivePlaceList = needKeepAlivePlaceList;
    }

    public boolean isReset() {
        return isReset;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }

    @Override
    public String toString() {
        // A null field prints as "null", and the list prints through ArrayList's own toString.
        return "KeepAliveBean{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", ddnsHost='" + ddnsHost + '\'' +
                ", needKeepAlivePlaceList=" + needKeepAlivePlaceList +
                ", isReset=" + isReset +
                '}';
    }
}
