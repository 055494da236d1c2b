/*
 * Provides the SDK entry point as one shared instance, created on the first getInstance call with
 * double-checked locking. initialize stores the caller's context and sets up preferences. It then
 * starts the platform network module with the host and app credentials, and sets up the LitePal
 * database only if that step succeeds. Logging calls go to the ZtLog singleton, and host changes
 * go to PlatformManager. Each feature manager is built on its first request and kept in a static
 * field, so later calls return the same object.
 */
package com.pelvatix.library_core;

import android.content.Context;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.ad.AdManager;
import com.pelvatix.library_core.manager.ad.IAdManager;
import com.pelvatix.library_core.manager.alarm.AlarmMessageManager;
import com.pelvatix.library_core.manager.alarm.IAlarmMessageManager;
import com.pelvatix.library_core.manager.car.CarManger;
import com.pelvatix.library_core.manager.car.ICarManger;
import com.pelvatix.library_core.manager.cloud.CloudManager;
import com.pelvatix.library_core.manager.cloud.ICloudManager;
import com.pelvatix.library_core.manager.deviceControl.DeviceControlManager;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceManager.DeviceManagerManager;
import com.pelvatix.library_core.manager.deviceManager.IDeviceManagerManager;
import com.pelvatix.library_core.manager.upgrade.IUpgradeManager;
import com.pelvatix.library_core.manager.upgrade.UpgradeManager;
import com.pelvatix.library_core.manager.user.IUserManager;
import com.pelvatix.library_core.manager.user.UserManager;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.utils.PreferenceManager;

import org.litepal.LitePal;

public class ZtAppSdk implements IZtAppSdk {

    private static final String TAG = ZtAppSdk.class.getSimpleName();
    private Context context;
    /**
     * Volatile so that a thread reading this outside the lock in getInstance sees the fully built
     * object, not a partly published reference.
     */
    private static volatile IZtAppSdk mSdkInstance;

    /**
     * The synchronized getters below fill these static fields lazily, and nothing in this class
     * clears them, so each one keeps a single manager instance.
     */
    private static IUserManager mUserManager;
    private static IDeviceManagerManager mDeviceManagerManager;
    private static IDeviceControlManager mDeviceControlManager;
    private static IAdManager mAdManager;
    private static IUpgradeManager mUpgradeManager;
    private static IAlarmMessageManager mAlarmMessageManager;
    private static ICloudManager mCloudManager;
    private static ICarManger iCarManger;

    public static IZtAppSdk getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (mSdkInstance == null) {
            synchronized (ZtAppSdk.class) {
                if (mSdkInstance == null) {
                    mSdkInstance = new ZtAppSdk();
                }
            }
        }
        return mSdkInstance;
    }

    /**
     * 初始化
     */
    @Override
    public int initialize(Context context, String ZHost, String appId, String appToken,
                          String appKey, String appSecret, String channel) {
        // Kept so that initDatabase can pass it to LitePal later in this same call.
        this.context = context;
        //初始化支持库
        PreferenceManager.init(context.getApplicationContext());
        //初始化网络模块
        boolean result = PlatformManager.init(ZHost, 25, 25, 25,
                appId, appToken, appKey, channel, appSecret,
                null);
        // Returns before the database is set up, so callers get 0 only when both the network
        // module and LitePal were initialized.
        if (!result) {
            return -1;
        }
        initDatabase();
        return 0;
    }

    /**
     * 设置Log文件路径
     */
    @Override
    public boolean setFileLogPath(String path) {
        return ZtLog.getInstance().initialize(path);
    }

    /**
     * 设置是否显示控制台log
     */
    @Override
    public void switchConsoleLog(boolean isEnable) {
        ZtLog.getInstance().switchConsoleLog(isEnable);
    }

    /**
     * 设置是否显示文件Log
     */
    @Override
    public boolean switchFileLog(boolean isEnable) {
        return ZtLog.getInstance().switchFileLog(isEnable);
    }

    @Override
    public boolean changeHost(String host) {
        return PlatformManager.changeHost(host);
    }

    /**
     * 用户相关
     */
    @Override
    public synchronized IUserManager getUserManager() {
        // The first call creates the manager, and later calls return the stored one. Because the
        // method is synchronized, two threads cannot each create a manager.
        if (mUserManager == null)
            mUserManager = new UserManager();
        return mUserManager;
    }

    /**
     * 设备管理
     */
    @Override
    public synchronized IDeviceManagerManager getDeviceManagerManager() {
        if (mDeviceManagerManager == null)
            mDeviceManagerManager = new DeviceManagerManager();
        return mDeviceManagerManager;
    }

    /**
     * 设备控制
     */
    @Override
    public synchronized IDeviceControlManager getDeviceControlManager() {
        if (mDeviceControlManager == null) {
            mDeviceControlManager = new DeviceControlManager();
            // Logged at error level only in the branch that creates the manager, which runs on the
            // first call and is skipped after that.
            ZtLog.getInstance().e(TAG, "getDeviceControlManager null == mDeviceControlManager");
        }
        return mDeviceControlManager;
    }

    /**
     * 获取广告
     */
    @Override
    public synchronized IAdManager getAdManager() {
        if (mAdManager == null)
            mAdManager = new AdManager();
        return mAdManager;
    }

    /**
     * 设备固件升级
     */
    @Override
    public synchronized IUpgradeManager getUpgradeManager() {
        if (mUpgradeManager == null)
            mUpgradeManager = new UpgradeManager();
        return mUpgradeManager;
    }

    /**
     * 设备告警消息
     */
    @Override
    public synchronized IAlarmMessageManager getAlarmMessageManager() {
        if (mAlarmMessageManager == null)
            mAlarmMessageManager = new AlarmMessageManager();
        return mAlarmMessageManager;
    }

    /**
     * 获取云内存信息接口
     */
    @Override
    public synchronized ICloudManager getCloudManager() {
        if (mCloudManager == null)
            mCloudManager = new CloudManager();
        return mCloudManager;
    }
    /**
     * 初始化数据库
     */
    private void initDatabase(){
        // Relies on the context stored by initialize. It is called only from there, after the
        // network module reports success.
        LitePal.initialize(context);
    }

    /**
     * 获取车辆信息
     */
    @Override
    public synchronized ICarManger getICarManger() {
        if (iCarManger == null)
            iCarManger = new CarManger();
        return iCarManger;
    }

    @Override
    public void release() {

    }
}
