/*
 * Robolectric UI tests for the Mine tab, built on helpers inherited from AccountTestSupport
 * (launch, click, type, nextStarted, waitFor, toast, signIn, loginError). Each test either signs
 * in the demo account with region 86 or creates a fresh phone account through newUserSignedIn. It
 * then walks from the main screen through the Mine tab into a sub-page, picking up each started
 * Intent with nextStarted and launching it. Results are checked in three places: toast texts,
 * local state (LocalUserInfoUtil, SPStaticUtils) and what the server recorded, such as feedback
 * entries, a WeChat binding or whether a phone and password still log in.
 */
package com.rensatec.smartvision.overseas.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.account.AccountTestSupport;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.mine.views.AboutActivity;
import com.rensatec.smartvision.overseas.mine.views.ModifyPasswordActivity;
import com.rensatec.smartvision.overseas.mine.views.SystemSettingActivity;
import com.rensatec.smartvision.overseas.mine.views.UserInfoActivity;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubs.platform.PlatformServer;

/** The Mine tab: profile, nickname, password, WeChat, feedback, log out, delete the account, cache, about. */
public class MineTest extends AccountTestSupport {

    /** Main screen → Mine tab, once the device list has loaded. */
    private static MainActivity mineTab() {
        // The Mine tab is clicked only once MainActivity's static isFinishLoadDeviceList flag is
        // true, so the views are read from a screen that has finished loading its device list.
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("the device list", () -> MainActivity.isFinishLoadDeviceList);
        click(main, R.id.ll_mine);
        return main;
    }

    /**
     * Each call launches a new MainActivity first, so the account page it opens reflects the state
     * at that moment, such as a WeChat binding made since the last call.
     */
    private static UserInfoActivity userInfo() {
        click(mineTab(), R.id.ll_userInfo);
        return launch(nextStarted("the account page"));
    }

