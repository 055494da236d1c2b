/*
 * Opens DevicePlayActivity for a camera through CameraTestSupport and checks each control two
 * ways. One is the commands CameraStandIn.taken() reports the camera received. The other is what
 * the platform answers over HTTP: the preset list, or a setting relayed to the camera through
 * /ipc/transmit. liveView waits for StartRealPlay and a non-empty cover.jpg, then calls
 * CameraStandIn.forget(), so each test's checks see only commands sent after the picture came up.
 * The two refusal tests take a camera offline on the server, expect the stream to restart and
 * restore it in finally. The shutdown test also binds a third camera and unbinds it before it
 * ends.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.customer.RockerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubs.platform.PlatformServer;

/** The live view's controls: what the camera stand-in takes and the platform holds after the user's taps. */
public class LiveControlsTest extends CameraTestSupport {

    /**
     * Camera 0 of the demo set, the one at device-list row 0.
     */
    private static final String UID = PlatformServer.DEMO_CAMERAS[0];

    private static DevicePlayActivity liveView() {
        return liveView(0, UID);
    }

    /**
     * The row index and the uid must name the same camera, since the uid picks the folder where
     * cover.jpg is awaited.
     */
    private static DevicePlayActivity liveView(int index, String uid) {
        DevicePlayActivity play = launch(openFromDeviceList(index, com.rensatec.smartvision.overseas.R.id.iv_device_cover, "live view"));
        // taken() accumulates, so this becomes true once StartRealPlay has been sent at any point
        // since the last forget.
        waitFor("live video", () -> CameraStandIn.taken().contains("StartRealPlay"));
        waitFor("the first frame", () -> new java.io.File(play.getExternalFilesDir(null), uid + "/cover.jpg").length() > 0);
        // Clears the record so later checks are not satisfied by commands from opening the stream.
        CameraStandIn.forget();
        return play;
    }

    @Test
    public void fullScreenZoomAndPanTilt() {
        DevicePlayActivity play = liveView();
        // Full screen requests landscape, and the exit button restores portrait.
        play.findViewById(R.id.ll_camera_full).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        play.findViewById(R.id.iv_camera_full_big).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());

        play.findViewById(R.id.iv_zoom_enlarge).performClick();
        play.findViewById(R.id.iv_zoom_enlarge).performClick();
        // After two enlarge taps from the starting scale, the label must read exactly "x 3.0".
        assertEquals("x 3.0", ((TextView) play.findViewById(R.id.tv_scale)).getText().toString());

