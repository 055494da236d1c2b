package com.rensatec.smartvision.overseas.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.rensatec.smartvision.overseas.AppTestSupport;
import com.rensatec.smartvision.overseas.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account screens' tests: typing, clicking, and the codes the platform stand-in sent. */
public abstract class AccountTestSupport extends AppTestSupport {

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static String startedClass(String what) {
        return nextStarted(what).getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types a code into the screen's VerificationCodeView, as the user does from the SMS or email. */
    protected static void enterCode(Activity activity, String code) {
        type(activity, R.id.et, code);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The captcha the screen's image shows: the stand-in's code for the screen's captcha key. */
    protected static String captchaOf(Activity activity) {
        try {
            java.lang.reflect.Field field = activity.getClass().getDeclaredField("uuid");
            field.setAccessible(true);
            String key = (String) field.get(activity);
            waitFor("the captcha", () -> server.lastCode(key) != null);
            return server.lastCode(key);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Tries a sign-in through the SDK: null when it works, else the platform's error code. */
    protected static Integer loginError(String account, String password) {
        Integer[] result = new Integer[1];
        boolean[] done = new boolean[1];
        ZtAppSdk.getInstance().getUserManager().login(account, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                done[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                result[0] = code;
                done[0] = true;
            }
        });
        waitFor("the sign-in answer", () -> done[0]);
        return result[0];
    }
}
