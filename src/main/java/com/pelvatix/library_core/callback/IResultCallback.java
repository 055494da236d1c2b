/*
 * onSuccess carries no data, and failures arrive as an int code and a message.
 */
package com.pelvatix.library_core.callback;

/**
 * 操作结果回调，无返回数据
 */
public interface IResultCallback {
    void onSuccess();
    void onError(int errCode, String errorMsg);
}
