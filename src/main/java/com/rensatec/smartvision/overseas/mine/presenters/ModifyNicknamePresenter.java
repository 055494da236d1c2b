/*
 * Checks the new nickname, asks the model to update it and reports the result to the view. A null
 * or empty name is answered with a localized hint and code -1; the model is not called and no
 * progress is shown. Otherwise the view enters its in-progress state, and the model's result is
 * passed on while isViewAvailable() holds.
 */
package com.rensatec.smartvision.overseas.mine.presenters;

import android.text.TextUtils;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.mine.contracts.ModifyNicknameContract;

public class ModifyNicknamePresenter extends BasePresenter<ModifyNicknameContract.IModifyNicknameView> implements ModifyNicknameContract.IModifyNicknamePresenter {
    private static final String TAG = ModifyNicknamePresenter.class.getSimpleName();
    private ModifyNicknameContract.IModifyNicknameModel mModel;

    public ModifyNicknamePresenter(ModifyNicknameContract.IModifyNicknameModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void modifyNickname(String nickname) {
        // TextUtils.isEmpty is true for both null and "". A name of only spaces is not empty and
        // goes on to the model. Unlike the callback paths, this rejection writes no log line.
        if (TextUtils.isEmpty(nickname)) {
            mView.modifyNicknameResult(false, -1, MyApplication.mInstance.getString(R.string.edit_nickname_hint));
            return;
        }
        mView.modifyNicknaming();
        mModel.modifyNickname(nickname, new IResultCallback() {

            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // Success and the local rejection both report -1, so only the flag tells them
                    // apart.
                    mView.modifyNicknameResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (isViewAvailable()) {
                    // Server errors keep the model's code and message.
                    mView.modifyNicknameResult(false, errorCode, error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + errorCode + ",error=" + error);
                }
            }
        });
    }
}
