/*
 * Exercises SD-card playback for the first demo camera, opened from its row's playback view. The
 * timeline test waits for the day's records and toggles play and pause by reading which mipmap the
 * button's drawable was created from. The seek test lays out the TimerShaftBar, drags it with
 * hand-made MotionEvents and waits for a "VODSeek" in CameraStandIn's log. The download test drags
 * the range slider's two ends and waits for the success text in the dialog and for one mp4 in the
 * camera's folder.
 */
package com.syrano.library_play_sd_cloud_call_message.sd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftBar;
import com.syrano.library_play_sd_cloud_call_message.play.CameraStandIn;
import com.syrano.library_play_sd_cloud_call_message.play.CameraTestSupport;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeShaftDurView;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeSliderView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubs.platform.PlatformServer;

public class SdPlaybackTest extends CameraTestSupport {

    @Test
    public void daysRecordsShowOnTheTimelineAndPlayAndPause() {
        Intent intent = openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.ll_video_back, "SD playback");
        assertEquals(DevicePlaybackActivity.class.getName(), intent.getComponent().getClassName());
        DevicePlaybackActivity playback = launch(intent);
        TimeShaftDurView timeline = playback.findViewById(R.id.tsd_playback);
        // The null check is needed because the items are unset until the records arrive.
        waitFor("the day's records", () -> timeline.getmTimeShaftItems() != null && !timeline.getmTimeShaftItems().isEmpty());
        assertTrue(timeline.getmTimeShaftItems().size() > 0);

        // the first record plays; the button pauses it
        android.widget.ImageView button = playback.findViewById(R.id.iv_play_pause);
        // The pause icon on the button means the record is playing; the play icon means it is
        // paused.
        waitFor("the record playing", () -> icon(button) == R.mipmap.iv_playback_pause);
        button.performClick();
        waitFor("the record paused", () -> icon(button) == R.mipmap.iv_playback_play);
    }

    @Test
    public void aDragOnTheTimelineSeeksAndPlaybackGoesOnFromThere() {
        DevicePlaybackActivity playback = playing();
        TimerShaftBar bar = playback.findViewById(R.id.timeAxisView);
        // Before a layout pass getWidth() is 0, which would make dx below 0; a 720-pixel width
        // puts the cursor at x 360.
        bar.layout(0, 0, 720, 100);
        // the clip under way (the camera's start event handled, the cursor moving) before the user drags
        long start = cursor(bar);
        waitFor("the clip under way", () -> cursor(bar) > start);
        // The starting point is sampled only after the cursor has moved, so the later check
        // measures progress from a clip that is already running.
        long from = cursor(bar);
        CameraStandIn.forget();
        // dragging left by 120 s worth of pixels brings a later time of the same clip under the cursor
        float dx = -120f * bar.getWidth() / (bar.getEndTime() - bar.getStartTime());
        drag(bar, MotionEvent.ACTION_DOWN, 360);
        drag(bar, MotionEvent.ACTION_MOVE, 360 + dx);
        drag(bar, MotionEvent.ACTION_UP, 360 + dx);
        waitFor("the camera to seek", () -> CameraStandIn.taken().contains("VODSeek"));
        // The target of from + 122 needs the 120 s jump plus at least 2 s more of playback after
        // the seek.
        waitFor("playback going on from there", () -> cursor(bar) >= from + 122);
    }

    @Test
    public void aClipIsDownloadedIntoTheCamerasFolder() {
        DevicePlaybackActivity playback = playing();
        playback.findViewById(R.id.iv_activity_play_back_download).performClick();
        assertEquals(View.VISIBLE, playback.findViewById(R.id.cl_play_back_download).getVisibility());
        // the cut from the cursor on, 5 of the slider's 100 steps (30 s of the 10-minute span)
        TimeSliderView cut = playback.findViewById(R.id.range_slider);
        // With a 10000-pixel slider, every 100 px is one of the 100 steps. The drags 7500→5500 and
        // 2500→5000 move ends from steps 75 and 25 to 55 and 50, leaving 5 steps apart.
        cut.layout(0, 0, 10000, 100);
        drag(cut, MotionEvent.ACTION_DOWN, 7500);
        drag(cut, MotionEvent.ACTION_MOVE, 5500);
        drag(cut, MotionEvent.ACTION_UP, 5500);
        drag(cut, MotionEvent.ACTION_DOWN, 2500);
        drag(cut, MotionEvent.ACTION_MOVE, 5000);
        drag(cut, MotionEvent.ACTION_UP, 5000);
        playback.findViewById(R.id.cl_activity_play_back_download_sure).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView status = dialog.findViewById(R.id.tv_dialog_download_status);
        waitFor("the download to finish", () -> playback.getString(R.string.ipc_sdcard_replays_download_success)
                .equals(status.getText().toString()));
        File[] clips = new File(playback.getExternalFilesDir(null), PlatformServer.DEMO_CAMERAS[0])
                .listFiles((dir, name) -> name.endsWith(".mp4"));
        // Exactly one mp4 is expected, so a second clip or a leftover file would fail the test.
        assertEquals(1, clips.length);
        assertTrue(clips[0].length() > 0);
    }

    /**
     * Opens playback for the first demo camera and returns only once the button shows the pause
     * icon, that is, once a record is playing.
     */
    private static DevicePlaybackActivity playing() {
        DevicePlaybackActivity playback = launch(openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.ll_video_back, "SD playback"));
        android.widget.ImageView button = playback.findViewById(R.id.iv_play_pause);
        waitFor("the record playing", () -> icon(button) == R.mipmap.iv_playback_pause);
        return playback;
    }

    /** The time under the bar's cursor, in seconds from midnight. */
    private static long cursor(TimerShaftBar bar) {
        // The cursor sits mid-span: for a start of 36000 and an end of 36600 it is 36300.
        return (bar.getStartTime() + bar.getEndTime()) / 2;
    }

    private static void drag(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Each event gets its own down time; y 50 is the middle of the 100-pixel height both
        // dragged views are laid out with.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int icon(android.widget.ImageView view) {
        // With no drawable this gives 0, which matches neither mipmap id.
        return view.getDrawable() == null ? 0 : org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