    /**
     * Turns an SDK request that reports through IResultCallback into a blocking step. The flag is
     * a one-element array because the anonymous callback can only capture effectively final
     * locals. Any onError becomes an AssertionError carrying the code and message, so a platform
     * refusal fails the test instead of leaving waitFor to run out.
     */
    private static void call(Consumer<IResultCallback> request) {
        boolean[] done = new boolean[1];
        request.accept(new IResultCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        waitFor("the platform", () -> done[0]);
    }

    /** A new phone account without cameras, signed in. */
    private static void newUserSignedIn(String phone, String password) {
        // The registration steps run in order: send a code, check it with the code the server
        // recorded for that phone, then save the account with the password given twice.
        call(cb -> ZtAppSdk.getInstance().getUserManager().sendRegisterCode(phone, cb));
        call(cb -> ZtAppSdk.getInstance().getUserManager().checkRegisterCode(phone, server.lastCode(phone), cb));
        call(cb -> ZtAppSdk.getInstance().getUserManager().saveUserWithPhone(phone, password, password, null, null, null, null, cb));
        // Both preferences are written before the login is tried. assertNull on loginError makes a
        // successful sign-in a precondition for every test that uses this helper.
        SPStaticUtils.put("IS_FIRST", false);
        SPStaticUtils.put("COUNTRY_REGION_CODE", 86);
        assertNull(loginError(phone, password));
    }

    @Test
    public void profileShowsTheUserAndChangesTheNickname() {
        // The demo account's nickname and phone must already be shown on the Mine tab before the
        // account page is opened.
        signIn(86);
        MainActivity main = mineTab();
        assertEquals("Demo", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(PlatformServer.DEMO_PHONE, ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        click(main, R.id.ll_userInfo);
        UserInfoActivity info = launch(nextStarted("the account page"));
        assertEquals("Demo", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());

        // The page finishing is taken as the sign that the save completed. The nickname is then
        // checked in LocalUserInfoUtil, so the new name has to reach local storage as well as
        // produce the success toast.
        click(info, R.id.cv_nickname);
        Activity nickname = launch(nextStarted("the nickname page"));
        type(nickname, R.id.et_nickname, "Porch watcher");
        click(nickname, R.id.btn_save);
        waitFor("the nickname saved", nickname::isFinishing);
        assertEquals(nickname.getString(R.string.edit_nickname_success), toast());
        assertEquals("Porch watcher", LocalUserInfoUtil.getNickName());
    }

    @Test
    public void changePasswordChecksTheRepeatAndReplacesTheOldOne() {
        // A fresh account is made here, so the demo account's password stays unchanged for the
        // other tests.
        newUserSignedIn("13700003333", "first-pass");
        click(userInfo(), R.id.cv_password);
        // The Intent is kept so the password page can be launched twice. The first repeat differs
        // by one letter and must only produce the mismatch toast. The second launch uses a
        // matching repeat and must save.
        Intent modify = nextStarted("the password page");
        Activity password = launch(modify);
        type(password, R.id.et_password, "second-pass");
        type(password, R.id.et_password2, "second-pasz");
        click(password, R.id.btn_save);
        assertEquals(password.getString(R.string.two_passwords_inconsistent), toast());

        password = launch(modify);
        type(password, R.id.et_password, "second-pass");
        type(password, R.id.et_password2, "second-pass");
        click(password, R.id.btn_save);
        waitFor("the password saved", password::isFinishing);
        assertEquals(password.getString(R.string.password_modified_successfully), toast());
        // After the change, the old password must produce a login error and the new one none.
        assertNotNull(loginError("13700003333", "first-pass"));
        assertNull(loginError("13700003333", "second-pass"));
    }

    @Test
    public void feedbackGoesOutWithItsPicture() throws Exception {
        signIn(86);
        click(mineTab(), R.id.ll_mine_feedback);
        Activity feedback = launch(nextStarted("the feedback page"));
        type(feedback, R.id.et_problem_suggestion, "The night view is too dark.");
        type(feedback, R.id.et_contact_information, PlatformServer.DEMO_EMAIL);

        // Add a picture from the gallery: the sheet's "album" button, the permission, then the picker's choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Position 0 of the grid is the picture cell that is tapped; its click opens a sheet whose
        // album button is pressed below.
        RecyclerView grid = feedback.findViewById(R.id.rcy_feedback);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_feedback).performClick();
        // The picker ignores taps within 600 ms of the device's boot clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The sheet is the latest dialog, and btn_picture is its album button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A real 16×16 PNG is written to the app's files directory, so the chosen media entry
        // points at a file that exists.
        File picture = new File(feedback.getFilesDir(), "night.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        media.setWidth(16);
        media.setHeight(16);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Instead of driving the picker's screens, the test hands the chosen list straight to the
        // selector config's result listener, as the picker does once the user confirms.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Two items after adding a single picture: the chosen picture and one more cell.
        assertEquals(2, grid.getAdapter().getItemCount());

        click(feedback, R.id.btn_submit);
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success_hint), toast());
        // The newest feedback the server received must carry the typed text, and its images field
        // must count the one attached picture.
        List<JsonObject> received = server.feedbacks();
        JsonObject last = received.get(received.size() - 1);
        assertEquals("The night view is too dark.", last.get("content").getAsString());
        assertEquals(1, last.get("images").getAsInt());
    }

    @Test
    public void logOutReturnsToLogin() {
        // Logging out must open the login screen and clear the locally stored user info to null.
        signIn(86);
        click(userInfo(), R.id.btn_log_out);
        assertEquals(LoginActivity.class.getName(), startedClass("login"));
        assertNull(LocalUserInfoUtil.getLocalUserInfo());
    }

    @Test
    public void deletingTheAccountNeedsNoCamerasAndRemovesIt() {
        // The demo account's delete attempt only produces the log_off_hint toast. A fresh account
        // made without cameras then gets the confirmation dialog.
        signIn(86);
        click(userInfo(), R.id.cv_log_off);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.log_off_hint), toast());

