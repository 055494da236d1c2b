/*
 * Carries a single boolean on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

/**
 * 返回布尔值的回调
 */
public interface IBooleanCallback {
    void onSuccess(boolean value);
    void onError(int errCode, String errorMsg);
}
