/*
 * Runs two account actions, logout and unBindWechat, through the model and reports to the view.
 * Both follow the same order: the view is told the action is in progress, the model is called with
 * a callback, and that callback passes on success (code -1, empty message) or the model's error
 * code and message. Results reach the view only while isViewAvailable() holds. Neither action
 * takes input, so nothing is validated here.
 */
package com.rensatec.smartvision.overseas.mine.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.mine.contracts.LogOutContract;

public class LogOutPresenter extends BasePresenter<LogOutContract.ILogOutView>
        implements LogOutContract.ILogOutPresenter {
    private static final String TAG = LogOutPresenter.class.getSimpleName();
    private LogOutContract.ILogOutModel mModel;

    public LogOutPresenter(LogOutContract.ILogOutModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void logout() {
        // mView is used here without the isViewAvailable check, so a view must be attached when
        // logout is called.
        mView.logOuting();
        mModel.logout(new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // The log call sits inside the check, so a result that arrives after the view
                    // is gone is dropped without a log line.
                    mView.logOutResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    mView.logOutResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void unBindWechat() {
        // Same precondition as logout: mView is used directly before the model call.
        mView.unBindWechatIng();
        mModel.unBindWechat(new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.unBindWechatResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "unBindWechat onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    // Passes the model's own error code and message through unchanged.
                    mView.unBindWechatResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "unBindWechat onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }
}
