// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its global setup (app key, debug switch, custom data, privacy switches).
package com.yd.saas.ydsdk.manager;

import android.content.Context;

import com.yd.saas.config.utils.DeviceUtil;
import com.yd.saas.config.utils.LogcatUtil;

import java.util.HashMap;
import java.util.Map;

public class YdConfig {
    private static final YdConfig INSTANCE = new YdConfig();

    private Context context;
    private String appKey;
    private Map<String, Object> customMap = new HashMap<>();

    public static YdConfig getInstance() {
        return INSTANCE;
    }

    public void setEnableCollectAppInstallStatus(boolean enable) {
        DeviceUtil.enableCollectAppInstallStatus = enable;
    }

    public void init(Context context, String appKey, String channel, boolean debug) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        LogcatUtil.isDebug = debug;
    }

    public void setCustomMap(Map<String, Object> customMap) {
        this.customMap = customMap;
    }

    public boolean isInit() {
        return context != null;
    }

    public String getAppKey() {
        return appKey;
    }
}