        newUserSignedIn("13700004444", "leave-pass");
        click(userInfo(), R.id.cv_log_off);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass("login after deleting"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.log_off_success), toast());
        // Once deleted, the phone and password no longer log in, and the platform answers with
        // this exact error code instead of null.
        assertEquals(Integer.valueOf(10101001), loginError("13700004444", "leave-pass"));
    }

    /** WeChat's answer to the app's sign-in request (a code for its user), sent to WXEntryActivity as WeChat does. */
    private static void weChatAnswers(String code) {
        // The response is packed into a Bundle with the token key the WeChat SDK expects and sent
        // to the app's own package. This makes the SDK start the app's entry activity, which is
        // then launched and awaited until it finishes.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Activity entry = launch(nextStarted("WeChat's answer"));
        waitFor("WeChat's answer handled", entry::isFinishing);
    }

    @Test
    public void weChatBindsSignsInAndUnbinds() {
        newUserSignedIn("13700005555", "wechat-pass");
        // The first answer to the account page must show the label for an unbound account; the
        // same label is checked again after unbinding.
        MyApplication.regToWx(); // as once the privacy terms are agreed (initThirdSDK)
        assertEquals("去绑定", ((TextView) userInfo().findViewById(R.id.tv_wechat)).getText().toString());
        // The server issues a sign-in code for a named WeChat user, and answering with it binds
        // that user to the signed-in phone account.
        String aliceCode = server.wechatCode("alice");
        weChatAnswers(aliceCode);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.binding_wechat_success), toast());
        weChatAnswers(aliceCode); // a used code: WeChat refuses it, no empty openId goes on to the platform
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message); // ToastUtils' own view
        assertEquals("获取access_token失败", shown.getText().toString());
        // The account page is reopened, so its label is read after the binding and the refused
        // reuse.
        UserInfoActivity info = userInfo();
        assertEquals("已绑定", ((TextView) info.findViewById(R.id.tv_wechat)).getText().toString());

        // After logging out, a code for a second, unbound WeChat user only gets the
        // wechat_login_hint toast. A fresh code for the bound user signs in as the bound phone and
        // opens the main screen.
        click(info, R.id.btn_log_out);
        assertEquals(LoginActivity.class.getName(), startedClass("login"));
        weChatAnswers(server.wechatCode("bob"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wechat_login_hint), toast());
        weChatAnswers(server.wechatCode("alice"));
        assertEquals(MainActivity.class.getName(), startedClass("the main screen"));
        assertEquals("13700005555", LocalUserInfoUtil.getPhone());

        // Unbinding goes through a confirmation dialog and finishes asynchronously. The test
        // therefore waits for the success toast before reading the label again.
        UserInfoActivity account = userInfo();
        click(account, R.id.cv_wechat);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("unbound", () -> account.getString(R.string.unbinding_wechat_success).equals(toast()));
        assertEquals("去绑定", ((TextView) account.findViewById(R.id.tv_wechat)).getText().toString());
    }

    @Test
    public void systemSettingsClearTheCache() throws Exception {
        // The settings Intent is taken first and the activity launched only after the 2048-byte
        // file exists. 2048 / 1024 shows as "2.00KB", so the cache held nothing else at launch.
        signIn(86);
        click(mineTab(), R.id.ll_mine_setting);
        Intent settingsIntent = nextStarted("the settings page");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SystemSettingActivity settings = launch(settingsIntent);
        TextView size = settings.findViewById(R.id.tv_catch_size);
        assertEquals("2.00KB", size.getText().toString());

        // Confirming the dialog must empty the cache: the label drops to "0.00KB" and the file is
        // gone.
        click(settings, R.id.cv_catch_size);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the cache cleared", () -> settings.getString(R.string.cache_cleaner_success).equals(toast()));
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void aboutShowsTheVersionAndTenTapsSwitchOnTheFileLog() {
        // Besides showing the version, ten taps on the app icon must set SP_KEY_OPEN_FILE_LOG to
        // true and show a toast.
        signIn(86);
        click(mineTab(), R.id.ll_mine_about);
        AboutActivity about = launch(nextStarted("the about page"));
        assertEquals("V1.7.0.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.iv_app_icon).performClick();
        }
        assertTrue(SPStaticUtils.getBoolean("SP_KEY_OPEN_FILE_LOG", false));
        assertEquals("开启日志", toast());
    }
}
