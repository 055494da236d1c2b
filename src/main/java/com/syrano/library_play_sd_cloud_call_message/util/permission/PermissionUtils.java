/*
 * Reports whether the app holds certain background pop-up and lock-screen display permissions. Two
 * helpers read an app-op through reflection with fixed op codes, and two read a currentstate
 * column from content provider URIs. The last helper relies only on the overlay permission. The
 * helpers share no state besides the log tag and can be called in any order. On failure the
 * reflection helpers return true, while the provider helpers return false.
 */
package com.syrano.library_play_sd_cloud_call_message.util.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

public class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    /**
     * 小米
     * 获取小米 是否开启了挂后台弹出界面权限
     */
    public static boolean isAllowedBackPopPermissionXiaoMi(Context context) {
        // 通过反射调用 checkOpNoThrow，查询 MIUI 自定义的 op 10021（后台弹出界面）
        AppOpsManager mOp = (AppOpsManager) context.getSystemService(context.APP_OPS_SERVICE);
        // This initial value is never returned: on success it is overwritten, and on failure the
        // method returns early.
        int pom = 0;
        try {
            // Reflection calls the checkOpNoThrow overload that takes an int op code, here 10021,
            // together with the calling uid and package name. The result is compared with
            // MODE_ALLOWED below.
            pom = (Integer) mOp.getClass().getMethod(
                    "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(
                    mOp, 10021, android.os.Process.myUid(), context.getPackageName()
            );
        } catch (Exception e) {
            Log.e(TAG, "not support");
            // Any reflection failure, such as a missing method or an invocation error, is reported
            // as allowed.
            return true;
        }
        //允许
        return pom == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 小米
     * 获取小米 是否开启了在锁屏界面弹出界面权限
     */
    public static boolean isAllowedShowLockViewPermissionXiaoMi(Context mContext) {
        AppOpsManager mOp = (AppOpsManager) mContext.getSystemService(mContext.APP_OPS_SERVICE);
        int pom;
        try {
            // Same reflective checkOpNoThrow call as the method above, but with op code 10020. A
            // failure is likewise treated as allowed.
            pom = ((Integer) (mOp.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE,
                            Integer.TYPE, String.class})
                    .invoke(mOp, new Object[]{Integer.valueOf(10020), Integer.valueOf(android.os.Process
                                    .myUid()),
                            mContext.getPackageName()}))).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            //允许
            return true;
        }
        //允许
        return pom == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * vivo
     * 获取是否开启了后台弹出权限
     */
    public static boolean isAllowedBackPopPermissionVivo(Context context) {
        String pkgName = context.getPackageName();
        // currentstate 为 0 表示允许
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{pkgName};
        try {
            // The query selects the row whose pkgname equals this app's package. A currentstate of
            // 0 returns true. A null cursor, no matching row or any Throwable ends in false.
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentMode = cursor.getInt(cursor.getColumnIndex("currentstate"));
                    cursor.close();
                    return currentMode == 0;
                }
                cursor.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * vivo
     * 获取是否开启了在锁屏显示界面权限
     */
    public static boolean isAllowedShowLockViewPermissionVivo(Context context) {
        String pkgName = context.getPackageName();
        // currentstate 为 0 表示允许
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{pkgName};
        try {
            // Same lookup against a different provider path: only a matching row with currentstate
            // 0 yields true.
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int currentMode = cursor.getInt(cursor.getColumnIndex("currentstate"));
                    cursor.close();
                    return currentMode == 0;
                }
                cursor.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断是否有锁屏界面显示和弹出界面权限
     */
    public static boolean isAllowedBackPopAndShowLockViewPermission(Context mContext) {
        // 以悬浮窗权限作为判断依据
        if (Settings.canDrawOverlays(mContext)) {
            return true;
        }
        return false;
    }
}
