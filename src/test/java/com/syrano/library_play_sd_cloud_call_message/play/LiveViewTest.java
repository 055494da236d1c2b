/*
 * Drives a camera's live view from the device list and checks what it leaves on disk and on
 * screen. Each test opens the first demo camera's DevicePlayActivity, then polls with waitFor on
 * files in a folder named after that camera's uid under the app's external files dir. The cover,
 * snapshots and recordings all land in that folder. The record helper starts a recording and
 * returns its file, which the first two tests stop or keep growing. The last test closes the
 * screen before cutting the network and checks that the closed screen shows no network error.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import stubs.platform.PlatformServer;

public class LiveViewTest extends CameraTestSupport {

    @Test
    public void liveViewConnectsShowsVideoAndSavesSnapshotAndRecording() {
        // The intent comes from a tap on row 0's cover view; the next line checks that it targets
        // DevicePlayActivity before it is launched.
        Intent intent = openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.iv_device_cover, "live view");
        assertEquals(DevicePlayActivity.class.getName(), intent.getComponent().getClassName());
        DevicePlayActivity play = launch(intent);
        // The cover, snapshots and recordings of the first demo camera all land in this folder,
        // which is why files() leaves out cover.jpg.
        File dir = new File(play.getExternalFilesDir(null), PlatformServer.DEMO_CAMERAS[0]);
        // the first decoded frame becomes the camera's cover in the device list
        waitFor("the first frame", () -> new File(dir, "cover.jpg").length() > 0);
        assertEquals(View.GONE, play.findViewById(R.id.rl_reconnect).getVisibility());

        play.findViewById(R.id.ll_camera_screenshot).performClick();
        // Since files() skips cover.jpg, a count of 1 means exactly one new snapshot, not the
        // cover written earlier.
        waitFor("the snapshot", () -> files(dir, ".jpg") == 1);

        File video = record(play, dir);
        // a tap on the quality button leaves the recording its video
        play.findViewById(R.id.ll_camera_quality).performClick();
        // The length is read before the wait, so the wait below only passes if the file grows
        // after the quality tap.
        long size = video.length();
        waitFor("more video in the recording", () -> video.length() > size);
        play.findViewById(R.id.ll_camera_video).performClick();
        waitFor("the recording to close", () -> video.length() > 1000);
    }

    @Test
    public void aRecordingEndsAfterThePhoneHasLostItsNetwork() {
        DevicePlayActivity play = launch(openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.iv_device_cover, "live view"));
        File dir = new File(play.getExternalFilesDir(null), PlatformServer.DEMO_CAMERAS[0]);
        waitFor("the first frame", () -> new File(dir, "cover.jpg").length() > 0);
        record(play, dir);
        // The network is dropped in two places: the shadowed ConnectivityManager and
        // BaseApplication's static flag.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        BaseApplication.setIsNetworkAvailable(false);
        // The flag is static and outlives the test, so the finally block restores it even when an
        // assertion fails.
        try {
            play.findViewById(R.id.ll_camera_video).performClick();
            // The recording counts as closed once the record-time label hides.
            waitFor("the recording to close", () -> play.findViewById(R.id.tv_camera_record_time).getVisibility() == View.GONE);
            play.onBackPressed(); // no longer held back by a recording
            assertTrue(play.isFinishing());
        } finally {
            BaseApplication.setIsNetworkAvailable(true);
        }
    }

    /** Starts a recording and lets a second of video in, past the button's repeat guard; returns its file. */
    private static File record(DevicePlayActivity play, File dir) {
        play.findViewById(R.id.ll_camera_video).performClick();
        waitFor("the recording to start", () -> files(dir, ".mp4") == 1);
        // The mp4 lookup takes element 0 because the previous wait ensured there is exactly one
        // such file.
        waitFor("a second of video", () -> play.findViewById(R.id.tv_camera_record_time).getVisibility() == View.VISIBLE
                && new File(dir.listFiles((d, n) -> n.endsWith(".mp4"))[0].getPath()).length() > 0);
        // This delay is measured on the wall clock: the wait ends once 1200 ms of real time have
        // passed after the video showed.
        long started = System.currentTimeMillis();
        waitFor("past the button's repeat guard", () -> System.currentTimeMillis() - started > 1200);
        return dir.listFiles((d, n) -> n.endsWith(".mp4"))[0];
    }

    @Test
    public void closedLiveViewNoLongerFollowsTheNetwork() {
        Intent intent = openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.iv_device_cover, "live view");
        // The activity is built with Robolectric directly, not launch(), so the controller can
        // pause, stop and destroy it.
        ActivityController<DevicePlayActivity> closed = Robolectric.buildActivity(DevicePlayActivity.class, intent).setup();
        closed.pause().stop().destroy();
        // the phone loses its network after the user has left the live view (this case runs first in the class:
        // utilcode's network receiver stays on the first test's Application, which keeps its own listener)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advancing the main looper by 2 s runs any posted or delayed work the broadcast set off
        // before the banner is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, closed.get().findViewById(R.id.ll_play_back_network_error).getVisibility());
    }

    /**
     * Counts files ending in the given type, leaving out cover.jpg; listFiles gives null when the
     * folder doesn't exist yet, and that counts as 0.
     */
    private static int files(File dir, String type) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(type) && !name.equals("cover.jpg"));
        return files == null ? 0 : files.length;
    }
}
