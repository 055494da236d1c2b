package com.selvenex.ipcam;

import android.util.Log;

/**
 * The camera SDK's log: every SDK class logs through here, so one switch silences it all.
 * Verbose and debug lines (one per frame in the workers) are kept out unless bDebug is set.
 */
public class MyLog {
    public static boolean bDebug = false;

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (bDebug)
            Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (bDebug)
            Log.v(tag, msg);
    }
}
