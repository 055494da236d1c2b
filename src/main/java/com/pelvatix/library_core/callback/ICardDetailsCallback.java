/*
 * Hands back only the GetCardInfoRes.DataDTO part of the card response, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;

/**
 * 查询4G卡信息回调
 */
public interface ICardDetailsCallback {
    void onSuccess(GetCardInfoRes.DataDTO dataDTO);
    void onError(int errCode, String errorMsg);
}
