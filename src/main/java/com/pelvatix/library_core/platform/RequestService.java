/*
 * Declares the platform calls as Retrofit methods returning RxJava Observables, and
 * PlatformManager builds the implementation over its OkHttp client. Callers subscribe to them, as
 * UserManager does through PlatformObserver. Form calls send @Field values url-encoded, query
 * calls use @Query, JSON calls let Gson serialise a request bean or list, and multipart calls take
 * RequestBody parts the caller builds. An answer is a BaseRes envelope, a dedicated bean, a bare
 * Integer read by the scalars converter, or an unparsed ResponseBody. Each request also gets
 * PlatformManager's identity headers and, when one is stored, the token header.
 */
package com.pelvatix.library_core.platform;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.pelvatix.library_core.platform.bean.request.AdReportReq;
import com.pelvatix.library_core.platform.bean.request.CallSettingReq;
import com.pelvatix.library_core.platform.bean.request.CreateOrderReq;
import com.pelvatix.library_core.platform.bean.request.CreateTrialOrderReq;
import com.pelvatix.library_core.platform.bean.request.DeletePresetPointReq;
import com.pelvatix.library_core.platform.bean.request.GetOrderListReq;
import com.pelvatix.library_core.platform.bean.request.GetPayResultReq;
import com.pelvatix.library_core.platform.bean.request.GetSystemMsgReq;
import com.pelvatix.library_core.platform.bean.request.IpcTransmitForPostReq;
import com.pelvatix.library_core.platform.bean.request.ReportIncentiveAdReq;
import com.pelvatix.library_core.platform.bean.request.UpdateDefaultPresetPointReq;
import com.pelvatix.library_core.platform.bean.request.UpdatePresetPointNameReq;
import com.pelvatix.library_core.platform.bean.request.UpdateSystemMsgReq;
import com.pelvatix.library_core.platform.bean.response.AddPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.AnswerVideoCallRes;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.DeletePresetPointRes;
import com.pelvatix.library_core.platform.bean.response.GetCallStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoBeiweiRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoMiaoYueRes;
import com.pelvatix.library_core.platform.bean.response.GetCardInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.pelvatix.library_core.platform.bean.response.GetCustomerContactRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceCallSettingListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceIsWarehousingStatusRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceScreenBackgroundRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceSoftInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetIncentiveAdReceiveListRes;
import com.pelvatix.library_core.platform.bean.response.GetPhoneInfoRes;
import com.pelvatix.library_core.platform.bean.response.GetPresetPointListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.platform.bean.response.GetTrialOrderRes;
import com.pelvatix.library_core.platform.bean.response.LoginStatusRes;
import com.pelvatix.library_core.platform.bean.response.RebootRes;
import com.pelvatix.library_core.platform.bean.response.RefreshTokenRes;
import com.pelvatix.library_core.platform.bean.response.SaveCallRes;
import com.pelvatix.library_core.platform.bean.response.UpdateDefaultPresetPointRes;
import com.pelvatix.library_core.platform.bean.response.UpdatePresetPointNameRes;
import com.pelvatix.library_core.platform.bean.response.WakeupBellRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.AlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.DeleteOrUpdateAlarmMsgRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;
import com.pelvatix.library_core.platform.bean.response.cloud.CreateOrderRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetBatchCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudMonthRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudRecordRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCloudStatusRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetCurrentDevicePackageRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceCheckTrialRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDeviceIsCloudNewRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetDevicesCloudRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetOrderListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPackageListRes;
import com.pelvatix.library_core.platform.bean.response.cloud.GetPayResultRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForGetRes;
import com.pelvatix.library_core.platform.bean.response.ipcTransmit.IpcTransmitForPostRes;
import com.pelvatix.library_core.platform.bean.response.login.User;
import com.pelvatix.library_core.platform.bean.response.systemMessage.GetSystemMsgRes;
import com.pelvatix.library_core.platform.bean.response.systemMessage.UpdateSystemMsgRes;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The platform's HTTP API. Paths are relative to the platform host given to PlatformManager; a
 * method whose first argument is a per-device host (ddnsHost, alarmHost, cloudHost, a report URL)
 * carries it in the {@link #HOST} header, and PlatformManager's interceptor sends the call there.
 */
public interface RequestService {

    /** Header naming the host a call goes to instead of the platform host; removed before sending. */
    String HOST = "Zt-Host";

    // region user
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseRes<User>> login(@Field("account") String account, @Field("password") String password);

    /**
     * Same BaseRes<User> envelope as login, so UserManager's signedIn stores either kind of
     * sign-in the same way.
     */
    @FormUrlEncoded
    @POST("user/loginWechat")
    Observable<BaseRes<User>> loginWithWechat(@Field("openId") String openId);

    @FormUrlEncoded
    @POST("user/bindWechat")
    Observable<BaseRes<Object>> bindWechat(@Field("openId") String openId, @Field("sex") String sex,
                                           @Field("nickname") String nickname, @Field("city") String city);

    /**
     * A POST without parameters: Retrofit sends an empty body, and only the headers
     * PlatformManager adds go with it.
     */
    @POST("user/unbindWechat")
    Observable<BaseRes<Object>> unBindWechat();

    @POST("user/logoutAccount")
    Observable<BaseRes<Object>> logoutAccount();

    /**
     * LoginStatusRes has to be a BaseRes subtype, since UserManager hands this Observable to
     * PlatformObserver.request, which only accepts those.
     */
    @GET("user/loginStatus")
    Observable<LoginStatusRes> checkLoginStatus();

    /**
     * No parameters either; the answer's data carries the new token that UserManager stores.
     */
    @POST("user/refreshToken")
    Observable<RefreshTokenRes> refreshToken();

    @GET("user/phoneInfo")
    Observable<GetPhoneInfoRes> getPhoneInfo(@Query("phone") String phone);

    /**
     * type carries the register or forget value from UserManager, which sends the same value to
     * sms/check for each flow.
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<BaseRes<Object>> sendSmsCode(@Field("phone") String phone, @Field("type") String type);

    @FormUrlEncoded
    @POST("sms/check")
    Observable<BaseRes<Object>> checkSmsCode(@Field("phone") String phone, @Field("type") String type, @Field("code") String code);

    /**
     * Any of the seven fields that is null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("user/registerPhone")
    Observable<BaseRes<Object>> saveUserWithPhone(@Field("phone") String phone, @Field("password") String password,
                                                  @Field("password2") String password2, @Field("openId") String openId,
                                                  @Field("sex") String sex, @Field("nickname") String nickname,
                                                  @Field("city") String city);

    @FormUrlEncoded
    @POST("user/resetPasswordPhone")
    Observable<BaseRes<Object>> setNewPassword(@Field("phone") String phone, @Field("password") String password,
                                               @Field("password2") String password2);

    /**
     * The raw body is returned. Retrofit's built-in handling of ResponseBody runs before the
     * scalars and Gson converters, so neither parses it, and UserManager decodes the bytes itself.
     */
    @GET("user/captcha")
    Observable<ResponseBody> getCaptcha(@Query("key") String key);

    @FormUrlEncoded
    @POST("user/checkCaptcha")
    Observable<BaseRes<Object>> checkCaptcha(@Field("email") String email, @Field("key") String key, @Field("code") String code);

    /**
     * The Java names differ from the wire names here: captchaKey goes out as the field key.
     */
    @FormUrlEncoded
    @POST("user/registerEmail")
    Observable<BaseRes<Object>> saveOverseas(@Field("region") String region, @Field("email") String email,
                                             @Field("password") String password, @Field("password2") String password2,
                                             @Field("key") String captchaKey, @Field("captcha") String captcha);

    /**
     * Same type values as the SMS calls, this time for email codes.
     */
    @FormUrlEncoded
    @POST("email/send")
    Observable<BaseRes<Object>> sendEmailCode(@Field("email") String email, @Field("type") String type);

    @FormUrlEncoded
    @POST("email/check")
    Observable<BaseRes<Object>> checkEmailCode(@Field("email") String email, @Field("type") String type, @Field("code") String code);

    /**
     * The emailed code is sent together with the new password pair in the one form.
     */
    @FormUrlEncoded
    @POST("user/resetPasswordEmail")
    Observable<BaseRes<Object>> resetPasswordMail(@Field("code") String code, @Field("email") String email,
                                                  @Field("password") String password, @Field("password2") String password2);

    @FormUrlEncoded
    @POST("user/updateNickName")
    Observable<BaseRes<Object>> updateUserName(@Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("user/updatePassword")
    Observable<BaseRes<Object>> updatePassword(@Field("password") String password, @Field("password2") String password2);

    /**
     * Multipart: content and email are named text parts whose media type the caller sets. Each
     * images element is added as given, keeping its own name and filename, and an empty list adds
     * nothing.
     */
    @Multipart
    @POST("user/feedback")
    Observable<BaseRes<Object>> feedback(@Part("content") RequestBody content, @Part("email") RequestBody email,
                                         @Part List<MultipartBody.Part> images);

    /**
     * appCode is an int, written as its decimal text in the form; push/offline below takes the
     * same four fields.
     */
    @FormUrlEncoded
    @POST("push/online")
    Observable<BaseRes<Object>> alarmOnline(@Field("phone") String phone, @Field("pushClientId") String pushClientId,
                                            @Field("mqttClientId") String mqttClientId, @Field("appCode") int appCode);

    @FormUrlEncoded
    @POST("push/offline")
    Observable<BaseRes<Object>> alarmOffLine(@Field("phone") String phone, @Field("pushClientId") String pushClientId,
                                             @Field("mqttClientId") String mqttClientId, @Field("appCode") int appCode);

    /**
     * The data is a bare Integer inside the envelope, parsed by Gson.
     */
    @GET("app/examine")
    Observable<BaseRes<Integer>> getExamineVersion(@Query("appVersion") String appVersion, @Query("channelNo") String channelNo,
                                                   @Query("system") String system);
    // endregion

    // region device list and ownership
    @FormUrlEncoded
    @POST("device/bind")
    Observable<BindDeviceRes> bindDevice(@Field("uid") String uid);

    @GET("device/warehousing")
    Observable<GetDeviceIsWarehousingStatusRes> getDeviceIsWarehousing(@Query("uid") String uid);

    /**
     * The only ownership call routed by HOST. PlatformManager's interceptor removes the header and
     * swaps in its scheme, host and port while keeping the path. For example, a ddnsHost of
     * "cam:8080" has no scheme, so it is taken as http on host cam, port 8080, and device/unbind
     * is sent there. A null ddnsHost adds no header, and a value that does not parse is dropped,
     * so in both cases the call stays on the platform host.
     */
    @FormUrlEncoded
    @POST("device/unbind")
    Observable<BaseRes<Object>> unBindDevice(@Header(HOST) String ddnsHost, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("device/updateName")
    Observable<BaseRes<Object>> updateDeviceName(@Field("uid") String uid, @Field("name") String name);

    /**
     * All four values go in the query as text; capability takes the caller's withCapability int.
     */
    @GET("device/list")
    Observable<GetDeviceListRes> getDeviceList(@Query("userId") String userId, @Query("page") int page,
                                               @Query("size") int size, @Query("capability") int withCapability);

    /**
     * The detail answer reuses the list's CameraModel bean inside a BaseRes, with the same
     * capability query as the list.
     */
    @GET("device/detail")
    Observable<BaseRes<GetDeviceListRes.CameraModel>> getDeviceDetailInfo(@Query("uid") String uid,
                                                                           @Query("capability") int withCapability);

    @GET("device/capability")
    Observable<BaseRes<DeviceCapabilitySet>> getCapabilitySet(@Query("uid") String uid);

    /**
     * purview is an int sent as form text; the update call below takes the same remark and purview
     * fields for an existing share.
     */
    @FormUrlEncoded
    @POST("device/share/add")
    Observable<BaseRes<Object>> shareDevice(@Field("uid") String uid, @Field("account") String account,
                                            @Field("remark") String remark, @Field("purview") int purview);

    @FormUrlEncoded
    @POST("device/share/update")
    Observable<BaseRes<Object>> updateDeviceShareUser(@Field("uid") String uid, @Field("id") String shareUserId,
                                                      @Field("remark") String remark, @Field("purview") int purview);

    @FormUrlEncoded
    @POST("device/share/delete")
    Observable<BaseRes<Object>> deleteDeviceShareUser(@Field("uid") String uid, @Field("userId") String userId);

    @GET("device/share/list")
    Observable<GetSharedListRes> getDeviceShareList(@Query("uid") String uid);

    /**
     * All four values are strings in the form; null ones are left out.
     */
    @FormUrlEncoded
    @POST("device/share/qrcode")
    Observable<BaseRes<Object>> shareDeviceByQrCode(@Field("uid") String uid, @Field("auth") String auth,
                                                    @Field("time") String time, @Field("code") String code);

    /**
     * Each card operator has its own path and answer bean. An answer without the platform code can
     * go through PlatformObserver.requestRaw, which skips the code check.
     */
    @GET("card/zhongyi")
    Observable<GetCardInfoRes> get4gCardInfoForZhongYi(@Query("iccid") String iccid);

    @GET("card/miaoyue")
    Observable<GetCardInfoMiaoYueRes> get4gCardInfoForMiaoYue(@Query("iccid") String iccid);

    /**
     * The caller's jwt becomes the Authorization header, next to the token header the interceptor
     * adds; a null jwt sends no Authorization header.
     */
    @GET("card/beiwei")
    Observable<GetCardInfoBeiweiRes> get4gCardInfoForBeiWei(@Query("iccid") String iccid, @Header("Authorization") String jwt);

    @GET("card/contact")
    Observable<GetCustomerContactRes> getCustomerContact(@Query("cardOrg") String cardOrg);
    // endregion

    // region upgrade
    @GET("device/soft")
    Observable<GetDeviceSoftInfoRes> getDeviceSoft(@Query("uid") String uid);

    @FormUrlEncoded
    @POST("device/upgrade")
    Observable<BaseRes<Object>> setDeviceUpdate(@Field("uid") String uid);

    /**
     * The status comes back as a bare Integer in the envelope.
     */
    @GET("device/upgradeStatus")
    Observable<BaseRes<Integer>> getDeviceUpdateStatus(@Query("uid") String uid);

    /**
     * platform is an int query value.
     */
    @GET("app/version")
    Observable<GetCurrentVersionRes> getLastedAppVersion(@Query("packageName") String packageName, @Query("platform") int platform);
    // endregion

    // region ads
    @POST("ad/report")
    Observable<BaseRes<Object>> adReport(@Header(HOST) String reportUrl, @Body AdReportReq req);

    /**
     * adStatus is an int form field. This call goes to the platform host, unlike the ad report
     * call above, which names its own.
     */
    @FormUrlEncoded
    @POST("user/delayAdvert")
    Observable<BaseRes<Object>> delayAdvert(@Field("adStatus") int adStatus);

    @GET("ad/incentive/list")
    Observable<GetIncentiveAdReceiveListRes> getIncentiveAdReceiveList(@Query("uid") String uid);

    /**
     * JSON body from the request bean, answered with the same bean type as the list call above.
     */
    @POST("ad/incentive/report")
    Observable<GetIncentiveAdReceiveListRes> reportIncentiveAd(@Body ReportIncentiveAdReq req);
    // endregion

    // region alarm and system messages (alarm host)
    @GET("alarm/batchBeforeTime")
    Observable<AlarmMsgRes> getBatchBeforeTime(@Header(HOST) String alarmHost, @Query("uid") String uid,
                                               @Query("startId") String startId, @Query("time") String time,
                                               @Query("limit") String limit, @Query("appId") String appId,
                                               @Query("sign") String sign);

    /**
     * Alarm-host call like batchBeforeTime but without startId. Every value, including limit, is a
     * string in the query, so a null one is left out.
     */
    @GET("alarm/batchAfterTime")
    Observable<AlarmMsgRes> getBatchAfterTime(@Header(HOST) String alarmHost, @Query("uid") String uid,
                                              @Query("time") String time, @Query("limit") String limit,
                                              @Query("appId") String appId, @Query("sign") String sign);

    /**
     * Multipart on the alarm host: the three parts are RequestBody values the caller builds, and a
     * null part is skipped.
     */
    @Multipart
    @POST("alarm/history")
    Observable<AlarmMsgRes> getHistoryAlarmMsg(@Header(HOST) String alarmHost, @Part("uid") RequestBody uid,
                                               @Part("time") RequestBody time, @Part("pageNum") RequestBody pageNum);

    @Multipart
    @POST("alarm/last")
    Observable<AlarmMsgRes> getLastAlarmMsg(@Header(HOST) String alarmHost, @Part("uid") RequestBody uid,
                                            @Part("time") RequestBody time, @Part("pageNum") RequestBody pageNum);

    /**
     * Gson writes the list as a JSON array body, for example [] for an empty list; the three calls
     * below take the same shape.
     */
    @POST("alarm/deleteById")
    Observable<DeleteOrUpdateAlarmMsgRes> deleteAlarmMsgById(@Header(HOST) String alarmHost, @Body List<String> ids);

    @POST("alarm/deleteByUid")
    Observable<DeleteOrUpdateAlarmMsgRes> deleteAlarmMsgByUid(@Header(HOST) String alarmHost, @Body List<String> uids);

    @POST("alarm/readById")
    Observable<DeleteOrUpdateAlarmMsgRes> updateAlarmMsgById(@Header(HOST) String alarmHost, @Body List<String> ids);

    @POST("alarm/readByUid")
    Observable<DeleteOrUpdateAlarmMsgRes> updateAlarmMsgByUid(@Header(HOST) String alarmHost, @Body List<String> uids);

    /**
     * There is no HOST header here, so system messages go to the platform host even though they
     * sit with the alarm calls.
     */
    @POST("message/system/list")
    Observable<GetSystemMsgRes> getSystemMessage(@Body GetSystemMsgReq req);

    @POST("message/system/read")
    Observable<UpdateSystemMsgRes> updateSystemMsgById(@Body UpdateSystemMsgReq req);
    // endregion

    // region cloud (cloud host) and cloud packages
    @GET("cloud/batchRecord")
    Observable<GetBatchCloudRecordRes> getBatchCloudRecordV2(@Header(HOST) String cloudHost, @Query("uid") String uid,
                                                             @Query("date") String date, @Query("lastTime") long lastTime,
                                                             @Query("appKey") String appKey, @Query("sign") String sign);

    /**
     * lastTime is a long query value; together with date, appKey and sign the query matches the
     * batch call above.
     */
    @GET("cloud/record")
    Observable<GetCloudRecordRes> getCloudRecordV2(@Header(HOST) String cloudHost, @Query("uid") String uid,
                                                   @Query("date") String date, @Query("lastTime") long lastTime,
                                                   @Query("appKey") String appKey, @Query("sign") String sign);

    /**
     * Same as the record calls but for a month, with no lastTime.
     */
    @GET("cloud/monthRecord")
    Observable<GetCloudMonthRecordRes> getCloudMonthRecord(@Header(HOST) String cloudHost, @Query("uid") String uid,
                                                           @Query("date") String date, @Query("appKey") String appKey,
                                                           @Query("sign") String sign);

    /**
     * Package lookup for several devices at once, sent as a JSON array of uids to the platform
     * host.
     */
    @POST("cloud/devicesPackage")
    Observable<GetDevicesCloudRes> getDevicesPackage(@Body List<String> uids);

    @GET("cloud/currentPackage")
    Observable<GetCurrentDevicePackageRes> getCurrentDevicePackage(@Query("uid") String uid);

    @GET("cloud/checkTrial")
    Observable<GetDeviceCheckTrialRes> checkTrialPackage(@Query("uid") String uid);

    @GET("cloud/isCloudNew")
    Observable<GetDeviceIsCloudNewRes> checkIsCloudNew(@Query("uid") String uid);

    @GET("cloud/status")
    Observable<GetCloudStatusRes> getCloudStatus(@Query("uid") String uid);

    /**
     * JSON body from the request bean; the order calls below post their beans the same way.
     */
    @POST("cloud/orderTrial")
    Observable<GetTrialOrderRes> orderTrialPackage(@Body CreateTrialOrderReq req);

    /**
     * Takes no parameters; only the interceptor's headers go with it.
     */
    @GET("cloud/packages")
    Observable<GetPackageListRes> getPackageList();

    @POST("cloud/order/create")
    Observable<CreateOrderRes> createOrder(@Body CreateOrderReq req);

    @POST("cloud/order/payResult")
    Observable<GetPayResultRes> getPayResult(@Body GetPayResultReq req);

    @POST("cloud/order/list")
    Observable<GetOrderListRes> getOrderList(@Body GetOrderListReq req);
    // endregion

    // region device control (ddns host) and presets
    @FormUrlEncoded
    @POST("ipc/transmit")
    Observable<IpcTransmitForGetRes> ipcTransmitForGet(@Header(HOST) String ddnsHost, @Field("msg") String msg,
                                                       @Field("time") String time, @Field("type") String type,
                                                       @Field("uid") String uid, @Field("sign") String sign);

    /**
     * Unlike ipcTransmitForGet, this carries no HOST header, so it goes to the platform host, with
     * a JSON body.
     */
    @POST("ipc/uploadParam")
    Observable<IpcTransmitForPostRes> ipcTransmitForPost(@Body IpcTransmitForPostReq req);

    /**
     * The answer is a bare Integer: ScalarsConverterFactory, registered before Gson, reads it from
     * a plain-text body. It is not a BaseRes, so PlatformObserver.request cannot take it, while
     * requestRaw can.
     */
    @GET("ipc/online")
    Observable<Integer> getDeviceOnlineStatus(@Header(HOST) String ddnsHost, @Query("uid") String uid);

    /**
     * Same bare-Integer answer and ddns routing as the online check.
     */
    @GET("ipc/wakeupStatus")
    Observable<Integer> getWakeupStatus(@Header(HOST) String ddnsHost, @Query("uid") String uid);

    /**
     * Form call on the device's ddns host, like wakeupBell below.
     */
    @FormUrlEncoded
    @POST("ipc/reboot")
    Observable<RebootRes> reboot(@Header(HOST) String ddnsHost, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("ipc/wakeup")
    Observable<WakeupBellRes> wakeupBell(@Header(HOST) String ddnsHost, @Field("uid") String uid);

    /**
     * keypad is sent as a string query value.
     */
    @GET("ipc/callList")
    Observable<GetDeviceCallSettingListRes> getTheCallList(@Query("uid") String uid, @Query("keypad") String keypad);

    /**
     * Gson writes the ArrayList as a JSON array of CallSettingReq objects.
     */
    @POST("call/setList")
    Observable<SaveCallRes> setTheCallList(@Body ArrayList<CallSettingReq> callSettingReqs);

    /**
     * The call parts are RequestBody values the caller builds. There is no HOST header, so these
     * call endpoints go to the platform host.
     */
    @Multipart
    @POST("call/answer")
    Observable<AnswerVideoCallRes> answerVideoCall(@Part("did") RequestBody did, @Part("phone") RequestBody phone,
                                                   @Part("status") RequestBody status);

    @Multipart
    @POST("call/device")
    Observable<AnswerVideoCallRes> callDevice(@Part("did") RequestBody did, @Part("phone") RequestBody phone);

    @Multipart
    @POST("call/status")
    Observable<GetCallStatusRes> getCallStatus(@Part("did") RequestBody did, @Part("phone") RequestBody phone);

    @GET("device/screenBackgrounds")
    Observable<GetDeviceScreenBackgroundRes> getBcImageList();

    @GET("preset/list")
    Observable<GetPresetPointListRes> getPresetPointList(@Query("uid") String uid);

    /**
     * Three text parts plus one file part whose part name and filename come from the caller's
     * MultipartBody.Part.
     */
    @Multipart
    @POST("preset/add")
    Observable<AddPresetPointRes> addPresetPoint(@Part("uid") RequestBody uid, @Part("name") RequestBody name,
                                                 @Part("index") RequestBody index, @Part MultipartBody.Part file);

    /**
     * The preset edits post JSON beans through Gson, each with its own answer bean.
     */
    @POST("preset/updateName")
    Observable<UpdatePresetPointNameRes> updatePresetPointName(@Body UpdatePresetPointNameReq req);

    @POST("preset/updateDefault")
    Observable<UpdateDefaultPresetPointRes> updateDefaultPresetPoint(@Body UpdateDefaultPresetPointReq req);

    @POST("preset/delete")
    Observable<DeletePresetPointRes> deletePresetPoint(@Body DeletePresetPointReq req);
    // endregion
}
