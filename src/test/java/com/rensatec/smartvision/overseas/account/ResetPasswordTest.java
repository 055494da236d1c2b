/*
 * Resets the demo user's password by phone in 86 and by email in 44. Each flow goes from login's
 * forget-password link through the code screen to a new-password screen. The result is proved with
 * direct SDK logins, where the old password now fails and the new one works. A third case checks
 * the email code screen gets the address submitted with the captcha.
 */
package com.rensatec.smartvision.overseas.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.platform.PlatformServer;

/** Reset the demo user's password by phone + SMS code and by email + captcha + email code. */
public class ResetPasswordTest extends AccountTestSupport {

    /**
     * This helper is the same as in the other account tests: it stores the region and a false
     * IS_FIRST, then launches login.
     */
    private static LoginActivity loginScreen(int region) {
        SPStaticUtils.put("IS_FIRST", false);
        SPStaticUtils.put("COUNTRY_REGION_CODE", region);
        return launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void resetByPhone() {
        String phone = PlatformServer.DEMO_PHONE;
        click(loginScreen(86), R.id.forgetPassword);
        com.rensatec.smartvision.overseas.user.chinese.views.ForgetPasswordActivity forget = launch(nextStarted("phone reset"));
        type(forget, R.id.phone, phone);
        click(forget, R.id.btn_sender);
        com.rensatec.smartvision.overseas.user.chinese.views.VerificationForgetCodeActivity verify = launch(nextStarted("the SMS code screen"));
        enterCode(verify, server.lastCode(phone));
        com.rensatec.smartvision.overseas.user.chinese.views.ResetPasswordActivity reset = launch(nextStarted("the new password screen"));
        type(reset, R.id.et_password, "phone-reset1");
        type(reset, R.id.et_confirm_password, "phone-reset1");
        // The phone flow's new-password screen uses btn_register, while the email flow's uses
        // btn_save.
        click(reset, R.id.btn_register);
        assertEquals(LoginActivity.class.getName(), startedClass("login after the reset"));

        // loginError returns null on success and the platform's error code otherwise. A non-null
        // result for the demo password shows the reset replaced it.
        assertNotNull(loginError(phone, PlatformServer.DEMO_PASSWORD));
        assertNull(loginError(phone, "phone-reset1"));
    }

    @Test
    public void resetByEmail() {
        String email = PlatformServer.DEMO_EMAIL;
        click(loginScreen(44), R.id.forgetPassword);
        com.rensatec.smartvision.overseas.user.foreigner.views.ForgetPasswordActivity forget = launch(nextStarted("email reset"));
        type(forget, R.id.et_email, email);
        type(forget, R.id.et_verification_code, captchaOf(forget));
        click(forget, R.id.btn_next);
        com.rensatec.smartvision.overseas.user.foreigner.views.VerificationForgetCodeActivity verify = launch(nextStarted("the email code screen"));
        enterCode(verify, server.lastCode(email));
        com.rensatec.smartvision.overseas.user.foreigner.views.ResetPasswordActivity reset = launch(nextStarted("the new password screen"));
        type(reset, R.id.et_password, "mail-reset1");
        type(reset, R.id.et_confirm_password, "mail-reset1");
        click(reset, R.id.btn_save);
        Intent toLogin = nextStarted("login after the reset");
        // As after registering, login is started with the email in the LOGIN_EMAIL extra.
        assertEquals(email, toLogin.getStringExtra(LoginActivity.LOGIN_EMAIL));

        assertNotNull(loginError(email, PlatformServer.DEMO_PASSWORD));
        assertNull(loginError(email, "mail-reset1"));
    }

    @Test
    public void theEmailCodeGoesToTheAddressCheckedWithTheCaptcha() {
        click(loginScreen(44), R.id.forgetPassword);
        com.rensatec.smartvision.overseas.user.foreigner.views.ForgetPasswordActivity forget = launch(nextStarted("email reset"));
        type(forget, R.id.et_email, PlatformServer.DEMO_EMAIL);
        type(forget, R.id.et_verification_code, captchaOf(forget));
        // performClick is used here without the click helper's idle. The email field can then be
        // edited before the tap's queued work runs.
        forget.findViewById(R.id.btn_next).performClick();
        type(forget, R.id.et_email, "someone.else@example.com"); // edited while the check runs
        // The email code screen must receive the address present at the tap, not the edited one.
        assertEquals(PlatformServer.DEMO_EMAIL, nextStarted("the email code screen").getStringExtra("VERIFICATION_EMAIL"));
    }
}
