/*
 * Validates login input and runs account login for the view, and also starts WeChat sign-in. login
 * checks policy consent, then the username format for the region, then that the password is not
 * empty. The first failure goes straight to loginResult and ends the call. Only when all three
 * pass does it show loading and call the model. On success it saves the username, optionally the
 * password, and the account and advert settings sent by the server into shared preferences and the
 * application object, and only then tells the view. The view must be a LoginActivity, because
 * error strings are read through that cast.
 */
package com.rensatec.smartvision.overseas.user.foreigner.presenters;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.user.foreigner.contracts.LoginContract;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;
import com.rensatec.smartvision.overseas.util.AppIsExistUtils;

/**
 * 普通登录Presenter
 */
public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Set once in the constructor; login uses it, while wxLogin goes through the application's API
     * object instead.
     */
    private LoginContract.ILoginModel mModel;

    public LoginPresenter(LoginContract.ILoginModel model){
        this.mModel = model;
    }

    @Override
    public void login(int regionCode, String username, String password, boolean isIntenetPolicy) {
        // Without policy consent the attempt ends with code -1000 before any other check runs.
        if(!isIntenetPolicy){
            String error = ((LoginActivity)mView).getString(R.string.please_agreement_policy);
            mView.loginResult(false, -1000, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        //非google渠道才校验用户名格式
        if (!"aikanyunpro_hongjing".equals("aikanyunpro_google")){
            // Region 86 expects an exact mobile number, and every other region expects an email
            // address. Both failures use code 11111.
            if(regionCode == 86){
                //检验手机正则
                if (!RegexUtils.isMobileExact(username)) {
                    String error = ((LoginActivity)mView).getString(R.string.phone_tips_error);
                    mView.loginResult(false, 11111, error);
                    ZtLog.getInstance().e(TAG, "onError --> " + error);
                    return;
                }
            }else {
                //检验国际正则
                if(!RegexUtils.isEmail(username)){
                    String error = ((LoginActivity)mView).getString(R.string.email_tips_error);
                    mView.loginResult(false, 11111, error);
                    ZtLog.getInstance().e(TAG, "onError --> " + error);
                    return;
                }
            }
        }
        // An empty password fails with code 22222. A null password would throw here instead, so
        // callers must pass a non-null string.
        if (password.length() == 0) {
            String error = ((LoginActivity)mView).getString(R.string.password_tips);
            mView.loginResult(false, 22222, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        mView.startLoading();
        mModel.login(username, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // These side effects run before, and regardless of, the view check. A login that
                // finishes after the screen is gone still saves its state.
                BaseActivity.resetTokenErrorFlag();//重置token异常标记
                SPStaticUtils.put("SP_KEY_REMEMBER_USERNAME", username);
                // The password is saved only when the remember-password flag is already true.
                // Otherwise any password saved earlier stays as it was.
                if(SPStaticUtils.getBoolean("SP_KEY_REMEMBER_PASSWORD_FLAG", false)){
                    SPStaticUtils.put("SP_KEY_REMEMBER_PASSWORD", password);
                }
                BaseApplication.mInstance.setAdvertStatus(user.getAdvertStatus());
                BaseApplication.mInstance.setAdvertPolicies(user.getAdvertPolicy());
                BaseApplication.mInstance.setRegTime(user.getRegTime());
                // A missing config, or any value other than 1, writes false, so a true value from
                // an earlier login does not carry over.
                if (user.getConfig() != null && user.getConfig().getCloudGuide() == 1) {
                    SPStaticUtils.put("SP_KEY_CLOUD_AD", true);
                } else {
                    SPStaticUtils.put("SP_KEY_CLOUD_AD", false);
                }
                if (user.getConfig() != null && user.getConfig().getCloudRecordSpeed() == 1) {
                    SPStaticUtils.put("SP_KEY_CLOUD_RECORD_SPEED", true);
                } else {
                    SPStaticUtils.put("SP_KEY_CLOUD_RECORD_SPEED", false);
                }
                // With no config these two keys are not written and keep whatever value they had
                // before.
                if (user.getConfig() != null) {
                    SPStaticUtils.put("SP_IS_CLOSE_ALL_AD", user.getConfig().getAdvertBlack());
                    SPStaticUtils.put("SP_IS_CLOSE_CP_AD", user.getConfig().getInterstitialBlack());
                }
                if(isViewAvailable()){
                    mView.loginResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> " +user.toString());
                }
            }

            @Override
            public void onError(int code, String error) {
                if(isViewAvailable()){
                    mView.loginResult(false, code, error);
                    ZtLog.getInstance().e(TAG, "onError --> code="+code+",error="+error);
                }
            }
        });
    }

    @Override
    public void wxLogin(boolean isIntenetPolicy) {
        // Missing consent here reports code -1, not the -1000 that login uses.
        if(!isIntenetPolicy){
            String error = ((LoginActivity)mView).getString(R.string.please_agreement_policy);
            mView.loginResult(false, -1, error);
            ZtLog.getInstance().e(TAG, "onError --> " + error);
            return;
        }
        // When the client is available, the auth request goes out through the application's shared
        // API object, and this method sends nothing to the view on that path.
        if (AppIsExistUtils.isWeiXinClientAvailable(MyApplication.mInstance)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "123";
            MyApplication.api.sendReq(req);
        } else {
            // Otherwise the view gets a failure with code -1 and a fixed message.
            mView.loginResult(false, -1,  "检测到手机未安装微信，请先下载微信");
        }
    }

}
