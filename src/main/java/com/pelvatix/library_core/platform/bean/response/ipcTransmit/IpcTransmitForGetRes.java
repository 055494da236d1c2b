/*
 * Models the reply to a transparent-transmission request: an outer int result, then a Msg with a
 * code, a message and a Data. Data carries only queryrec_bymonth, a list of Integers. A reader
 * walks result, then msg.code, then msg.data, checking each level, because msg, data and the list
 * are all null until set.
 */
package com.pelvatix.library_core.platform.bean.response.ipcTransmit;

import java.util.ArrayList;

/**
 * 设备透传(transdata)返回：result 1设备已应答(msg.code 0成功) 2唤醒中 3响应失败 其他离线
 */
public class IpcTransmitForGetRes {
    /**
     * result defaults to 0 when missing, which falls into the catch-all case of the class comment
     * rather than any named one.
     */
    private int result;
    private Msg msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "IpcTransmitForGetRes{" +
                "result=" + result +
                ", msg=" + msg +
                "}";
    }

    public static class Msg {
        private int code;
        private String message;
        private Data data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "Msg{" +
                    "code=" + code +
                    ", message=" + message +
                    ", data=" + data +
                    "}";
        }
    }

    public static class Data {
        /**
         * Held as a bare list of Integers whose meaning this class does not decode; the underscore
         * name must match the key it is filled from.
         */
        private ArrayList<Integer> queryrec_bymonth;

        public ArrayList<Integer> getQueryrec_bymonth() {
            return queryrec_bymonth;
        }

        public void setQueryrec_bymonth(ArrayList<Integer> queryrec_bymonth) {
            this.queryrec_bymonth = queryrec_bymonth;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "queryrec_bymonth=" + queryrec_bymonth +
                    "}";
        }
    }
}
