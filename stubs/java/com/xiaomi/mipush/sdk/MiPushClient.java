// Stand-in for the Xiaomi push SDK's MiPushClient. The push service itself is not rebuilt, so registering connects nowhere.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
