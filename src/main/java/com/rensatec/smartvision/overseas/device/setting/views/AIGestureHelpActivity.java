/*
 * Shows a help image for the gesture feature, picking a regional image from the stored region
 * code, and can overlay a web page with a video tutorial on request. The web view is built on the
 * first tap of the video button and reused after that. Back on the overlay first steps back
 * through the page history and only then hides the overlay. The web view is destroyed together
 * with the activity.
 */
package com.rensatec.smartvision.overseas.device.setting.views;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityAiGestureHelpBinding;
import com.rensatec.smartvision.overseas.device.setting.models.DeviceSettingModel;
import com.rensatec.smartvision.overseas.device.setting.presenters.DeviceSettingPresenter;

public class AIGestureHelpActivity extends BaseActivity<DeviceSettingPresenter> implements View.OnClickListener {

    private static final String TAG = AIGestureHelpActivity.class.getSimpleName();
    private ActivityAiGestureHelpBinding binding;
    /**
     * Stays null until the tutorial is first opened, which is why onBackPressed and onDestroy
     * check it for null.
     */
    private AgentWeb agentWeb;

    @Override
    protected DeviceSettingPresenter setPresenter() {
        return new DeviceSettingPresenter(new DeviceSettingModel());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding = ActivityAiGestureHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getString(R.string.ipc_ai_gesture_recognition));
        // Code 86, which is also the default when nothing is stored, selects the first image. Any
        // other stored code selects the _en variant.
        final int countryRegionCode = SPStaticUtils.getInt("COUNTRY_REGION_CODE", 86);
        if (countryRegionCode == 86) {
            binding.ivHelp.setImageResource(R.mipmap.iv_ai_gesture_help);
        } else {
            binding.ivHelp.setImageResource(R.mipmap.iv_ai_gesture_help_en);
        }
        // The overlay and its title bar start hidden, so at first only the help image shows.
        binding.llWebView.setVisibility(View.GONE);
        binding.rlTitleVideo.setVisibility(View.GONE);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(binding.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.tvVideo, this);
        // The overlay's own back arrow goes through onBackPressed, so it follows the same
        // page-history rules as the system back key.
        ClickUtils.applySingleDebouncing(binding.ivBackVideo, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_back_video) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_video) {
            binding.llWebView.setVisibility(View.VISIBLE);
            binding.rlTitleVideo.setVisibility(View.VISIBLE);
            // Showing the overlay again after it was hidden reuses the existing instance, which
            // keeps the loaded page instead of loading it again.
            if (agentWeb == null) {
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(binding.llWebView, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator()
                        .createAgentWeb()
                        .ready()
                        .go("https://www.vendor.example/gestureTutorial.html");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the tutorial overlay is not shown, back simply closes the screen.
        if (agentWeb == null || binding.llWebView.getVisibility() != View.VISIBLE) {
            finish();
            return;
        }
        // If back() reports the press as handled, the web page went back and the overlay stays;
        // otherwise the overlay is hidden and the screen stays open.
        if (!agentWeb.back()) {
            binding.llWebView.setVisibility(View.GONE);
            binding.rlTitleVideo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // Releases the web view held by AgentWeb once the activity is being destroyed.
            agentWeb.destroy();
        }
    }
}
