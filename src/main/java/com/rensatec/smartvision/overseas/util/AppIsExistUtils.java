/*
 * Checks whether particular third-party apps are installed by asking PackageManager for each
 * package's info. A lookup that succeeds returns true, and NameNotFoundException returns false.
 * The three methods work the same way and differ only in the package name they query.
 */
package com.rensatec.smartvision.overseas.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * APP是否存在工具类
 */
public class AppIsExistUtils {
    /**
     * 判断是否安装微信
     */
    public static boolean isWeiXinClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            // Only whether this lookup throws matters; the returned info, including the activities
            // requested by GET_ACTIVITIES, is discarded.
            packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when the package is not installed, or is not visible to this app under
            // Android's package visibility rules.
            return false;
        }
    }

    /**
     * 判断是否安装QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            packageManager.getPackageInfo("com.tencent.mobileqq", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否安装微博
     */
    public static boolean isWeiboClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            packageManager.getPackageInfo("com.sina.weibo", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
