/*
 * Shows one device's model image and offers three actions: go back, retry, or continue to Wi‑Fi
 * setup. The device id, host, model name and binding options come from the launching intent. Retry
 * asks the SDK's device control manager for the camera volume on the stored host, and on success
 * opens BindingDeviceActivity. The Wi‑Fi path requires Wi‑Fi and location to be on, showing a
 * reused dialog that links to system settings if either is off. It then asks for fine location
 * permission before opening SelectWiFiActivity with the same extras. A main-thread EventBus event
 * with tag 2 closes the screen.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityWiredConnectionFailedBinding;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.syrano.library_play_sd_cloud_call_message.util.WifiUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WiredConnectionFailedActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "WiredConnectionFailedActivity";
    private ActivityWiredConnectionFailedBinding binding;
    //region Param
    String deviceId = "";
    String ddnsHost = "";
    // 设备型号
    String deviceModelName = "";
    private CommonDialog commonDialog;
    boolean isNeedScanning = true;
    /**
     * Replaced in initData by the intent value, whose own default is 1, and passed on unchanged to
     * SelectWiFiActivity.
     */
    private int wifiDeviceType = 0;
    private int deviceIdFrom = 0;
    //endregion

    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is missing, so these three fields can end up
        // null rather than the empty strings they start with.
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ddnsHost = getIntent().getStringExtra("INTENT_KEY_DDNS_HOST");
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
        // When the boolean and int extras are missing, they fall back to true, 1 and 0
        // respectively.
        isNeedScanning = getIntent().getBooleanExtra("INTENT_KEY_DEVICE_NEED_SCANNING", true);
        wifiDeviceType = getIntent().getIntExtra("INTENT_KEY_WIFI_DEVICE_TYPE", 1);
        deviceIdFrom = getIntent().getIntExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", 0);
    }

    @Override
    protected void initViews() {
        //xml 加载布局
        binding = ActivityWiredConnectionFailedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.tvTitle.setText(getString(R.string.common_permission_bluetooth_function));
        // The image is loaded without memory or disk caching, so it is decoded again every time
        // this screen opens.
        Glide.with(this)
                .load(UtilTool.getResource(deviceModelName))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivBindLogo);
    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter is used; the screen calls the SDK directly.
        return null;
    }

    @Override
    protected void initEvents() {
        // Debouncing keeps a quick double tap from reaching onClick twice, which would otherwise
        // start the next activity twice.
        ClickUtils.applySingleDebouncing(binding.titleView.ivBack, this);
        ClickUtils.applySingleDebouncing(binding.btnGotoSelectWifi, this);
        ClickUtils.applySingleDebouncing(binding.tvRetry, this);
        // Registered here and unregistered in onDestroy, so the bus stops delivering events once
        // the activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.btn_goto_select_wifi) {
            gotoSelectWifi();
        } else if (viewId == R.id.tv_retry) {
            getCurrentVoice();
        }
    }

    private void getCurrentVoice() {
        // With a null or empty host, a tap on retry does nothing at all, not even the loading
        // indicator.
        if (!TextUtils.isEmpty(ddnsHost)) {
            showLoading();
            // Only a successful volume request moves the flow on to BindingDeviceActivity with
            // NEED_BIND set. On error the loading view is dismissed and the user stays here.
            ZtAppSdk.getInstance().getDeviceControlManager().getCameraVolume(ddnsHost, deviceId, new IResultCallback() {
                @Override
                public void onSuccess() {
                    dismissLoading();
                    Intent intent = new Intent(WiredConnectionFailedActivity.this, BindingDeviceActivity.class);
                    intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
                    intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
                    intent.putExtra("INTENT_KEY_DEVICE_NEED_BIND",true);
                    startActivity(intent);
                }

                @Override
                public void onError(int code, String message) {
                    dismissLoading();
                }
            });
        }

    }

    /**
     * 跳转选择wifi页面
     */
    private void gotoSelectWifi() {
        // Checks run in a fixed order: Wi‑Fi, then GPS, then permission. The first failing check
        // shows its dialog and stops, so at most one dialog appears per tap.
        if (!WifiUtils.getInstance().isWifiEnable()) {
            showCommonDialog(1);
            return;
        }
        if (!WifiUtils.isOpenGps(this)) {
            showCommonDialog(2);
            return;
        }
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION").interceptor(new PermissionInterceptor())
                .from(1000)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does nothing; SelectWiFiActivity opens only when every
                        // requested permission is granted.
                        if (!all) return;
                        Intent intent = new Intent(WiredConnectionFailedActivity.this, SelectWiFiActivity.class);
                        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
                        intent.putExtra("INTENT_KEY_DDNS_HOST", ddnsHost);
                        intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
                        // Scanning is always requested here, whatever value isNeedScanning holds.
                        intent.putExtra("INTENT_KEY_DEVICE_NEED_SCANNING", true);
                        intent.putExtra("INTENT_KEY_WIFI_DEVICE_TYPE", wifiDeviceType);
                        intent.putExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", deviceIdFrom);
                        startActivity(intent);
                    }
                });

    }

    //region 显示dialog
    private void showCommonDialog(int DialogType) {
        // No dialog is shown once the activity has been destroyed.
        if (isDestroyed()) return;
        // One dialog instance is reused. Its texts and listener are reset on every call, so it
        // always matches the latest DialogType.
        if (commonDialog == null) commonDialog = new CommonDialog(this);
        commonDialog.setDialogBtnText(getString(R.string.common_permission_denied), getString(R.string.sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        // DialogType 1 means Wi‑Fi is off; any other value, in practice 2, is treated as location
        // being off.
        commonDialog.setDescText(getString(DialogType == 1 ? R.string.app_optocloud_distribution_network_open_wifi : R.string.app_optocloud_distribution_network_open_location));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();

            }

            @Override
            public void onRightButtonClick() {
                // The right button opens the system Wi‑Fi picker for type 1, or the location
                // settings otherwise. The dialog is not dismissed here, so it is still showing
                // when the user returns.
                if (DialogType == 1) {
                    Intent intent = new Intent();
                    intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                    startActivity(intent);
                } else {
                    //取 GPS 开关定位设置界面
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });
        commonDialog.show();
    }
    //endregion

    @Override
    protected void initStatusBar() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only tag 2 closes this screen; other MessageEvent tags are ignored.
        if (event.getTag() == 2) {
            finish();
        }
    }

}
