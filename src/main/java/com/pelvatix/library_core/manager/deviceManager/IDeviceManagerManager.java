/*
 * Declares the device-management operations as callback-style methods: each returns void and
 * reports its outcome through the callback passed as its last parameter, whose type fixes what a
 * success delivers. DeviceManagerManager implements it by issuing one platform request per call.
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

/**
 * The user's devices: bind and unbind, the list and one device's detail and capabilities,
 * renaming, sharing, and the 4G data cards of cellular cameras.
 */
public interface IDeviceManagerManager {

    void bindDevice(String uid, IBindDeviceCallback callback);

    void getDeviceIsWarehousing(String uid, IDeviceIsWarehousingModelCallback callback);

    /**
     * Unlike the other uid-based calls, this one also needs the device's ddnsHost.
     */
    void unBindDevice(String ddnsHost, String uid, IResultCallback callback);

    void updateDeviceName(String uid, String name, IResultCallback callback);

    void getDeviceList(String userId, int page, int size, IDeviceListCallback callback);

    /**
     * Takes the same userId, page and size as getDeviceList and delivers to the same callback
     * type; the implementation differs only in a flag sent with the request.
     */
    void getDeviceListWithCapabilitySet(String userId, int page, int size, IDeviceListCallback callback);

    void getDeviceDetailInfo(String uid, IDeviceDetailInfoCallback callback);

    void getDeviceDetailInfoWithCapabilitySet(String uid, IDeviceDetailInfoCallback callback);

    void getCapabilitySet(String uid, IDeviceCapabilityCallback callback);

    /**
     * Sharing addresses the recipient by account, while updateDeviceShareUser and
     * deleteDeviceShareUser identify an existing share by user id.
     */
    void shareDevice(String uid, String account, String remark, int purview, IResultCallback callback);

    void updateDeviceShareUser(String uid, String shareUserId, String remark, int purview, IResultCallback callback);

    void deleteDeviceShareUser(String uid, String userId, IResultCallback callback);

    void getDeviceShareList(String uid, IDeviceShareUserListCallback callback);

    void shareDeviceByQrCode(String uid, String auth, String time, String code, IResultCallback callback);

    void get4gCardInfoForZhongYi(String iccid, ICardDetailsCallback callback);

    void get4gCardInfoForMiaoYue(String iccid, ICardDetailsMiaoYueCallback callback);

    /**
     * The only card lookup that needs a jwt in addition to the iccid; each card lookup has its own
     * callback type.
     */
    void get4gCardInfoForBeiWei(String iccid, String jwt, ICardDetailsBeiWeiCallback callback);

    void getCustomerContact(String cardOrg, ICustomerContactInfoCallback callback);
}
