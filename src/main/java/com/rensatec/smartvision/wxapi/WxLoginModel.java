/*
 * Two methods call the WeChat OAuth web API over HTTP with OkHttp, parse the JSON reply with Gson
 * and report it to the given callback. The other two pass the openId, and for binding the profile
 * fields, to the app SDK's user manager. Network errors and unparseable replies are both reported
 * with code -1 and a fixed message. OkHttp runs enqueued callbacks on its own worker thread, so
 * the callbacks here fire off the main thread.
 */
package com.rensatec.smartvision.wxapi;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WxLoginModel extends BaseModel implements WxLoginContract.IWxLoginModel {

    private static final String TAG = WxLoginModel.class.getSimpleName();

    @Override
    public void getAccessToken(String code, WxGetAccessTokenCallback callback) {
        // The request carries the app id, the app secret, the code from the authorization reply
        // and grant_type authorization_code, joined into the query string as they are, without URL
        // encoding.
        StringBuffer url = new StringBuffer();
        url.append("https://api.weixin.qq.com/sns/oauth2/access_token?").append("appid=")
                .append("YOUR_WX_APP_ID").append("&secret=")
                .append("YOUR_WX_APP_SECRET").append("&code=").append(code)
                .append("&grant_type=authorization_code");
        ZtLog.getInstance().e(TAG, "getAccessToken");
        // A new OkHttpClient is built for every call instead of being shared.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()//创建Request 对象。
                .url(url.toString())
                .get()
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once; the result is delivered later to one of the two methods below
        // on an OkHttp thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, such as a timeout or no connection, is reported as code -1.
                callback.onFailure(-1, "网络异常");
                ZtLog.getInstance().e("msg", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is only logged; a body sent with an error status still goes on
                // to parsing.
                String string = response.body().string();
                ZtLog.getInstance().e(TAG, "onResponse: " + response.code());

                Gson gson = new Gson();
                WxAccessTokenInfo wxAccessTokenInfo = null;
                try {
                    wxAccessTokenInfo = gson.fromJson(string, WxAccessTokenInfo.class);
                } catch (JsonParseException e) {
                    ZtLog.getInstance().e(TAG, "parse error: " + e.getMessage());
                }
                // The bean is null when parsing threw and also when the body is empty, since Gson
                // returns null for empty input; both cases report a parse failure with -1.
                if (wxAccessTokenInfo == null) {
                    callback.onFailure(-1, "数据解析异常");
                    return;
                }
                ZtLog.getInstance().e(TAG, "wxAccessTokenInfo --> " + wxAccessTokenInfo.toString());

                callback.onSuccess(wxAccessTokenInfo);
            }
        });
    }

    @Override
    public void getUserInfo(String access, String openId, WxGetUserInfoCallback callback) {
        StringBuffer url = new StringBuffer();
        // The profile request takes the token and openId from the previous step.
        url.append("https://api.weixin.qq.com/sns/userinfo?").append("access_token=")
                .append(access).append("&openId=").append(openId);
        ZtLog.getInstance().e(TAG, "getUserInfo openId=" + openId);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()//创建Request 对象。
                .url(url.toString())
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(-1, "网络异常");
                ZtLog.getInstance().e(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                ZtLog.getInstance().e(TAG, "onResponse: " + string);

                Gson gson = new Gson();
                WxUserInfo wxUserInfo = null;
                try {
                    wxUserInfo = gson.fromJson(string, WxUserInfo.class);
                } catch (JsonParseException e) {
                    ZtLog.getInstance().e(TAG, "parse error: " + e.getMessage());
                }
                if (wxUserInfo == null) {
                    callback.onFailure(-1, "数据解析异常");
                    return;
                }
                ZtLog.getInstance().e(TAG, "wxUserInfo --> " + wxUserInfo.toString());

                callback.onSuccess(wxUserInfo);
            }
        });
    }

    @Override
    public void wxLogin(String openId, ILoginCallback callback) {
        // Login and binding go through the app SDK's user manager, which reports back through the
        // supplied callback.
        ZtAppSdk.getInstance().getUserManager().loginWithWechat(openId, callback);
    }

    @Override
    public void wxBound(String openId, String sex, String nickname, String city, IResultCallback callback) {
        ZtAppSdk.getInstance().getUserManager().bindWechat(openId, sex, nickname, city, callback);
    }
}
