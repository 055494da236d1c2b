/*
 * Makes the calls behind the WeChat login chain: two OAuth HTTP requests through OkHttp, then a
 * login or bind through ZtAppSdk's user manager. getAccessToken trades an auth code for a token
 * and openid, getUserInfo uses both to fetch the profile, and wxLogin and wxBound pass straight
 * through to the SDK. The HTTP calls are enqueued, so their callbacks run on OkHttp's worker
 * thread rather than the main thread.
 */
package com.rensatec.smartvision.pro.wxapi;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
  * Description: 微信登录Model类
 */
public class WxLoginModel extends BaseModel implements WxLoginContract.IWxLoginModel {

    private static final String TAG = WxLoginModel.class.getSimpleName();

    /** WeChat's API host; the Java system property wechat.host, when set, replaces it. */
    private static String host() {
        String override = System.getProperty("wechat.host");
        return override != null && !override.isEmpty() ? override : "https://api.weixin.qq.com";
    }

    @Override
    public void getAccessToken(final String code, final WxGetAccessTokenCallback callback) {
        // The query carries the app id, the secret, the code and grant_type=authorization_code, in
        // that order.
        StringBuffer stringBuffer = new StringBuffer(host() + "/sns/oauth2/access_token")
                .append("?").append("appid=").append("YOUR_WECHAT_APP_ID")
                .append("&secret=").append("YOUR_WECHAT_APP_SECRET")
                .append("&code=").append(code).append("&grant_type=authorization_code")  ;
        ZtLog.getInstance().e(TAG, "getAccessToken request");
        // Each request gets a new OkHttpClient.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(stringBuffer.toString())
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException becomes errCode -1 with a fixed message; the exception itself is
                // not passed on.
                callback.onFailure(-1, "网络异常");
                ZtLog.getInstance().e("msg", "onFailure: ");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is copied to a string before parsing.
                String responseResult = response.body().string();
                JsonObject json;
                try {
                    // A parse error becomes a null tree, so it falls into the same failure branch
                    // as a bad status.
                    json = new Gson().fromJson(responseResult, JsonObject.class);
                } catch (JsonParseException e) {
                    json = null;
                }
                // Success needs an HTTP 2xx status and both the access_token and openid keys; a
                // JSON reply with only error fields parses but still fails with -1.
                if (!response.isSuccessful() || json == null
                        || !json.has("access_token") || !json.has("openid")) {
                    callback.onFailure(-1, "获取access_token失败");
                    return;
                }
                // Converts the tree already parsed above, so the text is not parsed a second time.
                WxAccessTokenInfo wxAccessTokenInfo =
                        new Gson().fromJson(json, WxAccessTokenInfo.class);
                callback.onSuccess(wxAccessTokenInfo);
            }
        });
    }

    @Override
    public void getUserInfo(final String access, final String openId, final WxGetUserInfoCallback callback) {
        StringBuffer stringBuffer = new StringBuffer(host() + "/sns/userinfo")
                .append("?").append("access_token=").append(access)
                .append("&openId=").append(openId);
        ZtLog.getInstance().e(TAG, "getUserInfo openId=" + openId);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(stringBuffer.toString())
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(-1, "网络异常");
                ZtLog.getInstance().e(TAG, "onFailure: ");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Here only parsing decides the outcome: the HTTP status is not checked, and any
                // body that parses is passed to onSuccess.
                String responseResult = response.body().string();

                ZtLog.getInstance().e(TAG, "onResponse: " + responseResult);
                WxUserInfo wxUserInfo;
                try {
                    // The RuntimeException catch covers Gson syntax errors and also an empty body,
                    // for which fromJson returns null and the toString call below throws; both are
                    // reported as -1.
                    wxUserInfo = new Gson().fromJson(responseResult, WxUserInfo.class);
                    ZtLog.getInstance().e(TAG, "wxUserInfo --> " + wxUserInfo.toString());
                } catch (RuntimeException e) {
                    callback.onFailure(-1, "数据解析异常");
                    return;
                }
                callback.onSuccess(wxUserInfo);
            }
        });
    }

    @Override
    public void wxLogin(String openId, ILoginCallback loginCallback) {
        // Pass-through; the thread the login callback runs on is decided by the SDK.
        ZtAppSdk.getInstance().getUserManager().loginWithWechat(openId, loginCallback);
    }

    @Override
    public void wxBound(String openid, String sex, String nickname, String city, IResultCallback resultCallback) {
        // Pass-through; the bind result comes back through resultCallback.
        ZtAppSdk.getInstance().getUserManager().bindWechat(openid, sex, nickname, city, resultCallback);
    }
}
