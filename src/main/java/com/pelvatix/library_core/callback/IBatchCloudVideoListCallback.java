/*
 * Delivers the cloud recording list as a BatchServerRecordModel, the same type
 * ICloudVideoListCallback carries, or an error code.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.BatchServerRecordModel;

/**
 * 获取云录像列表回调
 */
public interface IBatchCloudVideoListCallback {
    void onSuccess(BatchServerRecordModel batchServerRecordModel);
    void onError(int errCode, String errorMsg);
}
