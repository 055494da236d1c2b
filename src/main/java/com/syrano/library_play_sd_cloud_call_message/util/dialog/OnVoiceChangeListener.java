/*
 * Receives ChangeVoiceDialog's user actions: seek bar progress, release of the seek bar thumb, and
 * gain switch clicks with the requested state and the switch view.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

public interface OnVoiceChangeListener {
    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    void onStopTrackingTouch(SeekBar seekBar);
    void switchIncrease(boolean isVolumeAgc, AppCompatImageView view);
}
