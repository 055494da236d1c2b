/*
 * Hosts the splash screen and walks it through the presenter's two requests. Once events are set
 * up it asks for the examine status, and whatever result arrives it starts the token refresh. A
 * failed refresh leads to one of two places. While the IS_FIRST preference is true or unset, it
 * leads to a web page shown after a server host is chosen from the device's country; otherwise it
 * leads to the login screen. A successful refresh leads to an advert screen or the main screen,
 * based on stored preferences. Each path starts one activity and then finishes this one.
 */
package com.rensatec.smartvision.overseas.splash.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.countrypickerlibrary.Country;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.rensatec.smartvision.overseas.ad.AdActivity;
import com.rensatec.smartvision.overseas.databinding.ActivitySplashBinding;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.splash.contracts.SplashContract;
import com.rensatec.smartvision.overseas.splash.models.SplashModel;
import com.rensatec.smartvision.overseas.splash.presenters.SplashPresenter;
import com.rensatec.smartvision.overseas.user.foreigner.views.LoginActivity;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;

import java.util.Locale;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.ISplashView, View.OnClickListener {
    private String TAG = SplashActivity.class.getSimpleName();

    private ActivitySplashBinding binding;

    @Override
    protected SplashPresenter setPresenter() {
        // Pairs the presenter with a new SplashModel; nothing else in this class creates a model.
        return new SplashPresenter(new SplashModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZtLog.getInstance().e(TAG, "SplashActivity onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZtLog.getInstance().e(TAG, "SplashActivity onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZtLog.getInstance().e(TAG, "SplashActivity onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZtLog.getInstance().e(TAG, "SplashActivity onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZtLog.getInstance().e(TAG, "SplashActivity onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZtLog.getInstance().e(TAG, "SplashActivity onDestroy");
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData() {
        ZtLog.getInstance().e(TAG, "SplashActivity initData");
    }

    @Override
    protected void initViews() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initEvents() {
        ZtLog.getInstance().e(TAG, "SplashActivity initEvents");
        // Starts the splash chain; the token refresh begins only after the examine result reaches
        // getExamineStatusResult below.
        mPresenter.getExamineStatus("1.7.0.2", "1", String.valueOf(3));
    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View view) {
        // No view IDs are handled, so every click falls to the default branch and does nothing.
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void jumpLogin() {
        // The flag defaults to true, so a device with no stored value takes the web page branch;
        // this class never writes the flag.
        if (SPStaticUtils.getBoolean("IS_FIRST", true)) {
            String privateServer = "https://www.cn-host.example/privacy.html";
            String agreementServer = "https://www.vision-host.example/privacy.html";
            Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
            intent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_privacy));
            intent.putExtra("INTENT_WEB_SHOW_BTN", 1);

            // The country comes from the default locale and is mapped to a numeric code through
            // the country picker library.
            String myCountry = Locale.getDefault().getCountry();
            Integer countryCode = Country.getCodeByLocale(getApplicationContext(), myCountry);
            // -1000 means the locale's country is unknown; fall back to 86
            if (countryCode == -1000) {
                countryCode = 86;
            }
            ZtLog.getInstance().e(TAG, "系统当前国家码=" + countryCode);
            // The code is stored before the host and page are chosen, so later reads of this key,
            // including the one in jumpFirst, see this value.
            SPStaticUtils.put("COUNTRY_REGION_CODE", countryCode);

            // The host is switched on the SDK singleton: code 86 selects the first host, and every
            // other code selects the second.
            if (countryCode == 86) {
                ZtAppSdk.getInstance().changeHost("https://app.cn-host.example");
            } else {
                ZtAppSdk.getInstance().changeHost("https://over-app.intl-host.example");
            }
            String source ="";
            // This reads back the value just stored, so it matches the host choice above; for
            // example, a code of 1 stores 1 and selects the second host and the second page.
            if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                source = privateServer;
            } else {
                source = agreementServer;
            }
            intent.putExtra("INTENT_WEB_URL", source);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Both branches end here, so the splash screen closes after starting either screen.
        finish();
    }

    @Override
    public void jumpFirst() {
        // The flag is read with a default of true, so with no stored value the country check below
        // decides the destination.
        boolean isCloseExamine = SPStaticUtils.getBoolean("SP_KEY_PLATFORM_AD_KP", true);
        if (isCloseExamine) {

            // Only code 86, or no stored code, leads to the advert screen, which is tagged with
            // FROM_TYPE_KEY 888; any other stored code goes straight to the main screen.
            if (SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86) == 86) {
                Intent intent = new Intent(this, AdActivity.class);
                intent.putExtra("FROM_TYPE_KEY", 888);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void getExamineStatusing() {

    }

    @Override
    public void getExamineStatusResult(int resultCode) {
        // The result code is not inspected: a value of 1, 0, or the -1 sent on error all continue
        // to the token refresh.
        mPresenter.loginOrRefreshToken();
    }
}
