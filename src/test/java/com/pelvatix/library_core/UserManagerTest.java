/*
 * Exercises the SDK's user manager against the platform server started by the base class: a
 * sign-in with a token refresh, a refused password, and an email sign-up followed by a password
 * reset. Each request answers on the main looper, so the base helpers login, ok and await run that
 * looper until the callback has fired, and the test then asserts on the recorded value or error
 * code.
 */
package com.pelvatix.library_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.manager.user.IUserManager;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;

import org.junit.Test;

import stubs.platform.PlatformServer;

public class UserManagerTest extends PlatformTestSupport {

    private final IUserManager users = ZtAppSdk.getInstance().getUserManager();

    @Test
    public void signInKeepsTheUserAndRefreshesItsToken() {
        assertEquals("Demo", login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD).value.getNickName());
        String token = users.getLocalUserInfo().getToken();
        // The test expects the manager to report a refresh as due straight after sign-in, before
        // the refresh below runs.
        assertTrue(users.needRefreshToken());
        // The method reference fits ok's Consumer<IResultCallback>, and ok fails the test on any
        // error answer.
        ok(users::checkLoginStatus);

        Got<RefreshTokenRes.RefreshTokenModel> refreshed = new Got<>();
        users.refreshToken(new IRefreshTokenCallback() {
            @Override public void onSuccess(RefreshTokenRes.RefreshTokenModel m) { refreshed.ok(m); }
            @Override public void onError(int code, String msg) { refreshed.err(code, msg); }
        });
        assertNotNull(await(refreshed).value);
        // The refresh must replace the token kept in the local user info, not only return a model.
        assertNotEquals(token, users.getLocalUserInfo().getToken());
        ok(users::checkLoginStatus);
    }

    @Test
    public void wrongPasswordIsAnswered() {
        Got<?> got = login(PlatformServer.DEMO_PHONE, "not-the-password");
        assertEquals(null, got.value);
        assertEquals(10101002, got.error);
    }

    @Test
    public void registerByEmailThenResetThePassword() {
        String email = "new.user@example.com";
        captcha("reg-key");
        // getCaptcha made the server record a code under the captcha key, and the sign-up hands
        // that code back.
        ok(cb -> users.saveOverseas("1", email, "secret1", "secret1", "reg-key", server.lastCode("reg-key"), cb));
        // Sign-in is refused, with a code other than the wrong-password one, until checkEmailCode
        // below has run.
        assertEquals(10101003, login(email, "secret1").error);
        ok(cb -> users.checkEmailCode(email, server.lastCode(email), cb));
        assertNotNull(login(email, "secret1").value);

        captcha("reset-key");
        ok(cb -> users.checkCaptcha(email, "reset-key", server.lastCode("reset-key"), cb));
        // The code is read once and used for both the check and the reset.
        String code = server.lastCode(email);
        ok(cb -> users.checkResetPWEmailCode(email, code, cb));
        ok(cb -> users.resetPasswordMail(code, email, "secret2", "secret2", cb));
        // The old password now gets the same code as a wrong password.
        assertEquals(10101002, login(email, "secret1").error);
        assertNotNull(login(email, "secret2").value);
    }

    /**
     * Fetches the captcha image for the key and requires a bitmap, after which
     * server.lastCode(key) holds its code.
     */
    private void captcha(String key) {
        Got<Bitmap> got = new Got<>();
        users.getCaptcha(key, new ICaptchaCallback() {
            @Override public void onSuccess(Bitmap bitmap) { got.ok(bitmap); }
            @Override public void onError(int code, String msg) { got.err(code, msg); }
        });
        assertNotNull(await(got).value);
    }
}
