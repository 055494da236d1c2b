/*
 * Receives WeChat's SDK callback intent and, for a successful auth response, drives a chain
 * through the presenter: exchange the code for an access token, fetch the profile, then either
 * bind WeChat to the signed-in account or log in with the openid. Each presenter result arrives in
 * one of the IWxLoginView methods here, which starts the next step or finishes the activity. The
 * screen therefore stays open only while a step is pending, and every ending path calls finish.
 */
package com.rensatec.smartvision.pro.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.main.views.MainActivity;

/**
  * Description: 用于接收微信回传数据
 */
public class WXEntryActivity extends BaseActivity<WxLoginContract.IWxLoginPresenter> implements IWXAPIEventHandler,
        WxLoginContract.IWxLoginView {

    private static final String TAG = WXEntryActivity.class.getSimpleName();

    /**
     * The three init hooks are left empty; this activity has nothing to set up and only relays
     * WeChat results.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected WxLoginContract.IWxLoginPresenter setPresenter() {
        // A new model instance is built for each presenter.
        return new WxLoginPresenter(new WxLoginModel());
    }

    /**
     * 覆盖父类方法,无操作
     */
    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After base setup, handleIntent on the shared api object hands the incoming intent to
        // onReq or onResp of this handler.
        super.onCreate(savedInstanceState);
        // 打开此Activity时，直接处理腾讯返回的结果
        MyApplication.api.handleIntent(getIntent(), this);
    }


    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * 处理微信授权结果，成功时用返回的code获取AccessToken
     * @param resp 微信回传结果
     */
    @Override
    public void onResp(final BaseResp resp) {
        // Every response is logged first, whatever its outcome.
        ZtLog.getInstance().e(TAG, resp.errStr + " errCode:" + resp.errCode);
        // Any code other than ERR_OK closes the screen at once, and the log line reports all of
        // them as a refusal.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ZtLog.getInstance().e(TAG, "用户拒绝授权微信登录");
            this.finish();
        }else {
            // 用户接受授权时
            String code = ((SendAuth.Resp) resp).code;
            ZtLog.getInstance().e(TAG, "微信登录 OAuth2.0 code=" + code);
            // The cast to SendAuth.Resp relies on the response belonging to an auth request; the
            // code starts step one of the chain.
            mPresenter.getAccessToken(code);

        }
    }

    @Override
    public void getAccessTokenSuccess(String access_token, String openid) {
        ZtLog.getInstance().e(TAG, "getAccessTokenSuccess openId=" + openid);
       // Step two: the token and openid are used to fetch the profile.
       mPresenter.getUserInfo(access_token, openid);
    }

    @Override
    public void getAccessTokenFailure(int code, String error) {
        ToastUtils.showLong(error);
        ZtLog.getInstance().e(TAG, "getAccessTokenFailure errCode=" + code + ", errorMsg=" + error);
        this.finish();
    }

    @Override
    public void getUserInfoSuccess(String openid, String sex, String nickname, String city) {
        ZtLog.getInstance().e(TAG, "getUserInfoSuccess openid=" + openid + ", sex="
               + sex + ", nickname=" + nickname + ", city=" + city);
        // Binding is chosen only when a local user record exists and has a non-empty phone, and
        // then it uses the full profile; with no local user, or an empty phone, the chain logs in
        // with the openid alone.
        if (null != LocalUserInfoUtil.getLocalUserInfo() && !TextUtils.isEmpty(LocalUserInfoUtil.getPhone())) {
            mPresenter.wxBound(openid, sex, nickname, city);
        } else {
            mPresenter.wxLogin(openid);
        }
    }

    @Override
    public void getUserInfoFailure(int code, String error) {
        ZtLog.getInstance().e(TAG, "获取用户信息失败");
        showToast(error);
        this.finish();
    }

    @Override
    public void wxLoginResult(boolean result, User loginInfo, int code, String error) {
        if(result){
            // Only a user with isRegister equal to 1 reaches the main screen; otherwise a hint is
            // shown and the screen closes.
            if (loginInfo.getIsRegister() == 1) {
                ZtLog.getInstance().e(TAG, "wxLoginResult user=" + loginInfo);
                ZtLog.getInstance().e(TAG, "initView: +mqtt");
                //登录成功后重新初始化视频呼叫
                MyApplication.initVideoCall();
                // IS_FIRST_LOGIN defaults to true and COUNTRY_REGION_CODE to 86; the flag is
                // cleared before the region check, so a first login with region 1 skips ads and
                // later logins with region 86 will not start them either.
                if(SPStaticUtils.getBoolean("IS_FIRST_LOGIN", true)){
                    SPStaticUtils.put("IS_FIRST_LOGIN",false);
                    //中国地区初始化广告
                    if(SPStaticUtils.getInt("COUNTRY_REGION_CODE",86) == 86){
                        //首次登录成功后初始化广告，只有在中国地区才需要初始化启动广告
                        MyApplication.initAd();
                        ZtLog.getInstance().e(TAG, "wxLoginResult 首次登录 & 中国地区 初始化广告");
                    }else{
                        ZtLog.getInstance().e(TAG, "wxLoginResult 首次登录 & 非中国地区 不初始化广告");
                    }
                }
                //跳转到主页
                startActivity(new Intent(this, MainActivity.class));
                this.finish();
            } else {
                showToast(getString(R.string.wechat_login_hint));
            }
            this.finish();
        }else{
            ZtLog.getInstance().e(TAG, "微信登录失败 errCode=" + code + ",errorMsg=" + error);
            // The toast text is built by processError from the returned code and message.
            this.showToast(processError(code, error));
            this.finish();
        }
    }

    @Override
    public void wxBoundResult(boolean result, int code, String error) {
        if(result){
            ZtLog.getInstance().e(TAG, "绑定成功");
            this.showToast(getString(R.string.binding_wechat_success));
        }else{
            ZtLog.getInstance().e(TAG, "绑定失败");
            this.showToast(processError(code, error));
        }
        // Both outcomes close the screen.
        this.finish();
    }

    @Override
    public void loading() {

    }
}
