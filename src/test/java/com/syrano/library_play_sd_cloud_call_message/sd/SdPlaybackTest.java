package com.syrano.library_play_sd_cloud_call_message.sd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.play.CameraTestSupport;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeShaftDurView;

import org.junit.Test;

public class SdPlaybackTest extends CameraTestSupport {

    @Test
    public void daysRecordsShowOnTheTimelineAndPlayAndPause() {
        Intent intent = openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.ll_video_back, "SD playback");
        assertEquals(DevicePlaybackActivity.class.getName(), intent.getComponent().getClassName());
        DevicePlaybackActivity playback = launch(intent);
        TimeShaftDurView timeline = playback.findViewById(R.id.tsd_playback);
        waitFor("the day's records", () -> timeline.getmTimeShaftItems() != null && !timeline.getmTimeShaftItems().isEmpty());
        assertTrue(timeline.getmTimeShaftItems().size() > 0);

        // the first record plays; the button pauses it
        android.widget.ImageView button = playback.findViewById(R.id.iv_play_pause);
        waitFor("the record playing", () -> icon(button) == R.mipmap.iv_playback_pause);
        button.performClick();
        waitFor("the record paused", () -> icon(button) == R.mipmap.iv_playback_play);
    }

    private static int icon(android.widget.ImageView view) {
        return org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
