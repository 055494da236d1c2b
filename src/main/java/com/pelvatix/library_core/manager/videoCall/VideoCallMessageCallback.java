/*
 * Receives parsed video call messages from the MQTT manager, with one method each for the start,
 * end and videoCallAfter flags.
 */
package com.pelvatix.library_core.manager.videoCall;

import com.syrano.mqtt.manager.VideoCallMessageMessage;

public interface VideoCallMessageCallback {
    void onCallStart(VideoCallMessageMessage videoCallMessageMessage);

    void onCallEnd(VideoCallMessageMessage videoCallMessageMessage);

    void onVideoCallAfter(VideoCallMessageMessage videoCallMessageMessage);
}
