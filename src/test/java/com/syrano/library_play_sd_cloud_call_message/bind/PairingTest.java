/*
 * Tests the pairing steps that run after the device page: a Wi-Fi camera paired over Bluetooth LE,
 * a wired camera checked online with retries, the Wi-Fi password handed on unchanged, the retry
 * shown when a found camera never connects, and the wired retry made with no host. A fake camera
 * is built from shadow Bluetooth objects. Its GATT connection interceptor offers one writable
 * characteristic, whose setValue checks and reassembles the packets the app writes, and on the
 * last packet it tells the server the camera is paired. name is package-private and static so
 * AddDeviceTest can reuse it.
 */
package com.syrano.library_play_sd_cloud_call_message.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.rensatec.smartvision.overseas.AppTestSupport;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.util.LocalUserInfoUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import stubs.platform.PlatformServer;

/** A Wi-Fi camera paired over Bluetooth, and a wired camera checked on the network, then bound. */
public class PairingTest extends AppTestSupport {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The Bluetooth, Wi-Fi and location switches are all turned on before any page opens, and
        // the user is signed in.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signIn(86);
    }

    @Test
    public void pairsAWifiCameraOverBluetooth() throws Exception {
        String id = PlatformServer.BINDABLE_CAMERAS[1];
        // the device page as the Bluetooth search list opens it (source 0)
        ScanningDeviceActivity device = launch(new Intent(app, ScanningDeviceActivity.class)
                .putExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", 0).putExtra("INTENT_KEY_DEVICE_ID", id));
        TextView model = device.findViewById(R.id.tv_device_model);
        waitFor("the camera's model", () -> model.getText().toString().contains("IPC-S1"));
        device.findViewById(R.id.btn_next).performClick();

        SelectWiFiActivity wifi = launch(nextStarted("the Wi-Fi page"));
        ((TextView) wifi.findViewById(R.id.edt_wifi_name)).setText("Home");
        ((TextView) wifi.findViewById(R.id.edt_wifi_password)).setText("abc12345");
        wifi.findViewById(R.id.btn_next).performClick();
        // Confirms the dialog that Next on the Wi-Fi page shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();

        // the camera: advertises its id, takes GATT connections and reads the packets written to it
        BluetoothDevice camera = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(camera).setName("ZTAC_" + id);
        // One-element array, because the anonymous characteristic class can only capture
        // effectively final locals yet must hand the reassembled text back.
        String[] received = new String[1];
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // The service and characteristic UUIDs are the ones the pairing page looks for; the
        // characteristic accepts writes only.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] packet) {
                // 0x5a, length, 0x41, total << 4 | index, up to 15 bytes of data, checksum
                byte lrc = 0;
                // Every byte XORed together, checksum included, must give 0, so the trailing byte
                // is the XOR of all the bytes before it.
                for (byte b : packet) {
                    lrc ^= b;
                }
                assertEquals(0x5a, packet[0]);
                assertEquals(0, lrc);
                // Keeps the data only, skipping the 4-byte header and the trailing checksum; a
                // 20-byte packet yields 15 data bytes.
                data.write(packet, 4, packet.length - 5);
                // The low nibble of byte 3 is the index and the high nibble the total. For 0x21
                // the total is 2 and the index 1, so this is the last packet and the text is
                // complete.
                if ((packet[3] & 0x0f) == (packet[3] >> 4 & 0x0f) - 1) {
                    received[0] = new String(data.toByteArray(), StandardCharsets.UTF_8);
                    // Tells the server the camera is paired with the received text only once the
                    // last packet has arrived.
                    server.pairCamera(id, received[0]);
                }
                return super.setValue(packet);
            }
        });
        // Runs when the app opens a GATT connection to this device: the fake service becomes
        // discoverable and the connection is reported at once.
        shadowOf(camera).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(camera.getAddress());
        });

        // The interceptor is set before the pairing page opens and before advertise, so the
        // connection the page makes once it sees the camera reaches it.
        launch(nextStarted("the Bluetooth pairing page"));
        advertise(camera);
        Intent paired = nextStarted("the binding page");
        // The written payload is JSON with keys s, p and u holding the Wi-Fi name, the password
        // and the user id.
        JSONObject json = new JSONObject(received[0]);
        assertEquals("Home", json.getString("s"));
        assertEquals("abc12345", json.getString("p"));
        assertEquals(LocalUserInfoUtil.getUserId(), json.getString("u"));
        assertFalse(paired.getBooleanExtra("INTENT_KEY_DEVICE_NEED_BIND", true));
        name(paired, "Garden");
        assertEquals("Garden", listed(id).getName());
    }

    @Test
    public void checksTheWiredCameraOnTheNetwork() {
        String id = PlatformServer.BINDABLE_CAMERAS[2];
        // The camera starts offline, so the device page's check fails and sends the user to the
        // wired failure page.
        server.setCameraOnline(id, false);
        ScanningDeviceActivity device = launch(new Intent(app, ScanningDeviceActivity.class)
                .putExtra("INTENT_KEY_BIND_DEVICE_ID_FROM", 2).putExtra("INTENT_KEY_DEVICE_ID", id));
        TextView model = device.findViewById(R.id.tv_device_model);
        waitFor("the camera's model", () -> model.getText().toString().contains("IPC-S1"));
        device.findViewById(R.id.btn_next).performClick();
        WiredConnectionFailedActivity failed = launch(nextStarted("the wired failure page"));

        // still unplugged: retrying stays on the page
        failed.findViewById(R.id.tv_retry).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The retry shows a loading dialog; once it closes with the camera still offline, no page
        // is opened.
        waitFor("the retry's answer", () -> !loading.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        server.setCameraOnline(id, true);
        // Moves the main looper's clock two seconds ahead before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        failed.findViewById(R.id.tv_retry).performClick();
        Intent fromRetry = nextStarted("the binding page after the retry");
        // the device page's own check now finds it online too
        device.findViewById(R.id.btn_next).performClick();
        Intent bind = nextStarted("the binding page");
        assertEquals(BindingDeviceActivity.class.getName(), bind.getComponent().getClassName());
        // The retry and the device page's own Next both lead to the same binding page.
        assertEquals(fromRetry.getComponent(), bind.getComponent());
        name(bind, "Office");
        assertEquals("Office", listed(id).getName());
    }

    @Test
    public void sendsTheWifiPasswordAsTypedWithItsSpaces() {
        // The phone reports itself connected to Home, so the SSID is filled in without typing.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        com.rensatec.smartvision.overseas.device.binging.view.SelectWifiActivity wifi = launch(new Intent(app,
                com.rensatec.smartvision.overseas.device.binging.view.SelectWifiActivity.class)
                .putExtra("DEVICE_ID", PlatformServer.BINDABLE_CAMERAS[1]).putExtra("HOST", server.url()));
        ((TextView) wifi.findViewById(com.rensatec.smartvision.overseas.R.id.et_wifi_pwd)).setText("my pass 1");
        wifi.findViewById(com.rensatec.smartvision.overseas.R.id.btn_next).performClick();
        // Spaces inside the password are neither trimmed nor stripped on the way to the pairing
        // page.
        assertEquals("my pass 1", nextStarted("the Bluetooth pairing page").getStringExtra("WIFI_PWD"));
    }

    @Test
    public void offersARetryWhenTheFoundCameraDoesNotConnect() {
        String id = PlatformServer.BINDABLE_CAMERAS[1];
        com.rensatec.smartvision.overseas.device.binging.view.ConnectBluetoothActivity pairing = launch(new Intent(app,
                com.rensatec.smartvision.overseas.device.binging.view.ConnectBluetoothActivity.class)
                .putExtra("DEVICE_ID", id).putExtra("HOST", server.url())
                .putExtra("WIFI_NAME", "Home").putExtra("WIFI_PWD", "abc12345"));
        // the camera is seen, then goes out of range: its GATT connection never answers
        BluetoothDevice camera = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        // This device gets no GATT interceptor, so the page's connection attempt is never
        // answered.
        shadowOf(camera).setName("ZTAC_" + id);
        advertise(camera);
        // Fifteen seconds on the looper clock lets the page give up on the connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        TextView next = pairing.findViewById(com.rensatec.smartvision.overseas.R.id.btn_next);
        assertEquals(View.VISIBLE, next.getVisibility());
        // Compares against a literal English label, so the test assumes the default English
        // resources.
        assertEquals("Retry", next.getText().toString());
    }

    @Test
    public void retryOnTheWiredFailurePageWithNoHostLeavesNoLoading() {
        // the device page passes the platform's host on as it got it: none when the answer had none
        WiredConnectionFailedActivity failed = launch(new Intent(app, WiredConnectionFailedActivity.class)
                .putExtra("INTENT_KEY_DEVICE_ID", PlatformServer.BINDABLE_CAMERAS[2])
                .putExtra("INTENT_KEY_DDNS_HOST", (String) null));
        failed.findViewById(R.id.tv_retry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog loading = ShadowDialog.getLatestDialog();
        // getLatestDialog may return null if no dialog was ever shown; either no dialog or one
        // that is closed passes.
        assertFalse(loading != null && loading.isShowing());
    }

    /** Names the camera on the binding page once it is bound. */
    static void name(Intent bind, String name) {
        BindingDeviceActivity bound = launch(bind);
        TextView status = bound.findViewById(R.id.tv_bind_status);
        String done = bound.getString(R.string.app_optocloud_binding_success_tips);
        // Naming is only offered once the status text shows the success message.
        waitFor("the bound state", () -> status.getText().toString().equals(done));
        ((TextView) bound.findViewById(R.id.etNickname)).setText(name);
        bound.findViewById(R.id.btn_bind_status).performClick();
        // Saving the name closes the page once the platform has answered.
        waitFor("the renamed camera", bound::isFinishing);
    }

    /** The camera in pairing mode advertising its name over Bluetooth LE. */
    private static void advertise(BluetoothDevice camera) {
        byte[] text = camera.getName().getBytes(StandardCharsets.UTF_8);
        // Same single advertising structure as AddDeviceTest builds: length (name bytes plus one),
        // type 0x09, then the UTF-8 name taken from the device.
        byte[] record = new byte[text.length + 2];
        record[0] = (byte) (text.length + 1);
        record[1] = 0x09;
        System.arraycopy(text, 0, record, 2, text.length);
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, record));
        ScanResult result = new ScanResult(camera, scanRecord, -50, System.nanoTime());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Delivers only to scan callbacks registered when this is called, so the pairing page must
        // already be scanning.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }
}
