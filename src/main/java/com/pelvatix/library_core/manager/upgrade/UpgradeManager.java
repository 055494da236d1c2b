/*
 * Implements IUpgradeManager with one platform request per call through PlatformObserver. Three
 * methods use request; getDeviceSoft uses requestRaw, so its callback gets the response as
 * delivered rather than res.getData().
 */
package com.pelvatix.library_core.manager.upgrade;

import com.pelvatix.library_core.callback.IDeviceUpdateInfoCallback;
import com.pelvatix.library_core.callback.IDeviceUpdateStatusCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IUpdateCallback;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.PlatformObserver;

/**
 * Upgrade calls on the platform.
 */
public class UpgradeManager implements IUpgradeManager {

    private static final String TAG = UpgradeManager.class.getSimpleName();

    @Override
    public void getDeviceSoft(String uid, IDeviceUpdateInfoCallback callback) {
        PlatformObserver.requestRaw(TAG, PlatformManager.getRequestService().getDeviceSoft(uid), callback::onError,
                callback::onSuccess);
    }

    @Override
    public void setDeviceUpdate(String uid, IResultCallback callback) {
        // Starting an upgrade yields no data, so success calls the no-argument onSuccess.
        PlatformObserver.request(TAG, PlatformManager.getRequestService().setDeviceUpdate(uid), callback::onError,
                res -> callback.onSuccess());
    }

    @Override
    public void getDeviceUpdateStatus(String uid, IDeviceUpdateStatusCallback callback) {
        // A null data field becomes 0, so the callback always gets a number: data null gives
        // onSuccess(0), and data 5 gives onSuccess(5).
        PlatformObserver.request(TAG, PlatformManager.getRequestService().getDeviceUpdateStatus(uid), callback::onError,
                res -> callback.onSuccess(res.getData() == null ? 0 : res.getData()));
    }

    @Override
    public void getLastedAppVersion(String packageName, int platform, IUpdateCallback callback) {
        // Unlike getDeviceUpdateStatus, the data here is forwarded without a null check.
        PlatformObserver.request(TAG, PlatformManager.getRequestService().getLastedAppVersion(packageName, platform),
                callback::onError, res -> callback.onSuccess(res.getData()));
    }
}
