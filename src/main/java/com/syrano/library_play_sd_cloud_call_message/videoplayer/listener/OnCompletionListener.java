package com.syrano.library_play_sd_cloud_call_message.videoplayer.listener;

import android.media.MediaPlayer;

/**
 * Told when the VideoPlayer's video has played to its end.
 */
public interface OnCompletionListener {
    void onCompletion(MediaPlayer mediaPlayer);
}
