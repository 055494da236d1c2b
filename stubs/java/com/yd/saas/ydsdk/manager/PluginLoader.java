// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): how it picks and sets up a network plug-in for a placement. The real SDK reads each
// placement's ad sources from its server; the stand-in has none, so every placement is served by the
// WangMai plug-ins (network 26) in this app, with the placement key as the network's position id.
package com.yd.saas.ydsdk.manager;

import android.app.Activity;

import com.yd.saas.api.AdParams;
import com.yd.saas.base.adapter.AdViewAdapter;
import com.yd.saas.common.saas.bean.AdSource;

public class PluginLoader {
    public static final String SPREAD = "com.yd.saas.wm.WMSpreadAdapter";
    public static final String VIDEO = "com.yd.saas.wm.WMVideoAdapter";
    public static final String MIX_NATIVE = "com.yd.saas.wm.mixNative.WMMixNativeHandler";

    /** The set-up plug-in, or null when the SDK is not initialized or the plug-in is not in the app. */
    public static <T extends AdViewAdapter> T create(String className, Class<T> type, Activity activity,
                                                     String key, AdParams params) {
        YdConfig config = YdConfig.getInstance();
        if (!config.isInit() || activity == null) {
            return null;
        }
        T adapter;
        try {
            adapter = type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            return null;
        }
        adapter.setup(activity, config.getAppKey(), key, new AdSource(config.getAppKey()), params);
        return adapter;
    }
}
