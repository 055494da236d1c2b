/*
 * Presenter for the main screen that asks the model for the latest app version. It shows a loading
 * state on the view, then passes the model's answer back only while the view is still attached.
 */
package com.rensatec.smartvision.overseas.main.presenters;

import com.pelvatix.library_core.callback.IUpdateCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.main.contracts.MainContract;

public class MainPresenter extends BasePresenter<MainContract.IMainView> implements MainContract.IMainPresenter {
    private static final String TAG = "MainPresenter";

    private MainContract.IMainModel mModel;

    public MainPresenter(MainContract.IMainModel model) {
        mModel = model;
    }

    @Override
    public void getLastedAppVersion(String version) {
        // The view must be attached here, because this call has no isViewAvailable guard.
        mView.getLastedAppVersionLoading();
        mModel.getLastedAppVersion(version, new IUpdateCallback() {
            @Override
            public void onSuccess(GetCurrentVersionRes.AppVersion appVersion) {
                if (isViewAvailable()) {
                    // A success carries the version object with placeholder code -1 and an empty
                    // message. A failure carries a null version, so the view should branch on the
                    // boolean first.
                    mView.getLastedAppVersionResult(true, appVersion, -1, "");

                    ZtLog.getInstance().e(TAG, "getLastedAppVersion onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAvailable()) {
                    mView.getLastedAppVersionResult(false, null, code, msg);

                    ZtLog.getInstance().e(TAG, "getLastedAppVersion onError --> code=" + code + ",error=" + msg);
                }
            }
        });
    }
}
