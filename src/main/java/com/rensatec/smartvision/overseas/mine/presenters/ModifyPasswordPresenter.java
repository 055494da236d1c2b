/*
 * Checks a new password and its repeat before sending them to the model, then reports the outcome
 * to the view. Local check failures use code -1000 and a localized message. Success reports -1 and
 * an empty message, and model errors pass through their own code. The length check runs before the
 * match check, so a matching pair that is too short is reported as a length problem.
 */
package com.rensatec.smartvision.overseas.mine.presenters;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.mine.contracts.ModifyPasswordContract;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordContract.IModifyPasswordView>
        implements ModifyPasswordContract.IModifyPasswordPresenter {
    private static final String TAG = ModifyPasswordPresenter.class.getSimpleName();

    private ModifyPasswordContract.IModifyPasswordModel mModel;

    public ModifyPasswordPresenter(ModifyPasswordContract.IModifyPasswordModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void modifyPassword(String password, String repeatPassword) {

        // Length must be 6 to 20 characters inclusive: 5 fails, 6 and 20 pass, 21 fails. password
        // must not be null because length() is called on it directly.
        if (password.length() < 6 || password.length() > 20) {
            String result = MyApplication.mInstance.getString(R.string.please_enter_login_password);
            mView.modifyResult(false, -1000, result);
            ZtLog.getInstance().e(TAG, "onError --> " + result);
            return;
        }
        // A null repeatPassword makes equals return false and is reported as a mismatch. Once the
        // two are equal, repeatPassword needs no length check of its own.
        if (!password.equals(repeatPassword)) {
            String result = MyApplication.mInstance.getString(R.string.two_passwords_inconsistent);
            mView.modifyResult(false, -1000, result);
            ZtLog.getInstance().e(TAG, "onError --> " + result);
            return;
        }
        // Shown only after both local checks pass.
        mView.modifying();
        // The model receives both strings even though they are equal by now.
        mModel.modifyPassword(password, repeatPassword, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    mView.modifyResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                // A result that arrives after the view is detached is dropped by isViewAvailable.
                if (isViewAvailable()) {
                    mView.modifyResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }
}