        // the stick pushed up, then let go
        RockerView rocker = play.findViewById(R.id.rv_panel);
        // The stick is laid out 300 × 300 so (150, 150) is its centre; moving to (150, 10) pushes
        // it 140 px straight up.
        rocker.layout(0, 0, 300, 300);
        touch(rocker, MotionEvent.ACTION_DOWN, 150, 150);
        touch(rocker, MotionEvent.ACTION_MOVE, 150, 10);
        touch(rocker, MotionEvent.ACTION_UP, 150, 10);
        // The trailing newline pins the whole command line, so a longer argument starting with 2
        // cannot match.
        waitFor("the camera to turn up", () -> CameraStandIn.taken().contains("PTZCtrlStandard 2\n"));
    }

    @Test
    public void presetsAreAddedRenamedVisitedAndDeleted() throws Exception {
        DevicePlayActivity play = liveView();
        // The collection entry is found in the function grid by its label text, not by position.
        grid(play, R.string.play_tab_collection).performClick();
        RecyclerView presets = play.findViewById(R.id.rcy_collection);
        // Six slots are present once position 5 has a laid-out holder and the collection panel is
        // visible.
        waitFor("the six preset places", () -> play.findViewById(R.id.ll_content_collection).getVisibility() == View.VISIBLE
                && item(presets, 5) != null);

        // The picture of the first slot is tapped; the next step expects the name dialog.
        item(presets, 0).findViewById(R.id.iv_pic).performClick();
        answerNameDialog("Door");
        // The name is matched with its JSON quotes so a longer name containing it does not count.
        waitFor("the preset on the platform", () -> presetList().contains("\"Door\""));
        // The trailing space keeps a longer preset number starting with 1 from matching.
        assertTrue(CameraStandIn.taken().contains("PTZCtrlPreset 1 "));
        waitFor("the saved preset listed", () -> "Door".equals(name(presets, 0)));
        // the preset's picture is the snapshot the live view uploaded (the last one it wrote)
        java.io.File[] shots = new java.io.File(play.getFilesDir(), "collection/" + UID).listFiles();
        // Sorted by name, the last file is treated as the most recent snapshot.
        java.util.Arrays.sort(shots);
        // The greedy leading .* leaves only the last picPath value in the JSON, which is then
        // fetched as a URL.
        try (InputStream in = new URL(presetList().replaceAll(".*\"picPath\":\"([^\"]+)\".*", "$1")).openStream()) {
            // The uploaded picture must match the local snapshot byte for byte.
            assertArrayEquals(java.nio.file.Files.readAllBytes(shots[shots.length - 1].toPath()), in.readAllBytes());
        }

        // Tapping the name instead of the picture opens the same dialog for a rename.
        item(presets, 0).findViewById(R.id.tv_name).performClick();
        answerNameDialog("Gate");
        // Both the platform's list and the row on screen must show the new name.
        waitFor("the new name", () -> presetList().contains("\"Gate\"") && "Gate".equals(name(presets, 0)));

        // Clears the save's preset command so only the command from visiting the preset can
        // satisfy the next wait.
        CameraStandIn.forget();
        item(presets, 0).findViewById(R.id.iv_pic).performClick();
        waitFor("the camera to go to the preset", () -> CameraStandIn.taken().contains("PTZCtrlPreset 1 "));

        // Edit mode shows the check boxes; the delete is confirmed with the dialog's right button.
        play.findViewById(R.id.tv_collection_edit).performClick();
        item(presets, 0).findViewById(R.id.cb_collection).performClick();
        play.findViewById(R.id.tv_collection_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
        // The name must be gone both from the platform and from row 0.
        waitFor("the preset gone", () -> !presetList().contains("Gate") && !"Gate".equals(name(presets, 0)));
    }

    @Test
    public void talkMuteQualityAndBrightness() throws Exception {
        DevicePlayActivity play = liveView();
        ImageView mute = play.findViewById(R.id.iv_camera_mute);
        // The mute state is read from the resource id the icon was built from, so only a change is
        // asserted, not its direction.
        int before = icon(mute);
        play.findViewById(R.id.ll_camera_mute).performClick();
        assertTrue(icon(mute) != before); // the sound is muted or played on the phone: the camera keeps sending it

        play.findViewById(R.id.ll_call_aikanyun).performClick();
        // The call button opens a choice dialog; the voice option is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_model_voice).performClick(); // a camera with a screen: voice or video call
        waitFor("talking", () -> CameraStandIn.taken().contains("StartTalk")
                && play.findViewById(R.id.tv_end_voice).getVisibility() == View.VISIBLE);
        CameraStandIn.forget();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the button's one-second repeat guard
        // The same button ends the talk.
        play.findViewById(R.id.ll_call_aikanyun).performClick();
        waitFor("the talk ended", () -> CameraStandIn.taken().contains("StopTalk")
                && play.findViewById(R.id.tv_end_voice).getVisibility() == View.GONE);

        TextView quality = play.findViewById(R.id.tv_camera_quality);
        String shown = quality.getText().toString();
        // Read before the tap, so the wait below can demand a changed camera setting and a changed
        // label together.
        String held = setting("change_resolution");
        play.findViewById(R.id.ll_camera_quality).performClick();
        waitFor("the other resolution", () -> !setting("change_resolution").equals(held)
                && !quality.getText().toString().equals(shown));

        play.findViewById(R.id.ll_camera_bringhtness).performClick();
        SeekBar brightness = play.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, brightness.getVisibility());
        // The brightness runs from 0 to 255 on the bar; 40 gives 40 / 255 ≈ 0.157 as the window's
        // screenBrightness, within 0.01.
        brightness.setProgress(40);
        assertEquals(40 / 255f, play.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    @Test
    public void aRefusedResolutionChangeKeepsTheVideoPlaying() {
        DevicePlayActivity play = liveView();
        server.setCameraOnline(UID, false); // the camera drops off the platform's relay: the request fails
        try {
            play.findViewById(R.id.ll_camera_quality).performClick();
            // liveView's forget cleared the first StartRealPlay, so this needs the stream to be
            // started again after the failure.
            waitFor("the live video again", () -> CameraStandIn.taken().contains("StartRealPlay"));
        } finally {
            // The camera is put back online even when the wait fails, so later tests find it
            // reachable.
            server.setCameraOnline(UID, true);
        }
    }

    @Test
    public void aRefusedShutdownKeepsTheVideoPlaying() {
        signIn(86);
        // Binding a third camera puts it at device-list row 2, the index passed below.
        bind(PlatformServer.C361C2L_CAMERA); // the model with the shut-down button
        try {
            DevicePlayActivity play = liveView(2, PlatformServer.C361C2L_CAMERA);
            server.setCameraOnline(PlatformServer.C361C2L_CAMERA, false); // the request fails
            play.findViewById(R.id.ll_shut_down).performClick();
            // The shutdown is confirmed with the dialog's right button before the refusal is
            // expected.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();
            waitFor("the live video again", () -> CameraStandIn.taken().contains("StartRealPlay"));
        } finally {
            server.setCameraOnline(PlatformServer.C361C2L_CAMERA, true);
            // the platform outlives the test: the other tests see two cameras
            call("unbind", cb -> com.pelvatix.library_core.ZtAppSdk.getInstance().getDeviceManagerManager().unBindDevice(server.url(), PlatformServer.C361C2L_CAMERA, cb));
        }
    }

    @Test
    public void functionGridSwitchesReachTheCamera() throws Exception {
        DevicePlayActivity play = liveView();
        // The motion setting is read first so the test can check later that it changed, whatever
        // its starting value.
        String motion = setting("motion_detect");
        for (int label : new int[]{R.string.play_menu_motion_detection, R.string.play_menu_siren, R.string.play_menu_illuminator}) {
            View item = grid(play, label);
            boolean was = item.findViewById(R.id.iv_function).isSelected();
            item.performClick();
            // The grid entry is looked up again on each poll, so a rebound row still yields the
            // current selected state.
            waitFor(play.getString(label), () -> grid(play, label).findViewById(R.id.iv_function).isSelected() != was);
        }
        assertTrue(!setting("motion_detect").equals(motion));
        assertTrue(setting("siren").contains("\"siren\":1"));
        assertTrue(setting("white_light").contains("\"white_light\":1"));
        // The siren is switched off again and the wait checks the relayed setting reads 0.
        grid(play, R.string.play_menu_siren).performClick(); // off again: a sounding siren holds the talk back
        waitFor("the siren off", () -> setting("siren").contains("\"siren\":0"));

        grid(play, R.string.play_menu_anti_flicker).performClick();
        android.app.AlertDialog flicker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The second item of the dialog's list is clicked by position, with no view passed.
        flicker.getListView().performItemClick(null, 1, 1);
        waitFor("anti-flicker at 50 Hz", () -> setting("anti_flicker").contains("\"anti_flicker\":50"));

        grid(play, R.string.play_menu_dormancy).performClick();
        waitFor("the camera asleep", () -> setting("dev_dormancy").contains("\"dev_dormancy\":1")
                && play.findViewById(R.id.rl_dormancy).getVisibility() == View.VISIBLE);
        // The same entry toggles the camera awake again, and the relayed setting must read 0.
        grid(play, R.string.play_menu_dormancy).performClick();
        waitFor("the camera awake", () -> setting("dev_dormancy").contains("\"dev_dormancy\":0"));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The function grid's entry with this label. */
    private static View grid(DevicePlayActivity play, int label) {
        RecyclerView grid = play.findViewById(R.id.rcy_play);
        String text = play.getString(label);
        // Walks positions until one has no laid-out holder, which fails the test naming the
        // missing label; the clickable ll_function part of the match is returned.
        for (int i = 0; ; i++) {
            View item = item(grid, i);
            if (item == null) throw new AssertionError("no " + text + " in the grid");
            if (text.equals(((TextView) item.findViewById(R.id.tv_function)).getText().toString())) {
                return item.findViewById(R.id.ll_function);
            }
        }
    }

    /**
     * Measures the list 1080 px wide and up to 4000 px tall and lays it out, so positions that fit
     * get holders; any other returns null.
     */
    private static View item(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Returns null when the slot has no laid-out row, so callers can compare it without a null
     * check.
     */
    private static String name(RecyclerView presets, int index) {
        View item = item(presets, index);
        return item == null ? null : ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
    }

    private static void answerNameDialog(String name) {
        // The most recent dialog is taken to be the name dialog; its text is set and OK tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_device_name)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private static int icon(ImageView view) {
        // The resource id the icon's drawable was created from, compared by callers before and
        // after a tap.
        return org.robolectric.Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String presetList() {
        // The platform's preset list for camera 0, as the raw response text.
        return get("/preset/list?uid=" + UID);
    }

    /** What the camera reports for a setting, through the platform's relay. */
    private static String setting(String key) {
        // The request is a small JSON get command, URL-encoded into the query, and the raw reply
        // is returned for substring checks.
        return get("/ipc/transmit?uid=" + UID + "&msg=" + URLEncoder.encode(
                "{\"method\":\"get\",\"type\":\"" + key + "\"}", StandardCharsets.UTF_8));
    }

    private static String get(String path) {
        // Reads the whole response from the server under test; any IOException fails the test as
        // an AssertionError.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
