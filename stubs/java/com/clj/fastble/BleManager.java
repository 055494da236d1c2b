// Stand-in for FastBle's BleManager (com.clj.fastble), which no registry here serves. It works on the
// platform's Bluetooth LE API: scans with BluetoothLeScanner under the scan rule, connects with
// connectGatt and discovers services, and writes data to a characteristic in packets of
// setSplitWriteNum bytes, one after the other. Callbacks arrive on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "BleManager";
    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback platformScanCallback;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private boolean log;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /**
     * Kept for the library's interface; a failed connection is reported, not retried.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        if (scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        scanCallback = callback;
        scanResults.clear();
        platformScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), record, result.getTimestampNanos());
                handler.post(() -> onFound(device));
            }

            @Override
            public void onScanFailed(int errorCode) {
                handler.post(() -> finishScan());
            }
        };
        try {
            scanner.startScan(platformScanCallback);
        } catch (SecurityException e) {
            scanCallback = null;
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        callback.onScanStarted(true);
        if (scanRule.getScanTimeOut() > 0) {
            handler.postDelayed(this::cancelScan, scanRule.getScanTimeOut());
        }
    }

    private void onFound(BleDevice device) {
        if (scanCallback == null || !matchesRule(device)) {
            return;
        }
        scanCallback.onLeScan(device);
        for (BleDevice known : scanResults) {
            if (known.getKey().equals(device.getKey())) {
                return;
            }
        }
        scanResults.add(device);
        scanCallback.onScanning(device);
    }

    private boolean matchesRule(BleDevice device) {
        String mac = scanRule.getDeviceMac();
        if (mac != null && !mac.isEmpty() && !mac.equalsIgnoreCase(device.getMac())) {
            return false;
        }
        String[] names = scanRule.getDeviceNames();
        if (names != null && names.length > 0) {
            String name = device.getName();
            boolean hit = false;
            for (String n : names) {
                if (n != null && name != null && (scanRule.isFuzzy() ? name.contains(n) : name.equals(n))) {
                    hit = true;
                }
            }
            if (!hit) {
                return false;
            }
        }
        UUID[] uuids = scanRule.getServiceUuids();
        // The service filter is checked against the device's cached UUIDs
        // (BluetoothDevice.getUuids), not the advertised ones that FastBle hands to the platform
        // scan, and a device with no cached UUIDs passes.
        if (uuids != null && uuids.length > 0 && device.getDevice() != null && device.getDevice().getUuids() != null) {
            return Arrays.stream(device.getDevice().getUuids()).anyMatch(p -> Arrays.asList(uuids).contains(p.getUuid()));
        }
        return true;
    }

    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        try {
            if (adapter != null && adapter.getBluetoothLeScanner() != null) {
                adapter.getBluetoothLeScanner().stopScan(platformScanCallback);
            }
        } catch (SecurityException | IllegalStateException e) {
            Log.w(TAG, "stopScan: " + e);
        }
        finishScan();
    }

    private void finishScan() {
        handler.removeCallbacksAndMessages(null);
        scanState = BleScanState.STATE_IDLE;
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(scanResults));
        }
    }

    public boolean isConnected(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getKey());
        return c != null && c.connected;
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        if (device == null || device.getDevice() == null || context == null) {
            // Codes 100 to 105 name this stub's own cases. In FastBle's BleException, 100 is
            // timeout, 101 GATT and 102 other errors, so a caller comparing codes gets different
            // meanings, for example 104 for a connect timeout.
            callback.onConnectFail(device, new BleException(100, "Not a usable device"));
            return null;
        }
        Connection connection = new Connection(device, callback);
        connections.put(device.getKey(), connection);
        callback.onStartConnect();
        try {
            connection.gatt = device.getDevice().connectGatt(context, scanRule.isAutoConnect(), connection, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            connections.remove(device.getKey());
            callback.onConnectFail(device, new BleException(101, "No Bluetooth permission"));
            return null;
        }
        handler.postDelayed(connection.timeout, connectOverTime);
        return connection.gatt;
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        Connection c = device == null ? null : connections.get(device.getKey());
        if (c == null || !c.connected || c.gatt == null) {
            callback.onWriteFailure(new BleException(102, "Device not connected"));
            return;
        }
        BluetoothGattService service = serviceUuid == null ? null : c.gatt.getService(UUID.fromString(serviceUuid));
        BluetoothGattCharacteristic characteristic = service == null || characteristicUuid == null ? null
                : service.getCharacteristic(UUID.fromString(characteristicUuid));
        // Only a missing characteristic or null data fails here. The characteristic's write
        // properties are not checked, whereas FastBle rejects one that supports neither write nor
        // write-without-response.
        if (characteristic == null || data == null) {
            callback.onWriteFailure(new BleException(103, "This characteristic not supports write"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        for (int i = 0; i < data.length; i += splitWriteNum) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + splitWriteNum)));
        }
        if (packets.isEmpty()) {
            packets.add(new byte[0]);
        }
        c.startWrite(characteristic, packets, callback);
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) {
            c.close(true);
        }
        connections.clear();
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    private void log(String msg) {
        if (log) {
            Log.d(TAG, msg);
        }
    }

    /**
     * One device's GATT link, driving the user's callback on the main thread.
     */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean closed;
        private List<byte[]> packets;
        private int packetIndex;
        private BluetoothGattCharacteristic writeCharacteristic;
        private BleWriteCallback writeCallback;
        final Runnable timeout;
        private final Runnable writeTimeout = () -> failWrite("Write timeout");

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
            this.timeout = () -> {
                if (!connected && !closed) {
                    close(false);
                    connections.remove(deviceKey());
                    callback.onConnectFail(device, new BleException(104, "Connect timeout"));
                }
            };
        }

        String deviceKey() {
            return device.getKey();
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                callback.onConnectionStateChange(g, status, newState);
                log("state " + newState + " status " + status);
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        g.discoverServices();
                    } catch (SecurityException e) {
                        close(false);
                        callback.onConnectFail(device, new BleException(101, "No Bluetooth permission"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    handler.removeCallbacks(timeout);
                    boolean wasConnected = connected;
                    connected = false;
                    connections.remove(deviceKey());
                    closeGatt();
                    if (closed) {
                        return;
                    }
                    closed = true;
                    if (wasConnected) {
                        callback.onDisConnected(false, device, g, status);
                    } else {
                        callback.onConnectFail(device, new BleException(status, "Gatt connect fail, status " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                callback.onServicesDiscovered(g, status);
                handler.removeCallbacks(timeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(device, g, status);
                } else {
                    close(false);
                    connections.remove(deviceKey());
                    callback.onConnectFail(device, new BleException(status, "Discover services fail"));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                if (writeCallback == null) {
                    return;
                }
                handler.removeCallbacks(writeTimeout);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failWrite("Gatt write fail, status " + status);
                    return;
                }
                byte[] just = packets.get(packetIndex);
                packetIndex++;
                BleWriteCallback cb = writeCallback;
                int total = packets.size();
                if (packetIndex >= total) {
                    writeCallback = null;
                } else {
                    writeNext();
                }
                cb.onWriteSuccess(packetIndex, total, just);
            });
        }

        @SuppressWarnings("deprecation")
        void startWrite(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            this.writeCharacteristic = characteristic;
            this.packets = packets;
            this.packetIndex = 0;
            this.writeCallback = callback;
            writeNext();
        }

        @SuppressWarnings("deprecation")
        private void writeNext() {
            try {
                writeCharacteristic.setValue(packets.get(packetIndex));
                if (!gatt.writeCharacteristic(writeCharacteristic)) {
                    failWrite("Gatt writeCharacteristic fail");
                    return;
                }
            } catch (SecurityException e) {
                failWrite("No Bluetooth permission");
                return;
            }
            handler.postDelayed(writeTimeout, operateTimeout);
        }

        private void failWrite(String description) {
            BleWriteCallback cb = writeCallback;
            writeCallback = null;
            if (cb != null) {
                cb.onWriteFailure(new BleException(105, description));
            }
        }

        void close(boolean active) {
            handler.removeCallbacks(timeout);
            handler.removeCallbacks(writeTimeout);
            boolean wasConnected = connected;
            connected = false;
            BluetoothGatt g = gatt;
            if (g != null) {
                try {
                    g.disconnect();
                } catch (SecurityException ignored) {
                }
            }
            closeGatt();
            if (!closed) {
                closed = true;
                if (active && wasConnected) {
                    callback.onDisConnected(true, device, g, 0);
                }
            }
        }

        private void closeGatt() {
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (SecurityException ignored) {
                }
                gatt = null;
            }
        }
    }
}
