/*
 * Reboot result that does not extend BaseRes, so the result code and the reused
 * IpcTransmitForGetRes.Msg are its whole content.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;

/**
 * 重启设备返回：result 1成功 2唤醒中 3响应失败 其他离线
 */
public class RebootRes {
    /**
     * Primitive int, so a missing key reads as 0. By the class note, 0 falls into the "other"
     * group and reads as offline.
     */
    private int result;
    private IpcTransmitForGetRes.Msg msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public IpcTransmitForGetRes.Msg getMsg() {
        return msg;
    }

    public void setMsg(IpcTransmitForGetRes.Msg msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "RebootRes{" +
                "result=" + result +
                ", msg=" + msg +
                "}";
    }
}
