/*
 * Covers settings screens reached from a camera's settings hub. Each is checked the same way:
 * change a choice, then open the same screen again for the same camera and check that it reads the
 * choice back. Rows are judged by the drawable resource their ImageView was created from, through
 * image, isChecked and checkedRow. The call-key test first registers a second account and shares
 * the Wi-Fi camera with it under the name Grandma, so key B has someone to call. The 4G card test
 * uses the battery camera.
 */
package com.rensatec.smartvision.overseas.device;

import static com.rensatec.smartvision.overseas.device.DeviceFunctionSettingsTest.isOn;
import static com.rensatec.smartvision.overseas.device.DeviceFunctionSettingsTest.isShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.ZtAppSdk;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.customview.CircleProgress;
import com.rensatec.smartvision.overseas.device.setting.views.AIGestureHelpActivity;
import com.rensatec.smartvision.overseas.device.setting.views.AIVoiceHelpActivity;
import com.rensatec.smartvision.overseas.device.setting.views.AiAssistantActivity;
import com.rensatec.smartvision.overseas.device.setting.views.AutomaticScreenRestActivity;
import com.rensatec.smartvision.overseas.device.setting.views.CallSettingDetailsActivity;
import com.rensatec.smartvision.overseas.device.setting.views.CallSettingsActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity;
import com.rensatec.smartvision.overseas.device.setting.views.MobileCardDetailActivity;
import com.rensatec.smartvision.overseas.device.setting.views.StandbyScreenActivity;
import com.rensatec.smartvision.overseas.device.setting.views.VoiceAlertsActivity;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.platform.PlatformServer;

/** The alarm sound, and what the mains camera's screen offers: call keys, screen rest, standby pictures, AI; the 4G card. */
public class DeviceCallAndScreenSettingsTest extends DeviceTestSupport {

    /**
     * Phone number of the second account, which is registered and given the shared camera in the
     * call-key test.
     */
    private static final String FRIEND = "13700004444";

    /**
     * Returns the resource id the row's drawable was created from, read through Robolectric's
     * shadow. It returns 0 when no drawable is set, so a row not yet filled in matches no real
     * resource.
     */
    static int image(View row, int imageId) {
        ImageView image = row.findViewById(imageId);
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * A row counts as checked only when its image comes from the checked-title drawable. Any other
     * image, or none, counts as unchecked.
     */
    static boolean isChecked(View row, int imageId) {
        return image(row, imageId) == R.drawable.app_optocloud_img_btn_title_checked;
    }

    /** The position of the checked row of a list, or -1. */
    static int checkedRow(RecyclerView list, int imageId) {
        // Only children currently laid out are scanned, and the first match wins. A checked row
        // outside the laid-out range gives -1.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (isChecked(list.getChildAt(i), imageId)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void voiceAlertsKeepTheChosenSound() {
        openDeviceList();
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        VoiceAlertsActivity voices = clickAndOpen(hub, R.id.cv_alarm_voice_type, "voice alerts");
        RecyclerView list = voices.findViewById(R.id.rcy_screen_automatic);
        // A new camera starts with the first sound (row 0) checked. Row 3 is then chosen and must
        // become the checked row.
        await("the sounds", () -> checkedRow(list, R.id.iv_item_sound_alerts) == 0);
        list.getChildAt(3).performClick();
        await("the new sound", () -> checkedRow(list, R.id.iv_item_sound_alerts) == 3);

        // A freshly opened screen for the same camera shows that the choice outlives the first
        // screen's views.
        VoiceAlertsActivity again = openSetting(VoiceAlertsActivity.class, WIFI_CAMERA);
        RecyclerView listAgain = again.findViewById(R.id.rcy_screen_automatic);
        await("the read back", () -> checkedRow(listAgain, R.id.iv_item_sound_alerts) == 3);
    }

    /** The names a call-settings list shows. */
    static String names(RecyclerView list, int nameId) {
        // Joins each laid-out row's name with commas and no spaces. For example, rows named Me and
        // Grandma give "Me,Grandma"; an empty list gives "".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(out.length() == 0 ? "" : ",").append(((TextView) list.getChildAt(i).findViewById(nameId)).getText());
        }
        return out.toString();
    }

