/*
 * Declares the account operations. Every method except needRefreshToken and getLocalUserInfo
 * returns void and reports its outcome through a callback passed last. Those two answer directly,
 * so a caller can use needRefreshToken to decide whether refreshToken is worth calling.
 */
package com.pelvatix.library_core.manager.user;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.login.User;

import java.util.List;

/**
 * Account and sign-in: login (account, WeChat), the token, phone (SMS) and email (captcha + mail
 * code) registration and password reset, profile changes and push registration.
 */
public interface IUserManager {

    void login(String account, String password, ILoginCallback callback);

    void loginWithWechat(String openId, ILoginCallback callback);

    void bindWechat(String openId, String sex, String nickname, String city, IResultCallback callback);

    void unBindWechat(IResultCallback callback);

    void logoutAccount(IResultCallback callback);

    void checkLoginStatus(IResultCallback callback);

    /** True when a signed-in user's token is stored, so it can be refreshed. */
    boolean needRefreshToken();

    /**
     * The new token comes back through IRefreshTokenCallback rather than as a return value.
     */
    void refreshToken(IRefreshTokenCallback callback);

    /**
     * Returns the stored User at once, with no callback, unlike the other profile operations.
     */
    User getLocalUserInfo();

    void getPhoneInfo(String phone, IPhoneInfoCallback callback);

    void sendRegisterCode(String phone, IResultCallback callback);

    void checkRegisterCode(String phone, String code, IResultCallback callback);

    /**
     * Besides the phone and the two password fields, this takes the same openId, sex, nickname and
     * city fields as bindWechat.
     */
    void saveUserWithPhone(String phone, String password, String password2, String openId, String sex,
                           String nickname, String city, IResultCallback callback);

    void sendForgetCode(String phone, IResultCallback callback);

    void checkForgetCode(String phone, String code, IResultCallback callback);

    void setNewPassword(String phone, String password, String password2, IResultCallback callback);

    void getCaptcha(String key, ICaptchaCallback callback);

    void checkCaptcha(String email, String key, String code, IResultCallback callback);

    /**
     * Email sign-up carries a region and the captchaKey and captcha pair, the same key-and-code
     * pair that getCaptcha and checkCaptcha take.
     */
    void saveOverseas(String region, String email, String password, String password2, String captchaKey,
                      String captcha, IResultCallback callback);

    void resendEmailCode(String email, IResultCallback callback);

    void checkEmailCode(String email, String code, IResultCallback callback);

    void resendPWEmailCode(String email, IResultCallback callback);

    void checkResetPWEmailCode(String email, String code, IResultCallback callback);

    /**
     * Here code comes before email, while checkResetPWEmailCode takes email and then code; both
     * are String, so swapping them compiles.
     */
    void resetPasswordMail(String code, String email, String password, String password2, IResultCallback callback);

    void updateUserName(String nickName, IResultCallback callback);

    void updatePassword(String password, String password2, IResultCallback callback);

    void feedback(String content, String email, List<String> imagePaths, IResultCallback callback);

    /**
     * alarmOffLine takes the identical phone, pushClientId, mqttClientId and appCode arguments, so
     * both calls can be made with one stored set.
     */
    void alarmOnline(String phone, String pushClientId, String mqttClientId, int appCode, IResultCallback callback);

    void alarmOffLine(String phone, String pushClientId, String mqttClientId, int appCode, IResultCallback callback);

    /** Answers 1 when this app version is the one under store review. */
    void getExamineVersion(String appVersion, String channelNo, String system, IIntCallback callback);
}
