// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Some or all of the requested permissions were granted; allGranted says whether all were.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Some were refused; doNotAskAgain when the system will no longer ask for them.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
