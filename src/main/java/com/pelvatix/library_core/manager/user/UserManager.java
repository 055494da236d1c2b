/*
 * Turns each account operation into one platform request on the shared RequestService, run off the
 * main thread and answered on it by PlatformObserver. Most methods pass straight through the
 * result helper. The ones that sign in, change the WeChat binding, log out, rename or refresh the
 * token also update PreferenceManager in the success handler before the caller's callback runs, so
 * a callback that reads getLocalUserInfo already sees the new state. The captcha is the one call
 * whose answer is not a platform envelope, and it is decoded to a Bitmap here.
 */
package com.pelvatix.library_core.manager.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvatix.library_core.callback.ICaptchaCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IPhoneInfoCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.PlatformObserver;
import com.pelvatix.library_core.platform.RequestService;
import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Account calls on the platform. A successful sign-in stores the user and its token with
 * PreferenceManager, where getLocalUserInfo and every later signed-in request read them.
 */
public class UserManager implements IUserManager {

    private static final String TAG = UserManager.class.getSimpleName();

    /**
     * Type values for the SMS and email code calls. A code sent with one type is checked with the
     * same type, which is why each send method below has a check twin that uses the same constant.
     */
    private static final String CODE_REGISTER = "register";
    private static final String CODE_FORGET = "forget";

    /**
     * Fetched anew on every call, so a service rebuilt by PlatformManager.changeHost takes effect
     * from the next request on. PlatformManager.init must have succeeded first, since before that
     * this returns null.
     */
    private static RequestService api() {
        return PlatformManager.getRequestService();
    }

    /**
     * For answers whose data is not needed: code 200 becomes onSuccess(), any other code reaches
     * onError with the platform's code and message, and a transport failure reaches it with the
     * observer's fixed code.
     */
    private static void result(Observable<BaseRes<Object>> call, IResultCallback callback) {
        PlatformObserver.request(TAG, call, callback::onError, res -> callback.onSuccess());
    }

    /** Keeps a signed-in user (one with a token); an unregistered WeChat user is only handed on. */
    private static void signedIn(Observable<BaseRes<User>> call, ILoginCallback callback) {
        PlatformObserver.request(TAG, call, callback::onError, res -> {
            User user = res.getData();
            // Null data, a null token and an empty token all skip storing, leaving any earlier
            // stored user and token as they were. The callback is still called, possibly with
            // null, so callers must accept a null user on success.
            if (user != null && user.getToken() != null && !user.getToken().isEmpty()) {
                PreferenceManager.getInstance().setTokenOuter(user.getToken());
                PreferenceManager.getInstance().setUser(user);
            }
            callback.onSuccess(user);
        });
    }

    @Override
    public void login(String account, String password, ILoginCallback callback) {
        ZtLog.getInstance().d(TAG, "<login> account=" + account);
        // Only the account is logged, not the password. login and loginWithWechat both go through
        // signedIn, so either kind of sign-in is stored the same way.
        signedIn(api().login(account, password), callback);
    }

    @Override
    public void loginWithWechat(String openId, ILoginCallback callback) {
        signedIn(api().loginWithWechat(openId), callback);
    }

    @Override
    public void bindWechat(String openId, String sex, String nickname, String city, IResultCallback callback) {
        // On success the stored profile is patched with the new openId instead of being fetched
        // again; with no stored user only the callback runs.
        PlatformObserver.request(TAG, api().bindWechat(openId, sex, nickname, city), callback::onError, res -> {
            User user = getLocalUserInfo();
            if (user != null) {
                user.setWxId(openId);
                PreferenceManager.getInstance().setUser(user);
            }
            callback.onSuccess();
        });
    }

    @Override
    public void unBindWechat(IResultCallback callback) {
        PlatformObserver.request(TAG, api().unBindWechat(), callback::onError, res -> {
            User user = getLocalUserInfo();
            if (user != null) {
                // Unbinding clears the stored WeChat id and resets the register flag to 0 in the
                // stored copy; the platform's reply data is not read.
                user.setWxId(null);
                user.setIsRegister(0);
                PreferenceManager.getInstance().setUser(user);
            }
            callback.onSuccess();
        });
    }

