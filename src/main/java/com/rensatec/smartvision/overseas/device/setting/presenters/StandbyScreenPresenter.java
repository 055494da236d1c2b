/*
 * Runs the standby-screen settings view. It reads the camera's screen-saver option status, writes
 * a new status with a timeout in seconds and a background image id, and fetches the list of
 * background images. Each of the three requests first tells the view it is loading. It then hands
 * the work to the model with a callback that passes a success flag, data, error code and message
 * to the matching result method. Callbacks return early once the view is no longer available, and
 * on success the code is -1 with an empty message.
 */
package com.rensatec.smartvision.overseas.device.setting.presenters;

import com.pelvatix.library_core.callback.IDeviceScreenBackgroundCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.callback.IScrSaverOptStatusCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.ScrSaverOptStatusModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.device.setting.contracts.StandbyScreenContract;

public class StandbyScreenPresenter extends BasePresenter<StandbyScreenContract.IStandbyScreenView>
        implements StandbyScreenContract.IStandbyScreenPresenter {

    private static final String TAG = StandbyScreenPresenter.class.getSimpleName();
    /**
     * Set once by the constructor, and every request in this presenter goes through it.
     */
    private StandbyScreenContract.IStandbyScreenModel mModel;

    public StandbyScreenPresenter(StandbyScreenContract.IStandbyScreenModel model) {
        this.mModel = model;
    }

    @Override
    public void getScrSaverOptStatus(String cameraId) {
        mView.getScrSaverOptStatusLoading();
        mModel.getScrSaverOptStatus(cameraId, new IScrSaverOptStatusCallback() {
            @Override
            public void onSuccess(ScrSaverOptStatusModel scrSaverOptStatusModel) {
                if (!isViewAvailable()) {
                    return;
                }
                // A success callback is not enough on its own. A null model or null option data is
                // reported as a failure with code -1 and a fixed message, so the view gets
                // non-null data whenever the flag is true.
                if (scrSaverOptStatusModel != null && scrSaverOptStatusModel.getScrSaverOptData() != null) {
                    mView.getScrSaverOptStatusResult(true, scrSaverOptStatusModel.getScrSaverOptData(), -1, "");
                    ZtLog.getInstance().e(TAG, " getScrSaverOptStatus onSuccess --> status=" + scrSaverOptStatusModel.getScrSaverOptData());
                } else {
                    mView.getScrSaverOptStatusResult(false, null, -1, "未请求到上报数据");
                    ZtLog.getInstance().e(TAG, " getScrSaverOptStatus onError --> code=-1,error=未请求到上报数据");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (!isViewAvailable()) {
                    return;
                }
                mView.getScrSaverOptStatusResult(false, null, code, error);
                ZtLog.getInstance().e(TAG, " getScrSaverOptStatus onError --> code=" + code + ",error=" + error);
            }
        });
    }

    @Override
    public void setCameraScrSaverOpt(String uid, String cameraId, int scrSaverOptStatus, int seconds, int imgBcId) {
        mView.setCameraScrSaverOptLoading();
        // The uid, camera id, status, seconds and image id are passed to the model unchanged, with
        // no range checks in this class.
        mModel.setCameraScrSaverOpt(uid, cameraId, scrSaverOptStatus, seconds, imgBcId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (!isViewAvailable()) {
                    return;
                }
                mView.setCameraScrSaverOptResult(true, -1, "");
                // This request is logged under the label setCameraOffScreenCd, so search the logs
                // for that text rather than the method name.
                ZtLog.getInstance().e(TAG, "setCameraOffScreenCd onSuccess --> ");
            }

            @Override
            public void onError(int code, String error) {
                if (!isViewAvailable()) {
                    return;
                }
                mView.setCameraScrSaverOptResult(false, code, error);
                ZtLog.getInstance().e(TAG, "setCameraOffScreenCd onError --> code=" + code + ",error=" + error);
            }
        });
    }

    @Override
    public void getBcImageList() {
        mView.getBcImageListLoading();
        mModel.getBcImageList(new IDeviceScreenBackgroundCallback() {
            @Override
            public void onSuccess(GetDeviceScreenBackgroundRes.DeviceScreenImageList deviceScreenImageList) {
                if (!isViewAvailable()) {
                    return;
                }
                // On success the view receives getList() of the returned object as it is, together
                // with -1 and an empty message.
                mView.getBcImageListResult(true, deviceScreenImageList.getList(), -1, "");
                ZtLog.getInstance().e(TAG, "getBcImageList onSuccess --> " + deviceScreenImageList.getList());
            }

            @Override
            public void onError(int code, String error) {
                if (!isViewAvailable()) {
                    return;
                }
                // On failure the list passed is null, so the view must check the flag before it
                // uses the list.
                mView.getBcImageListResult(false, null, code, error);
                ZtLog.getInstance().e(TAG, "getBcImageList onError --> code=" + code + ",error=" + error);
            }
        });
    }
}
