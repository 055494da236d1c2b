// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the OAID switch; the stand-in reads no advertising id.
package com.yd.saas.config.utils;

public class OaidUtils {
    public static boolean isIsCanUseOAID() {
        return false;
    }

    public static String getOaid() {
        return "";
    }
}
