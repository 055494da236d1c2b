/*
 * Model for the password change. It passes both the password and its repeat, with the callback, to
 * the ZtAppSdk user manager's updatePassword. No checks are made here; the presenter validates
 * first.
 */
package com.rensatec.smartvision.overseas.mine.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.mine.contracts.ModifyPasswordContract;

public class ModifyPasswordModel extends BaseModel implements ModifyPasswordContract.IModifyPasswordModel {

    private static final String TAG = ModifyPasswordModel.class.getSimpleName();

    @Override
    public void modifyPassword(String password, String repeatPassword, IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().updatePassword(password, repeatPassword, listener);
    }

}
