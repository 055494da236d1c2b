/*
 * Declares the MVP interfaces for changing the nickname. The model takes the new name and reports
 * through an IResultCallback. The view gets an in-progress call, then a result with a success
 * flag, an error code and a message.
 */
package com.rensatec.smartvision.overseas.mine.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface ModifyNicknameContract {
    interface IModifyNicknameModel {
        void modifyNickname(String nickname, IResultCallback listener);
    }

    interface IModifyNicknameView extends IBaseView {

        void modifyNicknaming();

        void modifyNicknameResult(boolean flag, int errorCode, String error);
    }

    interface IModifyNicknamePresenter extends IBasePresenter {
        void modifyNickname(String nickname);
    }

}
