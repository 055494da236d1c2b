/*
 * Defines string error codes for ad loading and display, and turns a code into an AdError, filling
 * in a fixed English message when the caller gives none. Going by their messages, the 1xxxx codes
 * cover setup, loading, bidding and request failures, 2xxxx cover readiness and display, and 9xxxx
 * cover service status and the network. fromCode defers to build with an empty message, so both
 * paths share the same message table.
 */
package com.belrenor.errors;

import android.text.TextUtils;

public class ErrorCodes {
    public static final String CODE_PARAM_ERROR = "10001";
    public static final String CODE_SDK_NOT_INITIALIZED = "10002";
    public static final String CODE_APP_ID_EMPTY = "10003";          //`AppId` or `AppKey` is empty.
    public static final String CODE_SLOT_LOADING = "10004";
    public static final String CODE_SLOT_LOADING_TIMEOUT = "10005";
    public static final String CODE_STRATEGY_LOAD_FAILED = "10006";
    public static final String CODE_BID_TIMEOUT = "10007";
    public static final String CODE_BID_FAILED = "10008";
    public static final String CODE_MEDIATION_FAILED = "10009";
    public static final String CODE_AD_REQUEST_FAILED = "10010";

    public static final String CODE_AD_NOT_READY = "20001";
    public static final String CODE_AD_SHOW_FAILED = "20002";

    /**
     * Has no message of its own in the table: build gives it the same "Unknown error." text as any
     * unlisted code.
     */
    public static final String CODE_RESERVED_30001 = "30001";

    public static final String CODE_SERVICE_STATUS_ERROR = "90001";

    public static final String CODE_NETWORK_ISSUE = "90002";

    /**
     * Same as build(code, "") so the message always comes from the table below.
     */
    public static AdError fromCode(String code) {
        return build(code, "");
    }

    /**
     * A non-empty errMsg is kept as is and the code is not checked; only a null or empty errMsg
     * triggers the lookup. For example build("20001", null) gives AdError("20001", "Ad is loaded
     * but not ready."), while build("12345", "") gives "Unknown error.".
     */
    public static AdError build(String code, String errMsg) {
        String finalErrMsg = errMsg;
        if (TextUtils.isEmpty(finalErrMsg)) {
            // A switch on a String compares with equals, so a null code throws
            // NullPointerException here, but only when errMsg is empty.
            switch (code) {
                case CODE_PARAM_ERROR:
                    finalErrMsg = "Parameter error.";
                    break;
                case CODE_SDK_NOT_INITIALIZED:
                    finalErrMsg = "SDK is not initialized.";
                    break;
                case CODE_APP_ID_EMPTY:
                    finalErrMsg = "AppId or AppKey is empty.";
                    break;
                case CODE_SLOT_LOADING:
                    finalErrMsg = "Ad slot is loading, please wait.";
                    break;
                case CODE_SLOT_LOADING_TIMEOUT:
                    finalErrMsg = "Ad slot loading timeout.";
                    break;
                case CODE_STRATEGY_LOAD_FAILED:
                    finalErrMsg = "Ad slot strategy loading failed.";
                    break;
                case CODE_BID_TIMEOUT:
                    finalErrMsg = "Bid request timeout.";
                    break;
                case CODE_BID_FAILED:
                    finalErrMsg = "Bid request failed.";
                    break;
                case CODE_MEDIATION_FAILED:
                    finalErrMsg = "Mediation SDK request failed.";
                    break;
                case CODE_AD_REQUEST_FAILED:
                    finalErrMsg = "Ad request failed.";
                    break;
                case CODE_AD_NOT_READY:
                    finalErrMsg = "Ad is loaded but not ready.";
                    break;
                case CODE_AD_SHOW_FAILED:
                    finalErrMsg = "Failed to display ad.";
                    break;
                case CODE_RESERVED_30001:
                    finalErrMsg = "Unknown error.";
                    break;
                case CODE_SERVICE_STATUS_ERROR:
                    finalErrMsg = "Service status error.";
                    break;
                case CODE_NETWORK_ISSUE:
                    finalErrMsg = "Possible network issue on device. Please check your network.";
                    break;
                default:
                    finalErrMsg = "Unknown error.";
                    break;
            }
        }

        return new AdError(code, finalErrMsg);
    }
}
