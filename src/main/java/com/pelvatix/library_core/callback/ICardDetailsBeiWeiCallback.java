/*
 * Hands back the whole GetCardInfoBeiweiRes response rather than an inner data object, or an error
 * code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;

/**
 * 查询4G卡信息回调
 */
public interface ICardDetailsBeiWeiCallback {
    void onSuccess(GetCardInfoBeiweiRes res);
    void onError(int errCode, String errorMsg);
}
