/*
 * Collects the Wi-Fi name and password that ConnectBluetoothActivity needs, along with the device
 * ID and host passed in by the caller. The SSID is not typed in; it is read from the phone's
 * current connection on every onResume, so returning from system Wi-Fi settings refreshes it. Next
 * first requires an enabled Bluetooth adapter, then the BLUETOOTH_SCAN and BLUETOOTH_CONNECT
 * permissions, then a non-empty name and password. After that it forwards all four values as
 * extras and closes itself.
 */
package com.rensatec.smartvision.overseas.device.binging.view;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvatix.library_core.logger.ZtLog;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.ActivitySelectWifiBinding;
import com.syrano.library_play_sd_cloud_call_message.util.WifiUtils;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 选择Wifi
 */
public class SelectWifiActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    private final static String TAG = "SelectWifiActivity";

    private ActivitySelectWifiBinding binding;
    private boolean isPasswordShow = false;

    /**
     * These "" defaults are overwritten in initData by getStringExtra, which returns null when the
     * caller omitted the extra.
     */
    private String deviceId = "";
    private String host = "";

    /**
     * The same keys are used to read this screen's incoming intent and to write the outgoing one
     * to ConnectBluetoothActivity.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String HOST = "HOST";
    public static final String WIFI_NAME = "WIFI_NAME";
    public static final String WIFI_PWD = "WIFI_PWD";

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        binding = ActivitySelectWifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.select_wifi_title));
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra(DEVICE_ID);
        host = getIntent().getStringExtra(HOST);
    }

    @Override
    protected void initEvents() {
        // The WifiUtils singleton is initialised with the application instance; setWiFiName reads
        // Wi-Fi state through it.
        WifiUtils.getInstance().init(MyApplication.mInstance);

        binding.titleBar.ivBack.setOnClickListener(this);
        binding.ivWifiSwitch.setOnClickListener(this);
        binding.ivWifiEye.setOnClickListener(this);

        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_wifi_switch) {
            // This opens the system Wi-Fi settings without waiting for a result; the name is
            // refreshed by onResume on return.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == R.id.iv_wifi_eye) {
            // Each tap flips the flag, then swaps both the eye icon and the input type: the
            // visible-password variation shows the text, and the password variation masks it.
            isPasswordShow = !isPasswordShow;
            if (isPasswordShow) {
                binding.ivWifiEye.setImageResource(R.mipmap.login_eye_open);
                binding.etWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);
            } else {
                binding.ivWifiEye.setImageResource(R.mipmap.login_eye_close);
                binding.etWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        } else if (id == R.id.btn_next) {
            chekBlueToothPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The name is re-read on every resume so that a network change made in settings is shown.
        setWiFiName();
    }

    /**
     * 设置Wifi名称
     */
    private void setWiFiName() {
        if (WifiUtils.getInstance().isWifiEnable()) {
            String ssid = WifiUtils.getInstance().getSsid();
            ZtLog.getInstance().e(TAG, "当前选择wifi" + ssid);
            if (!isEmpty(ssid)) {
                // Android reports "<unknown ssid>" when the real name cannot be read; blanking it
                // makes startBlueTooth reject the empty name instead of forwarding the
                // placeholder.
                if (ssid.equals("<unknown ssid>")) {
                    ssid = "";
                }
                binding.tvWifiName.setText(ssid);
            } else {
                binding.tvWifiName.setText("");
            }
        } else {
            binding.tvWifiName.setText("");
        }
    }

    private boolean isEmpty(CharSequence charSequence) {
        // Whitespace-only text counts as empty, so "  " returns true, just as null and "" do.
        return charSequence == null || charSequence.length() == 0 || charSequence.toString().trim().length() == 0;
    }

    /**
     * 检测蓝牙权限
     */
    void chekBlueToothPermission() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth. In that case, or when Bluetooth is
        // off, a toast is shown and no permission is requested.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            showToastBig("Please turn on Bluetooth first");
            return;
        }

        XXPermissions.with(this)
                .permission(Manifest.permission.BLUETOOTH_SCAN)
                .permission(Manifest.permission.BLUETOOTH_CONNECT)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Both Bluetooth permissions must be granted before moving on.
                        if (!all) {
                            return;
                        }
                        startBlueTooth();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Only a denial that is not permanent is logged; otherwise nothing further
                        // happens on denial.
                        if (!never){
                            ZtLog.getInstance().e(TAG, "拒绝授予定位权限");
                        }
                    }
                });
    }

    /**
     * 跳转蓝牙连接页面
     */
    void startBlueTooth(){ // 获取wifi 信息 ssid 和 pwd
        // The name comes from the label filled by setWiFiName, so it is empty whenever Wi-Fi is
        // off or the SSID is unreadable.
        String ssid = binding.tvWifiName.getText().toString();
        if (ssid.length() == 0) {
            showToastBig("Please enter the Wi Fi name");
            return;
        }
        String pwd = binding.etWifiPwd.getText().toString();
        // The password is checked only for zero length, not trimmed, so a password of spaces is
        // accepted.
        if (pwd.length() == 0) {
            showToastBig("Please enter password");
            return;
        }
        // The device ID and host are forwarded exactly as received, which may be null, together
        // with the Wi-Fi name and password.
        Intent intent = new Intent(this, ConnectBluetoothActivity.class);
        intent.putExtra(DEVICE_ID, deviceId);
        intent.putExtra(HOST, host);
        intent.putExtra(WIFI_NAME, ssid);
        intent.putExtra(WIFI_PWD, pwd);
        startActivity(intent);
        // Finishing means Back from the Bluetooth screen skips this one.
        finish();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // For AndroidAutoSize, the layout is scaled by width against a 750dp design.
        return 750;
    }
}
