/*
 * Hosts a recharge web page in an AgentWeb view that fills a LinearLayout in the layout.
 * intentStart passes the URL and a monitor flag as extras. initData reads them and clears
 * AgentWeb's disk cache, and initEvents uses both values to build and load the view. When the flag
 * is false, a custom WebViewClient intercepts navigation and hands two payment-app URL schemes to
 * the system as ACTION_VIEW intents. If no app can open them, it shows an install hint. The
 * WebView's pause, resume and destroy follow the activity lifecycle, and back moves through page
 * history before closing.
 */
package com.syrano.library_play_sd_cloud_call_message.play;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityWebviewRechargeBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;

public class ReChargeWebViewActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = ReChargeWebViewActivity.class.getSimpleName();

    private ActivityWebviewRechargeBinding binding;
    /**
     * Extra keys shared by intentStart and initData.
     */
    private static final String URL = "URL";
    private static final String IS_MONITOR = "IS_MONITOR";
    private String url;
    private boolean isMonitor;
    /**
     * Null until initEvents builds it, so back and each lifecycle override check for null first.
     */
    AgentWeb mAgentWeb;

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra(URL);
        isMonitor = getIntent().getBooleanExtra(IS_MONITOR, false);
        AgentWebConfig.clearDiskCache(BaseApplication.mInstance);
    }

    @Override
    protected void initViews() {
        binding = ActivityWebviewRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.tvTitle.setText(getString(R.string.recharge_package));
    }

    @Override
    protected void initEvents() {

        ClickUtils.applySingleDebouncing(binding.titleView.ivBack, this);

        // Monitor mode keeps AgentWeb's default client, so payment-scheme links are not
        // intercepted. Otherwise mWebViewClient is installed.
        if (isMonitor) {
            // -1, -1 is MATCH_PARENT for width and height, so the web view fills
            // llWebViewRecharge.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.llWebViewRecharge, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(url);

        } else {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.llWebViewRecharge, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    /**
     * A field initializer, so it is assigned when the activity is constructed, before initEvents
     * can pass it to AgentWeb.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        // This overload takes a WebResourceRequest, a type available from API level 21.
        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            ZtLog.getInstance().e(TAG, view.getUrl());
            ZtLog.getInstance().e(TAG, request.getUrl().toString());
            // Returning true stops the WebView from loading the URL. Returning false lets it load
            // normally.
            return payHandle(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ZtLog.getInstance().e(TAG, "BaseWebActivity onPageStarted");
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Returns true for both payment-app schemes whether or not the launch worked, so those URLs
     * never load in the WebView. If no app handles the scheme, startActivity throws and the catch
     * shows the install hint matching the scheme. Any other URL returns false.
     */
    private Boolean payHandle(String url) {
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                String hint = url.startsWith("weixin://") ? getString(R.string.wechat_install_hint) : getString(R.string.alipay_install_hint);
                showToast(hint);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (mAgentWeb == null) {
            finish();
            return;
        }
        // back() returns true when it handled the press, for example by going back in page
        // history. The activity finishes only when it returns false.
        if (mAgentWeb.back()) {
            return;
        }
        finish();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // Pauses WebView processing, such as animations, while the screen is hidden. onResume
            // below restarts it.
            mAgentWeb.getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebView().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // Releases the AgentWeb view when the activity is destroyed.
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }

    /**
     * Entry point. isMonitor decides whether payment links are intercepted.
     */
    public static void intentStart(Context context, String url, boolean isMonitor) {
        Intent intent = new Intent(context, ReChargeWebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(IS_MONITOR, isMonitor);
        context.startActivity(intent);
    }

}
