package com.syrano.library_play_sd_cloud_call_message.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.syrano.library_play_sd_cloud_call_message.R;

import org.junit.Test;

import java.io.File;

import stubs.platform.PlatformServer;

public class LiveViewTest extends CameraTestSupport {

    @Test
    public void liveViewConnectsShowsVideoAndSavesSnapshotAndRecording() {
        Intent intent = openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.iv_device_cover, "live view");
        assertEquals(DevicePlayActivity.class.getName(), intent.getComponent().getClassName());
        DevicePlayActivity play = launch(intent);
        File dir = new File(play.getExternalFilesDir(null), PlatformServer.DEMO_CAMERAS[0]);
        // the first decoded frame becomes the camera's cover in the device list
        waitFor("the first frame", () -> new File(dir, "cover.jpg").length() > 0);
        assertEquals(View.GONE, play.findViewById(R.id.rl_reconnect).getVisibility());

        play.findViewById(R.id.ll_camera_screenshot).performClick();
        waitFor("the snapshot", () -> files(dir, ".jpg") == 1);

        play.findViewById(R.id.ll_camera_video).performClick();
        waitFor("the recording to start", () -> files(dir, ".mp4") == 1);
        waitFor("a second of video", () -> play.findViewById(R.id.tv_camera_record_time).getVisibility() == View.VISIBLE
                && new File(dir.listFiles((d, n) -> n.endsWith(".mp4"))[0].getPath()).length() > 0);
        long started = System.currentTimeMillis();
        waitFor("past the button's repeat guard", () -> System.currentTimeMillis() - started > 1200);
        play.findViewById(R.id.ll_camera_video).performClick();
        File video = dir.listFiles((d, n) -> n.endsWith(".mp4"))[0];
        waitFor("the recording to close", () -> video.length() > 1000);
    }

    private static int files(File dir, String type) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(type) && !name.equals("cover.jpg"));
        return files == null ? 0 : files.length;
    }
}
