// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): the device facts and privacy switches it hands to ad networks. The stand-in collects no
// device identifiers: IMEI and MAC are always empty.
package com.yd.saas.config.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

public class DeviceUtil {
    public static boolean isCanUseLocation;
    public static boolean isCanUseIMEI;
    public static boolean isCanUseMac;
    public static boolean enableCollectAppInstallStatus;
    public static boolean deviceHasAccelerometerSensor;

    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void postUI(Runnable runnable) {
        UI.post(runnable);
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static String getImei() {
        return "";
    }

    public static String getMacAddress() {
        return "";
    }
}
