/*
 * Subclasses the vivo push SDK receiver without overriding any callback.
 */
package com.rensatec.smartvision.overseas.push.vivo;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class ViVoPushReceiver extends OpenClientPushMessageReceiver {
    private static final String TAG = "ViVoPushReceiver";
}
