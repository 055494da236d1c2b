package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.FeedBackListRes;

/**
 * 获取用户反馈列表接口回调
 */
public interface IFeedBackListCallback {
    /**
     * 请求成功
     */
    void onSuccess(FeedBackListRes.FeedBackListModel feedBackListModels);

    /**
     * 接口调用失败
     */
    void onError(int errCode, String errorMsg);
}
