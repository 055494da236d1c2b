// Stand-in for FastBle's BleException (com.clj.fastble), which no registry here serves.
package com.clj.fastble.exception;

public class BleException extends Exception {
    private final int code;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + getMessage() + "'}";
    }
}
