/*
 * Model for the nickname change. It forwards the name and callback to the ZtAppSdk user manager's
 * updateUserName, and the outcome arrives through that callback.
 */
package com.rensatec.smartvision.overseas.mine.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.mine.contracts.ModifyNicknameContract;

public class ModifyNicknameModel extends BaseModel implements ModifyNicknameContract.IModifyNicknameModel {
    private static final String TAG = ModifyNicknameModel.class.getSimpleName();

    @Override
    public void modifyNickname(String nickname, IResultCallback listener) {
        ZtAppSdk.getInstance().getUserManager().updateUserName(nickname, listener);
    }
}
