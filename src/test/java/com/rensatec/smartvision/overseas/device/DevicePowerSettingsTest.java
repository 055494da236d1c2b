/*
 * Runs the battery camera's power screens under Robolectric against the stub platform server.
 * Screens are opened by camera list position through DeviceTestSupport. Most tests change one
 * setting and then open a fresh screen, so the value checked is the one read back from the server
 * rather than what the first screen still shows. The helpers here cover what a plain click cannot:
 * pause moves the main looper's clock past the screens' click debouncing, tap repeats a click
 * until a condition holds, spin drags a WheelView by whole rows, and background with isChosen read
 * which drawable resource a view was given. The two C361C2L tests change shared state, a third
 * bound camera and the static FirstFragment.mCameras, and each restores it in a finally block.
 */
package com.rensatec.smartvision.overseas.device;

import static com.rensatec.smartvision.overseas.device.DeviceFunctionSettingsTest.isOn;
import static com.rensatec.smartvision.overseas.device.DeviceFunctionSettingsTest.isShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.device.setting.views.DevicePowerConsumptionModeActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DevicePowerConsumptionModeForC361C2LActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DevicePowerConsumptionSettingActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DevicePowerMotionActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DevicePowerRecordingActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DevicePowerWakeActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity;
import com.rensatec.smartvision.overseas.device.setting.views.LowPowerActivity;
import com.rensatec.smartvision.overseas.device.setting.views.LowPowerDeployActivity;
import com.rensatec.smartvision.overseas.device.setting.views.LowPowerDeployModifyActivity;
import com.rensatec.smartvision.overseas.device.setting.views.LowPowerDeployModifyRepeatActivity;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.rensatec.smartvision.overseas.main.views.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import stubs.platform.PlatformServer;

/** The battery camera's power settings: PIR and its arming schedules, power modes, motion, wake and recording. */
public class DevicePowerSettingsTest extends DeviceTestSupport {

