package com.rensatec.smartvision.overseas.ad;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pelvatix.library_core.logger.ZtLog;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityAdBinding;
import com.yd.saas.base.interfaces.AdViewSpreadListener;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.ydsdk.YdSpread;

/**
 * 开屏广告页. Started by SplashActivity on a cold start (FROM_TYPE_KEY 888), which then expects the
 * main screen, and by BaseApplication when the app comes back from the background (999), which only
 * covers the screen the user returns to. The splash ad is shown in fl_container; when it closes,
 * fails or does not show in time, the page goes on.
 */
public class AdActivity extends BaseActivity {
    private static final String TAG = AdActivity.class.getSimpleName();
    private static final int FROM_SPLASH = 888;
    // 广告未在此时间内展示则跳过
    private static final long LOAD_TIMEOUT_MS = 5000;

    private ActivityAdBinding binding;
    private YdSpread ydSpread;
    private int fromType;
    private boolean isJumped;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = () -> {
        ZtLog.getInstance().e(TAG, "开屏广告超时");
        jumpNext();
    };

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        fromType = getIntent().getIntExtra("FROM_TYPE_KEY", FROM_SPLASH);
    }

    @Override
    protected void initViews() {
        binding = ActivityAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(R.string.app_name);
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initEvents() {
        handler.postDelayed(timeoutRunnable, LOAD_TIMEOUT_MS);
        ydSpread = new YdSpread.Builder(this)
                .setKey("YOUR_SPLASH_AD_KEY") // 开屏广告位id
                .setContainer(binding.flContainer)
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdDisplay() {
                        ZtLog.getInstance().e(TAG, "开屏广告展示");
                        handler.removeCallbacks(timeoutRunnable);
                    }

                    @Override
                    public void onAdClick(String url) {
                        ZtLog.getInstance().e(TAG, "开屏广告点击");
                    }

                    @Override
                    public void onAdClose() {
                        ZtLog.getInstance().e(TAG, "开屏广告关闭");
                        jumpNext();
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        ZtLog.getInstance().e(TAG, "开屏广告失败 " + error);
                        jumpNext();
                    }
                })
                .build();
        ydSpread.requestSpread();
    }

    /**
     * Runs once: a cold start goes on to the main screen, a return from the background just closes
     * the ad.
     */
    private void jumpNext() {
        if (isJumped) {
            return;
        }
        isJumped = true;
        handler.removeCallbacks(timeoutRunnable);
        if (fromType == FROM_SPLASH) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeoutRunnable);
        if (ydSpread != null) {
            ydSpread.destroy();
        }
    }
}
