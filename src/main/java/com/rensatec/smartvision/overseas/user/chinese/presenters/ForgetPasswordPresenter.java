/*
 * Checks the phone format locally, then asks the model to send a reset code and reports the
 * outcome through getForgetCodeResult(success, code, message). A local rejection uses code -1000
 * and shows no loading state. Model results arrive asynchronously and are delivered only while the
 * view is still attached.
 */
package com.rensatec.smartvision.overseas.user.chinese.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.chinese.contracts.ForgetPasswordContract;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.IForgetPasswordView> implements ForgetPasswordContract.IForgetPasswordPresenter {

    private static final String TAG = "ForgetPasswordPresenter";

    private ForgetPasswordContract.IForgetPasswordModel mModel;

    public ForgetPasswordPresenter(ForgetPasswordContract.IForgetPasswordModel model) {
        mModel = model;
    }

    @Override
    public void getForgetCode(String phone) {
        // RegexUtils.isMobileExact must accept the number. A rejected number returns before
        // loading() is called, so the view has no spinner to hide in this case.
        if (!RegexUtils.isMobileExact(phone)) {
            String error = MyApplication.mInstance.getString(R.string.phone_tips_error);
            mView.getForgetCodeResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.loading();
        mModel.getForgetCode(phone, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // Success is reported as code -1 with an empty message. The model also uses -1
                    // for an unregistered phone, so the boolean, not the code, tells the two
                    // apart.
                    mView.getForgetCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    mView.getForgetCodeResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }
}