    /** The resource a view's background was inflated from. */
    static int background(View view) {
        // A view with no background yields 0, which matches no drawable resource id, so it never
        // counts as chosen. Otherwise the shadow reports the resource id the drawable was inflated
        // from.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * A row counts as chosen when its background is the white rounded stroked drawable. The mode
     * tests compare resource ids this way instead of reading the rendered view.
     */
    static boolean isChosen(Activity screen, int id) {
        return background(screen.findViewById(id)) == R.drawable.app_optocloud_bg_radius_white_12_stroke;
    }

    /** Lets the screens' click debouncing pass (a second tap within a second is dropped). */
    static void pause() {
        // 1100 ms is just over the one-second window, so the next click is not dropped as a
        // repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Taps again, as a user would, when the app's debouncing dropped the tap (its re-enabling is timed). */
    static void tap(View view, String what, java.util.function.BooleanSupplier done) {
        // Up to three clicks. After each click the looper moves on in 50 ms steps, at most 80 of
        // them (4 s of looper time), and stops early once the condition holds. If it still fails,
        // pause clears the debounce window before the next try.
        for (int attempt = 0; attempt < 3; attempt++) {
            view.performClick();
            for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                try {
                    // The short real sleep lets other threads, such as the server's responses,
                    // deliver their work; idling the looper only advances its virtual clock.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            if (done.getAsBoolean()) {
                return;
            }
            pause();
        }
        // After three failed attempts, await gives a last 30 s wait and fails with the label if
        // the condition never holds.
        await(what, done);
    }

    @Test
    public void lowPowerSwitchesPirAndReadsItBack() {
        openDeviceList();
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, BATTERY_CAMERA);
        LowPowerActivity lowPower = clickAndOpen(hub, R.id.cv_low_power, "low power");
        await("the PIR state", () -> isShown(lowPower, R.id.iv_low_power_pir));
        // The starting PIR state is recorded rather than assumed, so the test holds whichever way
        // the server starts it.
        boolean before = isOn(lowPower, R.id.iv_low_power_pir);
        lowPower.findViewById(R.id.cv_low_power_pir).performClick();
        await("the PIR switch", () -> isOn(lowPower, R.id.iv_low_power_pir) != before);
        // Without the pause, the sound tap would fall inside the debounce window of the PIR tap
        // and be dropped.
        pause();
        lowPower.findViewById(R.id.cv_low_power_pir_sound).performClick();
        await("the alarm sound", () -> isOn(lowPower, R.id.iv_low_power_pir_sound));

        // A new screen loads the settings again, so the assertions check what the server kept.
        LowPowerActivity again = openSetting(LowPowerActivity.class, BATTERY_CAMERA);
        await("the read back", () -> isShown(again, R.id.iv_low_power_pir));
        assertEquals(!before, isOn(again, R.id.iv_low_power_pir));
        assertTrue(isOn(again, R.id.iv_low_power_pir_sound));
    }

    /** Drags a wheel up by that many rows. */
    static void spin(WheelView wheel, int rows) {
        // The height of one row in pixels is taken as 18 times scaledDensity times 2.2. At a
        // scaledDensity of 1 that is 39.6 px, so 8 rows move the finger up 316.8 px.
        float row = 18 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.2f;
        long now = SystemClock.uptimeMillis();
        // Down, move and up all use the same x and timestamp; only y changes.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        // A smaller y drags the wheel upward, which advances it toward later values. From 00,
        // eight rows on the end-hour wheel give the 08:00 asserted below.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 500 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
    }

    @Test
    public void armingScheduleIsAddedWithItsDaysAndDeleted() {
        openDeviceList();
        LowPowerActivity lowPower = openSetting(LowPowerActivity.class, BATTERY_CAMERA);
        await("the PIR state", () -> isShown(lowPower, R.id.iv_low_power_pir));
        LowPowerDeployActivity deploy = clickAndOpen(lowPower, R.id.cv_low_power_pir_time, "the schedules");
        // The add button becoming visible marks the loaded list; with no schedules, the empty view
        // shows as well.
        await("the empty schedule list", () -> deploy.findViewById(R.id.btn_save).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, deploy.findViewById(R.id.ll_no_deploy).getVisibility());

        LowPowerDeployModifyActivity add = clickAndOpen(deploy, R.id.btn_save, "a new schedule");
        LowPowerDeployModifyRepeatActivity repeat = clickAndOpen(add, R.id.cv_time_repeat, "its times and days");
        // no later end time yet, then no day: both refused
        repeat.findViewById(R.id.tv_ok).performClick();
        // The first refusal shows the hint toast about adding a time.
        assertEquals(repeat.getString(R.string.ipc_low_power_pir_time_add_time_hint), ShadowToast.getTextOfLatestToast());
        spin(repeat.findViewById(R.id.wheel_view_end_hour), 8);
        assertEquals("08:00", ((TextView) repeat.findViewById(R.id.tv_end_time)).getText().toString());
        // The pause keeps the next OK tap from being dropped by debouncing.
        pause();
        repeat.findViewById(R.id.tv_ok).performClick();
        // The screen stays open, so this second tap was refused as well.
        assertFalse(repeat.isFinishing());
        repeat.findViewById(R.id.tv_monday).performClick();
        repeat.findViewById(R.id.tv_friday).performClick();
        pause();
        // With Monday and Friday chosen, the times and days are accepted and the screen finishes.
        repeat.findViewById(R.id.tv_ok).performClick();
        assertTrue(repeat.isFinishing());
        // Robolectric does not pass results between activities on its own. The test hands the
        // repeat screen's result code and intent to the add screen, paired with the intent that
        // started the repeat screen.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(repeat).getResultCode(), shadowOf(repeat).getResultIntent());
        // The start wheel was never moved, so the range begins at 00:00.
        assertEquals("00:00~08:00", ((TextView) add.findViewById(R.id.tv_time)).getText().toString());

        add.findViewById(R.id.btn_save).performClick();
        await("the schedule saved", add::isFinishing);
        // The list is opened fresh, so the row comes from the saved schedule on the server.
        LowPowerDeployActivity listed = openSetting(LowPowerDeployActivity.class, BATTERY_CAMERA);
        RecyclerView list = listed.findViewById(R.id.rv_message_list);
        await("the schedule listed", () -> list.getChildCount() == 1);
        // The row may hold text before the time range, so only its end is compared.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_low_power_pir_time)).getText().toString().endsWith("00:00~08:00"));

        // Tapping a row starts the edit screen for that schedule, which also has the delete
        // button.
        list.getChildAt(0).performClick();
        LowPowerDeployModifyActivity edit = launch(nextStarted("the schedule"));
        edit.findViewById(R.id.btn_delete).performClick();
        await("the schedule deleted", edit::isFinishing);
        LowPowerDeployActivity none = openSetting(LowPowerDeployActivity.class, BATTERY_CAMERA);
        // After the delete, the reloaded list shows its empty view again.
        await("the empty list", () -> none.findViewById(R.id.ll_no_deploy).getVisibility() == View.VISIBLE);
    }

    @Test
    public void powerConsumptionModeSwitchesToLowPower() {
        openDeviceList();
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, BATTERY_CAMERA);
        DevicePowerConsumptionSettingActivity power = clickAndOpen(hub, R.id.cv_record_mode, "power consumption");
        TextView mode = power.findViewById(R.id.tv_device_power_mode_value);
        String saving = power.getString(R.string.app_optocloud_power_consumption_mode_saving);
        // The stub server starts this camera in saving mode, and in that mode the recording row is
        // shown.
        await("the mode", () -> saving.contentEquals(mode.getText()));
        assertEquals(View.VISIBLE, power.findViewById(R.id.cl_device_power_record).getVisibility());

        DevicePowerConsumptionModeActivity modes = clickAndOpen(power, R.id.cl_device_power_mode, "the modes");
        await("the modes", () -> isChosen(modes, R.id.cl_device_power_mode_saving));
        // The pause lets the click on the low mode pass the debounce that began with the click
        // that opened this screen.
        pause();
        modes.findViewById(R.id.cl_device_power_mode_low).performClick();
        await("low power chosen", () -> isChosen(modes, R.id.cl_device_power_mode_low));

        DevicePowerConsumptionSettingActivity again = openSetting(DevicePowerConsumptionSettingActivity.class, BATTERY_CAMERA);
        TextView modeAgain = again.findViewById(R.id.tv_device_power_mode_value);
        String low = again.getString(R.string.app_optocloud_power_consumption_mode_low);
        // The fresh screen shows the low-power label once it has read the mode back from the
        // server.
        await("the read back", () -> low.contentEquals(modeAgain.getText()));
        // low power records no clips, so the recording row goes
        assertEquals(View.GONE, again.findViewById(R.id.cl_device_power_record).getVisibility());
    }

