/*
 * Drives LoginActivity through the form, its error hints, the region picker and the WeChat button.
 * Each case first stores the region, 86 or 44, and a false IS_FIRST, then launches a new login
 * screen. It then checks the next started intent, a toast or view state. The shared logIn helper
 * is also used by RegisterTest.
 */
package com.rensatec.smartvision.overseas.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;
import com.syrano.countrypickerlibrary.PickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.platform.PlatformServer;

/** Log in (phone in 86, email elsewhere), its error messages, the region picker and WeChat sign-in. */
public class LoginTest extends AccountTestSupport {

    /**
     * Both stored values are written before the launch, so every call yields a new screen set up
     * for that region rather than reusing an earlier one.
     */
    private static LoginActivity loginScreen(int region) {
        SPStaticUtils.put("IS_FIRST", false);
        SPStaticUtils.put("COUNTRY_REGION_CODE", region);
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Fills the form, agrees to the terms and taps log in. */
    static void logIn(Activity login, String account, String password) {
        type(login, R.id.et_email, account);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.checkBox_asg)).setChecked(true);
        // The click helper idles the main looper after the tap, so the login request's posted work
        // has run before the caller reads the next started screen.
        click(login, R.id.login_button);
    }

    @Test
    public void logInWithPhoneIn86AndWithEmailElsewhere() {
        // In 86 the single account field takes the demo phone number, and in 44 the same field
        // takes the demo email.
        logIn(loginScreen(86), PlatformServer.DEMO_PHONE, PlatformServer.DEMO_PASSWORD);
        assertEquals(MainActivity.class.getName(), startedClass("the main screen (86)"));

        logIn(loginScreen(44), PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD);
        assertEquals(MainActivity.class.getName(), startedClass("the main screen (44)"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheAppsMessages() {
        LoginActivity login = loginScreen(86);
        // With an empty account in 86, the account hint under the field shows the phone-specific
        // error string.
        logIn(login, "", PlatformServer.DEMO_PASSWORD);
        TextView accountHint = login.findViewById(R.id.tv_email_error_hint);
        assertEquals(View.VISIBLE, accountHint.getVisibility());
        assertEquals(login.getString(R.string.phone_tips_error), accountHint.getText().toString());

        login = loginScreen(44);
        // An empty password in 44 shows the password hint instead.
        logIn(login, PlatformServer.DEMO_EMAIL, "");
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_password_error_hint).getVisibility());

        login = loginScreen(44);
        logIn(login, PlatformServer.DEMO_EMAIL, "not-the-password");
        // The wrong-password message arrives as a toast once the platform answers, so the test
        // polls for it instead of checking at once.
        waitFor("the error toast", () -> toast() != null);
        assertEquals("wrong password", toast());
        // A null next started activity shows the failed login opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theChosenRegionIsSavedAndPicksTheRegisterFlow() {
        LoginActivity login = loginScreen(86);
        click(login, R.id.ll_open_country_list);
        // The picker is started for a result with request code 111. The test builds PickActivity
        // itself from that intent and feeds the outcome back by hand.
        ShadowActivity.IntentForResult pickIntent = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(111, pickIntent.requestCode);
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, pickIntent.intent).setup().get();
        ListView list = findList(pick.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            // startsWith is used because a row's text may carry more after the country name.
            if (list.getItemAtPosition(i).toString().startsWith("United Kingdom")) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        // The picker's own result code and intent go back to the login screen, as the system would
        // deliver them on return.
        shadowOf(login).receiveResult(pickIntent.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        assertEquals(44, SPStaticUtils.getInt("COUNTRY_REGION_CODE"));
        assertEquals("United Kingdom", ((TextView) login.findViewById(R.id.tv_country)).getText().toString());
        // Earlier started intents are cleared so the next one read comes from the register tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(login, R.id.registerUser);
        // With region 44 now stored, register leads to the foreigner RegisterActivity, the email
        // flow.
        assertEquals(com.rensatec.smartvision.overseas.user.foreigner.views.RegisterActivity.class.getName(),
                startedClass("email registration"));
    }

    @Test
    public void weChatSignInSaysWeChatIsNotInstalled() {
        LoginActivity login = loginScreen(86);
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_login_wechat).getVisibility());
        ((CheckBox) login.findViewById(R.id.checkBox_asg)).setChecked(true);
        click(login, R.id.iv_login_wechat);
        // The test expects the app's fixed not-installed message, and that no screen was started.
        assertEquals("检测到手机未安装微信，请先下载微信", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Searches depth-first and returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
