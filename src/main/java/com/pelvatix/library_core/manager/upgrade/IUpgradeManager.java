/*
 * Declares firmware and app-version operations; each returns void and reports through the callback
 * passed last.
 */
package com.pelvatix.library_core.manager.upgrade;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IUpdateCallback;

/**
 * Device firmware versions and upgrades, and the app's latest version.
 */
public interface IUpgradeManager {

    void getDeviceSoft(String uid, IDeviceUpdateInfoCallback callback);

    void setDeviceUpdate(String uid, IResultCallback callback);

    void getDeviceUpdateStatus(String uid, IDeviceUpdateStatusCallback callback);

    /**
     * platform is an int code passed through as given, along with the package name.
     */
    void getLastedAppVersion(String packageName, int platform, IUpdateCallback callback);
}
