package com.rensatec.smartvision.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.UtilsFileProvider;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.mqtt.manager.MqttManager;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.platform.PlatformServer;

/**
 * The app as it starts (its own Application from the manifest), with the platform stand-in up and the
 * platform.host setting pointing the app at it (wechat.host too: it stands in for WeChat's sign-in API). Started
 * before the Application is created. Each test starts as a fresh install and ends signed out (the stored
 * preferences and session outlive the Application here); the mqtt.host setting points the call channel at the
 * broker on loopback (tools/broker.sh).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static PlatformServer server;

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @BeforeClass
    public static void startPlatform() throws Exception {
        server = PlatformServer.start(0);
        System.setProperty("platform.host", server.url());
        System.setProperty("wechat.host", server.url());
        System.setProperty("mqtt.host", "tcp://127.0.0.1:1883");
    }

    @AfterClass
    public static void stopPlatform() {
        server.stop();
        System.clearProperty("platform.host");
        System.clearProperty("wechat.host");
        System.clearProperty("mqtt.host");
    }

    @Before
    public void freshInstall() {
        SPStaticUtils.clear();
        // the system creates the app's providers with it; utilcode's one tracks the screens
        Robolectric.setupContentProvider(UtilsFileProvider.class);
    }

    /** The screens stop their playback, timers and camera callbacks as they do when the user leaves them. */
    @After
    public void signOut() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
        MqttManager.getInstance().disconnect();
        PreferenceManager.getInstance().deleteAllValue();
        BaseActivity.resetTokenErrorFlag();
        SPStaticUtils.clear();
        // The app's process ends here: its pending background work ends with it. Else a delayed write (such as
        // FirstModel's capability save, 2 s after a device list) lands in the next test's fresh database.
        Schedulers.shutdown();
        Schedulers.start();
    }

    /**
     * Signs the platform's demo user in through the SDK, as LoginActivity does, and marks the privacy page
     * as agreed, so screens start as they do after a login. Region code 86 unless given otherwise.
     */
    protected static User signIn(int regionCode) {
        SPStaticUtils.put("IS_FIRST", false);
        SPStaticUtils.put("COUNTRY_REGION_CODE", regionCode);
        User[] user = new User[1];
        ZtAppSdk.getInstance().getUserManager().login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD,
                new ILoginCallback() {
                    @Override
                    public void onSuccess(User u) {
                        user[0] = u;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        throw new AssertionError("sign-in failed: " + code + " " + msg);
                    }
                });
        waitFor("sign-in", () -> user[0] != null);
        return user[0];
    }

    /** Runs the main looper until the condition holds (network answers arrive from IO threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what + lastLogs());
    }

    /** The app's last log lines, for a timeout's message. */
    protected static String lastLogs() {
        StringBuilder out = new StringBuilder();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(Math.max(0, logs.size() - 5), logs.size())) {
            String msg = String.valueOf(item.msg);
            out.append(" | ").append(item.tag).append(": ").append(msg, 0, Math.min(msg.length(), 160));
        }
        return out.toString();
    }

    /** Waits for the next Activity the app starts and returns its Intent. */
    protected static Intent nextStarted(String what) {
        Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the Activity the Intent names, as the system would; closes it after the test. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes an SDK request and waits for its answer; an error answer fails the test. */
    protected static void call(String what, Consumer<IResultCallback> request) {
        String[] answer = {null};
        request.accept(new IResultCallback() {
            @Override
            public void onSuccess() {
                answer[0] = "";
            }

            @Override
            public void onError(int code, String error) {
                answer[0] = code + " " + error;
            }
        });
        waitFor(what, () -> answer[0] != null);
        assertEquals(what, "", answer[0]);
    }

    /** Binds the camera to the user signed in, through the SDK; an error answer fails the test. */
    protected static void bind(String uid) {
        String[] bound = {null};
        ZtAppSdk.getInstance().getDeviceManagerManager().bindDevice(uid, new IBindDeviceCallback() {
            @Override
            public void onSuccess(BindDeviceRes.DeviceBindInfo info) {
                bound[0] = "";
            }

            @Override
            public void onError(int code, String error) {
                bound[0] = code + " " + error;
            }
        });
        waitFor("the binding of " + uid, () -> bound[0] != null);
        assertEquals("", bound[0]);
    }

    /** The camera as the user's device list holds it. */
    protected static GetDeviceListRes.CameraModel listed(String id) {
        GetDeviceListRes.CameraModel[] mine = new GetDeviceListRes.CameraModel[1];
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceList(LocalUserInfoUtil.getUserId(), 1, 50, new IDeviceListCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.DeviceListModel model) {
                for (GetDeviceListRes.CameraModel c : model.getRecords()) {
                    if (c.getUid().equals(id)) {
                        mine[0] = c;
                    }
                }
                if (mine[0] == null) {
                    throw new AssertionError(id + " not in the device list");
                }
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor("the device list", () -> mine[0] != null);
        return mine[0];
    }
}