    @Test
    public void callKeyBCallsTheUsersChosenForIt() {
        signIn(86);
        // The friend account is created with the same SDK calls the app uses. A code is sent,
        // checked against the code the server last issued for that number, and the account is
        // registered with a password.
        call("send code", cb -> ZtAppSdk.getInstance().getUserManager().sendRegisterCode(FRIEND, cb));
        call("check code", cb -> ZtAppSdk.getInstance().getUserManager().checkRegisterCode(FRIEND, server.lastCode(FRIEND), cb));
        call("register", cb -> ZtAppSdk.getInstance().getUserManager().saveUserWithPhone(FRIEND, "friend123",
                "friend123", "", "", "", "", cb));
        // Sharing the Wi-Fi camera with the friend as Grandma gives the camera two users, and the
        // details screen lists both.
        call("share", cb -> ZtAppSdk.getInstance().getDeviceManagerManager()
                .shareDevice(PlatformServer.DEMO_CAMERAS[WIFI_CAMERA], FRIEND, "Grandma", 1, cb));
        openDeviceList(2);
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        CallSettingsActivity keys = clickAndOpen(hub, R.id.cv_ipc_call_settings, "call settings");
        RecyclerView users = keys.findViewById(R.id.rv_user_list);
        String self = keys.getString(R.string.ipc_call_settings_self);
        // Key A starts with only the owner, shown under the self label.
        await("key A's users", () -> self.equals(names(users, R.id.tv_user_name)));
        DevicePowerSettingsTest.pause();
        keys.findViewById(R.id.btn_key_B).performClick();
        // Key B also starts with only the owner.
        await("key B's users", () -> self.equals(names(users, R.id.tv_user_name)));

        CallSettingDetailsActivity details = clickAndOpen(keys, R.id.btn_setting, "key B's users");
        RecyclerView all = details.findViewById(R.id.rv_user_list);
        await("the camera's users", () -> all.getChildCount() == 2);
        // nobody chosen is refused
        all.getChildAt(0).performClick();
        // The owner (row 0) is unchecked, which leaves nobody chosen. OK must then be refused with
        // the select-no hint toast.
        await("self unchosen", () -> !isChecked(all.getChildAt(0), R.id.iv_call_setting));
        DevicePowerSettingsTest.pause();
        details.findViewById(R.id.btn_ok).performClick();
        assertEquals(details.getString(R.string.ipc_call_settings_select_no_hint), ShadowToast.getTextOfLatestToast());
        // Choosing the friend (row 1) makes a valid list. OK then saves it and the details screen
        // finishes.
        all.getChildAt(1).performClick();
        await("the friend chosen", () -> isChecked(all.getChildAt(1), R.id.iv_call_setting));
        DevicePowerSettingsTest.pause();
        details.findViewById(R.id.btn_ok).performClick();
        await("the saved list", details::isFinishing);

        CallSettingsActivity again = openSetting(CallSettingsActivity.class, WIFI_CAMERA);
        RecyclerView usersAgain = again.findViewById(R.id.rv_user_list);
        // A fresh call-settings screen shows key A still with the owner only and key B with
        // Grandma alone, so the save changed key B only.
        await("key A unchanged", () -> self.equals(names(usersAgain, R.id.tv_user_name)));
        DevicePowerSettingsTest.pause();
        again.findViewById(R.id.btn_key_B).performClick();
        await("key B's user", () -> "Grandma".equals(names(usersAgain, R.id.tv_user_name)));
    }

    @Test
    public void automaticScreenRestKeepsTheChosenTime() {
        openDeviceList();
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        AutomaticScreenRestActivity rest = clickAndOpen(hub, R.id.cv_ipc_automatic_screen_rest, "screen rest");
        // a new camera never rests its screen (0)
        await("the rest time", () -> isChecked(rest.getWindow().getDecorView(), R.id.iv_time_option_7));
        DevicePowerSettingsTest.pause();
        // Option 2 is the one-minute choice. Picking it must uncheck option 7, which the camera
        // started with.
        rest.findViewById(R.id.ll_time_option_2).performClick();
        await("one minute", () -> isChecked(rest.getWindow().getDecorView(), R.id.iv_time_option_2));
        assertFalse(isChecked(rest.getWindow().getDecorView(), R.id.iv_time_option_7));

        AutomaticScreenRestActivity again = openSetting(AutomaticScreenRestActivity.class, WIFI_CAMERA);
        // A new screen for the same camera must show option 2 checked.
        await("the read back", () -> isChecked(again.getWindow().getDecorView(), R.id.iv_time_option_2));
    }

