/*
 * Exercises the ad SDK on its own, without the app's screens. A bare activity hosts a FrameLayout,
 * the SDK is initialised with an app key, and a YdSpread built for one placement key loads a
 * splash into that container. Listener callbacks are recorded in order, so the test can require
 * the exact sequence shown, clicked, closed, and an empty container after the close.
 */
package com.rensatec.smartvision.overseas.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdSpread;
import com.yd.saas.ydsdk.manager.YdConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The SDK's part alone: one splash ad loaded through the WangMai plug-in (WMSpreadAdapter) into a container. */
public class SplashAdapterExampleTest extends AdTestSupport {

    @Test
    public void theWangMaiPlugInLoadsShowsAndClosesOneSplash() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        // The SDK is initialised before the builder is used. The placement key set below then
        // appears in the rendered ad's text.
        YdConfig.getInstance().init(host.getApplication(), "app-key", "", false);
        // A list rather than a set is used, so order and duplicates both count in the final
        // comparison. A failure adds an entry starting with "failed", which breaks the match.
        List<String> events = new ArrayList<>();
        new YdSpread.Builder(host).setKey("splash-1").setContainer(container).setSpreadListener(new AdViewSpreadListener() {
            @Override
            public void onAdDisplay() {
                events.add("shown");
            }

            @Override
            public void onAdClick(String url) {
                events.add("clicked");
            }

            @Override
            public void onAdClose() {
                events.add("closed");
            }

            @Override
            public void onAdFailed(YdError error) {
                events.add("failed " + error);
            }
        }).build().requestSpread();

        waitFor("the splash", () -> events.contains("shown"));
        assertNotNull(findText(container, "Splash ad\nsplash-1"));
        ((View) findText(container, "Splash ad\nsplash-1").getParent()).performClick();
        // After the click and passTime(3), the ad must have reported its close and removed its
        // view from the container.
        passTime(3);
        assertEquals(List.of("shown", "clicked", "closed"), events);
        assertEquals(0, container.getChildCount());
    }
}
