package com.syrano.library_play_sd_cloud_call_message.videoplayer.listener;

/**
 * Told when the VideoPlayer enters full screen (landscape) or leaves it (portrait).
 */
public interface OnScreenOrientationListener {
    void orientation_landscape();

    void orientation_portrait();
}