    @Test
    public void standbyScreenShowsTheChosenPicture() {
        openDeviceList();
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        StandbyScreenActivity standby = clickAndOpen(hub, R.id.cv_ipc_standby_screen_settings, "standby screen");
        // The camera starts in slideshow mode. Option 2 on this page is the 30-minute interval, a
        // different meaning from option 2 on the screen-rest page, even though the view ids are
        // shared.
        await("the slide show", () -> isOn(standby, R.id.iv_ipc_standby_screen_settings_slide));
        DevicePowerSettingsTest.pause();
        standby.findViewById(R.id.ll_time_option_2).performClick();
        await("30 minutes", () -> isChecked(standby.getWindow().getDecorView(), R.id.iv_time_option_2));
        DevicePowerSettingsTest.pause();
        // Switching to picture mode must turn the picture switch on and list three pictures.
        standby.findViewById(R.id.iv_ipc_standby_screen_settings_picture).performClick();
        RecyclerView pictures = standby.findViewById(R.id.rv_picture_list);
        await("the pictures", () -> isOn(standby, R.id.iv_ipc_standby_screen_settings_picture) && pictures.getChildCount() == 3);
        DevicePowerSettingsTest.pause();
        // Choosing the third picture must check it and leave the first unchecked.
        pictures.getChildAt(2).performClick();
        await("the third picture", () -> isChecked(pictures.getChildAt(2), R.id.iv_picture_select)
                && !isChecked(pictures.getChildAt(0), R.id.iv_picture_select));

        StandbyScreenActivity again = openSetting(StandbyScreenActivity.class, WIFI_CAMERA);
        RecyclerView picturesAgain = again.findViewById(R.id.rv_picture_list);
        // The read back requires picture mode, the same three pictures and the third one checked.
        await("the read back", () -> isOn(again, R.id.iv_ipc_standby_screen_settings_picture)
                && picturesAgain.getChildCount() == 3
                && isChecked(picturesAgain.getChildAt(2), R.id.iv_picture_select));
    }

    @Test
    public void aiAssistantSwitchesVoiceAndOpensItsHelp() {
        openDeviceList();
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, WIFI_CAMERA);
        AiAssistantActivity ai = clickAndOpen(hub, R.id.cv_ai_assistant, "AI assistant");
        // Both switches must show an on or off image before the voice state is read. Otherwise
        // isOn would report false for a switch that simply has no image yet.
        await("the AI state", () -> isShown(ai, R.id.iv_ipc_ai_voice) && isShown(ai, R.id.iv_ipc_ai_gesture_recognition));
        assertFalse(isOn(ai, R.id.iv_ipc_ai_voice));
        DevicePowerSettingsTest.pause();
        ai.findViewById(R.id.iv_ipc_ai_voice).performClick();
        await("voice on", () -> isOn(ai, R.id.iv_ipc_ai_voice));

        AiAssistantActivity again = openSetting(AiAssistantActivity.class, WIFI_CAMERA);
        await("the read back", () -> isShown(again, R.id.iv_ipc_ai_voice));
        // The re-opened screen must show voice on and gesture recognition still off, so toggling
        // one switch left the other alone.
        assertTrue(isOn(again, R.id.iv_ipc_ai_voice));
        assertFalse(isOn(again, R.id.iv_ipc_ai_gesture_recognition));

        AIVoiceHelpActivity voiceHelp = clickAndOpen(again, R.id.tv_ipc_ai_voice_hint, "voice help");
        // Each hint text opens its own help screen, and each shows its own help image. Both are
        // opened from the same re-opened AI screen.
        assertEquals(R.mipmap.iv_ai_voice_help, image(voiceHelp.getWindow().getDecorView(), R.id.iv_help));
        DevicePowerSettingsTest.pause();
        AIGestureHelpActivity gestureHelp = clickAndOpen(again, R.id.tv_ipc_ai_gesture_recognition_hint, "gesture help");
        assertEquals(R.mipmap.iv_ai_gesture_help, image(gestureHelp.getWindow().getDecorView(), R.id.iv_help));
    }

    @Test
    public void mobileCardDetailShowsTheCardAndItsDaysLeft() {
        openDeviceList();
        // Only the battery camera is used here.
        DeviceSettingActivity hub = openSetting(DeviceSettingActivity.class, BATTERY_CAMERA);
        MobileCardDetailActivity card = clickAndOpen(hub, R.id.cv_mobile_card_detail, "4G card");
        TextView operator = card.findViewById(R.id.tv_operator);
        // The operator text is empty until the card data is shown, so its length serves as the
        // readiness check.
        await("the card", () -> operator.getText().length() > 0);
        assertEquals(card.getString(R.string.mobile_card_operator_0), operator.getText().toString());
        // The ICCID must match the one in the cached device list, and the end date must read
        // 2099-12-31.
        assertEquals(FirstFragment.mCameras.get(BATTERY_CAMERA).getIccid(), ((TextView) card.findViewById(R.id.tv_iccid)).getText().toString());
        assertEquals("2099-12-31", ((TextView) card.findViewById(R.id.tv_endTime)).getText().toString());
        CircleProgress progress = card.findViewById(R.id.circle_progress_bar);
        // The days-left ring must be partly filled: strictly above zero and below its maximum.
        assertTrue(progress.getValue() > 0 && progress.getValue() < progress.getMaxValue());
        TextView signal = card.findViewById(R.id.tv_signal);
        // The signal text only needs to be non-empty; its value is not checked.
        await("the signal", () -> signal.getText().length() > 0);
    }
}
