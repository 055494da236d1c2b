/*
 * Pairs the phone with one BLE camera picked out by deviceId, sends it the Wi‑Fi name, Wi‑Fi
 * password, a token and the user ID as checksummed packets of up to 20 bytes, then asks the cloud
 * about the device's binding, retrying every two seconds, before opening BindingDeviceActivity.
 * initData reads the intent extras and builds the whole packet list up front. initEvents starts
 * the scan, and its first match is stored in bleDevice and connected. Progress lives in
 * mBlueToothState, and updateUI both redraws the screen for that state and drives the next step:
 * scan-success starts the connection and connect-success starts the packet writes. writeMsg sends
 * one packet per success callback, and after the last one getDevActiveBind and
 * getDeviceIsWarehousing poll through mHandler, sharing one attempt counter.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityConnectbluetoothBinding;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;
import com.syrano.library_play_sd_cloud_call_message.util.UtilTool;
import com.syrano.library_play_sd_cloud_call_message.util.ble.Beacon;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on the back arrow and the retry button itself, and both of them simply close the
 * screen.
 */
public class ConnectBluetoothActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ConnectBluetoothActivity.class.getSimpleName();
    private ActivityConnectbluetoothBinding binding;
    /**
     * Filled from intent extras in initData; getStringExtra returns null for a missing key, so
     * these empty defaults are replaced by null in that case.
     */
    String deviceId = "", deviceModelName = "", ddnsHost = "", wifiName = "", wifiPwd = "";
    /**
     * When false, the scan and scan-failed states are not shown, and a matched device is connected
     * straight from onScanning instead of through updateUI.
     */
    boolean isNeedScanning = true;

    /**
     * These final ints are initialised with literals, so they are constant expressions, which lets
     * updateUI use them as switch case labels.
     */
    private final int BLUETOOTH_CONNECT_STATUS_SCAN = 0;//设备扫描
    private final int BLUETOOTH_CONNECT_STATUS_SCAN_SUCCESS = 1;//设备扫描成功
    private final int BLUETOOTH_CONNECT_STATUS_SCAN_FAILED = 2;//设备扫描失败

    private final int BLUETOOTH_CONNECT_STATUS_CONNECTING = 3;//设备连接中
    private final int BLUETOOTH_CONNECT_STATUS_CONNECT_SUCCESS = 4;//设备连接成功
    private final int BLUETOOTH_CONNECT_STATUS_CONNECT_FAILED = 5;//设备连接失败

    private final int BLUETOOTH_CONNECT_STATUS_DISTRIBUTION = 6;//配网中
    private final int BLUETOOTH_CONNECT_STATUS_DISTRIBUTION_SUCCESS = 7;//配网成功
    private final int BLUETOOTH_CONNECT_STATUS_DISTRIBUTION_FAILED = 8;//配网失败

    /**
     * Current step of the flow; written from BLE and network callbacks and by
     * gotoBindDeviceActivity, and read by updateUI and onRetry to choose what to show and what to
     * do next.
     */
    private volatile int mBlueToothState = BLUETOOTH_CONNECT_STATUS_SCAN;
    /**
     * Set once, by the first scan result whose beacon text contains deviceId; later matches are
     * ignored because onScanning only assigns it while it is null.
     */
    private BleDevice bleDevice = null;

    /**
     * Filled in onConnectSuccess from the discovered GATT services; writeMsg addresses every
     * packet with uuidService and uuidWrite.
     */
    private String uuidService;
    private String uuidWrite;
    private String uuidRead;
    private String uuidIndicate;
    private BluetoothGattService service = null;
    /**
     * Ready-to-send packets in order, built once by writeData; writeMsg walks it by index.
     */
    private ArrayList<byte[]> writedList;

    /**
     * Attempt counter shared by both polling steps: it starts at 1 and grows by 2 per request, and
     * a call that finds it above 60 reports a timeout. Each round therefore allows 30 requests, at
     * counter values 1, 3, …, 59, spaced about 2 s apart.
     */
    private int ddnsStatusNumber = 1;
    /**
     * Runs delayed polling retries: message 1 repeats getDevActiveBind and message 2 repeats
     * getDeviceIsWarehousing. onDestroy clears pending messages so no retry fires after the screen
     * is gone.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getDevActiveBind();
            } else if (msg.what == 2) {
                getDeviceIsWarehousing();
            }
        }
    };

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        // The Wi‑Fi name and password must be read before initBluetooth, because it builds the
        // packets from them at once.
        deviceId = getIntent().getStringExtra("INTENT_KEY_DEVICE_ID");
        deviceModelName = getIntent().getStringExtra("INTENT_KEY_DEVICE_MODEL_NAME");
        ddnsHost = getIntent().getStringExtra("INTENT_KEY_DDNS_HOST");
        wifiName = getIntent().getStringExtra("INTENT_KEY_WIFI_NAME");
        wifiPwd = getIntent().getStringExtra("INTENT_KEY_WIFI_PSD");
        isNeedScanning = getIntent().getBooleanExtra("INTENT_KEY_DEVICE_NEED_SCANNING", true);
        initBluetooth();
    }


    @Override
    protected void initViews() {
        // binding must exist before updateUI draws any state, since every one of its cases touches
        // these views.
        binding = ActivityConnectbluetoothBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.tvTitle.setText(getString(R.string.app_optocloud_bluetooth_search_device));
        updateUI();
    }

    @Override
    protected void initEvents() {
        // Starts the BLE scan with the rule set in initBluetooth; the rest of the flow is driven
        // by the scan, connect and write callbacks.
        startScan();
        binding.titleView.ivBack.setOnClickListener(this);
        binding.btnRetry.setOnClickListener(this);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Only events tagged 2 close this screen; other tags are ignored.
        if (event.getTag() == 2) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back arrow and the retry button both just finish the activity, so another attempt
        // means opening this screen again.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_retry) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running scan is stopped first so that no scan callback arrives while the manager is
        // being torn down.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        // Releases every BLE connection and the manager that initBluetooth set up.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        if (mHandler != null) {
            // Drops queued polling retries so getDevActiveBind or getDeviceIsWarehousing cannot
            // run after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    private void initBluetooth() {
        // init must run before any other BleManager call, including the configuration chain below.
        BleManager.getInstance().init(getApplication());
        // Retries a failed connect up to 3 times 5000 ms apart and waits up to 10 s for a connect
        // or an operation. Writes are split into 20-byte chunks, the size of a full packet from
        // subpackage, so each packet goes out as one write.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(3, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(10000);
        // The scan rule is set here and again by onRetry before a rescan.
        setScanRule();
        // The list is created fresh before writeData fills it, so it holds exactly one message's
        // packets.
        writedList = new ArrayList<>();
        writeData();
    }

    /**
     * 拼接数据,发送给蓝牙相机数据
     */
    private void writeData() {
        // A phone number that UtilTool rejects is replaced by a fixed number, so createToken is
        // not fed the stored value when it fails that check.
        String phone = LocalUserInfoUtil.getPhone();
        if (!UtilTool.isTelPhoneNumber(phone)) {
            phone = "13000000000";
        }
        // The token goes in the JSON under "t" next to the Wi‑Fi credentials and the user ID; if a
        // put throws, the exception is only printed and the keys added so far are still sent.
        String token = createToken(phone);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("t", token);//Token
            jsonObject.put("p", wifiPwd);//wifi密码
            jsonObject.put("s", wifiName);//wifi名称
            jsonObject.put("m", "swifireq");
            jsonObject.put("u", LocalUserInfoUtil.getUserId());//用户ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = jsonObject.toString();
        // The UTF-8 bytes of the JSON text are cut into numbered packets and appended to
        // writedList; nothing is written to the device yet.
        subpackage(str);//发送数据需要分包
    }

    /**
     * 生成TOken
     */
    private String createToken(String mPhone) {
        // random is a single digit from 0 to 9: Math.random() is in [0,1), so multiplied by 10 and
        // truncated it never reaches 10.
        int random = (int) (Math.random() * 10);
        ZtLog.getInstance().e(TAG, "random:" + random);
        // The token source is the digits "11", the random digit, then the phone number; every
        // character must be a decimal digit or Integer.parseInt below throws.
        String applyInfo = "11" + random + mPhone;
        ZtLog.getInstance().e(TAG, "token:" + applyInfo);
        int length = applyInfo.length();
        // Index 0 to 25 maps to the letters a to z.
        String[] strArray = new String[26];
        strArray[0] = "a";
        strArray[1] = "b";
        strArray[2] = "c";
        strArray[3] = "d";
        strArray[4] = "e";
        strArray[5] = "f";
        strArray[6] = "g";
        strArray[7] = "h";
        strArray[8] = "i";
        strArray[9] = "j";
        strArray[10] = "k";
        strArray[11] = "l";
        strArray[12] = "m";
        strArray[13] = "n";
        strArray[14] = "o";
        strArray[15] = "p";
        strArray[16] = "q";
        strArray[17] = "r";
        strArray[18] = "s";
        strArray[19] = "t";
        strArray[20] = "u";
        strArray[21] = "v";
        strArray[22] = "w";
        strArray[23] = "x";
        strArray[24] = "y";
        strArray[25] = "z";
        String sfzh = "";
        // Each digit becomes one letter: the first three use the digit itself as the index, and
        // the rest are shifted by random. With random 2 and a phone starting 138 the source is
        // 112138…, giving b, b, c, then 1+2 to d, 3+2 to f, 8+2 to k. The largest index reached is
        // 9+9 = 18, inside the table.
        for (int i = 0; i < length; i++) {
            String substring = applyInfo.substring(i, i + 1);
            if (i < 3) {
                sfzh += strArray[Integer.parseInt(substring)];
            } else {
                sfzh += strArray[Integer.parseInt(substring) + random];
            }
        }
        return sfzh;
    }

    /**
     * 数据分包
     */
    private void subpackage(String str) {
        // Packet layout: byte 0 is 0x5a, byte 1 is 0x40 plus the payload length plus 4, byte 2 is
        // 0x41, and byte 3 holds the packet count shifted up four bits with the zero-based packet
        // index in the low bits. Up to 15 payload bytes follow, then a final XOR check byte.
        byte[] myByte = str.getBytes(StandardCharsets.UTF_8);
        int i = 0, total, packIndex = 0;
        // total is the payload length divided by 15 and rounded up; 40 bytes give 2 with remainder
        // 10, so 3 packets.
        total = myByte.length / 15;
        if (myByte.length % 15 > 0) {
            total++;
        }
        //往BLE终端写数据，每包最多20个字节，其中数据15个字节
        while (i < myByte.length) {
            if ((i + 15) < myByte.length) {
                // packIndex stays 0 for the first packet and grows by one for each later one, so
                // for 3 packets byte 3 reads 0x30, 0x31 and 0x32.
                if (i > 0) {
                    packIndex++;
                }
                //这里需要一个集合去存20字节的byte[]
                try {
                    byte[] buffer = new byte[20];
                    buffer[0] = 0x5a;
                    buffer[1] = 0x00;
                    // 0x13 plus 0x40 gives 0x53, the same value the last-packet branch computes
                    // for a 15-byte payload (15 + 4 + 0x40).
                    buffer[1] += (byte) (0x13);
                    buffer[1] += (byte) (0x40);
                    buffer[2] = 0x41;
                    buffer[3] = (byte) ((total << 4) | packIndex);
                    int length = 0;
                    while (length < 15) {
                        buffer[4 + length] = myByte[length + i];
                        length++;
                    }
                    // The check byte is the XOR of every byte before it, header included, and it
                    // is stored in byte 19.
                    byte lrc = buffer[0];
                    for (int j = 1; j < buffer.length - 1; j++) {
                        lrc ^= buffer[j];
                    }
                    buffer[buffer.length - 1] = lrc;
                    writedList.add(buffer);
                } catch (Exception e) {

                }
                i = i + 15;
            } else {
                if (i > 0) {
                    packIndex++;
                }
                // leng is between 1 and 15 here, so this buffer is leng + 5 bytes: 4 header bytes,
                // the payload and the check byte.
                int leng = myByte.length - i;
                try {
                    byte[] buffer = new byte[leng + 5];
                    buffer[0] = 0x5a;
                    buffer[1] = 0x00;
                    // For a 10-byte tail this gives 14 + 0x40 = 0x4E.
                    buffer[1] += (byte) (leng + 4);
                    buffer[1] += (byte) (0x40);
                    buffer[2] = 0x41;
                    buffer[3] = (byte) ((total << 4) | packIndex);
                    int length = 0;
                    // The same test as length < leng; copies the remaining payload bytes.
                    while (length + i < leng + i) {
                        buffer[4 + length] = myByte[length + i];
                        length++;
                    }
                    // Same XOR over all bytes but the last, stored in the last position of this
                    // shorter buffer.
                    byte lrc = buffer[0];
                    for (int j = 1; j < buffer.length - 1; j++) {
                        lrc ^= buffer[j];
                    }
                    buffer[buffer.length - 1] = lrc;
                    writedList.add(buffer);
                } catch (Exception e) {

                }
                // This consumes every remaining byte, so the loop ends after the last packet.
                i = i + leng;
            }
        }
    }

    /**
     * 设置扫描规则
     */
    private void setScanRule() {
        // The scan stops after 15 s and later connects without autoConnect; the wanted device is
        // picked out in onScanning by comparing against deviceId.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(null)      // 只扫描指定的服务的设备
                .setDeviceName(true, null)   // 只扫描指定广播名的设备
                .setDeviceMac("")                  // 只扫描指定mac的设备
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(15000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * 开始扫描设备
     */
    private void startScan() {
        // onScanStarted shows the searching state, onScanning looks for the device, and
        // onScanFinished reports failure if nothing matched.
        BleManager.getInstance().scan(new BleScanCallback() {

            @Override
            public void onScanStarted(boolean success) {
                // The success flag is not checked; the searching state is shown whenever
                // isNeedScanning is true.
                if (isNeedScanning) {
                    ZtLog.getInstance().e(TAG, "startScan onScanStarted");
                    mBlueToothState = BLUETOOTH_CONNECT_STATUS_SCAN;
                    updateUI();
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Results without a name are skipped before their scan record is parsed.
                if (result != null && result.getName() != null) {
                    Beacon bc = new Beacon(result.getScanRecord());

                    ZtLog.getInstance().e(TAG, "startScan onScanning --> " + result.getKey() + " mac:" + bc.toString());

                    // A device matches when the text form of its parsed scan record contains
                    // deviceId.
                    if (bc.toString().contains(deviceId)) {
                        ZtLog.getInstance().e(TAG, "startScan onScanning --> 搜索到指定设备" + deviceId);
                        if (bleDevice == null) {
                            bleDevice = result;
                            ZtLog.getInstance().e(TAG, "startScan onScanning --> 首次搜索到指定设备" + deviceId);
                            // With isNeedScanning true the connect is started by updateUI's
                            // scan-success case; otherwise it is started here directly.
                            if (isNeedScanning) {
                                mBlueToothState = BLUETOOTH_CONNECT_STATUS_SCAN_SUCCESS;
                                updateUI();
                            } else {
                                //连接蓝牙
                                connectWithBluetooth();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // A scan that found the device ends silently; one that did not shows the failure
                // state only when isNeedScanning is true.
                if (bleDevice == null) {
                    if (isNeedScanning){
                        mBlueToothState = BLUETOOTH_CONNECT_STATUS_SCAN_FAILED;
                        updateUI();
                    }
                }
            }
        });
    }

    /**
     * isTitle decides whether a successful connect shows the connected toast and clears
     * intWritedFail. intWritedFail stops getDevActiveBind after a failed write, and
     * intWritedSuccess marks that every packet was written, after which a disconnect no longer
     * shows the failure state.
     */
    private boolean isTitle = true;
    private boolean intWritedFail = false;
    private boolean intWritedSuccess = false;

    /**
     * 蓝牙连接
     */
    void connectWithBluetooth() {
        ZtLog.getInstance().e(TAG, "启动蓝牙连接");
        // Existing connections are dropped before the check, and a connect is started only when
        // isConnected reports the device as not connected.
        BleManager.getInstance().disconnectAllDevice();
        boolean connected = BleManager.getInstance().isConnected(bleDevice);
        if (!connected) {
            BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    ZtLog.getInstance().e(TAG, "开始连接");
                    mBlueToothState = BLUETOOTH_CONNECT_STATUS_CONNECTING;
                    updateUI();
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    ZtLog.getInstance().e(TAG, "连接失败");
                    // A failed connect shows the failure screen with the retry button.
                    mBlueToothState = BLUETOOTH_CONNECT_STATUS_CONNECT_FAILED;
                    updateUI();
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    String name = bleDevice.getName();
                    String mac = bleDevice.getMac();
                    ZtLog.getInstance().e(TAG, "连接成功:" + name + " mac:" + mac);
                    if (isTitle) {
                        intWritedFail = false;
                        showToast(getString(R.string.app_optocloud_bluetooth_camera_connected));
                    }
                    // The last service in the discovered list is taken; its characteristic whose
                    // UUID text contains 2b11 becomes the write target, and the one containing
                    // 2b10 is stored as both the read and the indicate UUID. With no services, the
                    // UUID fields keep their earlier values.
                    if (gatt.getServices().size() > 0) {
                        service = gatt.getServices().get(gatt.getServices().size() - 1);
                        uuidService = service.getUuid().toString();
                        ZtLog.getInstance().e(TAG, "连接成功_uuid_service:" + uuidService);
                        if (service.getCharacteristics().size() > 0) {
                            List<BluetoothGattCharacteristic> list = service.getCharacteristics();
                            for (BluetoothGattCharacteristic characteristic : list) {
                                String pp = characteristic.getUuid().toString();
                                if (pp.contains("2b11")) {
                                    uuidWrite = characteristic.getUuid().toString();
                                    ZtLog.getInstance().e(TAG, "uuidWrite=" + uuidWrite);
                                } else if (pp.contains("2b10")) {
                                    uuidRead = characteristic.getUuid().toString();
                                    ZtLog.getInstance().e(TAG, "uuidRead=" + uuidRead);
                                    uuidIndicate = characteristic.getUuid().toString();
                                    ZtLog.getInstance().e(TAG, "uuidIndicate=" + uuidIndicate);
                                }
                            }
                        }
                    }
                    // Setting the connect-success state makes updateUI call onRetry, which starts
                    // the packet writes.
                    mBlueToothState = BLUETOOTH_CONNECT_STATUS_CONNECT_SUCCESS;
                    updateUI();
                }

                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    super.onConnectionStateChange(gatt, status, newState);
                    ZtLog.getInstance().e(TAG, "status:" + status);
                    ZtLog.getInstance().e(TAG, "newState:" + newState);
                    // On status 133 the GATT object is closed; the screen is left to the other
                    // callbacks.
                    if (status == 133) {
                        gatt.close();
                        ZtLog.getInstance().e(TAG, "连接失败status：" + status + "  " + bleDevice.getMac());
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    super.onServicesDiscovered(gatt, status);
                    ZtLog.getInstance().e(TAG, "onServicesDiscovered");
                }

                @Override
                public void onDisConnected(boolean isActiveDisconnect, BleDevice device, BluetoothGatt gatt, int status) {
                    // Once all packets are written a disconnect leaves the screen as it is; before
                    // that it is shown as a failed connection.
                    if (!intWritedSuccess) {
                        mBlueToothState = BLUETOOTH_CONNECT_STATUS_CONNECT_FAILED;
                        updateUI();
                    }
                    if (isActiveDisconnect) {
                        ZtLog.getInstance().e(TAG, "断开了");
                    } else {
                        ZtLog.getInstance().e(TAG, "连接断开");
                    }
                }
            });
        }
    }

    /*
     *将字符串 转换为byte[]
     */
    public static byte[] stringToByteArray(String str) {
        // Keeps only the low 8 bits of each char: 'A' becomes 0x41 and U+00E9 becomes 0xE9, which
        // reads as -23 in a Java byte; it is not a UTF-8 encoding.
        int length = str.length();
        byte[] myByte = new byte[length];
        for (int i = 0; i < length; i++) {
            myByte[i] = (byte) str.charAt(i);
        }
        return myByte;
    }

    /**
     * index counts the packets handed to writes so far, bvData included. On success the chain
     * either finishes, when index equals the list size, or writes writedList.get(index) with index
     * + 1. For 3 packets: get(0) with 1, get(1) with 2, get(2) with 3, then done.
     */
    private void writeMsg(BleDevice bleDevice, byte[] bvData, int index) {
        BleManager.getInstance().write(bleDevice, uuidService, uuidWrite, bvData, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                ZtLog.getInstance().e("msg", "onWritedSuccess11:" + index);
                // The last packet's success marks the send complete, switches to the distribution
                // state and starts the first binding poll.
                if (index == writedList.size()) {
                    intWritedSuccess = true;
                    showToast(getString(R.string.app_optocloud_bluetooth_data_sent_successfully));
                    mBlueToothState = BLUETOOTH_CONNECT_STATUS_DISTRIBUTION;
                    updateUI();
                    getDevActiveBind();
                } else if (index < writedList.size()) {
                    byte[] _bvData = writedList.get(index);
                    ZtLog.getInstance().e("msg", "onWritedSuccess_44:" + (index + 1));
                    // The next write uses the field bleDevice rather than this call's parameter;
                    // circulateWriteMsg starts the chain with that same field.
                    writeMsg(ConnectBluetoothActivity.this.bleDevice, _bvData, index + 1);
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                ZtLog.getInstance().e("msg", "onWriteFailure" + exception.toString());
                // Besides showing the failure screen, this flag stops any later getDevActiveBind
                // call from polling.
                intWritedFail = true;
                mBlueToothState = BLUETOOTH_CONNECT_STATUS_CONNECT_FAILED;
                updateUI();
            }
        });
    }

    /**
     * Convert byte[] to hex string.这里我们可以将byte转换成int，然后利用Integer.toHexString(int)来转换成16进制字符串。
     *
     * @param src byte[] data
     * @return hex string
     */
    public static String bytes2HexString(byte[] src) {
        // Each byte becomes two uppercase hex digits. Integer.toHexString sign-extends negative
        // bytes, so -128 gives ffffff80 and only the last two digits, 80, are kept; 5 gives 5 and
        // is padded to 05. A null array returns an empty string.
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null) {
            return "";
        }
        for (byte b : src) {
            String hv = Integer.toHexString(b);
            int len = hv.length();
            if (len > 2) {
                hv = hv.substring((len - 2), len).toUpperCase();
            } else {
                if (len == 1) {
                    hv = "0" + hv.toUpperCase();
                } else {
                    hv = hv.toUpperCase();
                }
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 十六进制字符串转String
     */
    public static String hexString2String(String hexString) {
        // Each pair of hex digits becomes one char by way of a byte, so values up to 7F map
        // directly, 41 to 'A', while 80 and above are sign-extended, C3 to U+FFC3. A trailing odd
        // digit is ignored because the loop runs length / 2 times.
        String result = "";
        for (int i = 0; i < hexString.length() / 2; i++) {
            //将每一个十六进制字符分别转换成一个字符
            Integer decimal = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16);
            result += (char) decimal.byteValue();
        }
        return result;
    }

    /**
     * Starts the write chain with the first packet and index 1; an empty list writes nothing and
     * never reaches the distribution state.
     */
    void circulateWriteMsg() {
        if (writedList.size() > 0) {
            byte[] data = writedList.get(0);
            ZtLog.getInstance().e(TAG, "onWritedSuccess_44:" + 1);
            writeMsg(bleDevice, data, 1);
        }
    }

    /**
     * Runs only while isAvailable() is true, and every view change is posted with runOnUiThread
     * because the state is set from BLE and network callbacks. Two cases also move the flow on:
     * scan-success starts the connection and connect-success calls onRetry to send the packets.
     */
    void updateUI() {
        if (isAvailable()) {
            switch (mBlueToothState) {
                case BLUETOOTH_CONNECT_STATUS_SCAN:
                    runOnUiThread(() -> {
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_searching_device));
                        binding.tvBluetoothTips.setText(getString(R.string.app_optocloud_bluetooth_hold_your_phone));
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_scaning);
                    });
                    break;
                case BLUETOOTH_CONNECT_STATUS_SCAN_SUCCESS:
                    runOnUiThread(() -> {
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_available_device_found));
                        binding.tvBluetoothTips.setText(getString(R.string.app_optocloud_bluetooth_connect_device));
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_scaning);
                        connectWithBluetooth();
                    });
                    break;
                // The three failure states draw the same screen and make the hint text and the
                // retry button visible.
                case BLUETOOTH_CONNECT_STATUS_SCAN_FAILED:
                    runOnUiThread(() -> {
                        showToast(getString(R.string.app_optocloud_bluetooth_distribution_failure));
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_distribution_failure));
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_connect_failure);
                        binding.tvBluetoothTips.setText(R.string.app_optocloud_bluetooth_failed_hint);
                        binding.tvBluetoothTips.setVisibility(View.VISIBLE);
                        binding.btnRetry.setVisibility(View.VISIBLE);
                    });
                    break;
                case BLUETOOTH_CONNECT_STATUS_CONNECTING:
                    runOnUiThread(() -> {
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_connecting_device));
                        binding.tvBluetoothTips.setText(getString(R.string.app_optocloud_bluetooth_wait_patiently));
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_connecting);
                    });
                    break;
                case BLUETOOTH_CONNECT_STATUS_CONNECT_SUCCESS:
                    runOnUiThread(() -> {
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_successful_connection));
                        binding.tvBluetoothTips.setVisibility(View.INVISIBLE);
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_connect_success);
                        // With the state still at connect-success, onRetry starts sending the
                        // packet list from its first entry.
                        onRetry();
                    });
                    break;
                case BLUETOOTH_CONNECT_STATUS_CONNECT_FAILED:
                    runOnUiThread(() -> {
                        showToast(getString(R.string.app_optocloud_bluetooth_distribution_failure));
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_distribution_failure));
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_connect_failure);
                        binding.tvBluetoothTips.setText(R.string.app_optocloud_bluetooth_failed_hint);
                        binding.tvBluetoothTips.setVisibility(View.VISIBLE);
                        binding.btnRetry.setVisibility(View.VISIBLE);
                    });
                    break;
                // This state only redraws; the polling was already started by writeMsg.
                case BLUETOOTH_CONNECT_STATUS_DISTRIBUTION:
                    runOnUiThread(() -> {
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_distribution_load_center));
                        binding.tvBluetoothTips.setVisibility(View.INVISIBLE);
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_connect_success);
                    });
                    break;
                case BLUETOOTH_CONNECT_STATUS_DISTRIBUTION_SUCCESS:
                    runOnUiThread(() -> {
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_distribution_network_success));
                        binding.tvBluetoothTips.setVisibility(View.INVISIBLE);
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_connect_success);
                    });
                    break;
                case BLUETOOTH_CONNECT_STATUS_DISTRIBUTION_FAILED:
                    runOnUiThread(() -> {
                        showToast(getString(R.string.app_optocloud_bluetooth_distribution_failure));
                        binding.tvBluetoothStatus.setText(getString(R.string.app_optocloud_bluetooth_distribution_failure));
                        binding.ivBluetoothStatus.setImageResource(R.drawable.app_optocloud_img_bluetooth_connect_failure);
                        binding.tvBluetoothTips.setText(R.string.app_optocloud_bluetooth_failed_hint);
                        binding.tvBluetoothTips.setVisibility(View.VISIBLE);
                        binding.btnRetry.setVisibility(View.VISIBLE);
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 重试操作
     */
    private void onRetry() {
        // Chooses the next action from the current state: rescan after a scan failure, resend all
        // packets after a connect success or a distribution failure, and reconnect after a connect
        // failure with isTitle set so the connected toast shows again. Other states do nothing.
        if (mBlueToothState == BLUETOOTH_CONNECT_STATUS_SCAN_FAILED) {
            setScanRule();
            startScan();
        } else if (mBlueToothState == BLUETOOTH_CONNECT_STATUS_CONNECT_SUCCESS) {
            if (bleDevice != null) {
                // intWritedFail is cleared first so polling is allowed once the resend completes.
                intWritedFail = false;
                circulateWriteMsg();
            }
        } else if (mBlueToothState == BLUETOOTH_CONNECT_STATUS_DISTRIBUTION_FAILED) {
            if (bleDevice != null) {
                intWritedFail = false;
                circulateWriteMsg();
            }
        } else if (mBlueToothState == BLUETOOTH_CONNECT_STATUS_CONNECT_FAILED) {
            isTitle = true;
            connectWithBluetooth();
        }
    }

    /**
     * 获取设备已激活绑定用户
     */
    private void getDevActiveBind() {
        // A failed write ends polling here without touching the screen.
        if (intWritedFail) {
            return;
        }
        // Past 60 the round has used its 30 requests: the counter is reset for a later round and
        // the distribution-failed screen is shown.
        if (ddnsStatusNumber > 60) {
            dismissLoading();
            ddnsStatusNumber = 1;
            showToast(getString(R.string.app_optocloud_bluetooth_distribution_timeout));
            mBlueToothState = BLUETOOTH_CONNECT_STATUS_DISTRIBUTION_FAILED;
            updateUI();
            return;
        }
        ddnsStatusNumber = ddnsStatusNumber + 2;
        // With an empty or null ddnsHost no request is made and no retry is queued.
        if (!TextUtils.isEmpty(ddnsHost)) {
            ZtAppSdk.getInstance().getDeviceControlManager().getDevActiveBind(ddnsHost, deviceId, new IIntCallback() {
                @Override
                public void onSuccess(int value) {
                    // Value 1 with a stored user ID moves on to the warehousing poll with the
                    // counter reset to 1; any other result opens the binding screen asking for a
                    // bind.
                    if (value == 1) {
                        if (LocalUserInfoUtil.getUserId() != null && !LocalUserInfoUtil.getUserId().isEmpty()) {
                            ddnsStatusNumber = 1;
                            getDeviceIsWarehousing();
                        } else {
                            gotoBindDeviceActivity(true, "", "");
                        }
                    } else {
                        gotoBindDeviceActivity(true, "", "");
                    }
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    // Errors retry after 2 s through mHandler message 1, only while the activity
                    // is alive.
                    if (ActivityUtils.isActivityAlive(ConnectBluetoothActivity.this)) {
                        mHandler.sendEmptyMessageDelayed(1, 2000);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is kept on while this activity is in the foreground; onPause clears the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 获取设备仓储状态
     */
    private void getDeviceIsWarehousing() {
        // Shares the timeout check and the counter with getDevActiveBind; since the counter was
        // reset to 1 before the first call here, this step gets its own 30 requests.
        if (ddnsStatusNumber > 60) {
            dismissLoading();
            ddnsStatusNumber = 1;
            showToast(getString(R.string.app_optocloud_bluetooth_distribution_timeout));
            mBlueToothState = BLUETOOTH_CONNECT_STATUS_DISTRIBUTION_FAILED;
            updateUI();
            return;
        }
        ddnsStatusNumber = ddnsStatusNumber + 2;
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceIsWarehousing(deviceId, new IDeviceIsWarehousingModelCallback() {
            @Override
            public void onSuccess(GetDeviceIsWarehousingStatusRes.DeviceIsWarehousingModel warehousingModel) {
                String bindUserId = warehousingModel.getBindUserId();
                // The device counts as bound when its bind user ID equals the local user ID, and
                // then the binding screen opens without asking for a bind, carrying the cloud's
                // default name and DDNS host. Otherwise, and on errors, it asks again after 2 s
                // through mHandler message 2.
                if (bindUserId != null && bindUserId.equals(LocalUserInfoUtil.getUserId())) {
                    gotoBindDeviceActivity(false, warehousingModel.getDefaultName(), warehousingModel.getDdnsHost());
                } else {
                    if (ActivityUtils.isActivityAlive(ConnectBluetoothActivity.this)) {
                        mHandler.sendEmptyMessageDelayed(2, 2000);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                if (ActivityUtils.isActivityAlive(ConnectBluetoothActivity.this)) {
                    mHandler.sendEmptyMessageDelayed(2, 2000);
                }
            }
        });
    }

    /**
     * Opens BindingDeviceActivity only while this activity is alive, marking the state as
     * distribution-success without redrawing. The default name and DDNS host are passed only when
     * no bind is needed; the ddnsHost parameter shadows the field of the same name, and this
     * activity is not finished here.
     */
    private void gotoBindDeviceActivity(boolean isNeedBind, String deviceDefaultName, String ddnsHost) {
        if (ActivityUtils.isActivityAlive(this)) {
            dismissLoading();
            mBlueToothState = BLUETOOTH_CONNECT_STATUS_DISTRIBUTION_SUCCESS;
            Intent intent = new Intent(ConnectBluetoothActivity.this, BindingDeviceActivity.class);
            intent.putExtra("INTENT_KEY_DEVICE_MODEL_NAME", deviceModelName);
            intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
            intent.putExtra("INTENT_KEY_DEVICE_NEED_BIND", isNeedBind);
            if (!isNeedBind) {
                intent.putExtra("INTENT_KEY_DEVICE_DEFAULT_NAME", deviceDefaultName);
                intent.putExtra("INTENT_KEY_DDNS_HOST", ddnsHost);
            }
            startActivity(intent);
        }
    }
}
