/*
 * Logs each data message delivered by the HeyTap compatible callback service and then calls the
 * superclass, so the SDK's own processing still runs after logging.
 */
package com.rensatec.smartvision.overseas.push.oppo;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OppoMsgCompatibleService extends CompatibleDataMessageCallbackService {
    private static final String TAG = OppoMsgCompatibleService.class.getSimpleName();
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        Log.d(TAG, "processMessage: " + dataMessage);
        super.processMessage(context, dataMessage);
    }
}
