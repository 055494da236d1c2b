// Stand-in for the WangMai ad SDK (ad services are not rebuilt): video playback callbacks of a native ad.
package com.wangmai.common.nativepot;

public interface WMVideoListener {
    void onStart();

    void onStop();

    void onComplete();

    void onError(String msg);
}
