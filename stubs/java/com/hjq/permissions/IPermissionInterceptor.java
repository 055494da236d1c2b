// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Hooks around a permission request. "from" is the caller's scene code given to
 * XXPermissions.from(int) (0 when none was given); interceptors use it to word their explanation.
 */
public interface IPermissionInterceptor {

    /**
     * Starts the request; an interceptor may explain first, then call XXPermissions.launch.
     */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, int from,
                                         OnPermissionCallback callback) {
        XXPermissions.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                          List<String> grantedPermissions, boolean allGranted,
                                          OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> deniedPermissions, boolean doNotAskAgain,
                                         OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }

    default void finishPermissionRequest(Activity activity, List<String> allPermissions,
                                         boolean skipRequest, OnPermissionCallback callback) {
    }
}
