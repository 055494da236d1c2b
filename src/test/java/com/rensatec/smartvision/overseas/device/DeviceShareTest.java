/*
 * Tests camera sharing from both sides. The owner adds, edits and removes shares through the
 * screens, and a friend account cancels a share it received. The helpers reach the server through
 * the SDK directly: registerFriend creates the friend account, share creates a share without the
 * UI, signInAs switches the session, and shareList reads the server's share list to check results
 * apart from what any screen shows. Each helper turns the SDK callback into a blocking wait with
 * await and turns onError into an AssertionError. Each test uses its own friend phone, because
 * platform state carries over between tests.
 */
package com.rensatec.smartvision.overseas.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.device.setting.views.AddOrModifyShareUserActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceShareActivity;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.platform.PlatformServer;

/** Sharing a camera: the owner's share list, adding and changing a share, removing it; the friend cancelling it. */
public class DeviceShareTest extends DeviceTestSupport {

    /** One friend per test, so each test's shares are its own. */
    private static final String FRIEND = "13700001111";
    /**
     * Each friend number belongs to one test only.
     */
    private static final String OTHER_FRIEND = "13700002222";
    private static final String THIRD_FRIEND = "13700003333";
    /**
     * All friends share this password; registerFriend passes it twice, and signInAs uses it to log
     * in.
     */
    private static final String FRIEND_PASSWORD = "friend123";

