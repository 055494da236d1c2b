/*
 * Receives MiPush callbacks. Only a successful register command in onCommandResult changes state:
 * the token in the first command argument is stored under the client-id key shared with the other
 * push services. Pass-through, clicked and arrived messages are logged at verbose level only, and
 * onReceiveRegisterResult only logs success or failure.
 */
package com.rensatec.smartvision.overseas.push.xiaomi;

import android.content.Context;
import android.util.Log;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaoMiPushReceiver extends PushMessageReceiver {
    private static final String TAG = "MiPush-";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.v(TAG, "onReceivePassThroughMessage is called. " + miPushMessage.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.v(TAG, "onNotificationMessageClicked is called. " + miPushMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.v(TAG, "onNotificationMessageArrived is called. " + miPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // The argument list may be null or shorter than two, so each argument falls back to null
        // instead of throwing: a one-element list gives cmdArg1 set and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // The code treats result code 0 as success; any other code logs both arguments and
            // leaves the stored client id unchanged.
            if (miPushCommandMessage.getResultCode() == 0L) {
                // Overwrites whatever id the igexin or Honor service stored under this key.
                SPStaticUtils.put("sp_key_push_client_id", cmdArg1);
                ZtLog.getInstance().e(TAG, "MiPushCommandMessage token = " + cmdArg1);
            } else {
                ZtLog.getInstance().e(TAG, "MiPushCommandMessage token error cmdArg1 = " + cmdArg1 + ", cmdArg2 = " + cmdArg2);
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        String command = miPushCommandMessage.getCommand();
        // Commands other than register are ignored here.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                ZtLog.getInstance().e(TAG, "onReceiveRegisterResult success");
            } else {
                ZtLog.getInstance().e(TAG, "onReceiveRegisterResult error = " + miPushCommandMessage);
            }
        }
    }
}
