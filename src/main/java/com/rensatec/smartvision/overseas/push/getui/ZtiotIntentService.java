/*
 * Handles igexin push callbacks. It stores the client id and turns notification payloads into
 * actions. An arriving notification whose payload contains flag, deviceId and logTime is parsed as
 * a call message and checked against a 30-second window. The device is then fetched
 * asynchronously, and doCall either opens the call screen or posts an EventBus event to the one
 * already open. A tapped notification lacking any of those words is handled as an alarm that opens
 * the message screen after the same lookup; other callbacks only log.
 */
package com.rensatec.smartvision.overseas.push.getui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.call.DeviceCallPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.call.MessageEvent;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageActivity;
import com.syrano.mqtt.manager.VideoCallMessageMessage;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

public class ZtiotIntentService extends GTIntentService {
    private static final String TAG = ZtiotIntentService.class.getSimpleName();

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String cid = msg.getClientId();

        ZtLog.getInstance().e(TAG, "onReceiveMessageData -> " +
                "appid = " + appid + "\n" +
                "taskid = " + taskid + "\n" +
                "messageid = " + messageid + "\n" +
                "pkg = " + pkgName + "\n" +
                "cid = " + cid);

        // A null payload is only logged, and a non-null one is not parsed either, so transparent
        // messages trigger no action.
        if (payload == null) {
            ZtLog.getInstance().e(TAG, "receiver payload = null");
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        ZtLog.getInstance().e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        ZtLog.getInstance().e("msgg",TAG );
        // Overwritten on each new client id; MyHonorMsgService and XiaoMiPushReceiver write this
        // same key, so the value from whichever service reported last is kept.
        SPStaticUtils.put("sp_key_push_client_id", clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        ZtLog.getInstance().e(TAG, "onNotificationMessageArrived -> " +
                "appid = " + msg.getAppid() + "\n" +
                "taskid = " + msg.getTaskId() + "\n" +
                "messageid = " + msg.getMessageId() + "\n" +
                "pkg = " + msg.getPkgName() + "\n" +
                "cid = " + msg.getClientId() + "\n" +
                "title = " + msg.getTitle() + "\n" +
                "content = " + msg.getContent());

        ZtLog.getInstance().e(TAG, "onNotificationMessageArrived -> msg" + msg.getPayload());

        // Detection is by substring, not by parsing, so the words may match anywhere in the text.
        // The click handler uses the exact inverse test, so a given payload is treated as a call
        // on arrival or as an alarm on tap, never both.
        if (msg.getPayload() != null && msg.getPayload().contains("flag") && msg.getPayload().contains("deviceId") && msg.getPayload().contains("logTime")) {
            // The age check below keeps a message while now minus logTime is under 30000 ms: sent
            // 10 s ago gives -10000 + 30000 = 20000 > 0 and proceeds, while 40 s ago gives -10000
            // and is dropped. A future logTime always passes here.
            VideoCallMessageMessage mqttCallMessage = new Gson().fromJson(msg.getPayload(), VideoCallMessageMessage.class);
            // 比较消息发送时间，是否是消息有效期内（30秒有效）
            if (mqttCallMessage.getLogTime() - System.currentTimeMillis() + 30000L > 0L) {
                // The lookup is asynchronous, so doCall runs later and repeats the age check,
                // dropping a message that aged out while waiting.
                checkToken(mqttCallMessage);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

        ZtLog.getInstance().e(TAG, "onNotificationMessageClicked -> " +
                "appid = " + msg.getAppid() + "\n" +
                "taskid = " + msg.getTaskId() + "\n" +
                "messageid = " + msg.getMessageId() + "\n" +
                "pkg = " + msg.getPkgName() + "\n" +
                "cid = " + msg.getClientId() + "\n" +
                "title = " + msg.getTitle() + "\n" +
                "content = " + msg.getContent());

        ZtLog.getInstance().e(TAG, "onNotificationMessageClicked -> msg" + msg.getPayload());
        // Any tapped notification with a payload that is not a call message counts as an alarm. The device id is
        // the text before the first comma, so "cam01,motion" gives "cam01". With no comma, the
        // whole payload is used.
        if(msg.getPayload() != null && (!msg.getPayload().contains("flag") || !msg.getPayload().contains("deviceId") || !msg.getPayload().contains("logTime"))){
            // This guard only fails for payloads made solely of commas: ",,".split(",") drops
            // trailing empty strings and returns an empty array, so nothing opens.
            if(msg.getPayload().split(",").length >= 1) {
                String deviceId = msg.getPayload().split(",")[0];
                checkTokenForAlarm(context,deviceId);
            }
        }

    }

    /**
     * Only on a successful device lookup does MessageActivity open, with the returned camera model
     * under INTENT_KEY_CAMERA_MODE; on error the tap just logs.
     */
    private void checkTokenForAlarm(Context context,String deviceID) {
        //推送报警消息--跳转报警页面
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfoWithCapabilitySet(deviceID, new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel cameraInfo) {
                ZtLog.getInstance().e(TAG, "checkTokenForAlarm --> getDeviceDetailInfo --> " + cameraInfo);
                Intent alarmIntent = new Intent(context, MessageActivity.class);
                alarmIntent.putExtra("INTENT_KEY_CAMERA_MODE",cameraInfo);
                // Android requires this flag when startActivity is called from a non-Activity
                // context, as here from a service callback; without it the launch throws.
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(alarmIntent);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ZtLog.getInstance().e(TAG, "checkTokenForAlarm --> getDeviceDetailInfo code= " + errorCode + ", error = " + errorMsg);
            }
        });
    }

    /**
     * Success hands the fetched camera model to doCall; an error is only logged, so no call screen
     * appears.
     */
    private void checkToken(VideoCallMessageMessage mqttCallMessage) {
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfoWithCapabilitySet(mqttCallMessage.getDeviceId(), new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel cameraInfo) {
                ZtLog.getInstance().e(TAG, "getDeviceDetailInfo --> " + cameraInfo);
                doCall(mqttCallMessage, cameraInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ZtLog.getInstance().e(TAG, "查询设备详情异常 code= " + errorCode + ", error = " + errorMsg);
            }
        });
    }

