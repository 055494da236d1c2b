/*
 * Hint screen titled with the distribution-reset string that shows the device model's picture.
 * Back and next both simply finish it, and it keeps no state besides the model name.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityBindingHint1Binding;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

public class BindingHint1Activity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = BindingHint1Activity.class.getSimpleName();

    private ActivityBindingHint1Binding binding;
    private String deviceModelName = "";

    @Override
    protected void initData() {
        // Null if the caller omits the extra; it is used only to pick the picture.
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
    }

    @Override
    protected void initViews() {
        binding = ActivityBindingHint1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_distribution_reset));
        // Loads the picture with the memory and disk caches skipped, so each launch reloads it.
        Glide.with(this).load(UtilTool.getResource(deviceModelName))
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivDeviceLogo);

    }

    @Override
    protected void initEvents() {
        // Back uses a plain listener while next is debounced, so only next ignores quick repeat
        // taps.
        binding.titleView.ivBack.setOnClickListener(this);
        ClickUtils.applySingleDebouncing(binding.btnNext,this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both handled ids end in finish; any other view id is ignored.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_next) {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // Only defers to BaseActivity; this screen holds nothing to release.
        super.onDestroy();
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
