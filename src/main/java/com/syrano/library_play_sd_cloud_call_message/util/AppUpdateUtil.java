/*
 * Opens this app's own listing in an app store, from any Context, by building an ACTION_VIEW
 * intent around the current package name. A chain of PushUtils checks, tested in order, picks
 * either a store deep-link scheme tied to one store package through setPackage, or an https
 * details page with no package set. If startActivity throws ActivityNotFoundException, the catch
 * block retries. When isOppo is true it tries MARKET_PACKAGE_OPPO_2 and then the web page;
 * otherwise it goes straight to the web page.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvatix.library_core.logger.ZtLog;

/**
 * @Description:跳转应用市场工具类
 */
public class AppUpdateUtil {

    private static final String TAG = AppUpdateUtil.class.getSimpleName();
    private static final String MARKET_PACKAGE_XIAOMI = "com.xiaomi.market";
    /**
     * This name and the ones through MARKET_PACKAGE_VIVO go to setPackage, so only that store app
     * may handle the deep link. If it is not installed, startActivity throws
     * ActivityNotFoundException and the fallback runs.
     */
    private static final String MARKET_PACKAGE_HUAWEI = "com.huawei.appmarket";
    private static final String MARKET_PACKAGE_HONOR = "com.hihonor.appmarket";
    private static final String MARKET_PACKAGE_OPPO = "com.heytap.market";
    private static final String MARKET_PACKAGE_OPPO_2 = "com.oppo.market";
    private static final String MARKET_PACKAGE_VIVO = "com.bbk.appstore";

    /**
     * 跳转应用市场
     */
    public static void launchAppMarket(Context context) {
        try {
            // The package name is the only variable part of every URI, so the store opens on this
            // app's own page.
            String packageName = context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Only the first check that returns true takes effect, so the order of these branches
            // decides the store when more than one check matches.
            if (PushUtils.isHuaWei()) {
                intent.setData(Uri.parse("appmarket://details?id=" + packageName));
                intent.setPackage(MARKET_PACKAGE_HUAWEI);
            } else if (PushUtils.isHonor()) {
                intent.setData(Uri.parse("honormarket://details?id=" + packageName));
                intent.setPackage(MARKET_PACKAGE_HONOR);
            } else if (PushUtils.isXiaomi()) {
                ZtLog.getInstance().e(TAG, "web market 小米跳转到Web版应用商城");
                // No setPackage here, so any installed handler for https links can open the page,
                // and this branch does not depend on a store app.
                intent.setData(Uri.parse("https://app.mi.com/details?id=" + packageName));
            } else if (PushUtils.isVivo()) {
                intent.setData(Uri.parse("vivomarket://details?id=" + packageName));
                intent.setPackage(MARKET_PACKAGE_VIVO);
            } else if (PushUtils.isOppo()) {
                // This scheme carries the package under the query key packagename rather than id,
                // and the retry below reuses the same form.
                intent.setData(Uri.parse("oppomarket://details?packagename=" + packageName));
                intent.setPackage(MARKET_PACKAGE_OPPO);
            } else {
                ZtLog.getInstance().e(TAG, "web market 跳转到Web版应用商城");
                intent.setData(Uri.parse("https://app.mi.com/details?id=" + packageName));
            }
            // A Context that is not an Activity cannot start an activity without
            // FLAG_ACTIVITY_NEW_TASK, and this method accepts any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ZtLog.getInstance().e(TAG, "launch app market");
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is handled. An exception thrown by the web-link
            // startActivity calls in this block, other than the guarded retry, reaches the caller.
            ZtLog.getInstance().e(TAG, "Unable to launch market deep link, opening web link 11111");
            // isOppo is asked again here, so the same URI gets a second try against the alternate
            // store package before the web page is used.
            if (PushUtils.isOppo()) {
                try {
                    String packageName = context.getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("oppomarket://details?packagename=" + packageName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(MARKET_PACKAGE_OPPO_2);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e1) {
                    ZtLog.getInstance().e(TAG, "Unable to launch market deep link, opening web link 2222");
                    // Last resort for this path: a plain https page with no package, so any
                    // browser can take it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.mi.com/details?id=" + context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.mi.com/details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

}
