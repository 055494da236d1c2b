package com.syrano.library_play_sd_cloud_call_message.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi state for the add-device flow: whether Wi-Fi is on, the joined network's name
 * and band, and whether location (needed to read the name) is on.
 */
public class WifiUtils {
    private static final WifiUtils INSTANCE = new WifiUtils();
    private WifiManager wifiManager;

    private WifiUtils() {
    }

    public static WifiUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnable() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * The joined network's name without the quotes the system adds; "" when none is known.
     */
    public String getSsid() {
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * True when the joined network is on the 2.4 GHz band (the cameras join no other).
     */
    public boolean is24GHz() {
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null) {
            return false;
        }
        int frequency = info.getFrequency();
        return frequency > 2400 && frequency < 2500;
    }

    public static boolean isOpenGps(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
