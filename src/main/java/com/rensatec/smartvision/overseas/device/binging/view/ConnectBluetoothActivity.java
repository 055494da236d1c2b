/*
 * Drives Bluetooth Wi-Fi provisioning for one camera. The screen scans for the device whose
 * advertisement contains the given device id, connects to it, and writes the Wi-Fi name, password
 * and a generated token as a sequence of checksummed frames. It then polls the cloud SDK until the
 * camera answers, and on success opens the binding screen. BLE callbacks hand work to `mHandler`
 * through numbered messages. Those handlers set `connectStatus`, which tells the single Next
 * button which step to retry.
 */
package com.rensatec.smartvision.overseas.device.binging.view;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ActivityUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityConnectBluetoothBinding;
import com.syrano.library_play_sd_cloud_call_message.util.ble.Beacon;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CustomAdapt so the screen's sizes are scaled by the two overrides at the bottom of
 * the class.
 */
public class ConnectBluetoothActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    private static final String TAG = "ConnectBluetoothActivity";
    private ActivityConnectBluetoothBinding binding;
    private String deviceId = "";
    private String host = "";
    private String wifiName = "";
    private String wifiPwd = "";
    private String uuid_service, uuid_write, uuid_read, uuid_indicate;
    private BleDevice mBleDevice = null;
    private BluetoothGattService service = null;
    
    
    /**
     * Selects what the Next button does: 1 rescans, 2 reconnects after a connect failure, 3
     * reconnects and rewrites after a write failure, 5 closes the screen after a polling timeout.
     * The initial 0 matches no branch, so a tap then only shows the progress bar.
     */
    private int connectStatus = 0;// 1 未扫描到设备  5 配网超时
    
    
    /**
     * When true, a successful connection shows the "connection successful" toast and clears
     * `writeFailed`; automatic reconnects and write retries set it false.
     */
    private boolean isTitle = true;
    private boolean isIndicate = true;
    /**
     * Set by a failed frame write; `getCurrentVoice` checks it so that no polling follows a broken
     * transfer.
     */
    private boolean writeFailed = false;
    /**
     * Becomes true only after the last frame is acknowledged; until then every disconnect
     * schedules a reconnect (message 10).
     */
    private boolean writeSuccess = false;
    /**
     * Polling counter, starting at 1 and increased by 3 per poll; once it exceeds 90 the flow
     * reports a timeout.
     */
    private int ddnsStatusNumber = 1;
    /**
     * Frames built once by `prepareWriteData`, so every retry resends the same bytes and the same
     * token.
     */
    private ArrayList<byte[]> writeList;

    @Override
    protected void initData() {
        // Missing extras leave these null; `host` is later tested with `TextUtils.isEmpty`, which
        // treats null as empty.
        deviceId = getIntent().getStringExtra("DEVICE_ID");
        host = getIntent().getStringExtra("HOST");
        wifiName = getIntent().getStringExtra("WIFI_NAME");
        wifiPwd = getIntent().getStringExtra("WIFI_PWD");

        writeList = new ArrayList<>();
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initViews() {
        binding = ActivityConnectBluetoothBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.titleBar.tvTitle.setText(getString(R.string.select_wifi_title));
    }

    @Override
    protected void initEvents() {
        binding.titleBar.ivBack.setOnClickListener(this);
        // `throttleFirst` drops any further taps within 2000 ms of an accepted one, so a double
        // tap cannot start two scans or connections.
        RxView.clicks(binding.btnNext)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() { // 订阅者
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                        // Shows the progress bar and hides the button before the branch, even when
                        // no branch matches.
                        binding.pb.setVisibility(View.VISIBLE);
                        binding.btnNext.setVisibility(View.GONE);
                        if (connectStatus == 1) {
                            setScanRule();
                            startScan();
                        } else if (connectStatus == 2) {
                            isTitle = true;
                            connect();
                        } else if (connectStatus == 3) {
                            if (mBleDevice != null) {
                                isTitle = false;
                                connect();
                            }
                        } else if (connectStatus == 5) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The frames built by `subpackage` are at most 20 bytes, matching the split size of 20 set
        // here, so each frame goes out as a single write.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(3, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(10000)
                .setOperateTimeout(10000);
        // Scanning starts as soon as the events are wired up; the frames are prepared right after,
        // well before a connection can succeed and message 5 asks for them.
        setScanRule();
        startScan();

        prepareWriteData();
    }

    /**
     * Builds the JSON payload with keys t (token), p (password), s (SSID) and m (fixed
     * "swifireq"), then splits its text into frames in `writeList`. A JSONException is only
     * printed, so the payload may then lack some keys.
     */
    private void prepareWriteData() {
        String phoneNumber = "10000000000";
        String token = createToken(phoneNumber);
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("t", token);//手机号处理掉
            dataJson.put("p", wifiPwd);
            dataJson.put("s", wifiName);
            dataJson.put("m", "swifireq");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The logged length counts chars, while `subpackage` splits the UTF-8 bytes, which are
        // more numerous when the SSID or password has non-ASCII characters.
        String msg = dataJson.toString();
        
        ZtLog.getInstance().e(TAG, "msg length:" + msg.length());
        subpackage(msg);
    }

    //创建token
    private String createToken(String phoneNumber) {
        // Picks a random digit 0..9 and prefixes "11" plus that digit to the number. Each digit
        // then becomes a letter: the first three map directly (0→a), and the rest are shifted by
        // the random digit. With ranNum 4, "114" gives "bbe", and each later '1' becomes 'f' and
        // each '0' becomes 'e'. The largest index is 9+9=18, so it always stays inside the 26
        // letters.
        int ranNum = (int) (Math.random() * 10);
        
        ZtLog.getInstance().e(TAG, "random:" + ranNum);
        String header = "11";
        String token = header + ranNum + phoneNumber;
        
        ZtLog.getInstance().e(TAG, "token:" + token);
        String[] arrChar = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
        String total = "";
        for (int i = 0; i < token.length(); i++) {
            String substring = token.substring(i, i + 1);
            if (i < 3) {
                total = total + arrChar[Integer.parseInt(substring)];
            } else {
                total = total + arrChar[Integer.parseInt(substring) + ranNum];
            }
        }
        return total;
    }

    // 按每帧15字节数据分包，帧格式：帧头、长度+标识、0x41、帧序号|总帧数<<4、数据、异或校验
    void subpackage(String tempdata) {
        // Splits the UTF-8 bytes into chunks of 15. `boxNum` is the ceiling of len/15, so 40 bytes
        // give 2 full chunks plus 1 partial, boxNum 3. `k` is the zero-based frame number.
        int k = 0,boxNum =0;
        byte myByte[] = tempdata.getBytes(StandardCharsets.UTF_8);
        int len=myByte.length;
        int zhenNumber = 15;
        if(len/zhenNumber>0){
            boxNum = len/zhenNumber;
        }
        if(len%zhenNumber>0){
            boxNum+=1;
        }

        // The loop steps by 15. A chunk whose end lies strictly before `len` is a full frame; the
        // rest, including an exact final 15, is handled as the last frame. An empty string adds no
        // frames.
        for (int p = 0; p < len; ) {
            int t = p + zhenNumber;
            if (t < len) {//预判断是否是最后一桢

                //创建数组
                byte frame[] = new byte[20];
                // `k` stays 0 for the first chunk and increases by one for each later chunk, so
                // the frame numbers run 0, 1, 2….
                if(p>0){
                    k+=1;
                }
                try {
                    byte b0=0x5a, b1=0x00, b2=0x41, b3=0x00;
                    
                    //data_length\x13
                    b1= (byte) (b1 |0x00 |(byte)(0x13));
                    //frame_identification\x40\x80\xc0
                    b1 = (byte) (b1 | 0x40 | 0x00);
                    byte bt=0x00;
                    // Packs the frame number into the low nibble and the total frame count into
                    // the high nibble. With boxNum 3 and k 1 this gives 0x31.
                    b3 = (byte) (b3 |(byte) k | (bt|(byte)(boxNum<<4)));
                    
                    // Copies the 15 payload bytes into positions 4..18, leaving byte 19 for the
                    // checksum.
                    for (int m = 0, sy = p; sy < t; m++, sy++) {
                        frame[m + 4] = myByte[sy];
                    }
                    frame[0] = b0;
                    frame[1] = b1;
                    frame[2] = b2;
                    frame[3] = b3;
                    // The checksum is byte 0 XORed with bytes 1..18 and is stored in byte 19. Full
                    // frames therefore always have b1 = 0x13|0x40 = 0x53.
                    byte checkCode = frame[0];//校验码=b0^b1^b2.......^bn
                    for (int i = 1; i < 19; i++) {
                        checkCode = (byte) (checkCode ^ frame[i]);
                    }
                    frame[19] = checkCode;
                    writeList.add(frame);

                } catch (Exception e) {

                }

            } else {
                //最后一桢
                int remain = len - p;
                // The last frame has `remain` payload bytes plus 4 header bytes and 1 checksum
                // byte. For 40 bytes: remain 10, length 15, b1 = 14|0x40 = 0x4E, b3 = 2|(3<<4) =
                // 0x32.
                if(p>0){
                    k+=1;
                }
                //创建数组
                byte frame[] = new byte[remain + 5];
                try {
                    byte b0=0x5a, b1=0x00, b2=0x41, b3=0x00;
                    //data_length
                    b1= (byte)(b1 | (byte)(remain+4));
                    //frame_identification\x40\x80\xc0
                    b1 = (byte) (b1 | 0x40 | 0x00);

                    b3 = (byte) (b3 |(byte) k | (0x00|(byte)(boxNum<<4)));//最后一桢
                    
                    for (int m = 0, sy = p; sy < len; m++, sy++) {
                        frame[m + 4] = myByte[sy];
                    }
                    frame[0] = b0;//帧头
                    frame[1] = b1;//数据长度+标识符
                    frame[2] = b2;
                    frame[3] = b3;
                    // The last byte holds the XOR of every byte before it, the same rule as for
                    // full frames but over a variable length.
                    int len_last = frame.length-1;
                    frame[len_last] = frame[0];//校验码=b0^b1^b2.......^bn
                    for (int i = 1; i < len_last; i++) {
                        frame[len_last] = (byte) (frame[len_last] ^ frame[i]);
                    }
                    writeList.add(frame);
                    
                } catch (Exception e) {

                }
            }
            // Advancing past `len` ends the loop after the last frame.
            p = p + zhenNumber;
        }

    }

    /**
     * Applies no service, name or MAC filter, so every advertiser is reported; matching happens in
     * `onScanning`. The scan stops by itself after 15000 ms.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(null)      // 只扫描指定的服务的设备，可选
                .setDeviceName(true, null)
                .setDeviceMac("")           // 扫描指定mac的设备，可选
                .setAutoConnect(false)      // 连接时的autoConnect参数，可选
                .setScanTimeOut(15000)      // 扫描超时时间，可选
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    private void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Devices are matched by the scan record's text form containing `deviceId`, not by
                // the advertised name; unnamed results are skipped.
                if (result != null && result.getName() != null) {
                    Beacon beacon = new Beacon(result.getScanRecord());
                    String recordStr = beacon.toString();
                    ZtLog.getInstance().e(TAG, "扫描到蓝牙 --> " + result.getName()+" recordStr:"+recordStr);
                    if (recordStr.contains(deviceId)) {
                        // Only the first match is kept and only one message 1 is sent, even if the
                        // device is reported again before the scan is cancelled.
                        if (mBleDevice == null) {
                            mBleDevice = result;
                            ZtLog.getInstance().e(TAG, "扫描到配网设备蓝牙 --> " + result.getName()+" mac:"+result.getMac());
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                ZtLog.getInstance().e(TAG, "扫描结束");
                // Message 2 (not found) is sent only when the scan ended without a match, so the
                // finish that follows `cancelScan` after a match triggers nothing.
                if (mBleDevice == null) {
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Starts a GATT connection to `mBleDevice`. Success leads to the frame write through message
     * 5, failure to the retry button through message 3, and a disconnect before the write finished
     * to another connect through message 10.
     */
    private void connect() {

        ZtLog.getInstance().e(TAG, "开始连接设备蓝牙");
        // Every existing link is dropped first, so the `isConnected` check that follows normally
        // sees false and a fresh connection is made.
        BleManager.getInstance().disconnectAllDevice();
        boolean connection = BleManager.getInstance().isConnected(mBleDevice);
        if (connection) {
            return;
        }
        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                ZtLog.getInstance().e(TAG, "开始连接111");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                ZtLog.getInstance().e(TAG, "连接失败111");
                // The one-second delay leaves the library's own reconnect attempts (3 tries, 5000
                // ms apart, set in `initEvents`) outside this path; it then offers a manual Retry.
                mHandler.sendEmptyMessageDelayed(3, 1000);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                String name = bleDevice.getName();
                String mac = bleDevice.getMac();
                ZtLog.getInstance().e(TAG, "连接成功:"+name+" mac:"+mac);
                // On automatic reconnects and write retries no toast is shown and `writeFailed`
                // keeps its value until message 5 clears it.
                if (isTitle) {
                    writeFailed = false;
                    showToastBig("Bluetooth connection successful");
                }
                if (gatt.getServices().size() > 0) {

                    // Takes the last discovered service as the provisioning service.
                    // Characteristics are then chosen by UUID substring: "2b11" for writing,
                    // "2b10" for read and indicate.
                    service = gatt.getServices().get(gatt.getServices().size() - 1);
                    uuid_service = service.getUuid().toString();
                    ZtLog.getInstance().e(TAG, "连接成功_uuid_service:"+uuid_service);
                    if (service.getCharacteristics().size() > 0) {
                        for (BluetoothGattCharacteristic gattCharacteristic : service.getCharacteristics()) {
                            String key = gattCharacteristic.getUuid().toString();
                            if (key.contains("2b11")) {
                                uuid_write = gattCharacteristic.getUuid().toString();
                                ZtLog.getInstance().e(TAG, "msg_uuid_write: " + uuid_write);
                            } else if (key.contains("2b10")) {
                                uuid_read = gattCharacteristic.getUuid().toString();
                                ZtLog.getInstance().e(TAG, "msg_uuid_read: " + uuid_read);

                                uuid_indicate = gattCharacteristic.getUuid().toString();
                                ZtLog.getInstance().e(TAG, "msg_uuid_Indicate: " + uuid_indicate);
                            }
                        }
                    }
                }

                // Writing starts 270 ms after the connection, through message 5.
                mHandler.sendEmptyMessageDelayed(5, 270);
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                ZtLog.getInstance().e(TAG, "status:" + status);
                ZtLog.getInstance().e(TAG, "newState:" + newState);
                // On status 133 the gatt is closed here; the failure itself is still reported
                // through the other callbacks.
                if (status == 133) {
                    gatt.close();
                    ZtLog.getInstance().e(TAG, "连接失败status：" + status + "  " + mBleDevice.getMac());
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                ZtLog.getInstance().e(TAG, "onServicesDiscovered");
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (!ActivityUtils.isActivityAlive(ConnectBluetoothActivity.this)) {
                    return;
                }
                // A disconnect before all frames were acknowledged reconnects after 1000 ms. Once
                // `writeSuccess` is true, disconnects only log.
                if (!writeSuccess) {
                    //未写入成功则重新连接
                    mHandler.sendEmptyMessageDelayed(10, 1000);
                }
                if (isActiveDisConnected) {
                    ZtLog.getInstance().e(TAG, "断开了");
                } else {
                    ZtLog.getInstance().e(TAG, "连接断开");
                }
            }
        });
    }

    /**
     * Created on the main thread, so every step runs on the UI thread. Messages arriving after the
     * activity is gone are ignored, and `onDestroy` also clears the queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!ActivityUtils.isActivityAlive(ConnectBluetoothActivity.this)) {
                return;
            }
            // Message codes: 1 device found, 2 not found, 3 connect failed, 4 write failed, 5
            // write frames, 7 poll camera, 8 provisioning done, 10 reconnect after disconnect.
            if (msg.what == 1) {
                //连接设备蓝牙
                BleManager.getInstance().cancelScan();
                showToastBig("Connecting Bluetooth device camera");
                connect();
                
            } else if (msg.what == 2) {
                //未扫描到设备
                connectStatus = 1;
                showToastBig("Bluetooth device not found, please search again");
                binding.pb.setVisibility(View.GONE);
                binding.btnNext.setVisibility(View.VISIBLE);
                binding.btnNext.setText("Search again");
                
            } else if (msg.what == 3) {
                //连接失败，允许重试
                connectStatus = 2;
                binding.pb.setVisibility(View.GONE);
                binding.btnNext.setVisibility(View.VISIBLE);
                binding.btnNext.setText("Retry");
                
            } else if (msg.what == 4) {
                //写入失败，允许重试
                connectStatus = 3;
                binding.pb.setVisibility(View.GONE);
                binding.btnNext.setVisibility(View.VISIBLE);
                binding.btnNext.setText("Retry");
            } else if (msg.what == 5) {
                // `writeFailed` is cleared before each transfer so that polling can run once this
                // attempt succeeds.
                if (mBleDevice != null) {
                    writeFailed = false;//每次写入设备前置false
                    circulateWriteMsg();
                }
                
            } else if (msg.what == 7) {
                getCurrentVoice();
            } else if (msg.what == 8) {
                ZtLog.getInstance().e(TAG, "配网成功");
                binding.pb.setVisibility(View.INVISIBLE);
                Intent intent =new Intent(ConnectBluetoothActivity.this, BindingDeviceActivity.class);
                intent.putExtra("DEVICE_ID",deviceId);
                startActivity(intent);
                finish();
            } else if (msg.what == 10) {
                // A reconnect starts silently; `onConnectSuccess` then schedules message 5, which
                // resends all frames from the first.
                isTitle = false;
                isIndicate = true;
                connect();
            }
        }
    };

    /**
     * Starts the chained write with the first frame and 1-based index 1; each success callback
     * writes the next frame. An empty list writes nothing.
     */
    private void circulateWriteMsg() {
        if (writeList.size() > 0) {
            byte[] bytes = writeList.get(0);
            ZtLog.getInstance().e(TAG, "circulateWriteMsg --> frame 1/" + writeList.size() + " length:" + bytes.length);
            writeSubMsg(bytes, 1);
        }
    }

    /**
     * Builds an uppercase hex string with two digits per byte.
     */
    private String bytes2HexString(byte[] b) {
        String ret = "";
        if (b == null) {
            return "";
        }
        for (byte aB : b) {
            // For negative bytes `toHexString` returns eight digits, so only the last two are
            // kept: (byte)0xA5 gives "ffffffa5" and then "A5", while 5 gives "5" and then "05".
            String hex = Integer.toHexString(aB);
            int len = hex.length();
            if (len > 2) {
                hex = hex.substring(len - 2).toUpperCase();
            } else if (len == 1) {
                hex = "0" + hex.toUpperCase();
            } else {
                hex = hex.toUpperCase();
            }
            ret += hex;
        }
        return ret;
    }

    /**
     * Decodes each pair of hex digits into one char; an odd trailing digit is ignored.
     */
    private String hexString2String(String hex) {
        String ret = "";
        for (int i = 0; i < hex.length() / 2; i++) {
            String hexTmp = hex.substring(i * 2, i * 2 + 2);
            Integer theChar = Integer.valueOf(hexTmp, 16);
            byte b = theChar.byteValue();
            ret = ret + (char) b;
        }
        return ret;
    }

    /**
     * Writes one frame. `index` is the 1-based number of that frame, and it also equals the
     * 0-based position of the next frame in `writeList`.
     */
    private void writeSubMsg(byte[] bytes, int index) {
        BleManager.getInstance().write(mBleDevice, uuid_service, uuid_write, bytes, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                ZtLog.getInstance().e(TAG, "writeSubMsg --> frame " + index + "/" + writeList.size() + " written");
                // With 3 frames, index 1 writes `get(1)` as index 2, index 2 writes `get(2)` as
                // index 3, and index 3 ends the chain and starts polling one second later.
                if (index == writeList.size()) {//全部发送完成
                    writeSuccess = true;
                    ZtLog.getInstance().e(TAG, "发送数据成功");
                    showToastBig("Data sent successfully");
                    mHandler.sendEmptyMessageDelayed(7, 1000);
                } else if (index < writeList.size()) {
                    byte[] bytes2 = writeList.get(index);
                    ZtLog.getInstance().e(TAG, "writeSubMsg --> frame " + (index + 1) + "/" + writeList.size() + " length:" + bytes2.length);
                    writeSubMsg(bytes2, index + 1);
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                ZtLog.getInstance().e(TAG, "onWriteFailure" + exception.toString());
                // Any failed frame stops the chain and shows Retry with `connectStatus` 3; the
                // retry reconnects and resends from the first frame.
                writeFailed = true;
                mHandler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * Asks the cloud SDK for the camera volume; a successful reply is taken as proof that the
     * camera is online, so provisioning is done. Failed replies repeat every 3000 ms until the
     * counter runs out.
     */
    private void getCurrentVoice() {
        if (writeFailed) {
            return;
        }
        if (!ActivityUtils.isActivityAlive(ConnectBluetoothActivity.this)) {
            return;
        }
        // The counter goes 1, 4, … 88 over 30 polls. On the 31st call it stands at 91, so about 90
        // seconds of retries pass before the timeout button appears.
        if (ddnsStatusNumber > 90) {
            showToastBig("Distribution network timeout, please try again");
            connectStatus = 5;
            binding.pb.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.btnNext.setText("Retry");
        } else {
            ddnsStatusNumber += 3;
            // With no host the counter still rises, but no request is sent and no further poll is
            // scheduled.
            if (TextUtils.isEmpty(host)) {
                return;
            }
            ZtAppSdk.getInstance().getDeviceControlManager().getCameraVolume(host, deviceId, new IResultCallback() {
                @Override
                public void onSuccess() {
                    mHandler.sendEmptyMessage(8);
                }

                @Override
                public void onError(int code, String message) {
                    // Each error schedules the next poll through message 7, which calls this
                    // method again.
                    mHandler.sendEmptyMessageDelayed(7, 3000);
                }
            });
        }
    }

    @Override
    protected IBasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Removes queued and delayed messages such as polls and reconnects before the BLE link is
        // torn down, so none of them runs against this closed screen.
        mHandler.removeCallbacksAndMessages(null);
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 750f;
    }
}
