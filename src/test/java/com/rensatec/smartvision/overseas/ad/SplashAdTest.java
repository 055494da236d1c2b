/*
 * Checks the two ways the splash ad activity is reached. On a cold start it comes from the splash
 * screen and hands over to the main screen after a wait. On a return from the background it comes
 * from the main screen, and skipping only finishes the ad. The FROM_TYPE_KEY extra tells the two
 * paths apart: 888 for the first, 999 for the second. The background case moves a static timestamp
 * in the application class back by reflection, so the app sees more than a minute gone.
 */
package com.rensatec.smartvision.overseas.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.splash.views.SplashActivity;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The splash ad on a cold start (then the main screen) and on a return from the background (then back). */
public class SplashAdTest extends AdTestSupport {

    @Test
    public void coldStartShowsTheSplashAdThenTheMainScreen() {
        signInWithAds();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = nextStarted("the splash ad");
        // 888 marks the cold-start path. The default of 0 means a missing extra also fails this
        // check.
        assertEquals(888, intent.getIntExtra("FROM_TYPE_KEY", 0));
        AdActivity ad = launch(intent);
        ViewGroup container = ad.findViewById(com.syrano.library_play_sd_cloud_call_message.R.id.fl_container);
        waitFor("the splash ad shown", () -> findText(container, "Skip") != null);

        // After passTime(3), the ad activity must have started the main screen and be finishing
        // itself.
        passTime(3);
        assertEquals(MainActivity.class.getName(), nextStarted("the main screen").getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    /** The app's last splash (here its start) was over a minute ago: the clock the app reads is the real one. */
    private static void aMinuteGoesBy() throws ReflectiveOperationException {
        // startGGTime is a static long, so the get and set calls take null as the instance. Taking
        // 61,000 ms off moves the recorded time just over a minute back; for example, a value T
        // becomes T − 61000.
        Field last = BaseApplication.class.getDeclaredField("startGGTime");
        last.setAccessible(true);
        last.setLong(null, last.getLong(null) - 61_000);
    }

    @Test
    public void returnFromTheBackgroundShowsTheSplashAdAndGoesBack() throws Exception {
        signInWithAds();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = main.get().findViewById(R.id.rv_device_list);
        waitFor("the device list", () -> MainActivity.isFinishLoadDeviceList && list.getAdapter() != null);
        // Earlier started activities are cleared so that the next intent examined is the one the
        // resume triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The activity is stopped before the clock is rewound and restarted afterwards, which
        // reproduces a stay in the background longer than a minute.
        main.pause().stop();
        aMinuteGoesBy();
        main.restart().resume();
        Intent intent = nextStarted("the splash ad");
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        // 999 marks the return-from-background path, distinct from the 888 of a cold start.
        assertEquals(999, intent.getIntExtra("FROM_TYPE_KEY", 0));

        AdActivity ad = launch(intent);
        ViewGroup container = ad.findViewById(com.syrano.library_play_sd_cloud_call_message.R.id.fl_container);
        waitFor("the splash ad shown", () -> findText(container, "Skip") != null);
        // The ad's text includes the splash key the app is configured with.
        assertNotNull(findText(container, "Splash ad\nYOUR_SPLASH_AD_KEY"));
        findText(container, "Skip").performClick();
        assertTrue(ad.isFinishing());
        // On this path a skip starts no new activity: the ad only finishes, leaving the screen
        // that launched it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
