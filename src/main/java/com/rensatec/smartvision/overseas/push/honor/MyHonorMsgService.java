/*
 * Receives Honor push tokens: a non-empty token is stored under the client-id key shared with the
 * other push services and then registered with the backend through alarmOnline. Data messages are
 * ignored, and registration failures are only logged.
 */
package com.rensatec.smartvision.overseas.push.honor;

import android.text.TextUtils;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.PushUtils;
import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

public class MyHonorMsgService extends HonorMessageService {
    private static final String TAG = MyHonorMsgService.class.getSimpleName();
    @Override
    public void onNewToken(String token) {
        // A null or empty token skips both steps, so the previously stored client id and backend
        // registration stay as they were.
        if (!TextUtils.isEmpty(token)) {
            ZtLog.getInstance().e(TAG, "sending token to server. token:" + token);

            SPStaticUtils.put("sp_key_push_client_id", token);
            alarmOnline(token);
        }

    }

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
    }

    /**
     * Sends the user's phone, the new push token, the MQTT client id read from preferences at call
     * time and the app code together, so all four must already be available when a token arrives.
     */
    private void alarmOnline(String clientId) {
        ZtAppSdk.getInstance().getUserManager().alarmOnline(
                LocalUserInfoUtil.getPhone(),
                clientId,
                SPStaticUtils.getString("sp_key_mqtt_client_id"),
                PushUtils.getAppCode(),
                new IResultCallback() {
                    @Override
                    public void onError(int code, String error) {
                        ZtLog.getInstance().e(TAG, "alarmOnline onError code=" + code + ",error=" + error);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }
}
