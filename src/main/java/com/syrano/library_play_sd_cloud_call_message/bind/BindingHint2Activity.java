/*
 * Shows the binding-failed screen: the title is set to the binding-failed string, the device image
 * for the model name passed in the intent is loaded, and the back arrow closes the screen.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityBindingHint2Binding;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

public class BindingHint2Activity extends BaseActivity implements View.OnClickListener {
    private ActivityBindingHint2Binding binding;
    private static final String TAG = BindingHint2Activity.class.getSimpleName();

    private String deviceModelName = "";


    @Override
    protected void initStatusBar() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Overwrites the empty default; if the extra is missing, the field becomes null and that
        // null is what gets passed to UtilTool.getResource.
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
    }

    @Override
    protected void initViews() {

        binding = ActivityBindingHint2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_binding_failed));
        // Both Glide caches are skipped, so the image is fetched again each time the screen opens
        // instead of reusing a stored copy.
        Glide.with(this)
                .load(UtilTool.getResource(deviceModelName))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivDeviceLogo);
    }

    @Override
    protected void initEvents() {
        binding.titleView.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is given this listener, so any other id is ignored.
        if (v.getId() ==  R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
