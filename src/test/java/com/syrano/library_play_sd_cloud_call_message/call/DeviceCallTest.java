/*
 * Runs device calls end to end: a call message published on the MQTT broker opens the call screen,
 * which is then answered, refused, missed or hung up, and the test checks the call status on the
 * PlatformServer. phone sets up the shadow cameras, the overlay permission and a fake H.264
 * encoder that counts the frames it is fed. Every screen opened through open is kept in opened and
 * destroyed in closeScreens. ringOverMqtt connects the app's MQTT manager once and publishes the
 * start message, and tapHangUp finds the unnamed cell in the in-call grid. Status 3 is awaited
 * after a call connects and 0 after it ends.
 */
package com.syrano.library_play_sd_cloud_call_message.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.rensatec.smartvision.overseas.AppTestSupport;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.selvenex.ipcam.MediaFetch;
import com.syrano.encoder.CameraView;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.play.DevicePlayActivity;
import com.syrano.mqtt.manager.MqttManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.platform.PlatformServer;

/**
 * A camera calls the phone over the MQTT broker (mosquitto on loopback, tools/broker.sh) and the
 * call screen rings, is answered, refused, missed or hung up; the lock-screen landing; a call from
 * live view.
 */
public class DeviceCallTest extends AppTestSupport {
    /**
     * The first demo camera on the platform; every test calls through it.
     */
    private static final String CAMERA = PlatformServer.DEMO_CAMERAS[0];
    /**
     * Counts each buffer the fake encoder processes; the encoding check waits for it to pass zero.
     */
    private final AtomicInteger encoded = new AtomicInteger();
    /**
     * Controllers of the screens open in the current test, ended in order by closeScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        // Gives the phone a fixed Android ID before sign-in.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9f8e7d6c5b4a3210");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers a back camera as id 0 and a front camera as id 1 with a 270-degree
        // orientation.
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Input and output buffers each hold one 640×480 frame at 1.5 bytes per pixel, 460800
        // bytes; the codec copies input to output unchanged and counts each call.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(640 * 480 * 3 / 2, 640 * 480 * 3 / 2,
                (in, out) -> {
                    encoded.incrementAndGet();
                    out.put(in);
                }));
        // Reset for each test so the first call is not dropped by startCall's one-second guard.
        DeviceCallPlayActivity.lastStartCallTime = -1;
        signIn(86);
    }

    /** Ends the screens a test opened, as the system does once they finish. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Runs each screen through pause, stop and destroy; a test that clears opened itself
            // leaves nothing here to end twice.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void cameraCallOverMqttIsAnsweredThenHungUp() throws Exception {
        DeviceCallPlayActivity call = ringOverMqtt();
        // ll_called is the ringing layout, shown before anyone answers.
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_called).getVisibility());

        call.findViewById(R.id.iv_device_video_called_connect).performClick();
        waitFor("the answer on the platform", () -> server.callStatus(CAMERA, PlatformServer.DEMO_PHONE) == 3);
        // The camera stand-in's live video (its channel 1) plays in the call screen.
        waitFor("the camera's video", () -> {
            MediaFetch fetch = ZtAppSdk.getInstance().getDeviceControlManager().getMediaFetch(CAMERA);
            // The call screen counts as showing video once channel 1 of the camera's media fetch
            // reports a width and the progress view has gone.
            return fetch != null && fetch.getVideoWidth(1) > 0
                    && call.findViewById(R.id.rl_progress).getVisibility() == View.GONE;
        });
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_call).getVisibility());
        // The phone's front camera previews; its frames are encoded and go out to the camera.
        assertEquals(View.VISIBLE, call.findViewById(R.id.cv_encoder).getVisibility());
        // The front camera was registered as id 1, and CAMERA_FACING_FRONT is also 1, so comparing
        // the last opened id with the facing constant checks that the front camera opened.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // Reads the CameraView's private camera field by reflection to reach its shadow.
        Camera camera = ReflectionHelpers.getField(call.findViewById(R.id.cv_encoder), "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        waitFor("encoded frames", () -> {
            // Each poll feeds one blank 460800-byte preview frame until the encoder has been
            // called at least once.
            shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
            return encoded.get() > 0;
        });

        tapHangUp(call);
        waitFor("the hang-up on the platform", () -> server.callStatus(CAMERA, PlatformServer.DEMO_PHONE) == 0);
        assertTrue(call.isFinishing());
    }

    @Test
    public void ringingCallIsRefusedOrMissed() throws Exception {
        DeviceCallPlayActivity call = ringOverMqtt();
        call.findViewById(R.id.iv_device_video_called_hang_up).performClick();
        waitFor("the refusal on the platform", () -> server.callStatus(CAMERA, PlatformServer.DEMO_PHONE) == 0);
        assertTrue(call.isFinishing());
        // Ends the refused call's screen now and clears the list so the @After pass does not
        // destroy it again.
        closeScreens();
        opened.clear();

        // The camera stops calling before anyone answers: the ringing screen closes.
        DeviceCallPlayActivity.lastStartCallTime = -1; // startCall ignores a second call within a second
        DeviceCallPlayActivity missed = ringOverMqtt();
        // The camera's end message arrives while the call is still ringing.
        publish(server.callMessage(CAMERA, "end"));
        waitFor("the missed call to close", missed::isFinishing);
        assertEquals(call.getString(R.string.app_optocloud_call_hang_up), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockScreenLandingOpensTheRingingCall() {
        // The start message is built without being published; the lock-screen landing receives it
        // as the payload extra instead.
        String payload = server.callMessage(CAMERA, "start");
        Intent landing = new Intent(RuntimeEnvironment.getApplication(), DevicePushCalledActivity.class)
                .putExtra("payload", payload);
        DevicePushCalledActivity activity = open(DevicePushCalledActivity.class, landing);
        Intent next = nextStarted("the call screen");
        assertEquals(DeviceCallPlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_KEY_IS_CALLED", false));
        assertTrue(activity.isFinishing());

        // The same landing after the camera stopped calling opens nothing.
        server.callMessage(CAMERA, "end");
        DevicePushCalledActivity ended = open(DevicePushCalledActivity.class, landing);
        // With the call over, the landing closes without starting anything.
        waitFor("the ended call", ended::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void liveViewCallsTheCamera() {
        GetDeviceListRes.CameraModel[] model = new GetDeviceListRes.CameraModel[1];
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceDetailInfoWithCapabilitySet(CAMERA, new IDeviceDetailInfoCallback() {
            @Override
            public void onSuccess(GetDeviceListRes.CameraModel m) {
                model[0] = m;
            }

            @Override
            public void onError(int code, String error) {
                // An error from the platform fails the test immediately instead of leaving waitFor
                // to time out.
                throw new AssertionError(code + " " + error);
            }
        });
        waitFor("the camera", () -> model[0] != null);
        // Live view of the camera, as the device list opens it; its call button offers the video call.
        DevicePlayActivity live = open(DevicePlayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DevicePlayActivity.class).putExtra("INTENT_KEY_CAMERA_MODE", model[0]));
        // A non-empty cover.jpg under the camera's folder shows that live video has produced a
        // frame.
        waitFor("the live video", () -> new File(live.getExternalFilesDir(null), CAMERA + "/cover.jpg").length() > 0);
        live.findViewById(R.id.ll_call_aikanyun).performClick();
        // The call button shows a choice dialog; this taps its video-call entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_model_video_call).performClick();
        DeviceCallPlayActivity call = open(DeviceCallPlayActivity.class, nextStarted("the call screen"));
        giveCameraViewASurface(call);
        assertEquals(View.VISIBLE, call.findViewById(R.id.ll_call).getVisibility());
        // A call started from the phone reaches status 3 without any answer tap.
        waitFor("the call on the platform", () -> server.callStatus(CAMERA, PlatformServer.DEMO_PHONE) == 3);

        tapHangUp(call);
        waitFor("the hang-up on the platform", () -> server.callStatus(CAMERA, PlatformServer.DEMO_PHONE) == 0);
    }

    /** The platform sends a camera's call to the signed-in phone; the call screen opens ringing. */
    private DeviceCallPlayActivity ringOverMqtt() throws Exception {
        // Connects only on first use, so a second ring in the same test reuses the open
        // connection.
        if (!MqttManager.getInstance().isConnected()) {
            MqttManager.getInstance().disconnect(); // a start left from the app's creation
            MyApplication.initVideoCall(); // as LoginActivity does once a user is stored
            waitFor("the broker", () -> MqttManager.getInstance().isConnected());
            // Allows a further 300 ms of wall time after connecting before publishing.
            long subscribed = System.currentTimeMillis() + 300;
            waitFor("the subscription", () -> System.currentTimeMillis() > subscribed);
        }
        publish(server.callMessage(CAMERA, "start"));
        Intent next = nextStarted("the call screen");
        assertEquals(DeviceCallPlayActivity.class.getName(), next.getComponent().getClassName());
        DeviceCallPlayActivity call = open(DeviceCallPlayActivity.class, next);
        giveCameraViewASurface(call);
        return call;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume before it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void publish(String message) throws Exception {
        // A separate throwaway client on the local broker plays the platform's part; the app's own
        // MQTT connection only receives.
        MqttClient platform = new MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), new MemoryPersistence());
        platform.connect();
        // Publishes on notify/ followed by the app's stored MQTT client id, with QoS 2 and no
        // retain flag, so a later subscriber does not receive the message.
        platform.publish("notify/" + SPStaticUtils.getString("sp_key_mqtt_client_id"),
                message.getBytes(StandardCharsets.UTF_8), 2, false);
        platform.disconnect();
        platform.close();
    }

    /** The surface the system gives a shown TextureView (Robolectric draws none). */
    private static void giveCameraViewASurface(DeviceCallPlayActivity call) {
        CameraView view = call.findViewById(R.id.cv_encoder);
        // A SurfaceTexture on texture name 0 is enough for the view to report itself available.
        view.setSurfaceTexture(new SurfaceTexture(0));
    }

    /** Taps the hang-up cell of the in-call grid (the cell without a name). */
    @SuppressWarnings("unchecked")
    private static void tapHangUp(DeviceCallPlayActivity call) {
        RecyclerView grid = call.findViewById(R.id.rcy_call_play);
        RecyclerView.Adapter<RecyclerView.ViewHolder> cells = grid.getAdapter();
        for (int i = 0; i < cells.getItemCount(); i++) {
            // Creates a fresh view-type 0 holder for each position and binds it, so cells are
            // found without waiting for layout.
            RecyclerView.ViewHolder cell = cells.createViewHolder(grid, 0);
            cells.bindViewHolder(cell, i);
            if (((TextView) cell.itemView.findViewById(R.id.tv_function)).getText().length() == 0) {
                cell.itemView.findViewById(R.id.ll_function).performClick();
                return;
            }
        }
        // Reached only when every bound cell carries a name.
        throw new AssertionError("no hang-up in the call grid");
    }
}
