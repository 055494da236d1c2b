/*
 * Returns the app's version name, or "" when it is empty or the package lookup fails.
 */
package com.rensatec.smartvision.overseas.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtil {
    public static String getAppVersionName(Context ctx) {
        String verName = "";
        try {
            verName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            if(!TextUtils.isEmpty(verName)&&verName.length()>0){
                return  verName;
            }
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
            return  verName;
    }

}
