/*
 * Shows a web page in an AgentWeb view under a title bar, both taken from the launching Intent's
 * "title" and "url" extras. initData reads the extras, initViews builds the web view from them,
 * and onDestroy releases it. One WebViewClient routes navigation: close and feedback links are
 * handled natively, WeChat and Alipay scheme links go to an external app through payHandle, and
 * other URLs load in the page.
 */
package com.syrano.library_play_sd_cloud_call_message.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityWebViewBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;

public class WebViewActivity extends BaseActivity {

    private static final String TAG = WebViewActivity.class.getSimpleName();
    private ActivityWebViewBinding binding;
    private AgentWeb mAgentWeb;
    private String title;
    /**
     * Starts empty, but initData replaces it with the extra, which may be null; initViews tests it
     * with TextUtils.isEmpty, which covers both cases.
     */
    private String url = "";

    @Override
    protected void initData() {
        // Clears AgentWeb's disk cache each time the activity opens, before any page is requested.
        AgentWebConfig.clearDiskCache(BaseApplication.mInstance);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initViews() {
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reads fields filled in by initData, so initData must already have run; a missing title
        // leaves the bar blank.
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.tvTitle.setText(title);
        } else {
            binding.titleView.tvTitle.setText("");
        }

        // The web view is only created for a non-empty URL, so mAgentWeb can stay null; onDestroy
        // checks for that before destroying it.
        if (!TextUtils.isEmpty(url)) {
            mAgentWeb = AgentWeb.with(this)//传入AgentWeb的父控件。
                    .setAgentWebParent(binding.webrRootView, new LinearLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
    }

    @Override
    protected void initEvents() {
        binding.titleView.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            Log.e(TAG, "shouldOverrideUrlLoading: " + request.getUrl());
            if (request.getUrl().toString().contains("js_native://close")) {
                finish();
                return true;
            } else if (request.getUrl().toString().contains("js_native://toFeedback")) {
                // The feedback screen is found by reflection, with the class name chosen by
                // substrings of this constant; with the current value only the first substring
                // matches, so only the first class name is tried.
                String hostAppPackageName = "aikanyunpro_hongjing";
                Class<?> feedbackActivity = null;
                if (hostAppPackageName.contains("aikanyun")) {
                    try {
                        feedbackActivity = Class.forName("com.rensatec.smartvision.overseas.mine.views.FeedbackActivity");
                    } catch (ClassNotFoundException e) {
                        // feedback page is not part of this host app
                        feedbackActivity = null;
                    }
                }
                if (hostAppPackageName.contains("shiyun")) {
                    try {
                        feedbackActivity = Class.forName("com.sightcloud.visioncloud.models.setting.FeedBackActivity");
                    } catch (ClassNotFoundException e) {
                        // feedback page is not part of this host app
                    }
                }
                // If the class is not on the classpath, the link is still consumed and nothing
                // opens.
                if (feedbackActivity == null) {
                    return true;
                }
                Intent intent = new Intent(getApplicationContext(), feedbackActivity);
                startActivity(intent);
                return true;
            }
            return payHandle(request.getUrl().toString());
        }
    };

    /**
     * 处理第三方支付
     * 微信、支付宝等
     *
     * @return true：截获成功，不需要继续向下执行
     */
    private Boolean payHandle(String url){
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                showToast(url.startsWith("weixin://")?getString(R.string.wechat_install_hint):getString(R.string.alipay_install_hint));
                return true;
            }
            return true;
        }
        return false;
    }
}
