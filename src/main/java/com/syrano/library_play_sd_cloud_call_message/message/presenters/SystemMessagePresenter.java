/*
 * Drives the system message view with paged list loading and marking a single message as read,
 * following the same request-then-callback flow as the alarm presenter. The loading hooks
 * messageLoading and masking are called on mView before each request without an isViewAvailable()
 * check. Both callbacks do check it, so a result that arrives when no view is present is neither
 * shown nor logged. The model is injected once through the constructor and is the only state kept
 * here.
 */
package com.syrano.library_play_sd_cloud_call_message.message.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.ISystemMessageListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.systemMessage.SystemMessageModel;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.syrano.library_play_sd_cloud_call_message.message.contracts.SystemMessageContract;

import java.util.List;

public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.ISystemMessageView> implements SystemMessageContract.ISystemMessagePresenter {

    private static final String TAG = SystemMessagePresenter.class.getSimpleName();

    private SystemMessageContract.ISystemMessageModel mModel;

    public SystemMessagePresenter(SystemMessageContract.ISystemMessageModel model) {
        this.mModel = model;
    }

    @Override
    public void getMessageList(int pageNo, int pageSize) {
        mView.messageLoading();
        mModel.getMessageList(pageNo, pageSize, new ISystemMessageListCallback() {
            @Override
            public void onSuccess(List<SystemMessageModel> list) {
                if (isViewAvailable()) {
                    // Zero items lead to getMessageListSuccessEmpty, and any positive count leads
                    // to getMessageListSuccess with the same list; the log line below runs in both
                    // cases.
                    if (list.size()<=0) {
                        mView.getMessageListSuccessEmpty();
                    } else {
                        mView.getMessageListSuccess(list);
                    }
                    ZtLog.getInstance().e(TAG, "getMessageList onSuccess --> " +list);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getMessageListFailure(code, error);
                    ZtLog.getInstance().e(TAG, "getMessageList onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void maskAsRead(int id) {
        mView.masking();
        // The id goes to the model as given, and neither callback echoes it back, so the view
        // receives only success or a code and error text.
        mModel.maskAsRead(id, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.maskAsReadSuccess();
                    ZtLog.getInstance().e(TAG, "maskAsRead onSuccess");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.maskAsReadFailure(code,error);
                    ZtLog.getInstance().e(TAG, "maskAsRead onError --> code=" + code + ",error=" + error);
                }
            }
        });

    }
}
