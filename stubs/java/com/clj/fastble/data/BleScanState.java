// Stand-in for FastBle's BleScanState (com.clj.fastble), which no registry here serves.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
