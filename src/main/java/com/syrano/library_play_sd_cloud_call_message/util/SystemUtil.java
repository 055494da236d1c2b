package com.syrano.library_play_sd_cloud_call_message.util;

import android.os.Build;

/**
 * Facts about the phone, reached through the single INSTANCE.
 */
public final class SystemUtil {
    public static final SystemUtil INSTANCE = new SystemUtil();

    private SystemUtil() {
    }

    /**
     * The phone's brand, e.g. for ad reports.
     */
    public String getDeviceBrand() {
        return Build.BRAND;
    }
}
