// Stand-in for the Getui push SDK's PushManager. The push service itself is not rebuilt, so these calls connect nowhere.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void initialize(Context context) {
    }

    public void setLinkMerge(Context context, boolean enable) {
    }
}
