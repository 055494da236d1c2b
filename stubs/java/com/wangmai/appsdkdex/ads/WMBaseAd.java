// Stand-in for the WangMai ad SDK (ad services are not rebuilt): what every ad object has: its request, a price (none: the stand-in does no
// bidding), bidding notices, destroy, and the main-thread handler its callbacks run on.
package com.wangmai.appsdkdex.ads;

import android.os.Handler;
import android.os.Looper;

import com.wangmai.common.bean.WMAdSlot;

import java.util.Map;

public abstract class WMBaseAd {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected WMAdSlot slot;
    protected boolean destroyed;

    public int getECPM() {
        return 0;
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Runs r on the main thread later, unless the ad is destroyed first. */
    protected void post(Runnable r, long delayMs) {
        handler.postDelayed(() -> {
            if (!destroyed) {
                r.run();
            }
        }, delayMs);
    }
}
