package com.pelvatix.library_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.login.User;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.platform.PlatformServer;

/**
 * Starts the platform stand-in, points the platform host at it (the platform.host setting) and
 * initialises the SDK as the app does. Callbacks arrive on the main looper, which await() runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class PlatformTestSupport {

    protected static PlatformServer server;

    /** One callback's outcome: the value handed to onSuccess, or the error code. */
    protected static class Got<T> {
        volatile boolean done;
        volatile T value;
        volatile int error;

        public void ok(T v) {
            value = v;
            done = true;
        }

        public void err(int code, String msg) {
            error = code;
            done = true;
        }
    }

    @BeforeClass
    public static void startPlatform() throws Exception {
        server = PlatformServer.start(0);
        System.setProperty("platform.host", server.url());
    }

    @AfterClass
    public static void stopPlatform() {
        server.stop();
        System.clearProperty("platform.host");
    }

    @Before
    public void initSdk() {
        assertEquals(0, ZtAppSdk.getInstance().initialize(RuntimeEnvironment.getApplication(),
                "https://app.overseas-region.example", "aivision", "1.7.0.2", "3", "Camera", "test-device"));
    }

    /** Runs the main looper until the callback has answered (the call itself runs on an io thread). */
    protected static <T> Got<T> await(Got<T> got) {
        long end = System.currentTimeMillis() + 10_000;
        while (!got.done) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no answer from the platform");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return got;
    }

    protected static IResultCallback result(Got<Boolean> got) {
        return new IResultCallback() {
            @Override public void onSuccess() { got.ok(true); }
            @Override public void onError(int code, String msg) { got.err(code, msg); }
        };
    }

    /** Runs an IResultCallback call and checks it succeeded. */
    protected static void ok(java.util.function.Consumer<IResultCallback> call) {
        Got<Boolean> got = new Got<>();
        call.accept(result(got));
        assertEquals("error " + await(got).error, Boolean.TRUE, got.value);
    }

    protected static Got<User> login(String account, String password) {
        Got<User> got = new Got<>();
        ZtAppSdk.getInstance().getUserManager().login(account, password, new ILoginCallback() {
            @Override public void onSuccess(User user) { got.ok(user); }
            @Override public void onError(int code, String msg) { got.err(code, msg); }
        });
        return await(got);
    }

    /** Registers a phone account the way the phone sign-up screens do: SMS code, check, save. */
    protected static void registerPhone(String phone, String password) {
        ok(cb -> ZtAppSdk.getInstance().getUserManager().sendRegisterCode(phone, cb));
        ok(cb -> ZtAppSdk.getInstance().getUserManager().checkRegisterCode(phone, server.lastCode(phone), cb));
        ok(cb -> ZtAppSdk.getInstance().getUserManager().saveUserWithPhone(phone, password, password, "", "", "", "", cb));
    }
}
