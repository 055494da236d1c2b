/*
 * Tests switch-style and choice-style camera settings through the app's screens. Switches share
 * the pattern in toggleAndReadBack: wait until the screen shows the camera's reported state, flip
 * the row, wait for the image to change, then open a new instance of the screen and require the
 * opposite of the starting state. isOn and isShown read which mipmap the switch ImageView was
 * created from. A switch not yet filled in therefore counts as not shown rather than as off. The
 * storage test covers a recording mode read back and a card format confirmed through a dialog.
 */
package com.rensatec.smartvision.overseas.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.device.setting.views.BasicFunctionActivity;
import com.rensatec.smartvision.overseas.device.setting.views.CruiseActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DetectActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceStorageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Camera functions set through the relay: what a screen sets, the same screen opened again reads back. */
public class DeviceFunctionSettingsTest extends DeviceTestSupport {

    /** Whether the switch image of that view shows "on". */
    static boolean isOn(Activity screen, int imageId) {
        // True only for the on mipmap. A missing drawable (0) or the off mipmap both give false.
        return switchImage(screen, imageId) == R.mipmap.switch_button_on;
    }

    /** Whether the screen has set the switch image from what the camera reported. */
    static boolean isShown(Activity screen, int imageId) {
        // A switch counts as shown when it has either the on or the off image. 0, meaning no
        // drawable, or any other resource means the camera's state has not been applied yet.
        int image = switchImage(screen, imageId);
        return image == R.mipmap.switch_button_on || image == R.mipmap.switch_button_off;
    }

    private static int switchImage(Activity screen, int imageId) {
        ImageView image = screen.findViewById(imageId);
        // Gives 0 when the ImageView has no drawable, so callers can tell "not loaded" apart from
        // a real image.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Toggles a switch row and checks the camera keeps the new state (a newly opened screen reads it back). */
    static <T extends Activity> void toggleAndReadBack(Class<T> screen, int camera, int rowId, int imageId) {
        // The starting state is read from the camera, not assumed. If the switch starts off, the
        // second screen must show on, and the reverse.
        T first = openSetting(screen, camera);
        await("the camera's state", () -> isShown(first, imageId));
        boolean before = isOn(first, imageId);
        first.findViewById(rowId).performClick();
        // The first screen's image must change before the second screen is opened, so the read
        // back follows the change.
        await("the switch", () -> isOn(first, imageId) != before);
        T again = openSetting(screen, camera);
        await("the read back", () -> isShown(again, imageId));
        assertEquals(!before, isOn(again, imageId));
    }

    @Test
    public void basicFunctionsFlipThePicture() {
        openDeviceList();
        toggleAndReadBack(BasicFunctionActivity.class, WIFI_CAMERA, R.id.cv_picture_flip, R.id.iv_picture_flip);
    }

    @Test
    public void volumeSliderLetGoUnmovedKeepsTheCamerasVolume() {
        openDeviceList();
        BasicFunctionActivity basic = openSetting(BasicFunctionActivity.class, WIFI_CAMERA);
        TextView volume = basic.findViewById(R.id.tv_device_sound);
        // The Wi-Fi camera reports volume 60.
        await("the volume", () -> "60".contentEquals(volume.getText()));
        basic.findViewById(R.id.cv_device_sound).performClick();
        SeekBar slider = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar);
        // The label is cleared first, so any text seen afterwards was written in response to
        // letting go of the slider and is not left over from the load.
        volume.setText("");
        // touched and let go where it stands
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        await("the volume set", () -> volume.getText().length() > 0);
        // Letting go without moving must show 60 again, not some other value.
        assertEquals("60", volume.getText().toString());
    }

    @Test
    public void detectionSwitchesMotionDetectionOff() {
        openDeviceList();
        toggleAndReadBack(DetectActivity.class, WIFI_CAMERA, R.id.cv_motion_detected, R.id.iv_motion_detected);
    }

    @Test
    public void cruiseSwitchesOn() {
        openDeviceList();
        toggleAndReadBack(CruiseActivity.class, WIFI_CAMERA, R.id.cv_ipc_cruise_switch, R.id.iv_ipc_cruise_switch);
    }

    @Test
    public void storageSetsTheRecordingModeAndFormatsTheCard() {
        openDeviceList();
        DeviceStorageActivity storage = openSetting(DeviceStorageActivity.class, WIFI_CAMERA);
        TextView status = storage.findViewById(R.id.tv_memory_card_status);
        await("the card status", () -> storage.getString(R.string.ipc_sdcard_status_normal).contentEquals(status.getText()));
        TextView mode = storage.findViewById(R.id.tv_record_mode);
        assertEquals(storage.getString(R.string.ipc_sdcard_record_mode_ctns), mode.getText().toString()); // the camera's own mode

        storage.findViewById(R.id.rl_record_mode).performClick();
        // Item 1 of the recording-mode list is the event mode, and the label must switch to it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String chosen = storage.getString(R.string.ipc_sdcard_record_mode_event);
        await("the recording mode", () -> chosen.contentEquals(mode.getText()));

        storage.findViewById(R.id.btn_sdcard_format).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Formatting goes through the positive button of the confirm dialog, and success is judged
        // by the toast text.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("the format", () -> storage.getString(R.string.ipc_sdcard_format_successfully).equals(ShadowToast.getTextOfLatestToast()));

        DeviceStorageActivity again = openSetting(DeviceStorageActivity.class, WIFI_CAMERA);
        TextView modeAgain = again.findViewById(R.id.tv_record_mode);
        // A new storage screen must read back event mode and leave the format button enabled.
        await("the read back", () -> chosen.contentEquals(modeAgain.getText()));
        assertTrue(again.findViewById(R.id.btn_sdcard_format).isEnabled());
    }
}
