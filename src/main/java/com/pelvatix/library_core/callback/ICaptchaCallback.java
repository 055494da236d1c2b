/*
 * Hands back the captcha image as an Android Bitmap, or an error code and message.
 */
package com.pelvatix.library_core.callback;

import android.graphics.Bitmap;

/**
 * 获取图形验证码回调
 */
public interface ICaptchaCallback {
    void onSuccess(Bitmap bitmap);
    void onError(int errCode, String errorMsg);
}
