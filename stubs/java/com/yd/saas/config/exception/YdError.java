// Stand-in for the YD SaaS ad SDK (ad services are not rebuilt): an ad error with the SDK's code, the network's own code and a message.
package com.yd.saas.config.exception;

public class YdError {
    private final int code;
    private final int innerCode;
    private final String msg;

    public YdError(int code, String msg) {
        this(code, 0, msg);
    }

    private YdError(int code, int innerCode, String msg) {
        this.code = code;
        this.innerCode = innerCode;
        this.msg = msg;
    }

    public static YdError create(int code, String msg) {
        return new YdError(code, msg);
    }

    public static YdError create(int code, int innerCode, String msg) {
        return new YdError(code, innerCode, msg);
    }

    @Override
    public String toString() {
        return "YdError{code=" + code + ", innerCode=" + innerCode + ", msg='" + msg + "'}";
    }
}
