package com.rensatec.smartvision.overseas.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivityWebviewBinding;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 描述:WebView显示,可以显示上边栏、或者隐藏上边栏
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    /**
     * 日志标签
     */
    private static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * intent传递的参数标题
     */
    public static final String INTENT_WEB_TITLE = "INTENT_WEB_TITLE";
    /**
     * intent传递的参数URL
     */
    public static final String INTENT_WEB_URL = "INTENT_WEB_URL";
    /**
     * intent 显示同意或不同意按钮参数
     */
    public static final String INTENT_WEB_SHOW_BTN = "INTENT_WEB_SHOW_BTN";
    /**
     * intent 显示标题参数
     */
    public static final String INTENT_WEB_SHOW_TITLE = "INTENT_WEB_SHOW_TITLE";
    private ActivityWebviewBinding activityWebviewBinding;
    private String title = "";
    private String url = "";
    /**
     * Only the value 1 switches to agreement mode; any other value, including the default 0, keeps
     * the back arrow and hides the agree bar.
     */
    private int showBtn = 0; //0:不显示按钮 1:显示按钮
    /**
     * Any nonzero value hides the whole title bar (rlTitle), not just the text.
     */
    private int showTitle = 0; //0:显示标题 非0:不显示标题
    /**
     * Stays null when no URL was passed, so onBackPressed and onDestroy check it before use.
     */
    private AgentWeb agentWeb;

    /**
     * 覆盖父类方法,无操作
     */
    @Override
    protected void initStatusBar() {
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is absent, so title and url may be null; the
        // TextUtils.isEmpty checks later treat null and "" alike.
        title = getIntent().getStringExtra(INTENT_WEB_TITLE);
        showBtn = getIntent().getIntExtra(INTENT_WEB_SHOW_BTN, 0);
        showTitle = getIntent().getIntExtra(INTENT_WEB_SHOW_TITLE, 0);
        url = getIntent().getStringExtra(INTENT_WEB_URL);
        // Runs on every open, before initEvents loads any page.
        AgentWebConfig.clearDiskCache(BaseApplication.mInstance);
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        activityWebviewBinding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(activityWebviewBinding.getRoot());

        if (!TextUtils.isEmpty(title))
            activityWebviewBinding.titleBar.tvTitle.setText(title);

        if (0 != showTitle)
            activityWebviewBinding.titleBar.rlTitle.setVisibility(View.GONE);

        // In agreement mode the on-screen back arrow is hidden, but the hardware back key still
        // goes through onBackPressed; viewAgree is hidden in both branches.
        if (1 == showBtn) {
            activityWebviewBinding.titleBar.ivBack.setVisibility(View.GONE);
            activityWebviewBinding.viewAgree.setVisibility(View.GONE);
            activityWebviewBinding.llAgree.setVisibility(View.VISIBLE);
        } else {
            activityWebviewBinding.titleBar.ivBack.setVisibility(View.VISIBLE);
            activityWebviewBinding.viewAgree.setVisibility(View.GONE);
            activityWebviewBinding.llAgree.setVisibility(View.GONE);
        }

        //最底层按钮适配
        if (BarUtils.isNavBarVisible(this)) {
            // The margin is written in both branches, 50dp with a visible navigation bar and 0dp
            // without, so the layout's own bottom margin on llWebView is always replaced.
            ViewGroup.MarginLayoutParams marginLayoutParams1 =
                    (ViewGroup.MarginLayoutParams) activityWebviewBinding.llWebView.getLayoutParams();
            marginLayoutParams1.bottomMargin = ConvertUtils.dp2px(50);
            activityWebviewBinding.llWebView.setLayoutParams(marginLayoutParams1);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams1 =
                    (ViewGroup.MarginLayoutParams) activityWebviewBinding.llWebView.getLayoutParams();
            marginLayoutParams1.bottomMargin = ConvertUtils.dp2px(0);
            activityWebviewBinding.llWebView.setLayoutParams(marginLayoutParams1);
        }

    }

    /**
     * 设置回调事件
     */
    @Override
    protected void initEvents() {
        // With a null or empty URL no AgentWeb exists and the container stays empty, but the click
        // listeners below are still set; -1, -1 is MATCH_PARENT for width and height.
        if (!TextUtils.isEmpty(url))
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(activityWebviewBinding.llWebView, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(url);

        activityWebviewBinding.titleBar.ivBack.setOnClickListener(this);
        activityWebviewBinding.btnAgree.setOnClickListener(this);
        activityWebviewBinding.btnDisagree.setOnClickListener(this);
    }

    @Override
    protected IBasePresenter setPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onClick(View view) {
        //标题头返回
        if (view.getId() == R.id.iv_back) {
            finish();
            //点击不同意按钮
        } else if (view.getId() == R.id.btn_disagree) {
            // Ends the whole process, not just this activity.
            System.exit(0);
            //点击同意按钮
        } else if (view.getId() == R.id.btn_agree) {
            // The flag is stored and the SDKs are started before LoginActivity opens; this screen
            // then closes so back does not return to it.
            SPStaticUtils.put("IS_FIRST", false);
            MyApplication.initThirdSDK();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // agentWeb.back() returns true when the page could step back in its own history, so the
        // screen closes only once that history is used up or no page was ever loaded.
        if (agentWeb == null) {
            finish();
            return;
        }
        //点击物理按键Back的返回键
        if (agentWeb.back())
            return;
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the base class has done its teardown.
        super.onDestroy();
        if (agentWeb != null)
            agentWeb.destroy();
    }

    @Override
    public float getSizeInDp() {
        // Together with isBaseOnWidth, AutoSize scales this screen as if its width were 375dp; on
        // a 1080px-wide screen one design dp becomes 1080 / 375 = 2.88px.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     *     webview监听
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Every URL the page tries to load is logged here.
            Log.e(TAG, "shouldOverrideUrlLoading: " + request.getUrl());
            //js方法,关闭界面
            if (request.getUrl().toString().contains("js_native://close")) {
                // The check uses contains, so the marker closes the screen even when it sits
                // inside a longer URL.
                finish();
                return true;
            }

            // false lets the WebView load the URL itself; true means it was consumed here.
            return payHandle(request.getUrl().toString());
        }
    };

    /**
     * 调起微信或者支付宝支付参数拦截处理
     *
     * @param url 待加载的地址
     */
    private Boolean payHandle(String url){
        // A matching URL is always consumed (true), whether or not an external app opened it; when
        // startActivity throws because no app handles the scheme, the toast names the app to
        // install based on the prefix.
        if(url.startsWith("weixin://") || url.startsWith("alipays://")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }catch(Exception e) {
                showToast(url.startsWith("weixin://")? getString(R.string.wechat_install_hint) : getString(R.string.alipay_install_hint));
            }
            return true;
        }
        return false;
    }
}
