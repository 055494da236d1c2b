/*
 * Signs in and drives the message screens through MessageDeviceActivity's two-row camera list. The
 * main test adds every demo camera to the paid cloud set, then on row 0's camera counts three
 * alarms and filters to people and back. It then marks and deletes the newest in batch mode, opens
 * the details, downloads the picture and follows the cloud link, whose seek time must match the
 * second-newest alarm. It ends with the system notices. The two smaller tests use row 1's camera,
 * one to download an alarm picture and one to check that batch mode does not carry into a freshly
 * opened MessageActivity. List waits go through waitAnimated so the main looper's clock moves.
 */
package com.syrano.library_play_sd_cloud_call_message.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatec.smartvision.overseas.AppTestSupport;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.cloud.DeviceCloudPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageDetailsActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageDeviceActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

/** The Mine tab's messages: a camera's alarms of the day (filter, mark read, delete, details) and system notices. */
public class AlarmMessageTest extends AppTestSupport {

    @Test
    public void readsFiltersAndDeletesACamerasAlarms() {
        Application app = RuntimeEnvironment.getApplication();
        // the cameras have a paid cloud plan
        for (String uid : stubs.platform.PlatformServer.DEMO_CAMERAS) {
            // Every uid in DEMO_CAMERAS is added before signing in, so the platform already holds
            // them as paid when the lists load.
            server.paidCloud.add(uid);
        }
        signIn(86);

        RecyclerView deviceList = cameras();
        // Row 0's camera; the helper for the other tests taps row 1 instead.
        deviceList.getChildAt(0).performClick();
        MessageActivity messages = launch(nextStarted("the camera's messages"));
        RecyclerView list = messages.findViewById(R.id.rv_message_list);
        // Both counts are required: the adapter must hold three items and the RecyclerView must
        // have laid out three rows, since later steps read rows through getChildAt.
        waitAnimated("the day's three alarms", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // The newest alarm starts unread, which the later mark-read step changes.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_message_not_read).getVisibility());
        ImageView picture = list.getChildAt(0).findViewById(R.id.iv_message);
        // A resource id of -1 means the drawable was not built from a resource, so a placeholder
        // image cannot pass; only a decoded bitmap does.
        waitAnimated("the alarm's picture", () -> picture.getDrawable() instanceof BitmapDrawable
                && shadowOf(picture.getDrawable()).getCreatedFromResId() == -1);

        // only people
        messages.findViewById(R.id.iv_filter).performClick();
        // Each getLatestDialog call fetches the open filter dialog again, so the option tap and
        // the confirm tap go to the same dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_person).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        // With only people selected, one of the three alarms remains.
        waitAnimated("the person alarm", () -> list.getAdapter().getItemCount() == 1);
        messages.findViewById(R.id.iv_filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        // Back to all three, with rows laid out again before batch mode reads them.
        waitAnimated("all alarms again", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        // mark the newest read
        messages.findViewById(R.id.iv_batch).performClick();
        // Batch mode is taken to be on once the first row shows its choose box.
        waitAnimated("batch mode", () -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.iv_choose).getVisibility() == View.VISIBLE);
        // In batch mode this tap selects the row instead of opening details.
        list.getChildAt(0).performClick();
        messages.findViewById(R.id.tv_read).performClick();
        // Row 0's dot must be gone while row 1's stays visible, so only the selected alarm
        // changed.
        waitAnimated("the newest marked read", () -> list.getChildCount() == 3
                && list.getChildAt(0).findViewById(R.id.iv_message_not_read).getVisibility() != View.VISIBLE
                && list.getChildAt(1).findViewById(R.id.iv_message_not_read).getVisibility() == View.VISIBLE);

        // delete it
        messages.findViewById(R.id.iv_batch).performClick();
        // Batch mode is entered again because the previous action left it.
        waitAnimated("batch mode", () -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.iv_choose).getVisibility() == View.VISIBLE);
        list.getChildAt(0).performClick();
        messages.findViewById(R.id.tv_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, the adapter and the laid-out rows both drop to two.
        waitAnimated("two alarms left", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        // its details, and from there the cloud recording at the alarm's time
        list.getChildAt(0).performClick();
        // With the newest deleted, row 0 is now the alarm that was second-newest.
        Intent details = nextStarted("the alarm's details");
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        MessageDetailsActivity detail = launch(details);
        // A plain waitFor is enough here; the details page has no pull-to-refresh list.
        waitFor("the alarm's page", () -> detail.findViewById(R.id.cl_message_playback_cloud) != null);
        // The picture download runs on the same details screen before the cloud link is followed.
        download(detail);
        detail.findViewById(R.id.cl_message_playback_cloud).performClick();
        Intent cloud = nextStarted("cloud playback");
        assertEquals(DeviceCloudPlayActivity.class.getName(), cloud.getComponent().getClassName());
        // The seek time travels as a string extra holding epoch milliseconds.
        long seek = Long.parseLong(cloud.getStringExtra("INTENT_KEY_SEEK_TIME"));
        // Milliseconds since local midnight, used to scale the expected alarm time on days that
        // are still young.
        long sinceMidnight = System.currentTimeMillis() - LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Expected seek is now − 2 × min(1 h, sinceMidnight / 4), within ten minutes. At 10:00 a
        // quarter of the day so far is 2.5 h, capped to 1 h, giving 08:00. At 02:00 it is 30 min,
        // giving 01:00.
        assertTrue("the second-newest alarm, two hours ago or less", Math.abs(System.currentTimeMillis() - 2 * Math.min(3600_000L, sinceMidnight / 4) - seek) < 600_000L);

        // the account's system notices
        SystemMessageActivity system = launch(new Intent(app, SystemMessageActivity.class));
        // System notices use the same list id as the alarm screen.
        RecyclerView notices = system.findViewById(R.id.rv_message_list);
        waitAnimated("the notices", () -> notices.getChildCount() == 2);
        // The notice order is not fixed, so either of the two rows may hold the welcome text; row
        // 0's description is the failure message.
        assertTrue(notices.getChildAt(0).toString(), containsText(notices.getChildAt(0), "Welcome")
                || containsText(notices.getChildAt(1), "Welcome"));
    }

    @Test
    public void downloadsALowPowerAlarmsPicture() {
        // Signs in again because each test starts its own screens.
        signIn(86);
        RecyclerView deviceList = cameras();
        MessageActivity messages = batteryCameraMessages(deviceList, "the battery camera's messages");
        ((RecyclerView) messages.findViewById(R.id.rv_message_list)).getChildAt(0).performClick();
        // Row 0 of row 1's camera list is opened and its picture downloaded through the same
        // helper.
        MessageDetailsActivity detail = launch(nextStarted("the low-power alarm's details"));
        download(detail);
    }

    @Test
    public void aNewMessageScreenOpensOutOfBatchMode() {
        signIn(86);
        RecyclerView deviceList = cameras();
        MessageActivity messages = batteryCameraMessages(deviceList, "the camera's messages");
        // Enters batch mode; rl_batching is the panel that shows while it is on.
        messages.findViewById(R.id.iv_batch).performClick();
        waitAnimated("batch mode", () -> messages.findViewById(R.id.rl_batching).getVisibility() == View.VISIBLE);
        // left in batch mode, then opened again
        messages.findViewById(R.id.iv_back).performClick();
        // The camera list from cameras() is reused to open a new MessageActivity for the same
        // camera.
        MessageActivity again = batteryCameraMessages(deviceList, "the camera's messages again");
        // GONE, not merely INVISIBLE, is required for the batch panel on the new screen.
        assertEquals(View.GONE, again.findViewById(R.id.rl_batching).getVisibility());
    }

    /** Opens the message tab's camera list and waits for the two cameras. */
    private static RecyclerView cameras() {
        MessageDeviceActivity devices = launch(new Intent(RuntimeEnvironment.getApplication(), MessageDeviceActivity.class));
        RecyclerView deviceList = devices.findViewById(R.id.rv_message_device_list);
        waitAnimated("the cameras", () -> deviceList.getChildCount() == 2);
        return deviceList;
    }

    /** Opens the battery camera's messages from the camera list and waits for its three alarms. */
    private static MessageActivity batteryCameraMessages(RecyclerView deviceList, String what) {
        deviceList.getChildAt(1).performClick();
        MessageActivity messages = launch(nextStarted(what));
        RecyclerView list = messages.findViewById(R.id.rv_message_list);
        // Only row 0 needs to be laid out, since callers tap nothing else; the adapter must still
        // report three alarms.
        waitAnimated("its alarms", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        return messages;
    }

    /** Taps download on the details screen and waits for the picture saved under files/alarm. */
    private static void download(MessageDetailsActivity detail) {
        // The permission is granted on the shadow application before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The picture is expected in the internal files directory's alarm folder, not in external
        // storage.
        File dir = new File(detail.getFilesDir(), "alarm");
        detail.findViewById(R.id.tv_download).performClick();
        // listFiles returns null until the folder exists, so null is checked before the count;
        // exactly one non-empty file must appear.
        waitFor("the picture saved", () -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
    }

    /** Waits letting the clock run, so the list's pull-to-refresh animation plays and starts the load. */
    private static void waitAnimated(String what, BooleanSupplier condition) {
        // A 15 s wall-clock deadline, after which the wait fails naming what it waited for.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // idleFor moves the paused main looper's clock 100 ms and runs what falls due, and the
            // short sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Depth-first search; any TextView subclass counts, and the first match ends the walk.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
