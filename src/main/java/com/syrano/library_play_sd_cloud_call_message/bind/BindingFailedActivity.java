/*
 * Shows a failure screen: it reads the model name from the Intent, shows the binding-status title
 * and the model's picture, and closes when back or the failure button is tapped. It makes no SDK
 * calls.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityBindingFailedBinding;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

/**
 * 绑定失败
 */
public class BindingFailedActivity extends BaseActivity implements View.OnClickListener {

    private ActivityBindingFailedBinding binding;

    private String deviceModelName = "";//model id


    @Override
    protected void initData() {
        // A missing extra leaves null, which is passed straight to UtilTool.getResource.
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
    }

    @Override
    protected void initViews() {
        binding = ActivityBindingFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_binding_status));
        // Skips the memory and disk caches, so the picture is reloaded on each visit.
        Glide.with(this).load(UtilTool.getResource(deviceModelName))
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivBindLogo);
    }

    @Override
    protected void initEvents() {
        // Both taps are debounced and lead to the same finish in onClick.
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack,this);
        ClickUtils.applySingleDebouncing(binding.btnBindFailed,this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back || v.getId() == R.id.btn_bind_failed){
            finish();
        }
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter is used.
        return null;
    }
}
