/*
 * Collects the Wi-Fi name and password that a device will be configured with, then opens either a
 * Bluetooth connection screen or a QR-code binding screen. Intent extras read in initData decide
 * whether a Bluetooth-or-scan choice row is shown and which option starts selected. Each onResume
 * reloads the remembered networks from SharedPreferences through Gson, then prefills the connected
 * SSID and any password stored for it. Next leads through a permission check and a Bluetooth check
 * on the Bluetooth path, then a confirmation dialog; confirming may save the pair, may warn about
 * the band, and then launches the chosen screen. One in-memory list backs the adapter and is
 * rewritten to preferences after every add, replace or delete.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.bean.WifiPasswordListBean;
import com.syrano.library_play_sd_cloud_call_message.bean.WifiPasswordModel;
import com.syrano.library_play_sd_cloud_call_message.bind.adapter.RememberAdapter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivitySelectwifiBinding;
import com.syrano.library_play_sd_cloud_call_message.util.WifiUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.SurePasswordDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.syrano.library_play_sd_cloud_call_message.web.WebViewActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectWiFiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * deviceId, ddnsHost and deviceModelName are copied from the launching intent in initData and
     * forwarded unchanged to whichever next screen opens; getStringExtra returns null for a
     * missing extra, which replaces these empty defaults.
     */
    String deviceId = "";
    String ddnsHost = "";
    String deviceModelName = "";
    /**
     * Read from the intent with a default of true and forwarded only to the Bluetooth connection
     * screen.
     */
    boolean isNeedScanning = true;

    /**
     * SSID of the connected network as read in setWiFiName; the confirm step compares the typed
     * name against it to decide whether to show the band warning.
     */
    private String ssid;
    private final String TAG = "SelectWiFiActivity";
    /**
     * Tracks whether the name field is non-empty, which is the sole condition for enabling the
     * Next button.
     */
    private boolean isHaveWifiName = false;
    /**
     * Becomes true only when the user confirms in the password dialog; onResume, the cancel button
     * and any dismissal of that dialog set it back to false.
     */
    private boolean isSurePassword = false;
    private ActivitySelectwifiBinding binding;
    /**
     * Read from the intent with a default of 1; 3 shows the Bluetooth/scan choice row, 2 always
     * takes the QR path, and other values take the Bluetooth path.
     */
    private int wifiDeviceType = 0;
    private int selectType = 0;//0蓝牙，1扫码
    /**
     * For wifiDeviceType 3 only: 0 starts with Bluetooth selected, and any other value starts with
     * scan selected.
     */
    private int deviceIdFrom = 0;
    /**
     * Toggled by the checkbox; when true, confirming the password dialog saves the name and
     * password pair. It starts false for each new instance and is not persisted.
     */
    private boolean isRememberPassWord = false;
    /**
     * Shared by the delete, Bluetooth-off and band-warning dialogs; each caller resets the texts
     * and listener before showing, so the listener set by the last caller is the one in effect.
     */
    protected CommonDialog commonDialog;
    protected SurePasswordDialog surePasswordDialog;
    private RememberAdapter rememberAdapter;
    /**
     * Same list instance the adapter was built with; it is mutated in place, then handed back
     * through setItems and persisted through updateNativeWifi.
     */
    private ArrayList<WifiPasswordModel> wifiPasswordModels;

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData() {
        // initViews depends on this method having run, since it reads wifiDeviceType and
        // deviceIdFrom and attaches the adapter created here.
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        ddnsHost = getIntent().getStringExtra("INTENT_KEY_DDNS_HOST");
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
        isNeedScanning = getIntent().getBooleanExtra("INTENT_KEY_DEVICE_NEED_SCANNING", true);
        wifiDeviceType = getIntent().getIntExtra("INTENT_KEY_WIFI_DEVICE_TYPE", 1);
        deviceIdFrom = getIntent().getIntExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", 0);
        wifiPasswordModels = new ArrayList<>();
        rememberAdapter = new RememberAdapter(wifiPasswordModels);
    }

    @Override
    protected void initViews() {
        binding = ActivitySelectwifiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_network_configuration));

        // The six highlight calls in each branch are repeated in onClick for the two selector
        // views, so the initial look and the clicked look must be kept in step.
        if (wifiDeviceType == 3) {
            binding.llType.setVisibility(View.VISIBLE);
            if (deviceIdFrom == 0) {//蓝牙配网
                selectType = 0;
                binding.llSelectWifiBle.setBackgroundResource(R.drawable.app_optocloud_bg_btn_select_wifi_on);
                binding.llSelectWifiScan.setBackgroundResource(R.drawable.app_optocloud_bg_btn_select_wifi_off);
                binding.ivSelectWifiBle.setImageResource(R.mipmap.icon_select_wifi_ble_on);
                binding.ivSelectWifiScan.setImageResource(R.mipmap.icon_select_wifi_scan_off);
                binding.tvSelectWifiBle.setTextColor(getColor(R.color.selectWifiBleOn));
                binding.tvSelectWifiScan.setTextColor(getColor(R.color.selectWifiScanOff));
            } else {//扫码配网
                selectType = 1;
                binding.llSelectWifiBle.setBackgroundResource(R.drawable.app_optocloud_bg_btn_select_wifi_off);
                binding.llSelectWifiScan.setBackgroundResource(R.drawable.app_optocloud_bg_btn_select_wifi_on);
                binding.ivSelectWifiBle.setImageResource(R.mipmap.icon_select_wifi_ble_off);
                binding.ivSelectWifiScan.setImageResource(R.mipmap.icon_select_wifi_scan_on);
                binding.tvSelectWifiBle.setTextColor(getColor(R.color.selectWifiBleOff));
                binding.tvSelectWifiScan.setTextColor(getColor(R.color.selectWifiScanOn));
            }
        } else {
            binding.llType.setVisibility(View.GONE);
        }

        initSupport();

        // Next starts disabled; text set later by setWiFiName or by picking a remembered entry
        // fires the name watcher, which enables it.
        binding.btnNext.setEnabled(false);
        binding.edtWifiName.setEnabled(true);
        binding.edtWifiPassword.setEnabled(true);

        // WifiUtils must be initialised here, before onResume calls setWiFiName to read the SSID
        // and band.
        WifiUtils.getInstance().init(this);

        binding.rcySelectWifi.setLayoutManager(new LinearLayoutManager(this));
        binding.rcySelectWifi.setAdapter(rememberAdapter);

        // Picking a remembered entry fills both fields; filling the name fires the watcher, so
        // Next becomes enabled whenever the stored name is non-empty.
        rememberAdapter.setOnItemClickListener(new RememberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                binding.edtWifiName.setText(wifiPasswordModels.get(position).getWifiName());
                binding.edtWifiPassword.setText(wifiPasswordModels.get(position).getWifiPwd());
                binding.edtWifiPassword.setSelection(binding.edtWifiPassword.getText().length());
            }

            @Override
            public void onItemDelete(int position) {
                showDeleteDialog(position);
            }
        });
    }

    /**
     * Asks before removing the entry at the adapter position; on confirm, the entry is removed
     * from the shared list, the adapter is refreshed and the preference is rewritten.
     */
    private void showDeleteDialog(int position) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.sure));
        commonDialog.setDialogTitle(getString(R.string.app_optocloud_wifi_delete_tips));
        commonDialog.setDescText("");
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                // Removing shifts later entries down by one, so the adapter must be given the list
                // again for its positions to match.
                wifiPasswordModels.remove(position);
                rememberAdapter.setItems(wifiPasswordModels);
                updateNativeWifi();
            }
        });
        commonDialog.show();
    }

    /**
     * Joins four strings into one tip, colours the second part blue and the fourth part red, and
     * works out the span bounds from string lengths. For example, with parts of 10, 5, 8 and 6
     * chars the text has 29 chars: the blue span covers [10,15) and the red span covers [23,29).
     */
    private void initSupport() {
        SpannableString spannableString = new SpannableString(getString(R.string.app_optocloud_wifi_tips_select)
                .concat(getString(R.string.app_optocloud_wifi_tips_support_model))
                .concat(getString(R.string.app_optocloud_wifi_tips_enter))
                .concat(getString(R.string.app_optocloud_wifi_tips_not_support)));
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.app_optocloud_blue_3D)), getString(R.string.app_optocloud_wifi_tips_select).length(), getString(R.string.app_optocloud_wifi_tips_select).length() + getString(R.string.app_optocloud_wifi_tips_support_model).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.app_optocloud_red_f9)), spannableString.length() - getString(R.string.app_optocloud_wifi_tips_not_support).length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvWifiTips.setText(spannableString);
    }

    @Override
    protected void initEvents() {
        // Registration here is paired with the unregister call in onDestroy, so events reach only
        // a live screen.
        EventBus.getDefault().register(this);
        binding.titleView.ivBack.setOnClickListener(this);
        // Debouncing drops rapid repeat taps, which keeps Next from opening several dialogs or
        // screens at once; the back arrow uses a plain listener.
        ClickUtils.applySingleDebouncing(binding.tvWifiChange, this);
        ClickUtils.applySingleDebouncing(binding.btnNext, this);
        ClickUtils.applySingleDebouncing(binding.llSelectWifiBle, this);
        ClickUtils.applySingleDebouncing(binding.llSelectWifiScan, this);
        ClickUtils.applySingleDebouncing(binding.ivSelectWifiCheckBox, this);
        ClickUtils.applySingleDebouncing(binding.ivSelectWifiTips, this);
        ClickUtils.applySingleDebouncing(binding.tvSelectWifiRemember, this);
        ClickUtils.applySingleDebouncing(binding.ivSelectWifiClose, this);

        initListener();
    }

    /**
     * 显示密码
     */
    private void initListener() {
        // Switches between plain and masked password display; the selection is reset afterwards so
        // the caret stays at the end of the text.
        binding.cbPasswordSetPassword.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                binding.edtWifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.edtWifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.edtWifiPassword.setSelection(binding.edtWifiPassword.getText().length());
        });

        // Only the name gates the Next button; an empty password is accepted and is passed on as
        // an empty string.
        binding.edtWifiName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String devAdminPasswordAgain = editable.toString();
                isHaveWifiName = devAdminPasswordAgain.length() > 0;
                binding.btnNext.setEnabled(isHaveWifiName);
            }
        });
    }

    /**
     * Events with tag 2 close this screen on the main thread; all other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        switch (messageEvent.getTag()) {
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each handled view is matched by its resource id; ids not listed here do nothing.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_wifi_change) {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (id == R.id.btn_next) {
            // The QR path (type 2, or type 3 with scan selected) skips the Bluetooth permission
            // request and goes straight to confirmation with type 2; all other cases go through
            // nextStep.
            if (this.wifiDeviceType == 2 || (this.wifiDeviceType == 3 && this.selectType == 1)) {
                if (!isSurePassword) {
                    showSurePasswordDialog(binding.edtWifiName.getText().toString(), binding.edtWifiPassword.getText().toString(), 2);
                    return;
                }
            } else {
                nextStep();
            }
        } else if (id == R.id.ll_select_wifi_ble) {
            // Highlights Bluetooth and records selectType 0, which makes the next Next press take
            // the Bluetooth path.
            binding.llSelectWifiBle.setBackgroundResource(R.drawable.app_optocloud_bg_btn_select_wifi_on);
            binding.llSelectWifiScan.setBackgroundResource(R.drawable.app_optocloud_bg_btn_select_wifi_off);
            binding.ivSelectWifiBle.setImageResource(R.mipmap.icon_select_wifi_ble_on);
            binding.ivSelectWifiScan.setImageResource(R.mipmap.icon_select_wifi_scan_off);
            binding.tvSelectWifiBle.setTextColor(getColor(R.color.selectWifiBleOn));
            binding.tvSelectWifiScan.setTextColor(getColor(R.color.selectWifiScanOff));
            selectType = 0;
        } else if (id == R.id.ll_select_wifi_scan) {
            // Highlights scan and records selectType 1, which makes the next Next press take the
            // QR path.
            binding.llSelectWifiBle.setBackgroundResource(R.drawable.app_optocloud_bg_btn_select_wifi_off);
            binding.llSelectWifiScan.setBackgroundResource(R.drawable.app_optocloud_bg_btn_select_wifi_on);
            binding.ivSelectWifiBle.setImageResource(R.mipmap.icon_select_wifi_ble_off);
            binding.ivSelectWifiScan.setImageResource(R.mipmap.icon_select_wifi_scan_on);
            binding.tvSelectWifiBle.setTextColor(getColor(R.color.selectWifiBleOff));
            binding.tvSelectWifiScan.setTextColor(getColor(R.color.selectWifiScanOn));
            selectType = 1;
        } else if (id == R.id.iv_select_wifi_check_box) {
            switchCheckBox();
        } else if (id == R.id.iv_select_wifi_tips) {
            // Opens the Wi-Fi information statement page in WebViewActivity, which reads the page
            // address from the "url" extra.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", "https://www.vendor.example/wifiInfoStatement.html");
            startActivity(intent);
        } else if (id == R.id.tv_select_wifi_remember) {
            // The remembered list is only shown or hidden here; its contents come from
            // initRememberList and the save and delete paths.
            binding.llSelectWifiRememberList.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_select_wifi_close) {
            binding.llSelectWifiRememberList.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the IDs and the name and password currently in the fields to the QR binding screen;
     * unlike the Bluetooth path, no scanning flag is sent.
     */
    private void gotoBindingQrCodeActivity() {
        Intent intent = new Intent(SelectWiFiActivity.this, BindingQrCodeActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DDNS_HOST", ddnsHost);
        intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
        intent.putExtra("INTENT_KEY_WIFI_NAME", binding.edtWifiName.getText().toString());
        intent.putExtra("INTENT_KEY_WIFI_PSD", binding.edtWifiPassword.getText().toString());
        startActivity(intent);
    }

    /**
     * Requests both Bluetooth runtime permissions together; only a full grant continues to
     * gotoNext, and a partial grant returns without any action.
     */
    private void nextStep() {
        XXPermissions xxPermissions = XXPermissions.with(this);
        xxPermissions.permission(Manifest.permission.BLUETOOTH_SCAN)
                .permission(Manifest.permission.BLUETOOTH_CONNECT)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        gotoNext();
                    }
                });
    }


    /**
     * Steps for the Bluetooth path: Bluetooth must be on, otherwise a dialog offers the settings
     * screen; next comes confirmation with type 1; the connection screen opens directly only if
     * the flag is already set.
     */
    private void gotoNext() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!bluetoothAdapter.isEnabled()) {
            showCommonDialog();
            return;
        }
        if (!isSurePassword) {
            showSurePasswordDialog(binding.edtWifiName.getText().toString(), binding.edtWifiPassword.getText().toString(), 1);
            return;
        }
        gotoConnectBluetooth();
    }

    private void gotoConnectBluetooth() {
        Intent intent = new Intent(SelectWiFiActivity.this, ConnectBluetoothActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        intent.putExtra("INTENT_KEY_DDNS_HOST", ddnsHost);
        intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
        intent.putExtra("INTENT_KEY_WIFI_NAME", binding.edtWifiName.getText().toString());
        intent.putExtra("INTENT_KEY_WIFI_PSD", binding.edtWifiPassword.getText().toString());
        intent.putExtra("INTENT_KEY_DEVICE_NEED_SCANNING", isNeedScanning);
        startActivity(intent);
    }

    /**
     * The right button opens system Bluetooth settings; coming back triggers onResume, which
     * clears isSurePassword, so the next Next press asks for confirmation again.
     */
    private void showCommonDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.sure));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.app_optocloud_bluetooth_open_bluetooth));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                Intent enableBtIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(enableBtIntent);
            }
        });
        commonDialog.show();
    }

    /**
     * The type argument (1 for Bluetooth, 2 for QR) is only passed through to gotoNextActivity;
     * the name and password shown are captured at the moment Next was pressed.
     */
    private void showSurePasswordDialog(String wifiName, String password, int type) {
        if (surePasswordDialog == null) {
            surePasswordDialog = new SurePasswordDialog(this);
        }
        surePasswordDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.sure));
        surePasswordDialog.setNameWithPassword(wifiName, password);
        surePasswordDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                isSurePassword = false;
                surePasswordDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                // Saving happens before the band check, so a remembered pair is stored even if the
                // user then cancels the band warning.
                if (isRememberPassWord) {
                    //保存密码
                    saveOrUploadWifiAndPassword();
                }
                isSurePassword = true;
                surePasswordDialog.dismiss();
                // Warns only when the typed name equals the connected SSID and WifiUtils reports
                // that connection is not 2.4 GHz. For example, connected to "Home5G" on 5 GHz with
                // "Home5G" typed gives the warning, while typing "Home" goes straight on because
                // its band cannot be read.
                if (Objects.requireNonNull(binding.edtWifiName.getText()).toString().equals(ssid) && !WifiUtils.getInstance().is24GHz()) {
                    showSureWifiDialog(type);
                } else {
                    gotoNextActivity(type);
                }
            }
        });
        surePasswordDialog.show();
        // Because the listener is attached here, every dismissal of this dialog clears
        // isSurePassword, so each pass through Next needs a fresh confirmation.
        surePasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isSurePassword = false;
            }
        });
    }

    /**
     * Continue proceeds with the same type despite the band warning; cancel keeps the user on this
     * screen with the fields unchanged.
     */
    private void showSureWifiDialog(int type) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
        }
        commonDialog.setDialogBtnText(getString(R.string.my_cancel), getString(R.string.my_continue));
        commonDialog.setDialogTitle(getString(R.string.tips));
        commonDialog.setDescText(getString(R.string.app_optocloud_bluetooth_select_network_tips));
        commonDialog.setOnButtonClickListener(new BaseDialog.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                commonDialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                gotoNextActivity(type);
            }
        });
        commonDialog.show();
    }

    /**
     * Type 1 opens the Bluetooth connection screen; any other value opens the QR binding screen.
     */
    private void gotoNextActivity(int type) {
        if (type == 1) {
            gotoConnectBluetooth();
        } else {
            gotoBindingQrCodeActivity();
        }

    }

    /**
     * Upserts by exact, case-sensitive name match: the first match is replaced at its position,
     * and otherwise a new entry is appended. For example, [A,B] saved with B and a new password
     * gives [A,B'], and saving C gives [A,B,C]. The list is then persisted.
     */
    private void saveOrUploadWifiAndPassword() {
        Optional<WifiPasswordModel> result = wifiPasswordModels.stream().filter(wifiPasswordModel -> wifiPasswordModel.getWifiName().equals(binding.edtWifiName.getText().toString())).findFirst();
        if (result.isPresent()) {
            Log.d(TAG, "saveOrUploadWifiAndPassword: 1111");
            result.ifPresent(wifiPasswordModel -> {
                wifiPasswordModels.set(wifiPasswordModels.indexOf(wifiPasswordModel), new WifiPasswordModel(binding.edtWifiName.getText().toString(), binding.edtWifiPassword.getText().toString(), 4));
            });
        } else {
            Log.d(TAG, "saveOrUploadWifiAndPassword: 2222");
            wifiPasswordModels.add(new WifiPasswordModel(binding.edtWifiName.getText().toString(), binding.edtWifiPassword.getText().toString(), 4));
        }
        updateNativeWifi();
    }

    /**
     * Wraps the whole list in a bean and stores its JSON under one preference key, replacing the
     * previous value, so after each call the stored list equals the in-memory list.
     */
    private void updateNativeWifi() {
        WifiPasswordListBean wifiPasswordListBean = new WifiPasswordListBean();
        wifiPasswordListBean.setWifiPasswordModels(wifiPasswordModels);
        String result = new Gson().toJson(wifiPasswordListBean);
        Log.d(TAG, "updateNativeWifi: " + wifiPasswordModels.size());
        SPUtils.getInstance().put("SP_KEY_WIFI_LIST", result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list must be reloaded before setWiFiName, because searchPwdOfSsid looks up the
        // connected SSID's password in it.
        initRememberList();
        setWiFiName();
        // Cleared so that coming back from the next screen or from settings always asks for
        // confirmation again.
        isSurePassword = false;
    }

    private void initRememberList() {
        String result = SPUtils.getInstance().getString("SP_KEY_WIFI_LIST", "");
        Log.d(TAG, "initRememberList: " + result.length());
        // When nothing has been stored, the parsed bean is null and the list is left cleared
        // without refreshing the adapter.
        WifiPasswordListBean wifiPasswordListBean = new Gson().fromJson(result, WifiPasswordListBean.class);
        // Clearing before addAll keeps repeated resumes from duplicating entries.
        wifiPasswordModels.clear();
        if (wifiPasswordListBean != null) {
            Log.d(TAG, "initRememberList: 1111");
            wifiPasswordModels.addAll(wifiPasswordListBean.getWifiPasswordModels());
            rememberAdapter.setItems(wifiPasswordModels);
        }
    }

    /**
     * 设置wifi名
     */
    void setWiFiName() {
        if (WifiUtils.getInstance().isWifiEnable()) {
            ssid = WifiUtils.getInstance().getSsid();
            Log.d(TAG, "setWiFiName: " + ssid);
            Log.d(TAG, "is24GHz:" + WifiUtils.getInstance().is24GHz());

            if (!TextUtils.isEmpty(ssid)) {
                binding.edtWifiName.setText(ssid);
                binding.edtWifiPassword.setText("");
                searchPwdOfSsid(ssid);
                binding.tvWifiChange.setText(getString(R.string.app_optocloud_bluetooth_switching_network));
            } else {
                binding.tvWifiChange.setText(getString(R.string.app_optocloud_bluetooth_select_network));
                binding.edtWifiName.setText("");
                binding.edtWifiPassword.setText("");
            }
        } else {
            binding.tvWifiChange.setText(getString(R.string.app_optocloud_bluetooth_select_network));
            binding.edtWifiName.setText("");
            binding.edtWifiPassword.setText("");
        }
    }

    /**
     * Uses the first exact name match; with no match, the password stays empty as the caller left
     * it.
     */
    private void searchPwdOfSsid(String ssid) {
        Optional<WifiPasswordModel> result = wifiPasswordModels.stream().filter(wifiPasswordModel -> wifiPasswordModel.getWifiName().equals(ssid)).findFirst();
        if (result.isPresent()) {
            binding.edtWifiPassword.setText(result.get().getWifiPwd());
            binding.edtWifiPassword.setSelection(binding.edtWifiPassword.getText().length());
        }
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initEvents.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Flips the remember flag and swaps the checkbox drawable to match it.
     */
    private void switchCheckBox() {
        isRememberPassWord = !isRememberPassWord;
        binding.ivSelectWifiCheckBox.setBackgroundResource(isRememberPassWord ? R.drawable.img_select_wifi_checked : R.drawable.img_select_wifi_normal);
    }

}
