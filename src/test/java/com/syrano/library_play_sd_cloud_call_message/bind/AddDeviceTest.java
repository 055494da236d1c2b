/*
 * Drives the add-camera pages under Robolectric against the PlatformServer held in the base
 * class's server field. The first test covers three paths into the binding page: a camera found by
 * Bluetooth LE, a gallery picture holding a QR code, and a typed id that continues through Wi-Fi
 * entry to an on-screen pairing code. Every path that binds ends in nameAndCheck, which names the
 * camera and reads it back from the platform's list. The helpers stand in for the hardware:
 * advertise pushes one scan result into every scan callback the app has registered, and decode
 * turns the pairing bitmap back into text with ZXing.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.rensatec.smartvision.overseas.AppTestSupport;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.cloud.CloudWebViewActivity;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import stubs.platform.PlatformServer;

/** Adding a camera: found by Bluetooth or read from a QR picture or typed in, paired, bound and named. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddDeviceTest extends AppTestSupport {

    /**
     * Set afresh in setUp before each test and shared by every step that builds intents, reads
     * strings or checks the shadow queues.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants all permissions the scan, gallery and Bluetooth pages ask for before any page
        // opens, so none of them meets a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Signs in through the base class before any page runs; the pairing text checked later
        // embeds LocalUserInfoUtil.getUserId(), which depends on this.
        signIn(86);
    }

    @Test
    public void addsCamerasFoundByBluetoothOrTypedAndRefusesAnUnknownId() throws Exception {
        ScanningCodeActivity scan = launch(new Intent(app, ScanningCodeActivity.class));
        // the 4G camera advertises its id
        String id = PlatformServer.BINDABLE_CAMERAS[0];
        // advertise reaches only the scan callbacks registered at the moment of the call, so it
        // must come after the scan page has been launched and has begun scanning.
        advertise("ZTAC_" + id);
        RecyclerView list = scan.findViewById(R.id.rcy_scanning_search);
        // Both counts are needed: the adapter holds the item before layout attaches a child view,
        // and getChildAt(0) below needs the child to exist.
        waitFor("the camera in the Bluetooth list", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btn_item_scanning_device).performClick();
        Intent found = nextStarted("the device page");
        // The advertised name is "ZTAC_" plus the id, yet the device page receives the bare id, so
        // the prefix is dropped on the way.
        assertEquals(id, found.getStringExtra("INTENT_KEY_DEVICE_ID"));

        ScanningDeviceActivity device = launch(found);
        TextView model = device.findViewById(R.id.tv_device_model);
        waitFor("the camera's model", () -> model.getText().toString().contains("IPC-S1"));
        device.findViewById(R.id.btn_next).performClick();
        Intent bind = nextStarted("the binding page");
        // The default is false, so a missing extra fails here as well as an explicit false.
        assertTrue(bind.getBooleanExtra("INTENT_KEY_DEVICE_NEED_BIND", false));
        nameAndCheck(bind, id, "Porch");

        // a QR code of an id the platform never stored, picked from the gallery
        ScanningCodeActivity again = launch(new Intent(app, ScanningCodeActivity.class));
        // The cache directory is writable without any storage permission, and the picker result
        // only carries this file's path.
        File picture = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Renders the id as a 400-pixel QR bitmap and writes it as PNG, the image the gallery
            // pick returns.
            QRCodeEncoder.syncEncodeQRCode("ZTUNKNOWN000001", 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Builds the picker's result by hand: one LocalMedia whose real path points at the written
        // picture.
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // the picker takes taps less than 600 ms after the device started as double taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        again.findViewById(R.id.iv_qrcode_image).performClick();
        ShadowActivity.IntentForResult gallery;
        // Other activities may also have been started for a result; the loop discards them until
        // it reaches the one with request code 188.
        do {
            gallery = shadowOf(again).getNextStartedActivityForResult();
        } while (gallery.requestCode != 188);
        // Besides checking the intent, this pops the same gallery intent off the application's
        // started queue, so the next read of that queue sees the page opened for the picture's
        // code.
        assertEquals(gallery.intent, shadowOf(app).getNextStartedActivity());
        // Delivers the picked picture to the scan page as a successful result, as the picker would
        // on returning.
        shadowOf(again).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Intent read = nextStarted("the device page for the picture's code");
        // The code is read off the picture exactly as it was encoded.
        assertEquals("ZTUNKNOWN000001", read.getStringExtra("INTENT_KEY_DEVICE_ID"));
        ScanningDeviceActivity unknown = launch(read);
        TextView hint = unknown.findViewById(R.id.tv_device_model);
        String notStored = app.getString(R.string.app_optocloud_distribution_network_not_stored);
        waitFor("the not-stored hint", () -> hint.getText().toString().equals(notStored));
        unknown.findViewById(R.id.btn_next).performClick();
        // For an id the platform never stored, Next closes the page rather than opening a further
        // one.
        assertTrue(unknown.isFinishing());

        // a typed id of a Wi-Fi camera, paired by a QR code the camera reads off the screen
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String wifiId = PlatformServer.BINDABLE_CAMERAS[1];
        // Third path: the id is typed in, not scanned.
        InputDeviceActivity input = launch(new Intent(app, InputDeviceActivity.class));
        ((TextView) input.findViewById(R.id.et_device_uid)).setText(wifiId);
        input.findViewById(R.id.input_button).performClick();
        ScanningDeviceActivity typed = launch(nextStarted("the device page"));
        TextView typedModel = typed.findViewById(R.id.tv_device_model);
        waitFor("the camera's model", () -> typedModel.getText().toString().contains("IPC-S1"));
        typed.findViewById(R.id.btn_next).performClick();

        SelectWiFiActivity wifi = launch(nextStarted("the Wi-Fi page"));
        ((TextView) wifi.findViewById(R.id.edt_wifi_name)).setText("Home");
        ((TextView) wifi.findViewById(R.id.edt_wifi_password)).setText("abc12345");
        wifi.findViewById(R.id.btn_next).performClick();
        // Confirms the dialog that Next on the Wi-Fi page shows; without this tap the pairing page
        // never opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();

        BindingQrCodeActivity qr = launch(nextStarted("the pairing QR code"));
        android.widget.ImageView code = qr.findViewById(R.id.iv_device_logo);
        // The image starts without a bitmap drawable; waiting for one ensures decode reads the
        // finished code.
        waitFor("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        // the camera reads the code off the phone's screen
        String text = decode(((BitmapDrawable) code.getDrawable()).getBitmap());
        // With name Home and password abc12345 the code reads WIFI:S:Home;P:abc12345;U: followed
        // by the user id and a closing semicolon.
        assertEquals("WIFI:S:Home;P:abc12345;U:" + LocalUserInfoUtil.getUserId() + ";", text);
        // Records on the platform that the camera read this exact text, as the real camera would
        // after scanning the screen.
        server.pairCamera(wifiId, text);
        qr.findViewById(R.id.btn_next).performClick();

        launch(nextStarted("the waiting page"));
        Intent paired = nextStarted("the binding page");
        // The default is true here, so the test fails if the extra is missing; a camera that is
        // already paired needs no further bind step.
        assertTrue(!paired.getBooleanExtra("INTENT_KEY_DEVICE_NEED_BIND", true));
        nameAndCheck(paired, wifiId, "Hall");
    }

    @Test
    public void theWaitingPageOpensTheBindingPageOnce() throws Exception {
        String id = PlatformServer.BINDABLE_CAMERAS[1];
        // Pairing before the page starts means the waiting page finds the camera ready on its
        // first check.
        server.pairCamera(id, "WIFI:S:Home;P:abc12345;U:" + LocalUserInfoUtil.getUserId() + ";");
        ActivityController<BindingQrCodeWaitingActivity> waiting = Robolectric.buildActivity(BindingQrCodeWaitingActivity.class,
                new Intent(app, BindingQrCodeWaitingActivity.class).putExtra("INTENT_KEY_DEVICE_ID", id)
                        .putExtra("INTENT_KEY_DDNS_HOST", server.url())).setup();
        // Consumes the single expected start, leaving the queue empty for the loop below.
        nextStarted("the binding page");
        // the user comes back from the binding page: the waiting page does not open it again
        waiting.pause().resume();
        // For three seconds of wall time, idling the main looper every 20 ms, any further start
        // from the waiting page fails the test at once.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // Takes the page through the rest of its lifecycle before the test ends.
        waiting.pause().stop().destroy();
    }

    @Test
    public void aScannedLinkWithTheShareWordsIsShownAsAnInvalidCode() {
        ScanningCodeActivity scan = launch(new Intent(app, ScanningCodeActivity.class));
        // the camera view reads a link that happens to hold the words of a share code
        scan.onScanQRCodeSuccess("https://www.example.com/auth/code?uid=7&type=app&time=1");
        TextView error = ShadowDialog.getLatestDialog().findViewById(R.id.tv_scanning_error);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.binding_qr_code_invalid_hint), error.getText().toString());
    }

    /** Names the newly bound camera on the binding page and checks the platform's list holds it. */
    private void nameAndCheck(Intent bind, String id, String name) {
        // Waits for the bound state, sets the nickname and saves it.
        PairingTest.name(bind, name);
        // the cloud offer ticked on the page opens next
        assertEquals(CloudWebViewActivity.class.getName(), nextStarted("the cloud offer").getComponent().getClassName());
        assertEquals(name, listed(id).getName());
    }

    /** A camera in pairing mode advertising its name over Bluetooth LE. */
    private static void advertise(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A fixed address gives a shadow device whose advertised name can be set.
        BluetoothDevice camera = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(camera).setName(name);
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        // One advertising structure: a length byte counting the type byte plus the name, the type
        // 0x09 (complete local name), then the UTF-8 name. For "ZTAC_" plus a 10-byte id, text is
        // 15 bytes, the record is 17 bytes and record[0] is 16.
        byte[] record = new byte[text.length + 2];
        record[0] = (byte) (text.length + 1);
        record[1] = 0x09;
        System.arraycopy(text, 0, record, 2, text.length);
        // Parses the raw bytes through ScanRecord's hidden static parser, which is reached by
        // reflection.
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, record));
        assertNotNull(adapter.getBluetoothLeScanner());
        // The RSSI of -50 and the current nanoTime fill out the result; the matching code in the
        // app may or may not read them.
        ScanResult result = new ScanResult(camera, scanRecord, -50, System.nanoTime());
        // If no page is scanning, the list is empty and nothing is delivered.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    private static String decode(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Reads the bitmap's ARGB pixels, one int per pixel in rows of width w, which is the
        // layout RGBLuminanceSource takes.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            // Any decode failure, such as no code being found, is rethrown as AssertionError so
            // the test fails with the cause attached.
            throw new AssertionError(e);
        }
    }
}
