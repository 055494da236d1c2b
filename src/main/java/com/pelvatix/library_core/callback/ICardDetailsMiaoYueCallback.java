/*
 * Hands back the whole GetCardInfoMiaoYueRes response for the card query, or an error code and
 * message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.GetCardInfoMiaoYueRes;

/**
 * 查询4G卡信息回调
 */
public interface ICardDetailsMiaoYueCallback {
    void onSuccess(GetCardInfoMiaoYueRes res);
    void onError(int errCode, String errorMsg);
}
