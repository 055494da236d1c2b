/*
 * Passes the two splash requests to the user manager of the SDK singleton, handing each callback
 * straight through.
 */
package com.rensatec.smartvision.overseas.splash.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IRefreshTokenCallback;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.rensatec.smartvision.overseas.splash.contracts.SplashContract;

public class SplashModel extends BaseModel implements SplashContract.ISplashModel {
    private static final String TAG = SplashModel.class.getSimpleName();

    @Override
    public void loginOrRefreshToken(IRefreshTokenCallback callback) {
        // A refresh is attempted only when the user manager reports that one is needed; otherwise
        // the callback fails at once with code -1 and a message, which sends the view down the
        // login path.
        if(ZtAppSdk.getInstance().getUserManager().needRefreshToken()){
            ZtAppSdk.getInstance().getUserManager().refreshToken(callback);
        }else {
            callback.onError(-1,"请先登录!");
        }
    }

    @Override
    public void getExamineStatus(String appVersion, String channelNo, String system, IIntCallback iIntCallback) {
            // Hands all three arguments and the callback to the user manager unchanged, so the
            // result arrives only through that callback.
            ZtAppSdk.getInstance().getUserManager().getExamineVersion(appVersion,channelNo,system,iIntCallback);
         }
}