    @Override
    public void logoutAccount(IResultCallback callback) {
        PlatformObserver.request(TAG, api().logoutAccount(), callback::onError, res -> {
            // The local session is cleared only after the platform confirms; on any error the
            // stored user and token stay. Afterwards needRefreshToken is false because the user is
            // null.
            PreferenceManager.getInstance().setUser(null);
            PreferenceManager.getInstance().setTokenOuter("");
            callback.onSuccess();
        });
    }

    @Override
    public void checkLoginStatus(IResultCallback callback) {
        PlatformObserver.request(TAG, api().checkLoginStatus(), callback::onError, res -> callback.onSuccess());
    }

    @Override
    public boolean needRefreshToken() {
        // True only with both a stored user and a non-empty token. For example, after
        // logoutAccount the user is null, so this is false whatever the token holds.
        return getLocalUserInfo() != null && !PreferenceManager.getInstance().getToken().isEmpty();
    }

    @Override
    public void refreshToken(IRefreshTokenCallback callback) {
        PlatformObserver.request(TAG, api().refreshToken(), callback::onError, res -> {
            // A new token is stored with setToken when a user is stored and with setTokenOuter
            // otherwise. Null data or a null token stores nothing, yet the callback still gets the
            // data, possibly null.
            if (res.getData() != null && res.getData().getToken() != null) {
                if (getLocalUserInfo() != null) {
                    PreferenceManager.getInstance().setToken(res.getData().getToken());
                } else {
                    PreferenceManager.getInstance().setTokenOuter(res.getData().getToken());
                }
            }
            callback.onSuccess(res.getData());
        });
    }

    @Override
    public User getLocalUserInfo() {
        // Returns what signedIn or the profile updates last stored, or null after logoutAccount.
        return PreferenceManager.getInstance().getUser();
    }

