// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): its per-network settings. The stand-in has no settings server, so every network is
// initialized on the caller's thread.
package com.yd.saas.base.rest;

public class ConfigHelper {
    private static final ConfigHelper INSTANCE = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    public boolean canThreadInit(int advertiserId) {
        return false;
    }
}
