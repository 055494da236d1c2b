/*
 * Reads fields of the locally stored user from ZtAppSdk's user manager. Each getter fetches the
 * user again on every call and never returns null: a missing user or a null field gives "".
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.login.User;

public class LocalUserInfoUtil {
    public static User getLocalUserInfo() {
        return ZtAppSdk.getInstance().getUserManager().getLocalUserInfo();
    }

    public static String getNickName() {
        // Returns "" if either the user or the nickname is null. getPhone, getUserId and getWxId
        // follow the same pattern.
        return ZtAppSdk.getInstance().getUserManager().getLocalUserInfo() == null ? "" : ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getNickName() == null ? "" : ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getNickName();
    }

    public static String getPhone() {
        return ZtAppSdk.getInstance().getUserManager().getLocalUserInfo() == null ? "" : ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getPhone() == null ? "" : ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getPhone();
    }


    public static boolean getAdStatusOfUser() {
        // Returns true when no user is stored, and otherwise true for any advertStatus other than
        // 0. For example, a status of 2 gives true and 0 gives false.
        return ZtAppSdk.getInstance().getUserManager().getLocalUserInfo() == null ? true : !(ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getAdvertStatus() == 0);
    }

    public static String getUserId() {
        return ZtAppSdk.getInstance().getUserManager().getLocalUserInfo() == null ? "" : ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getUserId() == null ? "" : ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getUserId();
    }

    public static String getToken() {
        // Handles nulls the same way as the other getters, written as two early returns instead of
        // nested ternaries.
        if (ZtAppSdk.getInstance().getUserManager().getLocalUserInfo() == null) return "";
        if (ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getToken() == null) return "";
        return ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getToken();
    }

    public static String getWxId() {
        return ZtAppSdk.getInstance().getUserManager().getLocalUserInfo() == null ? "" : ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getWxId() == null ? "" : ZtAppSdk.getInstance().getUserManager().getLocalUserInfo().getWxId();
    }
}
