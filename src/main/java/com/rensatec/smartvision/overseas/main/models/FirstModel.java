/*
 * Loads the user's device list through the SDK and adds data to each camera before reporting it.
 * For some 4G cameras it checks whether the card's data package has expired. Each camera gets a
 * capability set, taken from the LitePal Capability table when the stored key still matches, or
 * fetched from the SDK otherwise. The camera is then preloaded and, if a saved flag says so,
 * woken. A shared countdown of unfinished cameras decides when the final success or error is sent,
 * while expiry changes arrive on their own through onStatusChange. saveCapabilityCapToDatabase
 * writes capability sets back to that table so later loads can skip the fetch, and the other
 * methods pass straight through to the SDK device control manager.
 */
package com.rensatec.smartvision.overseas.main.models;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.ICardDetailsMiaoYueCallback;
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IIntCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoMiaoYueRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.Capability;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseModel;
import com.google.gson.Gson;
import com.rensatec.smartvision.overseas.main.contracts.FirstContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.litepal.LitePal;

public class FirstModel extends BaseModel implements FirstContract.IFirstModel {
    private static final String TAG = "FirstModel";

    /**
     * Ends in onSuccess or onError once every camera has been handled. A null or empty record list
     * skips all the added work and returns the model unchanged. A failed list request forwards the
     * SDK's code and message as they are.
     */
    @Override
    public void getDeviceList(String userId, int pageNum, int pageSize, FirstContract.IDeviceListWithWifiStatusCallback iDeviceListCallback) {
        //设备列表
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceList(userId, pageNum, pageSize, new IDeviceListCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.DeviceListModel deviceListModel) {
                if (deviceListModel.getRecords() != null && deviceListModel.getRecords().size() > 0) {
                    // Counts the cameras still to finish. Each camera decrements it once, on the
                    // cached path, on the fetch success or on the fetch failure, and whichever
                    // decrement reaches zero sends the result. Example: with three cameras, two
                    // cached and one fetched, the loop takes it 3→2→1 and the fetch callback later
                    // takes it to 0 and reports.
                    AtomicInteger atomicDeviceListSize = new AtomicInteger(deviceListModel.getRecords().size());
                    // The emitted string is ignored: the single onNext only moves the database
                    // read and the camera loop onto an io thread.
                    Observable.just("123")
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(String s) {
                                    ZtLog.getInstance().e(TAG, "getDeviceList LitePal.findAll before");
                                    List<Capability> capabilityList = LitePal.findAll(Capability.class);
                                    ZtLog.getInstance().e(TAG, "getDeviceList LitePal.findAll after");
                                    if (capabilityList == null) {
                                        capabilityList = new ArrayList<>();
                                    }
                                    // A one-element array lets the anonymous capability callbacks
                                    // set the flag. Once any camera's fetch has failed, the final
                                    // report is an error even if the cameras after it succeed.
                                    boolean[] getOnLineDeviceCapacityError = {false};
                                    // Any exception thrown while walking the cameras is logged and
                                    // reported as onError, with the exception's message added to
                                    // the text.
                                    try {
                                    for (GetDeviceListRes.CameraModel cameraModel : deviceListModel.getRecords()) {
                                        // Only cameras of type 1 whose card org is "12" get the
                                        // card lookup. It runs alongside the capability work and
                                        // does not count toward the countdown.
                                        if (cameraModel.getCameraType() == 1) {
                                            if (cameraModel.getCardOrg() != null && !cameraModel.getCardOrg().isEmpty() && "12".equals(cameraModel.getCardOrg())) {
                                                ZtAppSdk.getInstance().getDeviceManagerManager().get4gCardInfoForMiaoYue(cameraModel.getIccid(), new ICardDetailsMiaoYueCallback() {
                                                    @Override
                                                    public void onSuccess(GetCardInfoMiaoYueRes res) {
                                                        ZtLog.getInstance().e(TAG, "get4gCardInfoForMiaoyue --> " + res);
                                                        // Parsing happens only when the status code is 0,
                                                        // card info exists and the expiration date is
                                                        // non-empty and does not end in "null". The date is
                                                        // read with TimeUtils' default pattern.
                                                        if (iDeviceListCallback != null && res.getStatusCode() == 0 && res.getCardInfo() != null && res.getCardInfo().getPackageExpirationDate() != null && !res.getCardInfo().getPackageExpirationDate().isEmpty() && !res.getCardInfo().getPackageExpirationDate().endsWith("null")) {
                                                            // A date at or before the current time counts as
                                                            // expired. The camera then gets flow-expiry value 2
                                                            // and is sent through onStatusChange, which may
                                                            // arrive before or after the final list result.
                                                            long expireTime = TimeUtils.date2Millis(TimeUtils.string2Date(res.getCardInfo().getPackageExpirationDate()));
                                                            //已到期
                                                            if (System.currentTimeMillis() - expireTime >= 0) {
                                                                cameraModel.setFlowExpires(2);
                                                                iDeviceListCallback.onStatusChange(cameraModel);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(int code, String error) {
                                                        ZtLog.getInstance().e(TAG, "get4gCardInfoForMiaoyue --> code = " + code + ",error = " + error);
                                                    }
                                                });
                                            }
                                        }
                                        // A null key becomes "firstInit", so the comparison below
                                        // and the later save always have a string. Such a camera
                                        // matches a stored row only if that row's key is
                                        // "firstInit172".
                                        if (cameraModel.getCapabilityKey() == null) {
                                            cameraModel.setCapabilityKey("firstInit");
                                        }
                                        Capability capability = null;
                                        // Linear search for the first stored row with this uid;
                                        // rows with a null uid are skipped.
                                        for (int i = 0; i < capabilityList.size(); i++) {
                                            if (capabilityList.get(i).getUid() != null && capabilityList.get(i).getUid().equals(cameraModel.getUid())) {
                                                capability = capabilityList.get(i);
                                                break;
                                            }
                                        }
                                        // The stored key is the camera key with "172" appended. A
                                        // camera with key "k1" reuses its row only when the row
                                        // holds "k1172"; a missing row, an empty stored key or any
                                        // other key leads to a fresh fetch.
                                        if (capability != null && capability.getCapabilityKey() != null && !capability.getCapabilityKey().isEmpty() && capability.getCapabilityKey().equals(cameraModel.getCapabilityKey().concat(String.valueOf(172)))) {
                                            ZtLog.getInstance().e(TAG, "能力集没有变化,直接取数据库能力集字符串转化");
                                            // Rebuilds the capability set from the stored JSON
                                            // with Gson instead of asking the SDK.
                                            cameraModel.setDeviceCapabilitySet(new Gson().fromJson(capability.getCapabilityJson(), DeviceCapabilitySet.class));
                                            ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + cameraModel.getUid());
                                            // Preloading uses the camera model that now holds its
                                            // capability set; messages from it are only logged.
                                            ZtAppSdk.getInstance().getDeviceControlManager().preLoadIpcCamera(cameraModel.getUid(), cameraModel, message -> ZtLog.getInstance().e(TAG, "preLoadIpcCamera onMessage-->" + message.toString()));
                                            //是否自动低功耗唤醒
                                            if (SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_automatic_wake_up"))) {
                                                // The wake-up flag is read from SPUtils under the
                                                // uid followed by "sp_key_automatic_wake_up", for
                                                // example "abcsp_key_automatic_wake_up", and is
                                                // false when unset. The wake result is only logged
                                                // and does not hold back the countdown.
                                                ZtAppSdk.getInstance().getDeviceControlManager().wakeupBell(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        ZtLog.getInstance().e(TAG, "低功耗唤醒 uid=" + cameraModel.getUid() + ",唤醒成功");
                                                    }

                                                    @Override
                                                    public void onError(int code, String error) {
                                                        ZtLog.getInstance().e(TAG, "低功耗唤醒 uid=" + cameraModel.getUid() + ",唤醒失败,code=" + code + ",error=" + error);
                                                    }
                                                });
                                            }
                                            // Reaching zero here means this camera finished last.
                                            // The error flag may still be set by an earlier failed
                                            // fetch.
                                            if (atomicDeviceListSize.decrementAndGet() == 0) {
                                                if (iDeviceListCallback != null) {
                                                    if (getOnLineDeviceCapacityError[0]) {
                                                        iDeviceListCallback.onError(-1, "获取设备列表 --> 设备能力集获取失败");
                                                    } else {
                                                        iDeviceListCallback.onSuccess(deviceListModel);
                                                    }
                                                }
                                            }
                                        } else {
                                            ZtLog.getInstance().e(TAG, "首次或能力集有变化");
                                            // The fetch is asynchronous, so the loop moves on at
                                            // once and this camera's decrement happens later in a
                                            // callback.
                                            ZtAppSdk.getInstance().getDeviceManagerManager().getCapabilitySet(cameraModel.getUid(), new IDeviceCapabilityCallback() {
                                                @Override
                                                public void onSuccess(DeviceCapabilitySet deviceCapabilitySet) {
                                                    // Follows the same steps as the cached path
                                                    // (preload, optional wake-up, decrement), but with
                                                    // the freshly fetched set.
                                                    cameraModel.setDeviceCapabilitySet(deviceCapabilitySet);
                                                    ZtLog.getInstance().e(TAG, "preLoadIpcCamera -->" + cameraModel.getUid());

                                                    ZtAppSdk.getInstance().getDeviceControlManager().preLoadIpcCamera(cameraModel.getUid(), cameraModel, message -> ZtLog.getInstance().e(TAG, "preLoadIpcCamera onMessage-->" + message.toString()));
                                                    //是否自动低功耗唤醒
                                                    if (SPUtils.getInstance().getBoolean(cameraModel.getUid().concat("sp_key_automatic_wake_up"))) {
                                                        ZtAppSdk.getInstance().getDeviceControlManager().wakeupBell(cameraModel.getDdnsHost(), cameraModel.getUid(), new IResultCallback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                ZtLog.getInstance().e(TAG, "低功耗唤醒 uid=" + cameraModel.getUid() + ",唤醒成功");
                                                            }

                                                            @Override
                                                            public void onError(int code, String error) {
                                                                ZtLog.getInstance().e(TAG, "低功耗唤醒 uid=" + cameraModel.getUid() + ",唤醒失败,code=" + code + ",error=" + error);
                                                            }
                                                        });
                                                    }
                                                    if (atomicDeviceListSize.decrementAndGet() == 0) {
                                                        if (iDeviceListCallback != null) {
                                                            if (getOnLineDeviceCapacityError[0]) {
                                                                iDeviceListCallback.onError(-1, "获取设备列表 --> 设备能力集获取失败");
                                                            } else {
                                                                iDeviceListCallback.onSuccess(deviceListModel);
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(int code, String error) {
                                                    // The flag is set before the decrement, so if
                                                    // another camera finishes last it still reports an
                                                    // error.
                                                    getOnLineDeviceCapacityError[0] = true;
                                                    // If this failed camera is the last one, the error
                                                    // is reported directly from here.
                                                    if (atomicDeviceListSize.decrementAndGet() == 0) {
                                                        if (iDeviceListCallback != null) {
                                                            iDeviceListCallback.onError(-1, "获取设备列表 --> 设备能力集获取失败");
                                                        }
                                                    }
                                                    ZtLog.getInstance().e(TAG, "getCapabilitySet uid=" + cameraModel.getUid() + ",onError code=" + code + ",error=" + error);
                                                }
                                            });
                                        }
                                    }
                                    } catch (Exception e) {
                                        ZtLog.getInstance().e(TAG, "getDeviceList onNext error " + e);
                                        if (iDeviceListCallback != null) {
                                            iDeviceListCallback.onError(-1, "获取设备列表 --> " + e.getMessage());
                                        }
                                    }
                                }

                                // Left empty; failures inside onNext are caught by the try block
                                // there.
                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    // With no records there is nothing to add, so the model is returned as
                    // received.
                    if (iDeviceListCallback != null) {
                        iDeviceListCallback.onSuccess(deviceListModel);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                if (iDeviceListCallback != null) {
                    iDeviceListCallback.onError(code, error);
                }
            }
        });
    }

    /**
     * Passes the host, uid and callback to the SDK unchanged; the outcome goes only to the
     * caller's callback.
     */
    @Override
    public void wakeupBell(String ddnsHost, String uid, IResultCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().wakeupBell(ddnsHost, uid, callback);
    }

    /**
     * Maps to the SDK's getWakeupStatus; the integer status reaches the caller unchanged.
     */
    @Override
    public void getWakeupResult(String ddnsHost, String uid, IIntCallback callback) {
        ZtAppSdk.getInstance().getDeviceControlManager().getWakeupStatus(ddnsHost, uid, callback);
    }

    @Override
    public void getCameraSdStatusAndSdStorageMode(String uid, ICameraSDStatusAndSdStorageModelCallback callback) {
        //获取摄像头SD卡状态和存储模式
        ZtAppSdk.getInstance().getDeviceControlManager().getCameraSdStatusAndSdStorageMode(uid, callback);
    }

    /**
     * Does nothing for null or empty input. Otherwise it updates the Capability table with one row
     * per camera uid whose stored key no longer matches.
     */
    @Override
    public void saveCapabilityCapToDatabase(ArrayList<GetDeviceListRes.CameraModel> cameraModels) {
        if (cameraModels == null || cameraModels.isEmpty()) {
            return;
        }
        // The work starts two seconds after the call and runs on an io thread, so the caller does
        // not wait for the database.
        Observable.just("123")
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        ZtLog.getInstance().e(TAG, "saveCapabilityCapToDatabase LitePal.findAll Capability before");
                        List<Capability> capabilityList = LitePal.findAll(Capability.class);
                        ZtLog.getInstance().e(TAG, "saveCapabilityCapToDatabase LitePal.findAll Capability after");
                        if (capabilityList == null) {
                            capabilityList = new ArrayList<>();
                        }
                        for (GetDeviceListRes.CameraModel cameraModel : cameraModels) {
                            Capability capability = null;
                            for (int i = 0; i < capabilityList.size(); i++) {
                                if (capabilityList.get(i).getUid() != null && capabilityList.get(i).getUid().equals(cameraModel.getUid())) {
                                    capability = capabilityList.get(i);
                                    break;
                                }
                            }
                            // This uses the same key rule as getDeviceList, so a row written here
                            // as "k1172" lets the next list load for key "k1" take the cached
                            // path.
                            if (capability != null && capability.getCapabilityKey() != null && !capability.getCapabilityKey().isEmpty() && capability.getCapabilityKey().equals(cameraModel.getCapabilityKey().concat(String.valueOf(172)))) {
                                ZtLog.getInstance().e(TAG, "saveCapabilityCapToDatabase 能力集没有变化,直接取数据库能力集字符串转化");
                            } else {
                                ZtLog.getInstance().e(TAG, "saveCapabilityCapToDatabase 首次或能力集有变化");
                                // An existing row is reused so that save() updates it instead of
                                // adding a second row for the same uid.
                                if (capability == null) {
                                    capability = new Capability();
                                }
                                capability.setUid(cameraModel.getUid());
                                // The capability key and capability set must both be non-null
                                // here, since both are dereferenced.
                                capability.setCapabilityKey(cameraModel.getCapabilityKey().concat(String.valueOf(172)));
                                // Stores what getSelf() returns as the capability JSON;
                                // getDeviceList later parses it with Gson into a
                                // DeviceCapabilitySet.
                                capability.setCapabilityJson(cameraModel.getDeviceCapabilitySet().getSelf());
                                capability.save();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
