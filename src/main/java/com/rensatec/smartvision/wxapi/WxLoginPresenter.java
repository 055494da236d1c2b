/*
 * Connects the WeChat login view to its model. Each public method first calls loading() on the
 * view, then starts the matching model call. It forwards the outcome to the view only if
 * isViewAvailable() is still true when the callback arrives. On a successful login it also stores
 * ad and cloud settings from the returned user in the application singleton and shared preferences
 * before notifying the view. Those settings are therefore saved even if the view has gone.
 */
package com.rensatec.smartvision.wxapi;

import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;

public class WxLoginPresenter extends BasePresenter<WxLoginContract.IWxLoginView>
        implements WxLoginContract.IWxLoginPresenter {

    private static final String TAG = WxLoginPresenter.class.getSimpleName();

    /**
     * Supplied through the constructor, so a different model can be passed in; the activity passes
     * a WxLoginModel.
     */
    private WxLoginContract.IWxLoginModel mModel;

    public WxLoginPresenter(WxLoginContract.IWxLoginModel model) {
        mModel = model;
    }

    @Override
    public void getAccessToken(String code) {
        // loading() is called on the view directly, without the availability check used for the
        // results.
        mView.loading();
        mModel.getAccessToken(code, new WxGetAccessTokenCallback() {
            @Override
            public void onSuccess(WxAccessTokenInfo data) {
                // The reply can arrive after the view is detached, so results are dropped unless
                // the view is still available.
                if (isViewAvailable()) {
                    // Maps the bean's token and openid fields onto the view's two arguments.
                    mView.getAccessTokenSuccess(data.getAccess(), data.getOpenid());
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
        mModel.getUserInfo(access, openId, new WxGetUserInfoCallback() {
            @Override
            public void onSuccess(WxUserInfo data) {
                if (isViewAvailable()) {
                    // Only openid, sex, nickname and city from the profile reach the view; they
                    // feed the bind request.
                    mView.getUserInfoSuccess(data.getOpenid(), data.getSex(), data.getNickname(), data.getCity());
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
                // A successful login clears any earlier token-error state in the base activity.
                BaseActivity.resetTokenErrorFlag();
                // 保存广告相关信息
                BaseApplication.mInstance.setAdvertStatus(user.getAdvertStatus());
                BaseApplication.mInstance.setAdvertPolicies(user.getAdvertPolicy());
                BaseApplication.mInstance.setRegTime(user.getRegTime());

                // 保存云AD引导相关信息
                if (null != user.getConfig() && 1 == user.getConfig().getCloudGuide()) {
                    SPStaticUtils.put("SP_KEY_CLOUD_AD", true);
                } else {
                    SPStaticUtils.put("SP_KEY_CLOUD_AD", false);
                }

                // 保存云录像倍速相关信息
                boolean bIsSupportSpeed = null != user.getConfig() && 1 == user.getConfig().getCloudRecordSpeed();
                SPStaticUtils.put("SP_KEY_CLOUD_RECORD_SPEED", bIsSupportSpeed);

                // Without a config these two ad flags are not written, so values saved by an
                // earlier login stay in place.
                if (null != user.getConfig()) {
                    SPStaticUtils.put("SP_IS_CLOSE_ALL_AD", user.getConfig().getAdvertBlack());
                    SPStaticUtils.put("SP_IS_CLOSE_CP_AD", user.getConfig().getInterstitialBlack());
                }

                if (isViewAvailable()) {
                    // The success result passes -1 and an empty message; the view reads only the
                    // user on this path.
                    mView.wxLoginResult(true, user, -1, "");
                }
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                if (isViewAvailable()) {
                    // On failure no user is passed, and the view uses only the code and message.
                    mView.wxLoginResult(false, null, errCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void wxBound(String openId, String sex, String nickname, String city) {
        mView.loading();
        mModel.wxBound(openId, sex, nickname, city, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // The success and error logs are written only when the view is still
                    // available.
                    mView.wxBoundResult(true, -1, "");
                    ZtLog.getInstance().e(TAG, "onSuccess --> ");
                }
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                if (isViewAvailable()) {
                    mView.wxBoundResult(false, errCode, errorMsg);
                    ZtLog.getInstance().e(TAG, "onError --> " +
                            "code=" + errCode + ",error=" + errorMsg);
                }
            }
        });
    }

}
