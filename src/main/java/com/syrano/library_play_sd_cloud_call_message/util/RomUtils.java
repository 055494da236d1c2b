/*
 * Tells phone makers apart by case-insensitive substring match of Build.MANUFACTURER and
 * Build.BRAND. Each public check passes one or more names to is(), and a device that matches
 * "honor" is never reported as Huawei.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import android.os.Build;

/**
 * Tells the phone maker's system apart by Build.MANUFACTURER / BRAND, for the vendor push
 * channels and app stores.
 */
public final class RomUtils {

    private static boolean is(String... names) {
        // A null field becomes "" and so matches no name.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        for (String name : names) {
            if (manufacturer.contains(name) || brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei") && !isHonor();
    }

    public static boolean isHonor() {
        return is("honor");
    }

    public static boolean isXiaoMi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }
}
