/*
 * Checks the phone format, then asks the model for a registration code and reports every outcome
 * through getRegisterCodeResult. Unlike the other presenters, it loads the error text through the
 * view cast to RegisterActivity instead of the application instance. The attached view therefore
 * has to be that activity.
 */
package com.rensatec.smartvision.overseas.user.chinese.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.RegexUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.user.chinese.contracts.RegisterContract;
import com.rensatec.smartvision.overseas.user.chinese.views.RegisterActivity;

public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterView> implements RegisterContract.IRegisterPresenter {

    private static final String TAG = "RegisterPresenter";

    private RegisterContract.IRegisterModel mModel;

    public RegisterPresenter(RegisterContract.IRegisterModel model) {
        mModel = model;
    }

    @Override
    public void getRegisterCode(String phone) {
        if (!RegexUtils.isMobileExact(phone)) {
            // The cast throws ClassCastException if any other IRegisterView implementation is
            // attached.
            String error = ((RegisterActivity) mView).getString(R.string.phone_tips_error);
            mView.getRegisterCodeResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.loading();
        // The model rejects an already-registered number with code -1. That arrives here through
        // onError like any SDK failure and is shown with the same call.
        mModel.getRegisterCode(phone, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.getRegisterCodeResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    mView.getRegisterCodeResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }
}
