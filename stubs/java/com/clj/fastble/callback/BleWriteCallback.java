// Stand-in for FastBle's BleWriteCallback (com.clj.fastble), which no registry here serves.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /**
     * One packet of the data was written: current of total, and its bytes.
     */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
