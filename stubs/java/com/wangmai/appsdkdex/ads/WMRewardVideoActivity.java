// Stand-in for the WangMai ad SDK (ad services are not rebuilt): the network's own full-screen screen a reward video plays in.
// It shows the placeholder of the video that started it; leaving it closes the video.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import android.os.Bundle;

public class WMRewardVideoActivity extends Activity {
    /** The video being started; handed over in onCreate. */
    static WMAdRewardVideo starting;

    private WMAdRewardVideo video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = starting;
        starting = null;
        if (video == null) {
            finish();
            return;
        }
        setContentView(video.createView(this, this::finish));
        video.onShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (video != null) {
            video.onClosed();
        }
    }
}
