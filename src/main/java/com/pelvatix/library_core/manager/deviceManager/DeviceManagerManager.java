/*
 * Implements IDeviceManagerManager by turning each call into one request on the platform's
 * RequestService and handing it to PlatformObserver with TAG, the callback's onError and a success
 * handler. Most methods use request with a handler that either unwraps res.getData() or calls a
 * no-argument onSuccess. The MiaoYue and BeiWei card lookups use requestRaw instead. The class
 * keeps no state of its own, so its methods may be called in any order, and results arrive only
 * through the callbacks.
 */
package com.pelvatix.library_core.manager.deviceManager;

import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.callback.ICardDetailsBeiWeiCallback;
import com.pelvatix.library_core.callback.ICardDetailsCallback;
import com.pelvatix.library_core.callback.ICardDetailsMiaoYueCallback;
import com.pelvatix.library_core.callback.ICustomerContactInfoCallback;
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceIsWarehousingModelCallback;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.PlatformObserver;
import com.pelvatix.library_core.platform.RequestService;

/**
 * Device ownership calls on the platform; unbinding goes to the device's own host.
 */
public class DeviceManagerManager implements IDeviceManagerManager {

    /**
     * Simple class name, passed as the tag to every request and log line.
     */
    private static final String TAG = DeviceManagerManager.class.getSimpleName();

    /**
     * Looks up the request service on every call instead of caching it, so each request uses
     * whatever PlatformManager returns at that moment.
     */
    private static RequestService api() {
        return PlatformManager.getRequestService();
    }

    @Override
    public void bindDevice(String uid, IBindDeviceCallback callback) {
        ZtLog.getInstance().d(TAG, "<bindDevice> uid=" + uid);
        // Only bindDevice and unBindDevice log before sending; the uid is written to the log as
        // plain text.
        PlatformObserver.request(TAG, api().bindDevice(uid), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void getDeviceIsWarehousing(String uid, IDeviceIsWarehousingModelCallback callback) {
        PlatformObserver.request(TAG, api().getDeviceIsWarehousing(uid), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void unBindDevice(String ddnsHost, String uid, IResultCallback callback) {
        ZtLog.getInstance().d(TAG, "<unBindDevice> ddnsHost=" + ddnsHost + "uid=" + uid);
        // Unbinding passes ddnsHost along with the uid, and success carries no data, so the
        // callback's no-argument onSuccess is used.
        PlatformObserver.request(TAG, api().unBindDevice(ddnsHost, uid), callback::onError, res -> callback.onSuccess());
    }

    @Override
    public void updateDeviceName(String uid, String name, IResultCallback callback) {
        PlatformObserver.request(TAG, api().updateDeviceName(uid, name), callback::onError, res -> callback.onSuccess());
    }

    @Override
    public void getDeviceList(String userId, int page, int size, IDeviceListCallback callback) {
        // The trailing 0 is the only difference from getDeviceListWithCapabilitySet, which sends 1
        // with the same userId, page and size.
        PlatformObserver.request(TAG, api().getDeviceList(userId, page, size, 0), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void getDeviceListWithCapabilitySet(String userId, int page, int size, IDeviceListCallback callback) {
        PlatformObserver.request(TAG, api().getDeviceList(userId, page, size, 1), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void getDeviceDetailInfo(String uid, IDeviceDetailInfoCallback callback) {
        // The same split as the list calls: 0 here and 1 in getDeviceDetailInfoWithCapabilitySet,
        // with one IDeviceDetailInfoCallback type for both.
        PlatformObserver.request(TAG, api().getDeviceDetailInfo(uid, 0), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void getDeviceDetailInfoWithCapabilitySet(String uid, IDeviceDetailInfoCallback callback) {
        PlatformObserver.request(TAG, api().getDeviceDetailInfo(uid, 1), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void getCapabilitySet(String uid, IDeviceCapabilityCallback callback) {
        PlatformObserver.request(TAG, api().getCapabilitySet(uid), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void shareDevice(String uid, String account, String remark, int purview, IResultCallback callback) {
        // purview is forwarded unchanged as an int; neither this method nor updateDeviceShareUser
        // checks its value.
        PlatformObserver.request(TAG, api().shareDevice(uid, account, remark, purview), callback::onError, res -> callback.onSuccess());
    }

    @Override
    public void updateDeviceShareUser(String uid, String shareUserId, String remark, int purview, IResultCallback callback) {
        PlatformObserver.request(TAG, api().updateDeviceShareUser(uid, shareUserId, remark, purview), callback::onError, res -> callback.onSuccess());
    }

    @Override
    public void deleteDeviceShareUser(String uid, String userId, IResultCallback callback) {
        PlatformObserver.request(TAG, api().deleteDeviceShareUser(uid, userId), callback::onError, res -> callback.onSuccess());
    }

    @Override
    public void getDeviceShareList(String uid, IDeviceShareUserListCallback callback) {
        PlatformObserver.request(TAG, api().getDeviceShareList(uid), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void shareDeviceByQrCode(String uid, String auth, String time, String code, IResultCallback callback) {
        // All four strings from the shared code are forwarded unchanged; success returns no data.
        PlatformObserver.request(TAG, api().shareDeviceByQrCode(uid, auth, time, code), callback::onError, res -> callback.onSuccess());
    }

    @Override
    public void get4gCardInfoForZhongYi(String iccid, ICardDetailsCallback callback) {
        PlatformObserver.request(TAG, api().get4gCardInfoForZhongYi(iccid), callback::onError, res -> callback.onSuccess(res.getData()));
    }

    @Override
    public void get4gCardInfoForMiaoYue(String iccid, ICardDetailsMiaoYueCallback callback) {
        // requestRaw with callback::onSuccess hands the callback the response as delivered,
        // without the getData() unwrapping that get4gCardInfoForZhongYi uses.
        PlatformObserver.requestRaw(TAG, api().get4gCardInfoForMiaoYue(iccid), callback::onError, callback::onSuccess);
    }

    @Override
    public void get4gCardInfoForBeiWei(String iccid, String jwt, ICardDetailsBeiWeiCallback callback) {
        // Like the MiaoYue lookup this uses requestRaw, and it also forwards the jwt string as a
        // second argument.
        PlatformObserver.requestRaw(TAG, api().get4gCardInfoForBeiWei(iccid, jwt), callback::onError, callback::onSuccess);
    }

    @Override
    public void getCustomerContact(String cardOrg, ICustomerContactInfoCallback callback) {
        // request is used here, but callback::onSuccess receives the response object itself rather
        // than res.getData().
        PlatformObserver.request(TAG, api().getCustomerContact(cardOrg), callback::onError, callback::onSuccess);
    }
}
