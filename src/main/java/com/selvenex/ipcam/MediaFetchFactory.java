package com.selvenex.ipcam;

import android.os.Handler;

import com.selvenex.ipcam.p2p.MediaFetchRayCommP2P;

/**
 * Builds the MediaFetch for a device. Every device here speaks the distributed (relay + P2P)
 * protocol, so one implementation serves all.
 */
public class MediaFetchFactory {
    public static MediaFetch makeMeidaFetch(Handler handler, VideoInfo videoInfo) {
        return new MediaFetchRayCommP2P(handler, videoInfo);
    }
}
