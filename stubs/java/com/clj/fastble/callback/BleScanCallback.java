// Stand-in for FastBle's BleScanCallback (com.clj.fastble), which no registry here serves.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /**
     * Every advertisement heard that passes the scan rule.
     */
    public void onLeScan(BleDevice bleDevice) {
    }

    /**
     * Each device the first time it is heard.
     */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