    @Override
    public void getPhoneInfo(String phone, IPhoneInfoCallback callback) {
        PlatformObserver.request(TAG, api().getPhoneInfo(phone), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void sendRegisterCode(String phone, IResultCallback callback) {
        // Uses the register type, so the code is matched by checkRegisterCode, not by
        // checkForgetCode.
        result(api().sendSmsCode(phone, CODE_REGISTER), callback);
    }

    @Override
    public void checkRegisterCode(String phone, String code, IResultCallback callback) {
        result(api().checkSmsCode(phone, CODE_REGISTER, code), callback);
    }

    @Override
    public void saveUserWithPhone(String phone, String password, String password2, String openId, String sex,
                                  String nickname, String city, IResultCallback callback) {
        // No token or user is stored here, unlike signedIn.
        result(api().saveUserWithPhone(phone, password, password2, openId, sex, nickname, city), callback);
    }

    @Override
    public void sendForgetCode(String phone, IResultCallback callback) {
        result(api().sendSmsCode(phone, CODE_FORGET), callback);
    }

    @Override
    public void checkForgetCode(String phone, String code, IResultCallback callback) {
        result(api().checkSmsCode(phone, CODE_FORGET, code), callback);
    }

    @Override
    public void setNewPassword(String phone, String password, String password2, IResultCallback callback) {
        result(api().setNewPassword(phone, password, password2), callback);
    }

    /** The platform answers the captcha as an image. */
    @Override
    public void getCaptcha(String key, ICaptchaCallback callback) {
        api().getCaptcha(key)
                .map(body -> {
                    // Runs on the io scheduler set below, so reading the whole body and decoding
                    // happen off the main thread; only onSuccess and onError run on it.
                    byte[] bytes = body.bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // decodeByteArray returns null for bytes that are not a decodable image, such
                    // as an error text body. Throwing turns that into onError instead of handing a
                    // null Bitmap on.
                    if (bitmap == null) {
                        throw new IllegalStateException("captcha is not an image");
                    }
                    return bitmap;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        callback.onSuccess(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ZtLog.getInstance().d(TAG, "<getCaptcha> " + e);
                        // Transport and decode failures alike are reported with the fixed code
                        // PlatformObserver uses for transport failures, with the throwable's text
                        // as the message.
                        callback.onError(10191010, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void checkCaptcha(String email, String key, String code, IResultCallback callback) {
        result(api().checkCaptcha(email, key, code), callback);
    }

    @Override
    public void saveOverseas(String region, String email, String password, String password2, String captchaKey,
                             String captcha, IResultCallback callback) {
        result(api().saveOverseas(region, email, password, password2, captchaKey, captcha), callback);
    }

    @Override
    public void resendEmailCode(String email, IResultCallback callback) {
        result(api().sendEmailCode(email, CODE_REGISTER), callback);
    }

    @Override
    public void checkEmailCode(String email, String code, IResultCallback callback) {
        result(api().checkEmailCode(email, CODE_REGISTER, code), callback);
    }

    @Override
    public void resendPWEmailCode(String email, IResultCallback callback) {
        result(api().sendEmailCode(email, CODE_FORGET), callback);
    }

    @Override
    public void checkResetPWEmailCode(String email, String code, IResultCallback callback) {
        result(api().checkEmailCode(email, CODE_FORGET, code), callback);
    }

    @Override
    public void resetPasswordMail(String code, String email, String password, String password2, IResultCallback callback) {
        result(api().resetPasswordMail(code, email, password, password2), callback);
    }

    @Override
    public void updateUserName(String nickName, IResultCallback callback) {
        PlatformObserver.request(TAG, api().updateUserName(nickName), callback::onError, res -> {
            // Like bindWechat, the stored copy gets the new nickname only after the platform
            // accepts it.
            User user = getLocalUserInfo();
            if (user != null) {
                user.setNickName(nickName);
                PreferenceManager.getInstance().setUser(user);
            }
            callback.onSuccess();
        });
    }

    @Override
    public void updatePassword(String password, String password2, IResultCallback callback) {
        result(api().updatePassword(password, password2), callback);
    }

    @Override
    public void feedback(String content, String email, List<String> imagePaths, IResultCallback callback) {
        MediaType form = MediaType.parse("multipart/form-data");
        List<MultipartBody.Part> images = new ArrayList<>();
        // A null list sends no image parts. Each path becomes one part named images with the
        // file's own name. The file is read only when the body is written, so an unreadable path
        // surfaces through onError.
        if (imagePaths != null) {
            for (String path : imagePaths) {
                File file = new File(path);
                images.add(MultipartBody.Part.createFormData("images", file.getName(),
                        RequestBody.create(file, MediaType.parse("image/*"))));
            }
        }
        // Null content or email is sent as an empty text part rather than being left out of the
        // form.
        result(api().feedback(RequestBody.create(form, content == null ? "" : content),
                RequestBody.create(form, email == null ? "" : email), images), callback);
    }

    @Override
    public void alarmOnline(String phone, String pushClientId, String mqttClientId, int appCode, IResultCallback callback) {
        // appCode travels as a form field here, in addition to the appCode header that the
        // interceptor in PlatformManager adds to every request.
        result(api().alarmOnline(phone, pushClientId, mqttClientId, appCode), callback);
    }

    @Override
    public void alarmOffLine(String phone, String pushClientId, String mqttClientId, int appCode, IResultCallback callback) {
        result(api().alarmOffLine(phone, pushClientId, mqttClientId, appCode), callback);
    }

    @Override
    public void getExamineVersion(String appVersion, String channelNo, String system, IIntCallback callback) {
        // Null data is reported as 0, so a caller cannot tell it from a platform answer of 0.
        PlatformObserver.request(TAG, api().getExamineVersion(appVersion, channelNo, system), callback::onError,
                res -> callback.onSuccess(res.getData() == null ? 0 : res.getData()));
    }
}
