/*
 * Serializable holder for a list of WifiPasswordModel entries. The getter and setter pass the list
 * reference straight through, so it may be null, and toString prints whatever the list prints.
 */
package com.syrano.library_play_sd_cloud_call_message.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WifiPasswordListBean implements Serializable {

    private ArrayList<WifiPasswordModel> wifiPasswordModels;

    public ArrayList<WifiPasswordModel> getWifiPasswordModels() {
        return wifiPasswordModels;
    }

    public void setWifiPasswordModels(ArrayList<WifiPasswordModel> wifiPasswordModels) {
        this.wifiPasswordModels = wifiPasswordModels;
    }

    @Override
    public String toString() {
        return "WifiPasswordListBean{" +
                "wifiPasswordModels=" + wifiPasswordModels +
                '}';
    }
}
