/*
 * Model for the account actions. logout and unBindWechat each hand the caller's callback straight
 * to the matching call on the ZtAppSdk singleton's user manager, without validating or changing
 * anything.
 */
package com.rensatec.smartvision.overseas.mine.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.mine.contracts.LogOutContract;

public class LogOutModel extends BaseModel implements LogOutContract.ILogOutModel {
    private static final String TAG = LogOutModel.class.getSimpleName();

    @Override
    public void logout(IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().logoutAccount(listener);
    }

    @Override
    public void unBindWechat(IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().unBindWechat(listener);
    }
}
