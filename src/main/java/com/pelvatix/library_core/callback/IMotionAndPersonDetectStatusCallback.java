/*
 * Hands back motion and person detection state together in one MotionAndPersonDetectStatusModel,
 * or an int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.MotionAndPersonDetectStatusModel;

/**
 * 获取移动侦测和人形侦测状态回调
 */
public interface IMotionAndPersonDetectStatusCallback {
    void onSuccess(MotionAndPersonDetectStatusModel motionAndPersonDetectStatusModel);
    void onError(int errCode, String errorMsg);
}
