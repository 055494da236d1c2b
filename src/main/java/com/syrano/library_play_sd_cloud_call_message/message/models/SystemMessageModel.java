/*
 * Forwards system message paging and mark-as-read calls to the ZtAppSdk alarm message manager,
 * passing arguments and callback through unchanged and keeping no state.
 */
package com.syrano.library_play_sd_cloud_call_message.message.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;
import com.syrano.library_play_sd_cloud_call_message.message.contracts.SystemMessageContract;

public class SystemMessageModel implements SystemMessageContract.ISystemMessageModel {

    private static final String TAG = SystemMessageModel.class.getSimpleName();

    @Override
    public void getMessageList(int pageNo, int pageSize, ISystemMessageListCallback callback) {
        ZtAppSdk.getInstance().getAlarmMessageManager()
                .getSystemMessage(pageNo, pageSize, callback);
    }

    @Override
    public void maskAsRead(int id, IResultCallback callback) {
        // Marks one message per call by an int id, unlike the alarm model, which takes a list of
        // string ids.
        ZtAppSdk.getInstance().getAlarmMessageManager()
                .updateSystemMsgById(id, callback);

    }
}
