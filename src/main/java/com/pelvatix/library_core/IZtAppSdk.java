/*
 * Declares the SDK's public contract: one-time setup with a host and app credentials, setting the
 * log file path and switching console and file logging, changing the host, getting each feature
 * manager, and release.
 */
package com.pelvatix.library_core;

import android.content.Context;

import com.pelvatix.library_core.manager.ad.IAdManager;
import com.pelvatix.library_core.manager.alarm.IAlarmMessageManager;
import com.pelvatix.library_core.manager.car.ICarManger;
import com.pelvatix.library_core.manager.cloud.ICloudManager;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceManager.IDeviceManagerManager;
import com.pelvatix.library_core.manager.upgrade.IUpgradeManager;
import com.pelvatix.library_core.manager.user.IUserManager;

public interface IZtAppSdk {

    /**
     * In ZtAppSdk this returns 0 on success, and -1 when the platform network module fails to
     * start with the given host and credentials.
     */
    int initialize(Context context, String ZHost, String appId, String appToken,
                   String appKey, String appSecret, String channel);


    boolean setFileLogPath(String path);
    void switchConsoleLog(boolean enableConsoleLog);
    boolean switchFileLog(boolean enableFileLog);


    boolean changeHost(String ZHost);


    IUserManager getUserManager();
    IDeviceManagerManager getDeviceManagerManager();
    IDeviceControlManager getDeviceControlManager();
    IAdManager getAdManager();
    IUpgradeManager getUpgradeManager();
    IAlarmMessageManager getAlarmMessageManager();
    ICloudManager getCloudManager();
    ICarManger getICarManger();
    void release();


}
