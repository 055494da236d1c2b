/*
 * Shows a web page in an AgentWeb-backed WebView and maps some in-page links to native actions.
 * initData picks the URL: by default the INTENT_WEB_URL extra, or, when the activity is opened
 * with a data Uri, an agreement-result page built from the Uri's id and action parameters plus the
 * stored login token. initViews inflates the layout, and initEvents then attaches the web view to
 * binding.llWebView and loads the URL only if it is non-empty. Back presses walk the page history
 * before closing the activity.
 */
package com.syrano.library_play_sd_cloud_call_message.cloud;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityWebviewCloudBinding;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;

public class CloudWebViewActivity extends BaseActivity implements View.OnClickListener {

    public static final String INTENT_WEB_URL = "INTENT_WEB_URL";

    private AgentWeb agentWeb;
    private String url = "";

    private static final String TAG = CloudWebViewActivity.class.getSimpleName();

    private ActivityWebviewCloudBinding binding;


    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        // Clears the web disk cache on every open, so each visit starts without the previous disk
        // cache.
        AgentWebConfig.clearDiskCache(BaseApplication.mInstance);
        url = getIntent().getStringExtra(INTENT_WEB_URL);
        Log.d(TAG, "initData: url=" + url);
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            String action = uri.getQueryParameter("action");
            ZtLog.getInstance().e(TAG, "getIntent().getData() action=" + action + ",id=" + id);

            // A missing region code defaults to 86, so only a stored value other than 86 empties
            // the URL. An empty URL makes initEvents skip creating the web view.
            int countryCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
            if (countryCode == 86) {
                url = "https://app.storage-portal.example/storage/#/agreementResult?" +
                        "token=" + LocalUserInfoUtil.getToken() +
                        "&id=" + id +
                        "&action=" + action;
            } else {
                url = "";
            }
        }

    }

    @Override
    protected void initViews() {
        binding = ActivityWebviewCloudBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initEvents() {
        if (!TextUtils.isEmpty(url)) {
            // Needs binding from initViews and url from initData; the -1, -1 layout params mean
            // MATCH_PARENT in both directions.
            AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.llWebView, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb();

            String Originalverser = preAgentWeb.get().getAgentWebSettings().getWebSettings().getUserAgentString();
            ZtLog.getInstance().e(TAG, "userAgentString = " + Originalverser);
            // Replaces the whole user-agent string with "Android" before go(url), so the page's
            // first request already carries it.
            preAgentWeb.get().getAgentWebSettings().getWebSettings().setUserAgentString("Android");
            agentWeb = preAgentWeb.go(url);
        }
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onBackPressed() {
        // With no web view there is no history to walk, so the activity closes directly; when
        // agentWeb.back() returns false, there is no earlier page either.
        if (agentWeb == null) {
            finish();
        } else if (agentWeb.back()) {
            //网页能够返回则返回网页的上一页

        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.destroy();
        }
    }


    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //在这里处理url拦截
            //pay  处理微信支付、支付宝支付
            Log.e(TAG, "shouldOverrideUrlLoading: " + request.getUrl());
            // A URL containing the close marker finishes the activity; returning true stops the
            // WebView from loading it.
            if (request.getUrl().toString().contains("js_native://close")) {
                //关闭H5页面
                finish();
                return true;
            }
            // Anything payHandle does not take returns false, and the WebView loads it as usual.
            return payHandle(request.getUrl().toString());
        }
    };

    /**
     * 支付链接处理：微信/支付宝链接交给外部应用打开
     *
     * @param url 待处理的链接
     * @return 是否已拦截处理
     */
    private Boolean payHandle(String url) {
        // Only these two payment app schemes are handed to the system with ACTION_VIEW. If no app
        // accepts the intent, startActivity throws and a hint to install the matching app is
        // shown. Either way true is returned, so the WebView never loads these URLs itself.
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                showToast(url.startsWith("weixin://") ? getString(R.string.wechat_install_hint) : getString(R.string.alipay_install_hint));
            }
            return true;
        }
        return false;
    }


}
