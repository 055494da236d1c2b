/*
 * Carries a single int on success, or an int error code and message.
 */
package com.pelvatix.library_core.callback;

/**
 * 返回一个整数值的回调
 */
public interface IIntCallback {
    void onSuccess(int value);
    void onError(int errCode, String errorMsg);
}
