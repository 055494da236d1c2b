// Stand-in for the OPPO (HeyTap) push SDK's HeytapPushManager. The push service itself is not rebuilt, so init connects nowhere.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean needLog) {
    }
}
