/*
 * Covers the two ways out of the splash screen. One is the privacy page, whose agree button opens
 * login and clears the first-launch flag. The other is a signed-in start, where region 86 goes to
 * the ad screen and another region goes straight to the main screen. Each case builds a fresh
 * SplashActivity and reads the next started intent.
 */
package com.rensatec.smartvision.overseas.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.ad.AdActivity;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.splash.views.SplashActivity;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start after the privacy page: agreeing leads to login; a stored session skips it. */
public class LaunchTest extends AccountTestSupport {

    @Test
    public void agreeingToThePrivacyPageOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        WebViewActivity privacy = launch(nextStarted("the privacy page"));
        privacy.findViewById(R.id.btn_agree).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted("login").getComponent().getClassName());
        // The default of true means an absent IS_FIRST fails the check, so agreeing must store
        // false explicitly.
        assertFalse(SPStaticUtils.getBoolean("IS_FIRST", true));
    }

    @Test
    public void aStoredSessionOpensTheSplashAdIn86AndElseTheMainScreen() {
        signIn(86);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent ad = nextStarted("the splash ad");
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // The test expects FROM_TYPE_KEY to be 888 on the ad intent; the default of 0 fails if the
        // extra is missing.
        assertEquals(888, ad.getIntExtra("FROM_TYPE_KEY", 0));

        // Only the stored region changes, with no second sign-in, so the different target comes
        // from the region code alone.
        SPStaticUtils.put("COUNTRY_REGION_CODE", 44);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), startedClass("the main screen"));
    }
}
