// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its log helper; debug lines are written only when the SDK was initialized in debug mode.
package com.yd.saas.config.utils;

import android.util.Log;

public class LogcatUtil {
    public static boolean isDebug;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
