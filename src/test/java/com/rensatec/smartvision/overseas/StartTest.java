/*
 * Checks the first launch without signing in first. The splash screen starts the web view page
 * with its button extra set to 1, and finishes itself.
 */
package com.rensatec.smartvision.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rensatec.smartvision.overseas.splash.views.SplashActivity;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestSupport {

    @Test
    public void firstLaunchShowsThePrivacyPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted("the privacy page");
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes this check fail when the extra is missing, not only when it holds
        // another value.
        assertEquals(1, next.getIntExtra("INTENT_WEB_SHOW_BTN", 0));
        assertTrue(splash.isFinishing());
    }
}
