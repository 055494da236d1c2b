/*
 * Drives the cloud-recording screens from camera 0's cloud icon in the device list. The first test
 * leaves server.paidCloud untouched and expects a CloudWebViewActivity whose WebView loads a
 * packageOrder page focused on that camera. The second adds the camera to server.paidCloud and
 * fixes every media source at 60 s. In DeviceCloudPlayActivity it waits for today's timeline,
 * picks yesterday in the calendar dialog, waits for playback, then downloads a clip and checks
 * both the file and the logged concat command.
 */
package com.syrano.library_play_sd_cloud_call_message.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.play.CameraTestSupport;
import com.syrano.library_play_sd_cloud_call_message.widget.view.TimeShaftDurView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.Calendar;

import stubs.platform.PlatformServer;

/** Cloud recordings: the shop for a camera without a plan; the day's clips, other days and a clip download with one. */
public class CloudPlaybackTest extends CameraTestSupport {

    @Test
    public void aCameraWithoutAPlanOpensTheShop() {
        // The Intent is only returned, not launched, so its target class can be checked before the
        // screen is built.
        Intent shop = openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.ll_cloud, "the cloud shop");
        assertEquals(CloudWebViewActivity.class.getName(), shop.getComponent().getClassName());
        CloudWebViewActivity page = launch(shop);
        // The WebView is found by type, with a depth-first walk of the window's view tree.
        WebView web = find(page.getWindow().getDecorView());
        // The loaded URL doubles as the assertion message, so a failure shows what was actually
        // opened.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .contains("packageOrder?focus=" + PlatformServer.DEMO_CAMERAS[0]));
    }

    @Test
    public void playsTheDaysClipsPicksAnotherDayAndDownloadsAClip() {
        // the one way a camera gets a plan here: the test gives it one
        server.paidCloud.add(PlatformServer.DEMO_CAMERAS[0]);
        // Every source reports 60 000 ms of length and no preparation delay, which fixes the clip
        // length the download step works from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        DeviceCloudPlayActivity cloud = launch(openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.ll_cloud, "cloud playback"));
        TimeShaftDurView timeline = cloud.findViewById(R.id.tsd_play_cloud);
        TextView none = cloud.findViewById(R.id.tv_record_no_card);
        // today: the clips recorded so far (none early in the day), none of them still to come
        waitFor("today's clips", () -> !timeline.getmTimeShaftItems().isEmpty()
                || cloud.getString(R.string.app_optocloud_no_video_now).contentEquals(none.getText()));
        // Each clip on today's timeline must end at or before the current time; an empty list
        // passes, which covers the no-video case.
        timeline.getmTimeShaftItems().forEach(clip -> assertTrue(clip.getEndTime() <= System.currentTimeMillis()));

        // yesterday, from the month calendar
        cloud.findViewById(R.id.cl_fragment_cloud_calendar).performClick();
        // The calendar opens as a dialog, so it is taken from the shadow's most recent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarView month = dialog.findViewById(R.id.calendarView);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar.MONTH counts from zero while scrollToCalendar takes 1 to 12; a March day gives
        // MONTH 2, passed as 3.
        month.scrollToCalendar(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.tv_dialog_calendar_sure).performClick();
        // Local midnight at the start of yesterday; the wait below accepts a first clip in
        // [dayStart, dayStart + 86 400 000).
        long dayStart = startOf(yesterday);
        // Four clips alone is not enough: the first one's start must also fall inside yesterday,
        // so a list still showing today cannot pass.
        waitFor("yesterday's clips", () -> timeline.getmTimeShaftItems().size() == 4
                && timeline.getmTimeShaftItems().get(0).getStartTime() >= dayStart
                && timeline.getmTimeShaftItems().get(0).getStartTime() < dayStart + 24 * 3600_000L);
        android.widget.ImageView button = cloud.findViewById(R.id.iv_play_pause);
        // Playback is detected by the button's drawable switching to the pause icon's resource.
        waitFor("the clip playing", () -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.mipmap.iv_playback_pause);

        // a clip around the first recording
        cloud.findViewById(R.id.iv_activity_play_cloud_download).performClick();
        // The folder is the app's external files directory plus the camera uid, computed before
        // the confirm tap.
        File dir = new File(cloud.getExternalFilesDir(null), PlatformServer.DEMO_CAMERAS[0]);
        cloud.findViewById(R.id.cl_activity_play_cloud_download_sure).performClick();
        // the camera's folder also holds the playlists written for playback
        waitFor("the downloaded clip", () -> {
            // Only names ending in _concat.mp4 are counted, and exactly one non-empty file must
            // appear.
            File[] clips = dir.listFiles((d, name) -> name.endsWith("_concat.mp4"));
            return clips != null && clips.length == 1 && clips[0].length() > 0;
        });
        // the selection ends after that 60 s clip, so the clip is read to its end, not cut at a minute's rest
        String command = ShadowLog.getLogsForTag("CloudManager").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("conCatVideoFile command")).reduce((a, b) -> b).orElse("");
        // The last matching log line is kept by the reduce, and an absent one becomes an empty
        // string that fails here with an empty message.
        assertTrue(command, command.contains("-to 00:02:30 -i"));
    }

    /**
     * Works on a clone so the caller's Calendar keeps its time; zeroing the four time fields gives
     * local midnight in the default time zone.
     */
    private static long startOf(Calendar day) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Returns the first WebView met depth-first, or null when the tree holds none.
     */
    private static WebView find(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) view).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
