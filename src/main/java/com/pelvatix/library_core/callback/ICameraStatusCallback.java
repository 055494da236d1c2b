/*
 * Success passes an int status; failure passes a String error code and message.
 */
package com.pelvatix.library_core.callback;

//返回硬件模块中摄像头的状态
public interface ICameraStatusCallback {

    void onSuccess(int status);

    void onError(String errCode, String errorMsg);
}
