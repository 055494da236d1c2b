/*
 * Drives the settings hub and the screens it opens for the camera itself against the stub platform
 * with its two demo cameras. Each test makes a change through the UI and then confirms it from
 * server state: a fresh screen, a toast, or a device list reloaded with openDeviceList.
 * Confirmation dialogs are answered with DeviceShareTest.confirm.
 */
package com.rensatec.smartvision.overseas.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceInfoActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceUpgradeActivity;
import com.rensatec.smartvision.overseas.device.setting.views.ModifyDeviceNameActivity;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.platform.PlatformServer;

/** The settings hub and what it opens for the camera itself: info, rename, firmware, reboot, unbind. */
public class DeviceSettingsTest extends DeviceTestSupport {

    @Test
    public void hubShowsTheRowsEachCameraSupports() {
        openDeviceList();
        // The WiFi camera shows the detection and cruise rows, and has no low-power row.
        DeviceSettingActivity wifi = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.cv_detected).getVisibility());
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.cv_cruise_setting).getVisibility());
        assertEquals(View.GONE, wifi.findViewById(R.id.cv_low_power).getVisibility());

        // The battery camera shows the reverse set, plus the power and mobile card rows.
        DeviceSettingActivity battery = openSetting(DeviceSettingActivity.class, BATTERY_CAMERA);
        assertEquals(View.GONE, battery.findViewById(R.id.cv_detected).getVisibility());
        assertEquals(View.VISIBLE, battery.findViewById(R.id.cv_low_power).getVisibility());
        assertEquals(View.VISIBLE, battery.findViewById(R.id.cv_record_mode).getVisibility());
        assertEquals(View.VISIBLE, battery.findViewById(R.id.cv_mobile_card_detail).getVisibility());
        // battery and signal as the camera reports them
        TextView status = battery.findViewById(R.id.tv_camera_info_battery_signal);
        // The wait lasts until the line is visible and not empty, because the status arrives after
        // the screen opens.
        await("the battery line", () -> status.getVisibility() == View.VISIBLE && status.getText().length() > 0);
        // The actual text is passed as the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(status.getText().toString(), status.getText().toString().contains("80%"));
        assertTrue(status.getText().toString(), status.getText().toString().contains(battery.getString(R.string.device_info_signal_high)));
    }

    @Test
    public void renameRefusesAnEmptyNameAndKeepsANewOne() {
        openDeviceList();
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        DeviceInfoActivity info = clickAndOpen(hub, R.id.cv_device_info, "device info");
        assertEquals(PlatformServer.DEMO_CAMERAS[WIFI_CAMERA], ((TextView) info.findViewById(R.id.tv_device_id)).getText().toString());
        ModifyDeviceNameActivity rename = clickAndOpen(info, R.id.cv_device_name, "rename");
        EditText name = rename.findViewById(R.id.et_device_name);

        // An empty name is refused with the hint toast, and the screen stays open.
        name.setText("");
        rename.findViewById(R.id.btn_save).performClick();
        assertEquals(rename.getString(R.string.modify_device_name_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());

        // A fresh rename screen is used instead of the one that refused the name.
        ModifyDeviceNameActivity again = openSetting(ModifyDeviceNameActivity.class, WIFI_CAMERA);
        ((EditText) again.findViewById(R.id.et_device_name)).setText("Porch");
        again.findViewById(R.id.btn_save).performClick();
        await("the rename", again::isFinishing);
        // Reloading the list checks that the server kept the new name.
        openDeviceList();
        assertEquals("Porch", FirstFragment.mCameras.get(WIFI_CAMERA).getName());
    }

    @Test
    public void firmwareUpgradeShowsItsProgressToTheEnd() {
        openDeviceList();
        DeviceInfoActivity info = openSetting(DeviceInfoActivity.class, BATTERY_CAMERA);
        DeviceUpgradeActivity upgrade = clickAndOpen(info, R.id.cv_device_version, "firmware upgrade");
        TextView latest = upgrade.findViewById(R.id.tv_version_lasted);
        // The wait lasts until the newer version line is shown and ends with the firmware version
        // the server offers.
        await("the newer version", () -> latest.getVisibility() == View.VISIBLE
                && latest.getText().toString().endsWith(PlatformServer.FIRMWARE_VERSION));

        // a battery camera is asked for its charge first
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        TextView hint = upgrade.findViewById(R.id.tv_upgrade_hint);
        // The wait ends when the hint text equals the upgrade success string.
        await("the upgrade", () -> upgrade.getString(R.string.device_update_success).contentEquals(hint.getText()));
        openDeviceList();
        // The reloaded list reports the new firmware version for the battery camera.
        assertEquals(PlatformServer.FIRMWARE_VERSION, FirstFragment.mCameras.get(BATTERY_CAMERA).getVersion());
    }

    @Test
    public void rebootAndUnbindAfterConfirming() {
        openDeviceList();
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        hub.findViewById(R.id.btn_restart).performClick();
        DeviceShareTest.confirm();
        // The hub finishes after a confirmed reboot, and the success toast is checked next.
        await("the reboot", hub::isFinishing);
        assertEquals(hub.getString(R.string.ipc_restart_device_successfully), ShadowToast.getTextOfLatestToast());

        DeviceSettingActivity again = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        again.findViewById(R.id.btn_cancel_bind).performClick();
        DeviceShareTest.confirm();
        await("the unbinding", again::isFinishing);
        // The session is still signed in, so the list is reloaded with one camera. After the
        // unbind, the battery camera is at position 0.
        openDeviceList(1);
        assertEquals(PlatformServer.DEMO_CAMERAS[BATTERY_CAMERA], FirstFragment.mCameras.get(0).getUid());
    }
}
