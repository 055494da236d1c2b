/*
 * Reports trial eligibility as a plain int, canTrial, rather than a boolean, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback;

/**
 * 查询是否可领取试用套餐回调
 */
public interface IDeviceCheckTrialCallback {
    void onSuccess(int canTrial);
    void onError(int errCode, String errorMsg);
}
