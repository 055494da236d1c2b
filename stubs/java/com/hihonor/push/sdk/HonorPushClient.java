// Stand-in for the Honor push SDK's HonorPushClient (not on Maven Central). The push service itself is not rebuilt, so init connects nowhere.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean isAutoInit) {
    }
}
