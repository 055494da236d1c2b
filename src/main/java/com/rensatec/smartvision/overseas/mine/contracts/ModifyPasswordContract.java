/*
 * Declares the MVP interfaces for changing the password. Both the new password and its repeat
 * travel from presenter to model. The model reports through an IResultCallback, and the view gets
 * an in-progress call and then the result.
 */
package com.rensatec.smartvision.overseas.mine.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface ModifyPasswordContract {

    interface IModifyPasswordModel {
        void modifyPassword(String password, String repeatPassword, IResultCallback listener);
    }

    interface IModifyPasswordView extends IBaseView {
        void modifying();

        void modifyResult(boolean flag, int errorCode, String error);
    }

    interface IModifyPasswordPresenter extends IBasePresenter {
        void modifyPassword(String password, String repeatPassword);
    }

}
