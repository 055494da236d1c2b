/*
 * Tests that feed push payloads straight into the app's receivers: the Getui intent service, the
 * notification landing activity and the Honor message service. They check which screen each
 * payload starts and which camera it carries. They also check that a new push token is stored
 * locally and registered with the server. Before every test the static call timestamp is reset and
 * the demo account signed in, so each payload is handled for a signed-in user.
 */
package com.rensatec.smartvision.overseas.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.message.GTNotificationMessage;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.rensatec.smartvision.overseas.AppTestSupport;
import com.rensatec.smartvision.overseas.push.getui.ZtiotIntentService;
import com.rensatec.smartvision.overseas.push.honor.MyHonorMsgService;
import com.syrano.library_play_sd_cloud_call_message.call.DeviceCallPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.call.DevicePushCalledActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.MessageActivity;
import com.syrano.library_play_sd_cloud_call_message.message.views.SystemMessageActivity;
import com.syrano.library_play_sd_cloud_call_message.util.PushUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.platform.PlatformServer;

/** Pushed payloads as the push SDKs hand them to the app's receivers, and the push token's way to the platform. */
public class PushTest extends AppTestSupport {
    /**
     * The second demo camera; every payload in these tests refers to it.
     */
    private static final String CAMERA = PlatformServer.DEMO_CAMERAS[1];

    @Before
    public void signedIn() {
        // lastStartCallTime is static, so without this reset it would keep a value from an earlier
        // test in the same process.
        DeviceCallPlayActivity.lastStartCallTime = -1;
        signIn(86);
    }

    @Test
    public void getuiPayloadsOpenTheCallOrTheAlarms() {
        // The service is created through its lifecycle. The client id it receives must be stored
        // under sp_key_push_client_id.
        ZtiotIntentService getui = Robolectric.setupService(ZtiotIntentService.class);
        getui.onReceiveClientId(getui, "getui-cid");
        assertEquals("getui-cid", SPStaticUtils.getString("sp_key_push_client_id"));

        // A call older than 30 s is dropped at once; a fresh one rings.
        JsonObject stale = JsonParser.parseString(server.callMessage(CAMERA, "start")).getAsJsonObject();
        // logTime is moved 60 000 ms back, past the 30 s limit, so the call must be dropped and no
        // activity started.
        stale.addProperty("logTime", System.currentTimeMillis() - 60_000);
        getui.onNotificationMessageArrived(getui, notification(stale.toString()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A fresh call payload must open the call screen with a camera model whose uid is the
        // camera in the payload.
        String call = server.callMessage(CAMERA, "start");
        getui.onNotificationMessageArrived(getui, notification(call));
        Intent ringing = nextStarted("the call screen");
        assertEquals(DeviceCallPlayActivity.class.getName(), ringing.getComponent().getClassName());
        assertEquals(CAMERA, ((GetDeviceListRes.CameraModel) ringing.getSerializableExtra("INTENT_KEY_CAMERA_MODE")).getUid());

        // A clicked notification whose payload is the camera uid, a comma and an event name must
        // open that camera's alarm messages.
        getui.onNotificationMessageClicked(getui, notification(CAMERA + ",motion"));
        Intent alarms = nextStarted("the alarm messages");
        assertEquals(MessageActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals(CAMERA, ((GetDeviceListRes.CameraModel) alarms.getSerializableExtra("INTENT_KEY_CAMERA_MODE")).getUid());
    }

    @Test
    public void notificationLandingOpensSystemMessagesOrAlarms() {
        // A SYSTEM_NOTIFY type opens the system messages, and a payload with only a uid opens that
        // camera's alarm messages.
        land("{\"type\":\"SYSTEM_NOTIFY\"}");
        assertEquals(SystemMessageActivity.class.getName(), nextStarted("the system messages").getComponent().getClassName());

        land("{\"uid\":\"" + CAMERA + "\"}");
        Intent alarms = nextStarted("the alarm messages");
        assertEquals(MessageActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals(CAMERA, ((GetDeviceListRes.CameraModel) alarms.getSerializableExtra("INTENT_KEY_CAMERA_MODE")).getUid());
    }

    @Test
    public void honorTokenReachesThePlatform() {
        // The MQTT client id is preset, so the registration sent for the new token must carry it
        // along with the token and the app code.
        SPStaticUtils.put("sp_key_mqtt_client_id", PlatformServer.DEMO_PHONE + "@0000abcd");
        MyHonorMsgService honor = Robolectric.setupService(MyHonorMsgService.class);
        honor.onNewToken("honor-token");
        waitFor("the registration", () -> server.pushClient(PlatformServer.DEMO_PHONE) != null);
        JsonObject registered = server.pushClient(PlatformServer.DEMO_PHONE);
        assertEquals("honor-token", registered.get("pushClientId").getAsString());
        assertEquals(PlatformServer.DEMO_PHONE + "@0000abcd", registered.get("mqttClientId").getAsString());
        assertEquals(PushUtils.getAppCode(), registered.get("appCode").getAsInt());
        assertEquals("honor-token", SPStaticUtils.getString("sp_key_push_client_id"));
    }

    /**
     * Every field except the payload is fixed, with the app's own package name.
     */
    private static GTNotificationMessage notification(String payload) {
        return new GTNotificationMessage("app", "task", "msg", "com.rensatec.smartvision.overseas", "getui-cid",
                "title", "content", payload);
    }

    /**
     * The landing activity is built with the payload extra and run through setup. The screen it
     * starts is read afterwards with nextStarted.
     */
    private static void land(String payload) {
        Robolectric.buildActivity(DevicePushCalledActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicePushCalledActivity.class).putExtra("payload", payload)).setup();
    }
}
