/*
 * Hands back the sound alert settings as a SoundAlertsConfigModel, or an int error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;

/**
 * 获取声音告警配置回调
 */
public interface ISoundAlertsConfigCallback {
    void onSuccess(SoundAlertsConfigModel soundAlertsConfigModel);
    void onError(int errCode, String errorMsg);
}
