/*
 * Polls the cloud in two phases until the newly configured device reports a binding, then hands
 * off to the binding page. The first resume calls getDevActiveBind. If that call reports 1 while a
 * local user id exists, getDeviceIsWarehousing takes over and checks whether the device's bind
 * user id equals the local one. Each phase retries itself every 2 s through mHandler, using
 * message 1 for the first phase and 2 for the second. Both phases spend the shared counter
 * ddnsStatusNumber, which resets to 1 at the switch. Running out of attempts opens the failure
 * hint page and finishes, and onDestroy drops any queued retries.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityBindingQrCodeWaitingBinding;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingQrCodeWaitingActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBindingQrCodeWaitingBinding binding;
    private static final String TAG = BindingQrCodeWaitingActivity.class.getSimpleName();

    private String deviceId = "";
    private String deviceModelName = "";
    private String ddnsHost = "";
    /**
     * Attempt counter: it starts at 1 and grows by 2 per attempt, and a check that finds it above
     * 60 times out. Checks pass at 1, 3, ..., 59, so each phase gets 30 attempts and the 31st call
     * fails; with 2 s between retries that is roughly a minute per phase plus request time.
     */
    private int ddnsStatusNumber = 1;
    private boolean pollingStarted = false;


    @Override
    protected void initStatusBar() {
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ddnsHost = getIntent().getStringExtra("INTENT_KEY_DDNS_HOST");
    }

    @Override
    protected void initViews() {

        binding = ActivityBindingQrCodeWaitingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_distribution_qr_code_connecting));

        Glide.with(this)
                .load(UtilTool.getResource(deviceModelName))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivDeviceLogo);

        Glide.with(this)
                .load("file:///android_asset/iv_device_connecting.gif")
                .into(binding.loading);
    }

    @Override
    protected void initEvents() {
        binding.titleView.ivBack.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling starts on the first resume only; queued retries keep it going after that.
        if (!pollingStarted) {
            pollingStarted = true;
            getDevActiveBind();
        }
        // The screen stays on only while this page is in the foreground; onPause clears the same
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==  R.id.iv_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        switch (event.getTag()) {
            case 2:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending message stops queued retries, so no SDK call is made for a
        // destroyed activity.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Retry dispatcher: what 1 repeats the active-bind check, what 2 repeats the bind-user check,
     * and other codes do nothing. The no-argument constructor binds it to the looper of the thread
     * that creates the activity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                getDevActiveBind();
            }else  if (msg.what == 2){
                getDeviceIsWarehousing();
            }
        }
    };

    /**
     * 根据 绑定状态
     */
    private void getDevActiveBind(){
        // Timeout path: the counter goes back to 1, a timeout toast is shown and the failure hint
        // page replaces this one.
        if (ddnsStatusNumber > 60) {
            dismissLoading();
            ddnsStatusNumber = 1;
            showToast(getString(R.string.app_optocloud_bluetooth_distribution_timeout));
            Intent intent = new Intent(this, BindingHint2Activity.class);
            intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
            startActivity(intent);
            finish();
        } else {
            ddnsStatusNumber += 2;
            // The counter is spent, but with an empty host no retry is queued. Polling stays
            // stopped.
            if (TextUtils.isEmpty(ddnsHost)) return;
            ZtAppSdk.getInstance().getDeviceControlManager().getDevActiveBind(ddnsHost, deviceId, new IIntCallback() {
                @Override
                public void onSuccess(int i) {
                    // A result of 1 with a non-empty local user id moves to the second phase with
                    // a fresh counter, so that phase gets its own 30 attempts. Any other value, or
                    // 1 without a user id, opens the binding page with isNeedBind true and queues
                    // no retry.
                    if (i == 1 && (LocalUserInfoUtil.getUserId() != null && !LocalUserInfoUtil.getUserId().isEmpty())) {
                        ddnsStatusNumber = 1;
                        getDeviceIsWarehousing(); // 已重置
                    } else {
                        gotoBindDeviceActivity(true, "", "");
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // Errors retry the same phase after 2000 ms, but only while the activity is
                    // alive, so a finishing page stops polling.
                    if (ActivityUtils.isActivityAlive(BindingQrCodeWaitingActivity.this)) mHandler.sendEmptyMessageDelayed(1, 2000);
                }
            });
        }
    }

    /**
     * 根据 BindUserId
     */
    private void getDeviceIsWarehousing(){
        if (ddnsStatusNumber > 60) {
            dismissLoading();
            ddnsStatusNumber = 1;
            showToast(getString(R.string.app_optocloud_bluetooth_distribution_timeout));
            Intent intent = new Intent(this, BindingHint2Activity.class);
            intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
            startActivity(intent);
            finish();
        } else {
            ddnsStatusNumber += 2;
            ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceIsWarehousing(deviceId, new IDeviceIsWarehousingModelCallback() {
                @Override
                public void onSuccess(GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel response) {
                    // Polling ends only when the returned bind user id exactly equals the local
                    // user id; a null or different id schedules another try of this phase.
                    if (response.getBindUserId() != null && response.getBindUserId().equals(LocalUserInfoUtil.getUserId())) {
                        gotoBindDeviceActivity(false, response.getDefaultName(), response.getDdnsHost());
                    } else {
                        if (ActivityUtils.isActivityAlive(BindingQrCodeWaitingActivity.this)) mHandler.sendEmptyMessageDelayed(2, 2000);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (ActivityUtils.isActivityAlive(BindingQrCodeWaitingActivity.this)) mHandler.sendEmptyMessageDelayed(2, 2000);
                }
            });
        }
    }

    /**
     * Does nothing once the activity is no longer alive, and it does not finish this page. The
     * ddnsHost parameter hides the field, so with isNeedBind false the intent carries the host
     * from the response, not the one from this page's intent.
     */
    private  void gotoBindDeviceActivity(boolean isNeedBind, String deviceName, String ddnsHost){
        if (ActivityUtils.isActivityAlive(this)) {
            dismissLoading();
            Intent intent = new Intent(this, BindingDeviceActivity.class);
            intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
            intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
            intent.putExtra("INTENT_KEY_DEVICE_NEED_BIND", isNeedBind);
            // The default name and host are added only in the matched-user case; with isNeedBind
            // true the target receives just the model, the id and the flag.
            if (!isNeedBind){
                intent.putExtra("INTENT_KEY_DEVICE_DEFAULT_NAME", deviceName);
                intent.putExtra("INTENT_KEY_DDNS_HOST", ddnsHost);
            }
            startActivity(intent);
        }
    }
}