    @Test
    public void ownerAddsAShareUserAndChangesItsPermission() {
        // The friend account is registered first; openDeviceList then signs in the owner.
        registerFriend(FRIEND);
        openDeviceList();
        DeviceShareActivity shares = openSetting(DeviceShareActivity.class, WIFI_CAMERA);
        await("the empty share list", () -> shares.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);

        // The account and remark fields are filled before submitting; the remark becomes the name
        // shown in the list.
        AddOrModifyShareUserActivity add = clickAndOpen(shares, R.id.btn_add, "add a share user");
        ((EditText) add.findViewById(R.id.et_account)).setText(FRIEND);
        ((EditText) add.findViewById(R.id.et_remark)).setText("Mum");
        add.findViewById(R.id.btn_submit).performClick();
        await("the share", add::isFinishing);

        DeviceShareActivity again = openSetting(DeviceShareActivity.class, WIFI_CAMERA);
        RecyclerView list = again.findViewById(R.id.rv_message_device_list);
        await("the share user listed", () -> list.getChildCount() == 1);
        assertEquals("Mum", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_shared_name)).getText().toString());

        // The row's edit icon starts the same screen as adding, now filled with this share.
        list.getChildAt(0).findViewById(R.id.iv_item_shared_edit).performClick();
        AddOrModifyShareUserActivity modify = launch(nextStarted("modify the share"));
        assertEquals(FRIEND, ((EditText) modify.findViewById(R.id.et_account)).getText().toString());
        ((EditText) modify.findViewById(R.id.et_remark)).setText("Dad");
        // This picks the restricted permission option before saving.
        modify.findViewById(R.id.ll_permission_not_all).performClick();
        modify.findViewById(R.id.btn_submit).performClick();
        await("the change", modify::isFinishing);

        // The values are read back from the server, not from a screen.
        GetSharedListRes.DeviceShareUser user = shareList().get(0);
        assertEquals("Dad", user.getRemarkName());
        // With the restricted option chosen, the server holds a purview of 2.
        assertEquals(2, user.getPurview());
    }

    @Test
    public void ownerRemovesAShareUser() {
        registerFriend(OTHER_FRIEND);
        openDeviceList();
        // The share is made through the SDK, so this test only drives the removal.
        share(FirstFragment.mCameras.get(BATTERY_CAMERA).getUid(), OTHER_FRIEND, 1);
        DeviceShareActivity shares = openSetting(DeviceShareActivity.class, BATTERY_CAMERA);
        RecyclerView list = shares.findViewById(R.id.rv_message_device_list);
        await("the share user listed", () -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.iv_item_shared_delete).performClick();
        // The delete asks for confirmation, and the screen finishes once the share is gone.
        confirm();
        await("the removal", shares::isFinishing);
        assertTrue(shareList(PlatformServer.DEMO_CAMERAS[BATTERY_CAMERA]).isEmpty());
    }

    @Test
    public void friendCancelsTheShareFromTheSettings() {
        registerFriend(THIRD_FRIEND);
        // The owner signs in to create the share, then the session switches to the friend.
        signIn(86);
        share(PlatformServer.DEMO_CAMERAS[BATTERY_CAMERA], THIRD_FRIEND, 100); // call only
        signInAs(THIRD_FRIEND, FRIEND_PASSWORD);
        // The friend's list holds only the shared camera, at position 0.
        openDeviceList(1);
        assertEquals(PlatformServer.DEMO_CAMERAS[BATTERY_CAMERA], FirstFragment.mCameras.get(0).getUid());

        DeviceSettingActivity settings = openSetting(DeviceSettingActivity.class, 0);
        // On a shared camera the friend sees neither unbind nor friend management.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_cancel_bind).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.cv_friend_manager).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_restart).getVisibility()); // no rights beyond the call
        // Cancelling asks for confirmation, and then the settings screen finishes.
        settings.findViewById(R.id.btn_cancel_share).performClick();
        confirm();
        await("the cancelled share", settings::isFinishing);

        // The test signs back in as the owner before reading the share list for the camera.
        signIn(86);
        assertTrue(shareList(PlatformServer.DEMO_CAMERAS[BATTERY_CAMERA]).isEmpty());
    }

    /** Presses the positive button of the confirmation dialog on screen. */
    static void confirm() {
        // The latest dialog is expected to be an androidx AlertDialog; any other kind fails the
        // cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper runs the work the button click posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A second account (the friend), registered by phone through the SDK as the register screens do. */
    private static void registerFriend(String phone) {
        // The three calls must run in this order: the code passed to the check is the one the stub
        // server last sent to this phone.
        call("send code", cb -> ZtAppSdk.getInstance().getUserManager().sendRegisterCode(phone, cb));
        call("check code", cb -> ZtAppSdk.getInstance().getUserManager().checkRegisterCode(phone, server.lastCode(phone), cb));
        call("register", cb -> ZtAppSdk.getInstance().getUserManager().saveUserWithPhone(phone, FRIEND_PASSWORD,
                FRIEND_PASSWORD, "", "", "", "", cb));
    }

    /**
     * The share is made under the fixed remark "Friend" with the given purview.
     */
    private static void share(String uid, String phone, int purview) {
        call("share", cb -> ZtAppSdk.getInstance().getDeviceManagerManager().shareDevice(uid, phone, "Friend", purview, cb));
    }

    private static void signInAs(String account, String password) {
        // A one-element array carries the user out of the anonymous callback, which can only
        // capture effectively final locals.
        User[] user = new User[1];
        ZtAppSdk.getInstance().getUserManager().login(account, password, new ILoginCallback() {
            @Override
            public void onSuccess(User u) {
                user[0] = u;
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        // A non-null user marks a finished sign-in; an error throws from the callback.
        await("sign-in", () -> user[0] != null);
    }

    /**
     * Without a uid, this reads the WiFi camera's shares.
     */
    private static ArrayList<GetSharedListRes.DeviceShareUser> shareList() {
        return shareList(PlatformServer.DEMO_CAMERAS[WIFI_CAMERA]);
    }

    private static ArrayList<GetSharedListRes.DeviceShareUser> shareList(String uid) {
        ArrayList<GetSharedListRes.DeviceShareUser> out = new ArrayList<>();
        // The flag is separate from the list because an empty list is a valid answer.
        boolean[] done = {false};
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceShareList(uid, new IDeviceShareUserListCallback() {
            @Override
            public void onSuccess(GetSharedListRes.SharedUserInfoList list) {
                // A null response or null inner list is taken as no shares.
                if (list != null && list.getList() != null) out.addAll(list.getList());
                done[0] = true;
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(code + " " + error);
            }
        });
        await("the share list", () -> done[0]);
        return out;
    }
}
