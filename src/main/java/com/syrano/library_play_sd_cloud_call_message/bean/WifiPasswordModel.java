/*
 * Holds one network's name, password and signal level, all fixed at construction. It is
 * Serializable, so it can be written and read whole with Java serialization.
 */
package com.syrano.library_play_sd_cloud_call_message.bean;

import java.io.Serializable;

/**
 * A remembered Wi-Fi network: its name, password and signal level (0-4).
 */
public class WifiPasswordModel implements Serializable {
    private final String wifiName;
    private final String wifiPwd;
    private final int wifiStrength;

    public WifiPasswordModel(String wifiName, String wifiPwd, int wifiStrength) {
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
        this.wifiStrength = wifiStrength;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public int getWifiStrength() {
        return wifiStrength;
    }

    @Override
    public String toString() {
        // Gives only the name and strength; the password is not part of this text.
        return "WifiPasswordModel{wifiName='" + wifiName + "', wifiStrength=" + wifiStrength + '}';
    }
}
