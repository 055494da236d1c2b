/*
 * Runs the device-adding screen: it scans QR codes from the camera or from a gallery image, and at
 * the same time scans for nearby Bluetooth devices to offer as a bindable list. Lifecycle
 * callbacks start and stop the camera and the Bluetooth scan, and a permission chain runs from the
 * camera check to the Bluetooth check and then to the Bluetooth scan. The shared resultType field
 * records which hint panel is showing, and initSearchResult turns it into view visibility. A
 * decoded code either adds a shared device through the SDK or opens ScanningDeviceActivity with a
 * device ID, and an EventBus tag-2 event closes the screen.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.bean.ScanningDeviceModel;
import com.syrano.library_play_sd_cloud_call_message.bean.ShareDeviceModel;
import com.syrano.library_play_sd_cloud_call_message.bind.adapter.ScanningDeviceAdapter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityScanningcodeBinding;
import com.syrano.library_play_sd_cloud_call_message.util.GlideEngine;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.syrano.library_play_sd_cloud_call_message.util.ble.Beacon;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.CommonDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.ScanningErrorDialog;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.syrano.library_play_sd_cloud_call_message.util.qr.CodeUtils;
import com.syrano.library_play_sd_cloud_call_message.util.qr.DecodeFormatManager;
import com.syrano.library_play_sd_cloud_call_message.web.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.Result;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanningCodeActivity extends BaseActivity implements View.OnClickListener, QRCodeView.Delegate {

    private static final String TAG = "ScanningCodeActivity";
    private ActivityScanningcodeBinding binding;
    private CommonDialog commonDialog;
    /**
     * Tracks the flashlight state locally because the view is never asked for it; the flash button
     * flips this flag together with the view call.
     */
    private Boolean isFlashlight = false;
    /**
     * Built in initData around the same list object as scanningDeviceModels, so changes to that
     * list are what the adapter shows.
     */
    private ScanningDeviceAdapter scanningDeviceAdapter;
    private ArrayList<ScanningDeviceModel> scanningDeviceModels;
    /**
     * Created lazily on first failure and then reused, so later failures only replace its message
     * and show it again.
     */
    private ScanningErrorDialog scanningErrorDialog; // 二维码识别错误弹窗

    @Override
    protected void onStart() {
        // The camera opens on every start because onStop closes it; startScan then begins
        // recognition only if camera permission was already confirmed.
        super.onStart();
        binding.zxingview.startCamera();
        startScan();


    }

    @Override
    protected void onStop() {
        binding.zxingview.stopCamera();
        // The flag is set just before BleManager is initialised, so the scan is cancelled only
        // when a scan could have been started.
        if (isHaveBlePermission) {
            BleManager.getInstance().cancelScan();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the Bluetooth manager, the scanning view and the EventBus registration made in
        // initEvents, so the MAIN-thread subscriber gets no events after this screen is gone.
        super.onDestroy();
        if (isHaveBlePermission) {
            BleManager.getInstance().cancelScan();
            BleManager.getInstance().destroy();
        }
        binding.zxingview.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called from onStart, after camera permission is granted, after the error dialog closes and
     * after the gallery returns, so recognition resumes after each of these.
     */
    protected void startScan() {
        ZtLog.getInstance().e(TAG, "startScan: " + isHaveCameraPermission);
        if (isHaveCameraPermission) {
            binding.zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
        }
    }

    /**
     * 二维码识别失败弹窗，3秒后自动关闭并重新开始识别
     */
    private void showScanningErrorDialog(String msg) {
        // A delayed failure, such as an SDK error callback, can arrive after the activity is
        // destroyed, and showing a dialog then would fail, so it returns early.
        if (isDestroyed()) {
            return;
        }
        if (scanningErrorDialog == null) {
            scanningErrorDialog = new ScanningErrorDialog(ScanningCodeActivity.this);
        }
        scanningErrorDialog.setErrorToast(msg); // 传入失败原因
        scanningErrorDialog.show();
        // The dialog closes itself 3000 ms later; the isShowing check skips the dismiss if the
        // user already closed it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scanningErrorDialog != null && scanningErrorDialog.isShowing()) {
                    scanningErrorDialog.dismiss();
                }
            }
        }, 3000);

        // 重新开始识别
        scanningErrorDialog.setOnDismissListener(dialog -> startScan());
    }

    @Override
    protected void initData() {
        // initViews puts this adapter on the RecyclerView and sets its click listener, so the list
        // and adapter must exist before initViews runs.
        scanningDeviceModels = new ArrayList<>();
        scanningDeviceAdapter = new ScanningDeviceAdapter(BaseApplication.mInstance, scanningDeviceModels);
    }

    /**
     * 蓝牙api初始化
     */
    private void initBluetooth() {
        // 初始化
        BleManager.getInstance().init(getApplication());
        // Reconnects up to 3 times at 5000 ms intervals, splits writes into 20-byte packets, and
        // allows 10000 ms for connecting and for each operation.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(3, 5000) // 重连
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(10000);

        // The scan rule must be registered before scanning starts, because scan() reads the rule
        // that is in force when it is called.
        setScanRule();
        startBleScan();
    }

    /**
     * 配置蓝牙搜索规则
     */
    private void setScanRule() {
        // No name, service or MAC filter is applied here; devices are filtered later in onScanning
        // by the ZTAC_ marker in their advertisement. The 15000 ms timeout ends the scan and
        // triggers onScanFinished.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(null)      // 只扫描指定的服务的设备，可选
                .setDeviceName(true, null)  // 只扫描指定广播名的设备，可选
                .setDeviceMac("")
                .setAutoConnect(false)   // 连接时的autoConnect参数，可选
                .setScanTimeOut(15000)      // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    @Override
    protected void initViews() {
        binding = ActivityScanningcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Decode results and camera events from the scanning view arrive through this activity's
        // QRCodeView.Delegate methods.
        binding.zxingview.setDelegate(this);
        //判断渠道，修改页面元素内容
        if ("brandonepro_partnerone".contains("brandtwo")) {
            binding.ivScanningHelp.setVisibility(View.VISIBLE);
        } else {
            binding.ivScanningHelp.setVisibility(View.GONE);
        }

        //判断渠道，修改页面元素内容
        if ("brandonepro_partnerone".contains("brandone")) {
            binding.ivScanningOtherBluError.setImageResource(R.mipmap.img_scan_bluetooth_error);
            binding.ivScanningOtherCameraError.setImageResource(R.mipmap.img_scan_camera_error);
        }

        //判断渠道，修改页面元素内容
        if ("brandonepro_partnerone".contains("brandtwo")) {
            binding.ivScanningOtherBluError.setImageResource(R.drawable.img_scan_bluetooth_error);
            binding.ivScanningOtherCameraError.setImageResource(R.drawable.img_scan_camera_error);
        }
        // 判断权限
        checkCameraPermissions();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rcyScanningSearch.setLayoutManager(manager);
        binding.rcyScanningSearch.setAdapter(scanningDeviceAdapter);

        // 底部蓝牙搜索列表点击事件
        scanningDeviceAdapter.setOnItemClickListener(position -> {
            // 跳转设备绑定页面，带入设备ID参数
            gotoSelectWifi(scanningDeviceModels.get(position));
        });

    }

    /**
     * 蓝牙搜索列表项点击后，跳转设备绑定界面
     */
    private void gotoSelectWifi(ScanningDeviceModel scanningDeviceModel) {
        Intent intent = new Intent(ScanningCodeActivity.this, ScanningDeviceActivity.class);
        // Source flag 0 marks a device picked from the Bluetooth list; the QR path sends 1 with
        // the same device-ID key.
        intent.putExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", 0);
        intent.putExtra("INTENT_KEY_DEVICE_ID", scanningDeviceModel.getDeviceId());
        startActivity(intent);
    }

    /**
     * 初始化设备搜索结果提示
     */
    private void initSearchResult() {
        ZtLog.getInstance().d(TAG, String.valueOf(resultType));
        // Each case sets the visibility of all panels it cares about, because the previous state
        // may have left any of them showing. States 2 and 3 share the Bluetooth panel and differ
        // only in their texts.
        switch (resultType) {
            case 1:// 无相机权限
                binding.clScanningOtherResult.setVisibility(View.VISIBLE);
                binding.clScanningOtherCameraError.setVisibility(View.VISIBLE);
                binding.clScanningOtherBluError.setVisibility(View.GONE);
                binding.clScanningSearchResult.setVisibility(View.GONE);
                break;

            case 2: // 无蓝牙权限
                binding.clScanningOtherResult.setVisibility(View.VISIBLE);
                binding.clScanningOtherCameraError.setVisibility(View.GONE);
                binding.clScanningOtherBluError.setVisibility(View.VISIBLE);
                binding.clScanningSearchResult.setVisibility(View.GONE);
                binding.tvScanningOtherBluTitle.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_closed));
                binding.tvScanningOtherBluTips.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_closed_hint));
                binding.tvScanningOtherBluOpen.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_closed_hint_2));
                break;

            case 3: // 蓝牙未开启
                binding.clScanningOtherResult.setVisibility(View.VISIBLE);
                binding.clScanningOtherCameraError.setVisibility(View.GONE);
                binding.clScanningOtherBluError.setVisibility(View.VISIBLE);
                binding.clScanningSearchResult.setVisibility(View.GONE);
                binding.tvScanningOtherBluTitle.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_permission));
                binding.tvScanningOtherBluTips.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_permission_hint));
                binding.tvScanningOtherBluOpen.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_permission_hint_2));
                break;

            case 4: // 蓝牙搜索中
                binding.clScanningOtherResult.setVisibility(View.GONE);
                binding.clScanningOtherCameraError.setVisibility(View.GONE);
                binding.clScanningOtherBluError.setVisibility(View.GONE);
                binding.clScanningSearchResult.setVisibility(View.VISIBLE);
                binding.tvScanningSearchResultTitle.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_searching));
                binding.ivSearchResultError.setVisibility(View.VISIBLE);
                binding.ivSearchResultError.setImageResource(R.drawable.app_optocloud_img_bluetooth_scaning);
                break;
            case 5: // 显示蓝牙搜索结果
                // Reached when the 15000 ms scan ends with no device confirmed yet; the list can
                // still grow if lookups answer late, since updateRecycleView sets state 5 again.
                if (scanningDeviceModels.size() == 0) {
                    binding.clScanningOtherResult.setVisibility(View.GONE);
                    binding.clScanningOtherCameraError.setVisibility(View.GONE);
                    binding.clScanningOtherBluError.setVisibility(View.GONE);
                    binding.clScanningSearchResult.setVisibility(View.VISIBLE);
                    binding.tvScanningSearchResultTitle.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_searched_no));
                    binding.ivSearchResultError.setVisibility(View.VISIBLE);
                    binding.ivSearchResultError.setImageResource(R.drawable.app_optocloud_img_bluetooth_no_data);
                } else {
                    binding.clScanningOtherResult.setVisibility(View.VISIBLE);
                    binding.clScanningOtherCameraError.setVisibility(View.GONE);
                    binding.clScanningOtherBluError.setVisibility(View.GONE);
                    binding.clScanningSearchResult.setVisibility(View.VISIBLE);
                    binding.ivSearchResultError.setVisibility(View.GONE);
                    binding.tvScanningSearchResultTitle.setText(getString(R.string.app_optocloud_distribution_network_bluetooth_searched));
                }
                break;

            case 6:
                // State 6 only hides the outer panel, and the Bluetooth callbacks check for 6, so
                // this state keeps them from showing it again.
                binding.clScanningOtherResult.setVisibility(View.GONE);
                break;

            default:

                // Covers the initial state 0, keeping the outer panel hidden until a check sets a
                // real state.
                binding.clScanningOtherResult.setVisibility(View.GONE);

        }
    }

    private boolean isHaveCameraPermission = false;// 是否拥有相机权限
    private boolean isHaveBlePermission = false;// 是否拥有蓝牙权限
    /**
     * onScanning and onScanFinished read this too, and onResume rechecks Bluetooth only while it
     * is 3.
     */
    private int resultType = 0;// 展示提示界面：0 默认、 1 无相机权限、 2 无蓝牙权限、 3 蓝牙未开
    // 蓝牙未打开、4 正在搜索设备、 5 搜索到以下设备，可点击连接、 6 搜索结果已关闭提示界面

    /**
     * 判断相机权限
     */
    private void checkCameraPermissions() {
        // 相机
        boolean cameraPermission = XXPermissions.isGranted(this, Permission.CAMERA);
        ZtLog.getInstance().d(TAG, "相机" + cameraPermission);
        if (!cameraPermission) {
            // 未获得相机权限
            resultType = 1;
            initSearchResult();
            return;
        }
        isHaveCameraPermission = true;
        checkBluetoothPermissions();
    }

    private void checkBluetoothPermissions() {
        // 判断蓝牙权限
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Both scan and connect permissions must be granted; if either is missing the screen shows
        // state 2 and offers a request button.
        boolean bltPermission = XXPermissions.isGranted(ScanningCodeActivity.this, Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT);
        ZtLog.getInstance().d(TAG, "蓝牙" + bltPermission);
        if (!bltPermission) { // 无蓝牙权限
            resultType = 2;
            initSearchResult();
            return;
        }
        //判断蓝牙是否打开
        if (!bluetoothAdapter.isEnabled()) {
            // 蓝牙未打开
            resultType = 3;
            initSearchResult();
            return;
        }
        // Set before init so onStop and onDestroy only call BleManager once it has been
        // initialised.
        isHaveBlePermission = true;
        gotoSearchBluetooth();

    }

    /**
     * 跳转到蓝牙搜索操作
     */
    private void gotoSearchBluetooth() {
        // 控制类初始化
        initBluetooth();
    }

    private void startBleScan() {
        ZtLog.getInstance().e(TAG, "startBleScan: ");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                ZtLog.getInstance().e(TAG, "onScanStarted: " + success);
                // State 4 shows the searching panel even when success is false; the later
                // callbacks decide what follows.
                resultType = 4;
                initSearchResult();
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Matching uses the parsed advertisement record rather than the device name; the
                // non-null name check only keeps out unnamed devices. Scans are ignored once the
                // user has closed the panel (state 6).
                Beacon beacon = new Beacon(result.getScanRecord());
                String tempDeviceName = beacon.toString();
                if (resultType != 6 && result.getName() != null && tempDeviceName.contains("ZTAC_")) {
                    ZtLog.getInstance().e(TAG, "扫描到蓝牙 --> " + result.getName() + " recordStr:" + tempDeviceName);
                    ZtLog.getInstance().e(TAG, "裁剪字符串 --> " + beacon.getAssignName("ZTAC_"));
                    // The prefix is stripped to leave the bare device ID; for example, an assigned
                    // name of ZTAC_A1B2 gives A1B2, which is then checked with the server.
                    String deviceID = beacon.getAssignName("ZTAC_").replace("ZTAC_", "");
                    deviceIsWarehousing(deviceID);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                ZtLog.getInstance().e(TAG, "onScanFinished: " + scanResultList);
                // When the scan times out, state 5 shows the list or the no-device hint, unless
                // the user closed the panel.
                if (resultType != 6) {
                    resultType = 5;
                    initSearchResult();
                }
            }
        });
    }

    /**
     * Asks the server about each matched device ID; a device reaches the list only through
     * onSuccess, and on error the callback does nothing.
     */
    void deviceIsWarehousing(String deviceId) {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceIsWarehousing(deviceId, new IDeviceIsWarehousingModelCallback() {
            @Override
            public void onSuccess(GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel model) {
                ScanningDeviceModel scanningDeviceModel = new ScanningDeviceModel();
                scanningDeviceModel.setDeviceId(deviceId);
                // IPC001 is the fallback model name; it is replaced only when the server flag is
                // true and it returns a model name.
                scanningDeviceModel.setDeviceModelName("IPC001");
                scanningDeviceModel.setFlag(model.isFlag());
                // The host, model name and camera type are copied only when the flag is true; with
                // a false flag the entry keeps the ID, the flag and the fallback name.
                if (model.isFlag()) {
                    if (model.getDdnsHost() != null) {
                        scanningDeviceModel.setDdnsHost(model.getDdnsHost());
                    }

                    if (model.getModelName() != null) {
                        scanningDeviceModel.setDeviceModelName(model.getModelName());
                    }

                    if (model.getCameraType() != null) {
                        scanningDeviceModel.setCameraType(model.getCameraType());
                    }
                }
                updateRecycleView(scanningDeviceModel);
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * With the list empty, the first entry is added and the adapter notified. With exactly one
     * entry, the adapter is first given an empty list and then the shared list again with the
     * second entry added. Sizes of two or more return to the plain add. Either way the panel
     * switches to state 5 so the entries become visible.
     */
    private void updateRecycleView(ScanningDeviceModel model) {
        if (scanningDeviceModels.size() != 1) {
            scanningDeviceModels.add(model);
            scanningDeviceAdapter.notifyDataSetChanged();
        } else {
            scanningDeviceAdapter.setScanningDeviceModels(new ArrayList<>());
            scanningDeviceModels.add(model);
            scanningDeviceAdapter.setScanningDeviceModels(scanningDeviceModels);
        }
        resultType = 5;
        initSearchResult();
    }


    /**
     * 选择图片识别二维码
     */
    private void selectPic() {
        // Request code 188 is what onActivityResult matches to decode the chosen image; single
        // selection means the result holds one picture.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(188);
    }

    @Override
    protected void initEvents() {
        // Every tappable control sends its clicks to onClick with single debouncing, so a quick
        // double tap cannot, for example, push the same screen twice.
        ClickUtils.applySingleDebouncing(binding.ivScanningBack, this);
        ClickUtils.applySingleDebouncing(binding.ivScanningHelp, this);
        ClickUtils.applySingleDebouncing(binding.inputButton, this);
        ClickUtils.applySingleDebouncing(binding.ivQrcodeImage, this);
        ClickUtils.applySingleDebouncing(binding.ivQrcodeFlash, this);
        ClickUtils.applySingleDebouncing(binding.tvScanningOtherCameraCancel, this);
        ClickUtils.applySingleDebouncing(binding.tvScanningOtherCameraSure, this);
        ClickUtils.applySingleDebouncing(binding.tvScanningOtherBluCancel, this);
        ClickUtils.applySingleDebouncing(binding.tvScanningOtherBluSure, this);
        ClickUtils.applySingleDebouncing(binding.ivSearchResultClose, this);

        // EventBus 管理
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter is used; this screen talks to the SDK and BleManager directly.
        return null;
    }

    /**
     * Called by the scanning view and also by the gallery path after an image is decoded. A text
     * containing all five share keys is treated as a shared-device code; any other non-empty text
     * is treated as a device ID, possibly embedded in a link.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        ZtLog.getInstance().e(TAG, "result:" + result);
        if (!TextUtils.isEmpty(result)) {

            // 扫描是分享设备的二维码
            if (
                    result.contains("uid") &&
                            result.contains("type") &&
                            result.contains("code") &&
                            result.contains("time") &&
                            result.contains("auth")
            ) {
                ShareDeviceModel shareDeviceModel;
                try {
                    // Text that holds the share keys but is not valid JSON is reported as an
                    // invalid code instead of throwing.
                    shareDeviceModel = new Gson().fromJson(result, ShareDeviceModel.class);
                } catch (JsonSyntaxException e) {
                    // 不是 JSON（如普通链接），按无效二维码处理
                    showScanningErrorDialog(getString(R.string.binding_qr_code_invalid_hint));
                    return;
                }
                if (TextUtils.isEmpty(shareDeviceModel.getType())) {
                    showScanningErrorDialog(getString(R.string.binding_qr_code_invalid_hint));
                    return;
                }
                if (!shareDeviceModel.getType().equals("share")) {
                    // 暂不支持该类型二维码
                    showScanningErrorDialog("暂不支持该类型二维码");
                    return;
                }
                Log.d(TAG, "onScanQRCodeSuccess: " + (System.currentTimeMillis() - shareDeviceModel.getTime()));
                // The share time goes to the SDK as a string, together with the uid, auth and code
                // taken from the JSON.
                ZtAppSdk.getInstance().getDeviceManagerManager().shareDeviceByQrCode(shareDeviceModel.getUid(), shareDeviceModel.getAuth(), String.valueOf(shareDeviceModel.getTime()), shareDeviceModel.getCode(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        showToast("添加分享成功");
                        // 发送分享设备添加成功事件
                        MessageEvent messageEventDevice = new MessageEvent(2, "");
                        messageEventDevice.setRemark(shareDeviceModel.getUid());
                        // This screen also receives this event, because its subscriber finishes on
                        // tag 2, so a successful share closes the scanner as well.
                        EventBus.getDefault().post(messageEventDevice);
                    }

                    @Override
                    public void onError(int i, String s) {
                        // processError turns the SDK error code and message into the text shown in
                        // the failure dialog.
                        showScanningErrorDialog(processError(i, s));
                    }
                });
                // Returns so that a share code is never also treated as a device ID below.
                return;
            }

            // 链接形式的二维码，取 i= 后面的设备ID
            if (result.contains("?i=")) {
                String[] arr = result.split("i=");
                if (arr.length > 1) {
                    result = arr[1];
                }
            }
            Intent intent = new Intent(ScanningCodeActivity.this, ScanningDeviceActivity.class);
            intent.putExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", 1);
            // Source flag 1 marks a scanned ID; the text first passes through
            // UtilTool.replaceBlank before being sent.
            intent.putExtra("INTENT_KEY_DEVICE_ID", UtilTool.replaceBlank(result));
            startActivity(intent);
        } else {
            // 二维码无效
            showScanningErrorDialog(getString(R.string.binding_qr_code_invalid_hint));
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

        // 通过修改提示文案来展示环境亮度的变化
        String tipText = binding.zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n" + getString(R.string.app_optocloud_distribution_network_flash_hint);

        // The contains checks keep the hint from being appended twice in a row of dark frames.
        // When the light returns, the text is cut at the hint's start; for example, a tip of
        // "Scan" plus the newline and the hint goes back to "Scan".
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but each id matches at most one of them, so one tap runs a
        // single branch.
        int id = v.getId();
        if (id == R.id.iv_scanning_back) {
            finish();
        }
        if (id == R.id.iv_scanning_help) {
            Intent intent = new Intent(ScanningCodeActivity.this, WebViewActivity.class);
            intent.putExtra("title", getString(R.string.mine_help));
            // The help page opens with focus=2 appended, in an in-app web view titled with the
            // help string.
            intent.putExtra("url", "https://www.brandone.example/help.html" + "?focus=2");
            startActivity(intent);
        }
        // 输入设备ID
        if (id == R.id.input_button) {
            Intent intent = new Intent(ScanningCodeActivity.this, InputDeviceActivity.class);
            startActivity(intent);
        }

        // 闪光灯模式
        if (id == R.id.iv_qrcode_flash) {
            if (isFlashlight) {
                binding.zxingview.closeFlashlight();
                isFlashlight = false;
            } else {
                binding.zxingview.openFlashlight();
                isFlashlight = true;
            }
        }
        //从相册获取二维码
        if (id == R.id.iv_qrcode_image) {
            // The gallery opens only when image-read permission is fully granted; a partial grant
            // does nothing.
            XXPermissions.with(this)
                    // 申请单个权限
                    .permission(Permission.READ_MEDIA_IMAGES)
                    .interceptor(new PermissionInterceptor())
                    .from(1000)
                    .request((permissions, all) -> {
                        if (!all) {
                            return;
                        }
                        selectPic();
                    });
        }
        //====================相机权限不足提示界面===============
        //取消
        if (id == R.id.tv_scanning_other_camera_cancel) {// 无相机权限取消
            // Declining the camera skips straight to the Bluetooth checks, so the panel moves from
            // the camera prompt to the Bluetooth state.
            isHaveCameraPermission = false;
            checkBluetoothPermissions();
        }

        //同意
        if (id == R.id.tv_scanning_other_camera_sure) {// 无相机权限同意
            // 申请相机权限
            XXPermissions.with(this)
                    // 申请单个权限
                    .permission(Permission.CAMERA)
                    .interceptor(new PermissionInterceptor())
                    .from(1000)
                    .request((permissions, all) -> {
                                if (!all) {
                                    return;
                                }
                                isHaveCameraPermission = true;
                                // Recognition starts right after the grant, since startScan did
                                // nothing while the flag was false.
                                startScan();
                                checkBluetoothPermissions();
                            }
                    );
        }
        //====================相机权限不足提示界面离开线===============

        //====================蓝牙权限不足提示界面===============
        //取消
        if (id == R.id.tv_scanning_other_blu_cancel) {// 无蓝牙权限取消
            // Closing the Bluetooth prompt sets state 6, which hides the panel and stops later
            // scan callbacks from showing it again.
            resultType = 6;
            initSearchResult();
        }
        //同意
        if (id == R.id.tv_scanning_other_blu_sure) {// 无蓝牙权限同意
            // State 2 means permissions are missing, so they are requested; otherwise the state is
            // 3 (Bluetooth off), and the system Bluetooth settings open instead.
            if (resultType == 2) {
                XXPermissions.with(this)
                        // 申请多个权限
                        .permission(Permission.BLUETOOTH_SCAN)
                        .permission(Permission.BLUETOOTH_CONNECT)
                        .interceptor(new PermissionInterceptor())
                        .from(1000)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }
                                // Running the whole check again moves on to the Bluetooth-off
                                // state or starts the scan, depending on the adapter.
                                checkBluetoothPermissions();
                            }

                        });
            } else {

                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }

        }
        //====================蓝牙权限不足提示界面离开线===============

        // 关闭搜索结果
        if (id == R.id.iv_search_result_close) {
            resultType = 6;
            initSearchResult();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到APP，更新蓝牙权限信息
        if (resultType == 3) {
            checkBluetoothPermissions();
        }
    }

    /**
     * EventBus 消息接收触发的方法。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // ThreadMode.MAIN delivers this on the UI thread, so finish() is called there; tag 2 is
        // the shared-device-added event posted in onScanQRCodeSuccess.
        if (event.getTag() == 2) {
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ZtLog.getInstance().e(TAG, "打开相机出错");
    }

    /**
     * 启动从相册获取二维码的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition restarts whatever the result, because the gallery screen took over while it
        // was open.
        startScan();
        ZtLog.getInstance().e(TAG, "onActivityResult: requestCode=" + requestCode + "resultCode=" + resultCode + "data=" + data);
        if (resultCode == RESULT_OK) {
            // Code 188 comes from selectPic; 909 is also accepted and read in the same way.
            if (requestCode == 188 || requestCode == 909) {
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                ZtLog.getInstance().e(TAG, "onActivityResult: result" + GsonUtils.toJson(result));
                // Single selection mode means the first entry is the only picked image, and its
                // real file path is used for decoding.
                final String picturePath = result.get(0).getRealPath();

                //通过rxjava放到子线程中来解析二维码避免阻塞主线程
                Observable.just("123").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The image is decoded at a 960 by 1280 size limit with every supported
                        // format hint; a null result is treated as empty text.
                        Result result1 = CodeUtils.parseCodeResult(picturePath, 960, 1280, DecodeFormatManager.ALL_HINTS);
                        String parseCode = result1 != null ? result1.getText() : "";
                        ZtLog.getInstance().e(TAG, "onActivityResult parseCode = " + parseCode);
                        if (parseCode != null && !parseCode.isEmpty()) {
                            // Both outcomes move to the UI thread, because onScanQRCodeSuccess and
                            // the dialog touch views and start activities.
                            runOnUiThread(() -> {
                                onScanQRCodeSuccess(parseCode);
                            });
                        } else {
                            runOnUiThread(() -> {
                                showScanningErrorDialog(getString(R.string.binding_qr_code_not_been_recognized));
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
        } else if (resultCode == RESULT_CANCELED) {
            ZtLog.getInstance().e(TAG, "onActivityResult PictureSelector Cancel");
        }
    }
}