    /**
     * Acts only when flag and deviceId are non-null and logTime is within 30 s in either
     * direction: with abs, 20 s ahead or behind passes, 31 s either way is dropped.
     */
    private void doCall(VideoCallMessageMessage mqttCallMessage, GetDeviceListRes.CameraModel cameraInfo) {
        ZtLog.getInstance().e(TAG, "个推 doCall --> " + mqttCallMessage.toString());
        if (mqttCallMessage != null && mqttCallMessage.getFlag() != null && mqttCallMessage.getDeviceId() != null) {
            // 比较消息发送时间，是否是消息有效期内（30秒有效）
            if (Math.abs(System.currentTimeMillis() - mqttCallMessage.getLogTime()) < 30000L) {
                // Flags other than these three do nothing. If DeviceCallPlayActivity is in the
                // back stack, each flag becomes a MessageEvent carrying the device id (7 for
                // start, 9 for end, 8 for videoCallAfter); only start opens the screen when it is
                // absent.
                switch (mqttCallMessage.getFlag()) {
                    case "start":
                        if (ActivityUtils.isActivityExistsInStack(DeviceCallPlayActivity.class)) {
                            MessageEvent messageEvent = new MessageEvent(7, mqttCallMessage.getDeviceId());
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            //拉起对讲页面
                            DeviceCallPlayActivity.startCall(getApplicationContext(), cameraInfo, true, true, mqttCallMessage.getLogTime());
                        }
                        break;
                    case "end":
                        if (ActivityUtils.isActivityExistsInStack(DeviceCallPlayActivity.class)) {
                            MessageEvent messageEvent = new MessageEvent(9, mqttCallMessage.getDeviceId());
                            EventBus.getDefault().post(messageEvent);
                        }
                        break;
                    case "videoCallAfter":
                        if (ActivityUtils.isActivityExistsInStack(DeviceCallPlayActivity.class)) {
                            MessageEvent messageEvent = new MessageEvent(8, mqttCallMessage.getDeviceId());
                            EventBus.getDefault().post(messageEvent);
                        }
                        break;
                }
            }
        }
    }
}
