/*
 * Screen where the user types a device ID by hand. Tapping the input button with a non-empty ID
 * opens ScanningDeviceActivity, passing that ID and a source value of 2; the back icon closes the
 * screen. It also closes itself when a MessageEvent with tag 2 arrives on the default EventBus,
 * registering in initEvents and unregistering in onDestroy.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityInputdeviceBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputDeviceActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "InputDeviceActivity";
    private ActivityInputdeviceBinding binding;

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        binding = ActivityInputdeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_enter_device_id));
        // The literal contains "aikanyun" but not "shiyun", so only this mipmap image is applied
        // and the second check never matches.
        if("aikanyunpro_hongjing".contains("aikanyun")){
            binding.ivDeviceUid.setImageResource(R.mipmap.app_optocloud_img_input_uid);
        }
        if("aikanyunpro_hongjing".contains("shiyun")){
            binding.ivDeviceUid.setImageResource(R.drawable.app_optocloud_img_input_uid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event){
        // Events with any other tag are ignored.
        if(event.getTag() == 2){
            finish();
        }
    }

    @Override
    protected void initEvents() {
        // Reads binding, so initViews must already have run; single debouncing drops repeat taps
        // that come close together.
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.inputButton, this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEvents so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.input_button) {
            String uid = binding.etDeviceUid.getText().toString();
            // Only an empty string is rejected; whitespace-only input is passed on unchanged.
            if (uid.length() == 0) {
                showToast(getString(R.string.app_optocloud_enter_device_id));
                return;
            }
            Intent intent = new Intent(InputDeviceActivity.this, ScanningDeviceActivity.class);
            // The receiving screen gets source value 2 and the raw typed ID under these two keys.
            intent.putExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", 2);
            intent.putExtra("INTENT_KEY_DEVICE_ID", uid);
            startActivity(intent);
        }
    }
}
