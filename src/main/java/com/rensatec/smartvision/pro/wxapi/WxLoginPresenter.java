/*
 * Forwards each step of the WeChat login chain to the model and turns model callbacks into
 * IWxLoginView calls. Every method first calls mView.loading() without checking the view, then
 * checks isViewAvailable() before each result, so a result that arrives after the view is gone is
 * dropped. wxLogin also stores ad and config values from the returned user before reporting, and
 * these are saved even when the view is no longer there.
 */
package com.rensatec.smartvision.pro.wxapi;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;

/**
  * Description: 微信登录P类
 */
public class WxLoginPresenter extends BasePresenter<WxLoginContract.IWxLoginView> implements WxLoginContract.IWxLoginPresenter {

    private static final String TAG = WxLoginPresenter.class.getSimpleName();
    /**
     * Supplied through the constructor and kept for the presenter's lifetime.
     */
    private WxLoginContract.IWxLoginModel mModel;

    public WxLoginPresenter(WxLoginContract.IWxLoginModel model) {
        mModel = model;
    }

    @Override
    public void getAccessToken(String code) {
        // mView is used here without isViewAvailable, so the view must be attached when the call
        // starts.
        mView.loading();
        mModel.getAccessToken(code, new WxGetAccessTokenCallback() {
            @Override
            public void onSuccess(WxAccessTokenInfo wxAccessTokenInfo) {
                if (isViewAvailable()) {
                    // Only the token and openid are forwarded; the other fields of
                    // WxAccessTokenInfo are not used.
                    mView.getAccessTokenSuccess(wxAccessTokenInfo.getAccess(), wxAccessTokenInfo.getOpenid());
                }
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.getAccessTokenFailure(errCode, errorMsg);
                }
            }
        });
    }


    @Override
    public void getUserInfo(String access, String openId) {
        mView.loading();
        mModel.getUserInfo(access,openId, new WxGetUserInfoCallback() {
            @Override
            public void onSuccess(WxUserInfo wxUserInfo) {
                if (isViewAvailable()) {
                    // sex, nickname and city are forwarded so the activity can use them for the
                    // bind step.
                    mView.getUserInfoSuccess(wxUserInfo.getOpenid(), wxUserInfo.getSex(),
                            wxUserInfo.getNickname(), wxUserInfo.getCity());
                }
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.getUserInfoFailure(errCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void wxLogin(String openId) {
        mView.loading();
        mModel.wxLogin(openId, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // Runs first on every successful login, before the view check.
                BaseActivity.resetTokenErrorFlag();
                //保存广告参数
                BaseApplication.mInstance.setAdvertStatus(user.getAdvertStatus());
                BaseApplication.mInstance.setAdvertPolicies(user.getAdvertPolicy());
                BaseApplication.mInstance.setRegTime(user.getRegTime());
                // SP_KEY_CLOUD_AD is true only when a config exists and cloudGuide is 1, and false
                // otherwise, so an earlier true is overwritten; the block after it runs only when
                // isRegister is 1, and there each ad switch is written only when non-null, so a
                // missing value keeps what was stored before.
                if(user.getConfig()!=null&&user.getConfig().getCloudGuide()==1){
                    SPStaticUtils.put("SP_KEY_CLOUD_AD",true);
                }else{
                    SPStaticUtils.put("SP_KEY_CLOUD_AD",false);
                }
                //成功返回user结果后才进行配置参数保存到本地
                if(user.getIsRegister()==1){
                    //保存云录像播放倍数配置
                    SPStaticUtils.put("SP_KEY_CLOUD_RECORD_SPEED", user.getConfig()!=null&&user.getConfig().getCloudRecordSpeed() == 1 ? true : false);
                    //设置所有广告的开关
                    if(user.getConfig()!=null&&user.getConfig().getAdvertBlack()!=null)
                        SPStaticUtils.put("SP_IS_CLOSE_ALL_AD", user.getConfig().getAdvertBlack());
                    //插屏广告开关
                    if(user.getConfig()!=null&&user.getConfig().getInterstitialBlack()!=null)
                        SPStaticUtils.put("SP_IS_CLOSE_CP_AD", user.getConfig().getInterstitialBlack());
                }
                // On success the view gets code -1 and an empty message.
                if (isViewAvailable()) {
                    mView.wxLoginResult(true, user,-1,"");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    // loginInfo is null on failure; WXEntryActivity reads it only when result is
                    // true.
                    mView.wxLoginResult(false, null ,code,error);
                }
            }
        });
    }

    @Override
    public void wxBound(String openid, String sex, String nickname, String city) {
        mView.loading();
        mModel.wxBound(openid, sex, nickname, city, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // Both the view call and the log happen only while the view is attached.
                    mView.wxBoundResult(true,-1,"");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    // On error the SDK's code and message are passed to the view unchanged.
                    mView.wxBoundResult(false, code ,error);
                    ZtLog.getInstance().e(TAG, "onError --> code=" + code + ",error=" +error);
                }
            }
        });
    }
}
