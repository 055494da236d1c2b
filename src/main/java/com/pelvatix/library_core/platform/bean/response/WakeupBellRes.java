/*
 * Doorbell wake-up result that is read directly, not wrapped in BaseRes.
 */
package com.pelvatix.library_core.platform.bean.response;

/**
 * 唤醒门铃返回：result为1表示成功
 */
public class WakeupBellRes {
    /**
     * Primitive int, so a missing key reads as 0, meaning not successful.
     */
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "WakeupBellRes{" +
                "result=" + result +
                "}";
    }
}
