// Stand-in for the WangMai ad SDK (ad services are not rebuilt): SDK setup. Init succeeds once the SDK has a context and a token; nothing is
// fetched from a server.
package com.wangmai.appsdkdex;

import android.content.Context;

public class WMAdSdk {
    private static Context appContext;
    private final Context context;
    private final String token;

    private WMAdSdk(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    public static String getSdkVersion() {
        return "0-standin";
    }

    /** The application context of the initialized SDK; ads that get no context build their views with it. */
    public static Context getContext() {
        return appContext;
    }

    public void init(IInitCallback callback) {
        if (context == null || token == null) {
            callback.onFail("context or token missing");
        } else {
            appContext = context.getApplicationContext();
            callback.onSuccess();
        }
    }

    public interface IInitCallback {
        void onSuccess();

        void onFail(String message);
    }

    public static class Builder {
        private String token;
        private String key;
        private boolean debug;
        private WMCustomPrivateController controller;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setkey(String key) {
            this.key = key;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setPrivateController(WMCustomPrivateController controller) {
            this.controller = controller;
            return this;
        }

        public WMAdSdk build(Context context) {
            return new WMAdSdk(context, token);
        }
    }
}
