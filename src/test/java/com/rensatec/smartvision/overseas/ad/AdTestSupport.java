package com.rensatec.smartvision.overseas.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvatix.library_core.utils.PreferenceManager;
import com.rensatec.smartvision.overseas.AppTestSupport;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;
import com.yd.saas.wm.config.WmAdManagerHolder;
import com.yd.saas.ydsdk.manager.YdConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.platform.PlatformServer;

/** The ad tests' common path: a user in region 86 signed in as the login screen does it, ad SDK included. */
abstract class AdTestSupport extends AppTestSupport {

    /** The utilities' provider, which the system creates when the app starts (Robolectric does not). */
    @Before
    public void createUtilsProvider() {
    }

    /**
     * The demo user logs in on the login screen in region 86:
     * the platform's ad policy and the ad SDK's set-up come with that first login.
     */
    static void signInWithAds() {
        signIn(86);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((TextView) login.findViewById(R.id.et_email)).setText(PlatformServer.DEMO_PHONE);
        ((TextView) login.findViewById(R.id.et_password)).setText(PlatformServer.DEMO_PASSWORD);
        ((CheckBox) login.findViewById(R.id.checkBox_asg)).setChecked(true);
        login.findViewById(R.id.login_button).performClick();
        nextStarted("the main screen");
        screen.pause().stop().destroy(); // the login screen finished
    }

    /** Lets the app's clock and main looper run on (the ads' timers). */
    static void passTime(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The first TextView under root showing exactly that text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The ad SDKs are set up once per process; here one JVM runs every test's Application, so their
     * set-up and the signed-in user end with the test.
     */
    @After
    public void endProcessState() throws Exception {
        java.lang.reflect.Field context = YdConfig.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(YdConfig.getInstance(), null);
        WmAdManagerHolder.sInit = false;
        PreferenceManager.getInstance().setUser(null);
    }
}
