package com.syrano.library_play_sd_cloud_call_message.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubs.platform.PlatformServer;

/** The live view of a camera with more than one lens (a window for each), and the function grid's volume dialog. */
public class LiveWindowsTest extends CameraTestSupport {

    /** The platform's stored, unbound camera whose capability says two lenses. */
    private static final String TWO_LENSES = "ZTBIND2LENS0001";

    @Test
    public void aTwoLensCameraShowsEachLensInAWindowOfItsOwn() {
        signIn(86);
        bind(TWO_LENSES);
        // bound after the two demo cameras, it is the third in the list
        Intent intent = openFromDeviceList(2, com.rensatec.smartvision.overseas.R.id.iv_device_cover, "live view");
        assertEquals(TWO_LENSES, FirstFragment.mCameras.get(2).getUid());
        DevicePlayActivity play = launch(intent);

        // the main lens's high-quality stream is channel 0, the second lens's channel 2
        waitFor("both lenses live", () -> CameraStandIn.taken().contains("StartRealPlay 0\n")
                && CameraStandIn.taken().contains("StartRealPlay 2\n"));
        ViewGroup main = play.findViewById(R.id.rl_play);
        ViewGroup small = play.findViewById(R.id.rl_play_small);
        assertEquals(1, main.getChildCount());
        assertEquals(1, small.getChildCount());
        assertTrue(small.getChildAt(0) instanceof ScaleTextureView);

        // a snapshot of both lenses is stacked into one JPEG and handed to the phone's album as one
        waitFor("the first frames", () -> new File(play.getExternalFilesDir(null), TWO_LENSES + "/cover_1.jpg").length() > 0);
        play.findViewById(R.id.ll_camera_screenshot).performClick();
        waitFor("the snapshot in the album", () -> shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().stream().anyMatch(s -> "image/jpeg".equals(s.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE))));
    }

    @Test
    public void theVolumeDialogSetsTheCamerasVolume() throws Exception {
        DevicePlayActivity play = launch(openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.iv_device_cover, "live view"));
        waitFor("live video", () -> CameraStandIn.taken().contains("StartRealPlay"));
        RecyclerView grid = play.findViewById(R.id.rcy_play);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        String volume = play.getString(R.string.play_menu_device_volume);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (volume.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_function)).getText().toString())) {
                grid.getChildAt(i).findViewById(R.id.ll_function).performClick();
            }
        }

        // the user drags the dialog's bar to 30 and lets go
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar);
        bar.setProgress(30);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        String uid = PlatformServer.DEMO_CAMERAS[0];
        waitFor("the volume on the camera", () -> get(server.url() + "/ipc/transmit?uid=" + uid + "&msg=" + URLEncoder.encode(
                "{\"method\":\"get\",\"type\":\"dev_volume\"}", StandardCharsets.UTF_8)).contains("\"dev_volume\":30"));
    }

    private static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
