/*
 * Logs each data message delivered by the HeyTap callback service and then calls the superclass,
 * so default processing runs after the log line.
 */
package com.rensatec.smartvision.overseas.push.oppo;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoMsgService extends DataMessageCallbackService {
    private static final String TAG = OppoMsgService.class.getSimpleName();
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        Log.d(TAG, "processMessage: " + dataMessage);
        super.processMessage(context, dataMessage);
    }


}
