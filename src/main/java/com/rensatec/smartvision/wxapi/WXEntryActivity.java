/*
 * Handles the WeChat SDK's reply to a login authorization request and runs the rest of the login
 * chain through the presenter. An authorization code is exchanged for an access token and openId,
 * which are used to fetch the WeChat profile. The flow then either binds WeChat to the locally
 * signed-in account or logs in with the openId. Each step's result comes back into one of the view
 * methods here, and every failure or final result closes the activity with finish(). Whether to
 * bind or log in depends on the locally stored user. Ad setup on first login reads and writes
 * shared preferences.
 */
package com.rensatec.smartvision.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.main.views.MainActivity;

public class WXEntryActivity extends BaseActivity<WxLoginContract.IWxLoginPresenter>
        implements IWXAPIEventHandler, WxLoginContract.IWxLoginView {

    private static final String TAG = WXEntryActivity.class.getSimpleName();

    @Override
    protected WxLoginContract.IWxLoginPresenter setPresenter() {
        // Each activity instance gets its own presenter backed by a new model.
        return new WxLoginPresenter(new WxLoginModel());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the launching intent to the SDK, which dispatches it to onReq or onResp on this
        // handler; this needs MyApplication.api to exist before the activity starts.
        MyApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ZtLog.getInstance().e(TAG, baseResp.errStr + " errCode:" + baseResp.errCode);

        // Only ERR_OK continues the chain; every other code, including a user cancel or denial,
        // just closes the activity without a toast.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes the response came from a SendAuth request, the only kind this
                // handler expects.
                String code = ((SendAuth.Resp) baseResp).code;
                ZtLog.getInstance().e(TAG, "微信登录 OAuth2.0 code=" + code);
                // 去获取access_token
                mPresenter.getAccessToken(code);
                break;
            default://用户拒绝授权
                ZtLog.getInstance().e(TAG,"用户拒绝授权微信登录");
                finish();
                break;
        }
    }

    @Override
    public void loading() {

    }

    @Override
    public void getAccessTokenSuccess(String access, String openId) {
        ZtLog.getInstance().e(TAG, "getAccessTokenSuccess openId=" + openId);
        // 获取微信用户信息
        mPresenter.getUserInfo(access, openId);
    }

    @Override
    public void getAccessTokenFailure(int errCode, String errorMsg) {
        showToast(errorMsg);
        ZtLog.getInstance().e(TAG, "getAccessTokenFailure errCode=" + errCode
                + ", errorMsg=" + errorMsg);
        finish();
    }

    @Override
    public void getUserInfoSuccess(String openId, String sex, String nickname, String city) {
        ZtLog.getInstance().e(TAG, "getUserInfoSuccess openid=" + openId +
                ", sex=" + sex + ", nickname=" + nickname + ", city=" + city);

        // 在本地登陆状态下，则绑定微信
        if (LocalUserInfoUtil.getLocalUserInfo() != null && !TextUtils.isEmpty(LocalUserInfoUtil.getPhone())) {
            mPresenter.wxBound(openId, sex, nickname, city); // 绑定微信
        } else { // 微信登陆
            mPresenter.wxLogin(openId);
        }
    }

    @Override
    public void getUserInfoFailure(int errCode, String errorMsg) {
        ZtLog.getInstance().e(TAG, "获取用户信息失败");
        showToast(errorMsg);
        finish();
    }

    @Override
    public void wxLoginResult(boolean isSuccess, User user, int errCode, String errorMsg) {
        if (isSuccess) {
            ZtLog.getInstance().e(TAG, "wxLoginResult user=" + user);
            // 有注册信息，执行自动登录
            if (user.getIsRegister() == 1) {
                ZtLog.getInstance().e(TAG, "wxLoginResult user=" + user);
                ZtLog.getInstance().e(TAG, "initView: +mqtt");
                MyApplication.initVideoCall();

                // The flag defaults to true, so the first successful login sees true and writes
                // false, and the region check below runs only once per install's preferences.
                boolean isFirstLogin = SPStaticUtils.getBoolean("IS_FIRST_LOGIN", true);
                if (isFirstLogin) {
                    SPStaticUtils.put("IS_FIRST_LOGIN", false);
                    // With no stored code the default 86 is used, so ads are initialized unless a
                    // different code was saved earlier.
                    int countryRegionCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
                    if (86 == countryRegionCode) {
                        MyApplication.initAd();
                        ZtLog.getInstance().e(TAG, "wxLoginResult 首次登录 & 中国地区 初始化广告");
                    } else {
                        ZtLog.getInstance().e(TAG,  "wxLoginResult 首次登录 & 非中国地区 不初始化广告");
                    }
                }

                // 进入首页
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else { // 无注册信息，则提示先去注册
                showToast(getString(R.string.wechat_login_hint));
            }
            // Reached on both the registered and unregistered branches, so the activity always
            // closes after a successful login call.
            finish();
        } else {
            ZtLog.getInstance().e(TAG, "微信登录失败 errCode=" + errCode + ",errorMsg=" + errorMsg);
            // processError from the base activity turns the code and message into the text shown.
            showToast(processError(errCode, errorMsg));
            finish();
        }
    }

    @Override
    public void wxBoundResult(boolean isSuccess, int errCode, String errorMsg) {
        if (isSuccess) {
            ZtLog.getInstance().e(TAG, "绑定成功");
            showToast(getString(R.string.binding_wechat_success));
        } else {
            ZtLog.getInstance().e(TAG, "绑定失败");
            showToast(processError(errCode, errorMsg));
        }
        // The activity closes after a bind whether it succeeded or not, so the user returns to the
        // previous screen.
        finish();
    }

}
