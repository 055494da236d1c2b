/*
 * Declares the roles for requesting a registration code by phone: the presenter passes the number
 * on, the model reports through a result callback, and the view has getRegisterCodeResult for a
 * success flag, code and message.
 */
package com.rensatec.smartvision.overseas.user.chinese.contracts;

import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.base.IBaseView;

public interface RegisterContract {
    interface IRegisterView extends IBaseView {
        void getRegisterCodeResult(boolean isSuccess, int code, String msg);
        void loading();
    }

    interface IRegisterModel {
        void getRegisterCode(String phone, IResultCallback callback);
    }
    
    interface IRegisterPresenter extends IBasePresenter {
        void getRegisterCode(String phone);
    }
}
