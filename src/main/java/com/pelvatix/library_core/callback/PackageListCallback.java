/*
 * Hands back the available cloud packages as an ArrayList of GetPackageListRes.PackageModel, or an
 * int error code and message.
 */
package com.pelvatix.library_core.callback;

import com.pelvatix.library_core.platform.bean.response.cloud.GetPackageListRes;
import java.util.ArrayList;

/**
 * 获取云套餐列表回调
 */
public interface PackageListCallback {
    void onSuccess(ArrayList<GetPackageListRes.PackageModel> list);
    void onError(int errCode, String errorMsg);
}
