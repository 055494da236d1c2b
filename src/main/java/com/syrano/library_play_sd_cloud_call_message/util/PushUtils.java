/*
 * Maps the device ROM, detected through RomUtils, to an integer app code.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

public final class PushUtils {

    public static boolean isHuaWei() {
        return RomUtils.isHuawei();
    }

    public static boolean isHonor() {
        return RomUtils.isHonor();
    }

    public static boolean isXiaomi() {
        return RomUtils.isXiaoMi();
    }

    public static boolean isVivo() {
        return RomUtils.isVivo();
    }

    public static boolean isOppo() {
        return RomUtils.isOppo();
    }

    public static int getAppCode() {
        if ("aikanyunpro_hongjing".equals("aikanyunpro_google")) {
            return 307;
        }

        // The checks run in a fixed order and the first match returns. A device matching none of
        // them gets 3.
        if (isHuaWei()) {
            return 301;
        }

        if (isHonor()) {
            return 302;
        }

        if (isXiaomi()) {
            return 303;
        }

        if (isOppo()) {
            return 304;
        }

        if (isVivo()) {
            return 305;
        }

        return 3;
    }

}
