/*
 * Walks both registration flows from the login screen and ends by logging in with the new account.
 * In 86 the user goes phone, SMS code, then password screen. In other regions the user goes email,
 * password and captcha on one screen, then the email code. Codes are read from the platform server
 * by the phone number, email or captcha key, as the user would receive them.
 */
package com.rensatec.smartvision.overseas.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPStaticUtils;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Register by phone + SMS code (86) and by email + image captcha + email code (others); then log in. */
public class RegisterTest extends AccountTestSupport {

    /**
     * This helper is the same as LoginTest's: it stores the region and a false IS_FIRST, then
     * launches a new login screen.
     */
    private static LoginActivity loginScreen(int region) {
        SPStaticUtils.put("IS_FIRST", false);
        SPStaticUtils.put("COUNTRY_REGION_CODE", region);
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void registerByPhoneAndSmsCodeThenLogIn() {
        String phone = "13700001111";
        click(loginScreen(86), R.id.registerUser);
        com.rensatec.smartvision.overseas.user.chinese.views.RegisterActivity register = launch(nextStarted("phone registration"));
        type(register, R.id.phone, phone);
        // Sending asks the platform for an SMS code. server.lastCode(phone) then returns the code
        // issued for that number.
        click(register, R.id.btn_sender);
        com.rensatec.smartvision.overseas.user.chinese.views.VerificationCodeActivity verify = launch(nextStarted("the SMS code screen"));
        // The SMS code is read straight away with no wait, unlike the email code below. The code
        // entry alone moves the flow on to the password screen.
        enterCode(verify, server.lastCode(phone));
        com.rensatec.smartvision.overseas.user.chinese.views.RegisterPasswordActivity password = launch(nextStarted("the password screen"));
        type(password, R.id.et_password, "phone-pass1");
        type(password, R.id.et_confirm_password, "phone-pass1");
        ((CheckBox) password.findViewById(R.id.checkBox_asg)).setChecked(true);
        click(password, R.id.btn_register);

        Intent toLogin = nextStarted("login after registering");
        // Login is started with the registered phone in the LOGIN_EMAIL extra, even in the phone
        // flow.
        assertEquals(phone, toLogin.getStringExtra(LoginActivity.LOGIN_EMAIL));
        LoginActivity login = launch(toLogin);
        // This reuses LoginTest's package-visible logIn, so the new password is checked through
        // the real login form.
        LoginTest.logIn(login, phone, "phone-pass1");
        assertEquals(MainActivity.class.getName(), startedClass("the main screen"));
    }

    @Test
    public void registerByEmailCaptchaAndEmailCodeThenLogIn() {
        String email = "new.user@example.com";
        click(loginScreen(44), R.id.registerUser);
        com.rensatec.smartvision.overseas.user.foreigner.views.RegisterActivity register = launch(nextStarted("email registration"));
        click(register, R.id.user_agreement);
        // The agreement and privacy links open the web view with these URLs in INTENT_WEB_URL.
        assertEquals("https://www.overseas.example/agreement.html", nextStarted("the agreement").getStringExtra("INTENT_WEB_URL"));
        click(register, R.id.ys_privacy);
        assertEquals("https://www.overseas.example/privacy.html", nextStarted("the privacy page").getStringExtra("INTENT_WEB_URL"));
        type(register, R.id.et_email, email);
        type(register, R.id.et_password, "mail-pass1");
        type(register, R.id.et_confirm_password, "mail-pass1");
        // captchaOf reads the screen's private uuid field and waits for the platform's code for
        // that key.
        type(register, R.id.et_verification_code, captchaOf(register));
        ((CheckBox) register.findViewById(R.id.checkBox_asg)).setChecked(true);
        click(register, R.id.btn_next);
        com.rensatec.smartvision.overseas.user.foreigner.views.VerificationCodeActivity verify = launch(nextStarted("the email code screen"));
        // The email code is polled for because it is issued only after the next step's request
        // reaches the platform.
        waitFor("the email code", () -> server.lastCode(email) != null);
        enterCode(verify, server.lastCode(email));

        // After the email code, login starts directly; the password was already given on the first
        // screen.
        Intent toLogin = nextStarted("login after registering");
        assertEquals(email, toLogin.getStringExtra(LoginActivity.LOGIN_EMAIL));
        LoginTest.logIn(launch(toLogin), email, "mail-pass1");
        assertEquals(MainActivity.class.getName(), startedClass("the main screen"));
    }
}
