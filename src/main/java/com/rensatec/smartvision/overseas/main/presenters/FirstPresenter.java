/*
 * Presenter for the first screen: each public method puts the view into a loading state, hands the
 * request to the model, and relays the model's callback back to the view. Results are delivered
 * only while the view is still attached; otherwise they are dropped, along with their log line.
 * Device lists, wake-up requests, wake-up result polls and SD card status follow this pattern.
 * Saving camera capabilities is passed straight to the model with no view feedback.
 */
package com.rensatec.smartvision.overseas.main.presenters;

import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.syrano.library_play_sd_cloud_call_message.base.BasePresenter;
import com.rensatec.smartvision.overseas.main.contracts.FirstContract;

import java.util.ArrayList;

public class FirstPresenter  extends BasePresenter<FirstContract.IFirstView> implements FirstContract.IFirstPresenter {
    private static final String TAG = "FirstPresenter";

    /**
     * Supplied once through the constructor and used for every request; the presenter holds no
     * other state.
     */
    private FirstContract.IFirstModel mModel;

    public FirstPresenter(FirstContract.IFirstModel model) {
        mModel = model;
    }

    @Override
    public void getDeviceList(String orderField, int orderType, int pageSize) {
        // The loading call uses mView without the isViewAvailable check the callbacks use, so a
        // view must already be attached when this is called.
        mView.deviceLoading();
        mModel.getDeviceList(orderField, orderType, pageSize, new FirstContract.IDeviceListWithWifiStatusCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel) {
                if (isViewAvailable()) {
                    // A null record list and an empty one both take the empty branch; only a list
                    // with at least one record is passed on as a success.
                    if (deviceListModel.getRecords() != null && deviceListModel.getRecords().size() > 0) {
                        mView.getDeviceListSuccess(deviceListModel);
                    } else {
                        mView.getDeviceListSuccessEmpty();
                    }

                    ZtLog.getInstance().e(TAG, "getDeviceList onSuccess --> " + deviceListModel.getRecords());
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getDeviceListFailure(code, error);

                    ZtLog.getInstance().e(TAG, "getDeviceList onError --> code=" + code + ",error=" + error);
                }
            }

            // Status updates for single cameras arrive on the same callback as the list result and
            // go to the view one camera at a time.
            @Override
            public void onStatusChange(GetDeviceListRes.CameraModel cameraModel) {
                if (isViewAvailable()) {
                    mView.onStatusChange(cameraModel);

                    ZtLog.getInstance().e(TAG, "getDeviceList onStatusChange --> " + cameraModel);
                }
            }
        });
    }

    @Override
    public void wakeupBell(String did, String channelId) {
        mView.wakeupBellLoading();
        mModel.wakeupBell(did, channelId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (isViewAvailable()) {
                    // On success the code slot is -1 and the message is empty; the view reads the
                    // boolean, not these placeholders.
                    mView.wakeupBellResult(true,-1,"");

                    ZtLog.getInstance().e(TAG, "wakeupBell onSuccess --> ");
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.wakeupBellResult(false, code, error);

                    ZtLog.getInstance().e(TAG, "wakeupBell onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void getWakeupResult(String did, String serialNumber, int position) {
        // The position is captured by the callback and passed back unchanged with either outcome,
        // so the view can tell which item the answer belongs to. For example, polling the item at
        // position 3 reports back with position 3.
        mView.getWakeupResultLoading(position);
        mModel.getWakeupResult(did, serialNumber, new IIntCallback() {
            @Override
            public void onSuccess(int value) {
                if (isViewAvailable()) {
                    // On failure the value slot is -1 in its place.
                    mView.getWakeupResultResult(true, value, position, -1, "");

                    ZtLog.getInstance().e(TAG, "getWakeupResult onSuccess --> value = " + value);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    mView.getWakeupResultResult(false, -1, position, code, error);

                    ZtLog.getInstance().e(TAG, "getWakeupResult onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void getCameraSdStatusAndSdStorageMode(String did) {
        mView.getCameraSdStatusAndSdStorageModeLoading();
        mModel.getCameraSdStatusAndSdStorageMode(did, new ICameraSDStatusAndSdStorageModelCallback() {
            @Override
            public void onSuccess(CameraSDStatusAndSdStorageModel cameraSDStatusAndSdStorageModel) {
                if (isViewAvailable()) {
                    mView.getCameraSdStatusAndSdStorageModeResult(true, cameraSDStatusAndSdStorageModel, -1, "");

                    ZtLog.getInstance().e(TAG, "getCameraSdStatusAndSdStorageMode onSuccess --> cameraSDStatusAndSdStorageModel=" + cameraSDStatusAndSdStorageModel);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewAvailable()) {
                    // On failure the model argument is null, so the view must check the boolean
                    // before reading it.
                    mView.getCameraSdStatusAndSdStorageModeResult(false, null, code, error);

                    ZtLog.getInstance().e(TAG, "getCameraSdStatusAndSdStorageMode onError --> code=" + code + ",error=" + error);
                }
            }
        });
    }

    @Override
    public void saveCapabilityCapToDatabase(ArrayList<GetDeviceListRes.CameraModel> cameraModelList) {
        // Runs only in the model: no loading state is shown and no result comes back to the view.
        mModel.saveCapabilityCapToDatabase(cameraModelList);
    }
}
