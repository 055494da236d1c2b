/*
 * Shows the about screen with a version label and two rows that open the agreement and privacy
 * pages in WebViewActivity, picking the page URL from a stored region code. initData reads the
 * persisted file-log flag, initViews inflates the binding, and initEvents wires debounced clicks
 * plus a multi-tap listener on the app icon. Tapping the icon ten times flips file logging and
 * writes the new state under the same preference key that initData reads, so the choice survives
 * restarts.
 */
package com.rensatec.smartvision.overseas.mine.views;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityAboutBinding;
import com.rensatec.smartvision.overseas.webview.WebViewActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AboutActivity.class.getSimpleName();
    private ActivityAboutBinding binding;

    /**
     * Holds the value read from SP_KEY_OPEN_FILE_LOG; each icon toggle flips it, so the next
     * toggle goes the other way.
     */
    private boolean openLog;

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        openLog = SPStaticUtils.getBoolean("SP_KEY_OPEN_FILE_LOG", false);
    }
    @Override
    protected void initViews() {
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.mine_about));
        binding.tvVersion.setText("V1.7.0.2");
    }

    @Override
    protected void initEvents() {
        // Single debouncing drops repeat taps inside the library's interval, so a fast double tap
        // cannot open two web pages or finish twice.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.llMineAgreement, this);
        ClickUtils.applySingleDebouncing(binding.llMinePrivacy, this);

        // OnMultiClickListener(10) fires onTriggerClick only on the tenth consecutive tap; taps
        // one to nine reach onBeforeTriggerClick with the running count.
        binding.ivAppIcon.setOnClickListener(new ClickUtils.OnMultiClickListener(10) {
            @Override
            public void onTriggerClick(View v) {
                Log.e(TAG, "onTriggerClick");
                if (openLog) {
                    openLog = false;
                    // File output is switched off before release, and false is then persisted so
                    // the next launch starts with logging closed.
                    ZtLog.getInstance().switchFileLog(openLog);
                    ZtLog.getInstance().release();
                    SPStaticUtils.put("SP_KEY_OPEN_FILE_LOG", false);
                    showToast("关闭日志");
                } else {
                    openLog = true;
                    // initLog runs first so the log file path is set before file output is
                    // switched on.
                    initLog();
                    ZtLog.getInstance().switchFileLog(openLog);
                    SPStaticUtils.put("SP_KEY_OPEN_FILE_LOG", true);
                    showToast("开启日志");
                }
            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {
                Log.e(TAG, "onBeforeTriggerClick count = " + count);
            }
        });
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_mine_agreement) {
            ZtLog.getInstance().e(TAG, "用户协议");
            // user protocol
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_agreement));
            // A missing region code defaults to 86; exactly 86 selects the first URL, and any
            // other value selects the second.
            int regionCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
            intent.putExtra("INTENT_WEB_URL", regionCode == 86 ? "https://www.region-a.example/agreement.html" : "https://www.region-b.example/agreement.html");
            startActivity(intent);
        } else if (v.getId() == R.id.ll_mine_privacy) {
            ZtLog.getInstance().e(TAG, "隐私政策");
            // privacy policy
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("INTENT_WEB_TITLE", getString(R.string.mine_privacy));
            int regionCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
            intent.putExtra("INTENT_WEB_URL", regionCode == 86 ? "https://www.region-a.example/privacy.html" : "https://www.region-b.example/privacy.html");
            startActivity(intent);
        }
    }

    private void initLog() {
        // Creates one folder per day named yyyy-MM-dd under the app's external files directory, so
        // turning logging on twice in one day writes to the same runtime_log.txt.
        String logDir = getExternalFilesDir(null).getPath() + "/" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        String logFilePath = logDir + "/runtime_log.txt";
        FileUtils.createOrExistsFile(logFilePath);
        ZtAppSdk.getInstance().setFileLogPath(logFilePath);
        ZtLog.getInstance().switchConsoleLog(true);
    }
}
