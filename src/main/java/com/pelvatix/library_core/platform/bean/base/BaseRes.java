/*
 * Holds one platform reply as three mutable fields filled through setters; subclasses fix T to
 * their own payload type, so callers get a typed payload from getData().
 */
package com.pelvatix.library_core.platform.bean.base;

/**
 * 平台接口统一返回：code为200表示成功，data为业务数据
 */
public class BaseRes <T> {
    private int code;
    private String message;
    /**
     * Null until setData runs; nothing in this class checks code before the payload is read.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseRes{" +
                "code=" + code +
                ", message=" + message +
                ", data=" + data +
                "}";
    }
}