    @Test
    public void c361C2LHasItsOwnPowerModeScreen() {
        // The test signs in the same account as the device-list tests, then binds a third camera
        // to it.
        signIn(86);
        bind(PlatformServer.C361C2L_CAMERA);
        // The try/finally unbinds the camera even when an assertion fails.
        try {
            c361PowerModes();
        } finally {
            // the platform outlives the test: the other tests see two cameras
            call("unbind", cb -> ZtAppSdk.getInstance().getDeviceManagerManager().unBindDevice(server.url(), PlatformServer.C361C2L_CAMERA, cb));
        }
    }

    @Test
    public void c361C2LPowerModesCloseWithoutTheCameraList() {
        // The static list is saved so it can be restored for later tests in the same run.
        ArrayList<GetDeviceListRes.CameraModel> cameras = FirstFragment.mCameras;
        FirstFragment.mCameras = null; // as when the app is restarted on this screen
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevicePowerConsumptionModeForC361C2LActivity.class);
            // The position points into a list that is null here.
            intent.putExtra(DeviceSettingActivity.POSITION_IN_CAMERA_LIST, 0);
            // Without the list, the screen finishes during create, so nothing further is driven.
            assertTrue(Robolectric.buildActivity(DevicePowerConsumptionModeForC361C2LActivity.class, intent).create().get().isFinishing());
        } finally {
            FirstFragment.mCameras = cameras;
        }
    }

    private static void c361PowerModes() {
        // The main screen is launched directly, and the wait is for three cameras only, with no
        // check on how many rows are drawn.
        launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        await("the three cameras", () -> MainActivity.isFinishLoadDeviceList && FirstFragment.mCameras != null
                && FirstFragment.mCameras.size() == 3);
        int position = 0;
        // The loop finds the list index of the C361C2L uid. If that uid were absent, get would
        // throw once the index passed the end.
        while (!PlatformServer.C361C2L_CAMERA.equals(FirstFragment.mCameras.get(position).getUid())) {
            position++;
        }
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, position);
        // This model has no low-power row in the hub.
        assertEquals(View.GONE, hub.findViewById(R.id.cv_low_power).getVisibility());
        // The same power row as on the battery camera opens the model's own mode screen here.
        DevicePowerConsumptionModeForC361C2LActivity modes = clickAndOpen(hub, R.id.cv_record_mode, "its power modes");
        await("the mode", () -> isChosen(modes, R.id.cl_device_power_mode_saving));
        pause();
        modes.findViewById(R.id.cl_device_power_mode_low).performClick();
        await("low power chosen", () -> isChosen(modes, R.id.cl_device_power_mode_low));

        DevicePowerConsumptionModeForC361C2LActivity again = openSetting(DevicePowerConsumptionModeForC361C2LActivity.class, position);
        // The reopened screen must mark low as chosen and leave saving unmarked, which shows the
        // change came back from the server.
        await("the read back", () -> isChosen(again, R.id.cl_device_power_mode_low));
        assertFalse(isChosen(again, R.id.cl_device_power_mode_saving));
    }

    @Test
    public void motionWakeAndRecordingScreensKeepWhatWasSet() {
        openDeviceList();
        DevicePowerConsumptionSettingActivity power = openSetting(DevicePowerConsumptionSettingActivity.class, BATTERY_CAMERA);

        DevicePowerMotionActivity motion = clickAndOpen(power, R.id.cl_device_power_motion, "motion");
        CheckBox pir = motion.findViewById(R.id.cb_device_power_motion_switch);
        // A hidden distance row means the loaded PIR state is off.
        await("the PIR state", () -> motion.findViewById(R.id.cl_device_power_motion_distance).getVisibility() == View.GONE);
        // Turning the PIR switch on brings the distance row back.
        tap(pir, "the PIR on", () -> motion.findViewById(R.id.cl_device_power_motion_distance).getVisibility() == View.VISIBLE);
        pause();

        DevicePowerRecordingActivity recording = clickAndOpen(power, R.id.cl_device_power_record, "recording");
        // The selected-state drawable comes from another library module's resources.
        int selected = com.syrano.library_play_sd_cloud_call_message.R.drawable.img_login_select;
        // A recording option counts as selected when its check view gets that drawable as its
        // background.
        tap(recording.findViewById(R.id.cl_device_power_recording_automatic), "recording while there is motion",
                () -> background(recording.findViewById(R.id.cb_device_power_recording_automatic)) == selected);
        pause();
        tap(recording.findViewById(R.id.cl_device_power_recording_twenty), "20 s chosen",
                () -> background(recording.findViewById(R.id.cb_device_power_recording_twenty)) == selected);
        pause();

        // The row id is used exactly as it appears in the layout.
        DevicePowerWakeActivity wake = clickAndOpen(power, R.id.cl_device_power_weak, "wake");
        wake.findViewById(R.id.iv_picture_flip).performClick();
        // This is asserted without waiting, so the switch state has to change during the click
        // itself.
        assertTrue(isOn(wake, R.id.iv_picture_flip));

        // The summary screen is opened fresh, so each value shown was read back from the server.
        DevicePowerConsumptionSettingActivity again = openSetting(DevicePowerConsumptionSettingActivity.class, BATTERY_CAMERA);
        TextView record = again.findViewById(R.id.tv_device_power_record_value);
        // The 20 s choice shows up as "20s" in the recording row.
        await("the read back", () -> "20s".contentEquals(record.getText()));
        String on = again.getString(R.string.ipc_basic_night_vision_on);
        // The motion and wake rows both use the night-vision "on" string for their on state.
        assertEquals(on, ((TextView) again.findViewById(R.id.tv_device_power_motion_value)).getText().toString());
        assertEquals(on, ((TextView) again.findViewById(R.id.tv_device_power_weak_value)).getText().toString());
    }
}
