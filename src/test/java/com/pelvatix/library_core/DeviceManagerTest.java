/*
 * Exercises the SDK's device manager and device control calls against the stub platform server. It
 * lists devices and reads one device's detail and capability set, then binds, renames, shares and
 * unbinds a camera. Settings are written through the control manager and read back. Each callback
 * fills a Got holder that the test reads through await(...).value, and ok(...) covers calls that
 * only succeed or fail. login switches the signed-in account between steps, which is how the
 * sharing test sees the camera from the recipient's side.
 */
package com.pelvatix.library_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelvatix.library_core.callback.IBaseicFunctonsStatusCallback;
import com.pelvatix.library_core.callback.IBindDeviceCallback;
import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.callback.IDeviceDetailInfoCallback;
import com.pelvatix.library_core.callback.IDeviceListCallback;
import com.pelvatix.library_core.callback.IDeviceShareUserListCallback;
import com.pelvatix.library_core.callback.IPirStatusCallback;
import com.pelvatix.library_core.manager.deviceControl.model.BasicFunctionsStatusModel;
import com.pelvatix.library_core.manager.deviceControl.model.PirStatusModel;
import com.pelvatix.library_core.manager.deviceManager.IDeviceManagerManager;
import com.pelvatix.library_core.platform.bean.response.BindDeviceRes;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.GetSharedListRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;

import org.junit.Test;

import java.util.ArrayList;

import stubs.platform.PlatformServer;

public class DeviceManagerTest extends PlatformTestSupport {

    /**
     * Taken from the SDK singleton once per test instance; each call acts for whichever account
     * login last signed in.
     */
    private final IDeviceManagerManager devices = ZtAppSdk.getInstance().getDeviceManagerManager();

    @Test
    public void listDevicesAndReadOnesDetailAndCapabilities() {
        login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD);
        ArrayList<GetDeviceListRes.CameraModel> list = list();
        // The demo email account owns two cameras, and each one's ddnsHost is the stub server's
        // URL, the same value the control calls below get as their first argument.
        assertEquals(2, list.size());
        assertEquals(server.url(), list.get(0).ddnsHost);

        Got<GetDeviceListRes.CameraModel> detail = new Got<>();
        devices.getDeviceDetailInfo(PlatformServer.DEMO_CAMERAS[1], new IDeviceDetailInfoCallback() {
            @Override public void onSuccess(GetDeviceListRes.CameraModel m) { detail.ok(m); }
            @Override public void onError(int code, String msg) { detail.err(code, msg); }
        });
        assertEquals(PlatformServer.DEMO_CAMERAS[1], await(detail).value.uid);

        Got<DeviceCapabilitySet> cap = new Got<>();
        devices.getCapabilitySet(PlatformServer.DEMO_CAMERAS[1], new IDeviceCapabilityCallback() {
            @Override public void onSuccess(DeviceCapabilitySet set) { cap.ok(set); }
            @Override public void onError(int code, String msg) { cap.err(code, msg); }
        });
        assertNotNull(await(cap).value.getCap());
    }

    @Test
    public void bindRenameShareAndUnbind() {
        // Creates the account the camera is later shared with, before signing in as the owner by
        // phone.
        registerPhone("13900000002", "friend1");
        login(PlatformServer.DEMO_PHONE, PlatformServer.DEMO_PASSWORD);
        // A camera from the bindable list, not from the demo cameras, so binding starts from a
        // camera with no owner.
        String uid = PlatformServer.BINDABLE_CAMERAS[2];
        Got<BindDeviceRes.DeviceBindInfo> bound = new Got<>();
        devices.bindDevice(uid, new IBindDeviceCallback() {
            @Override public void onSuccess(BindDeviceRes.DeviceBindInfo info) { bound.ok(info); }
            @Override public void onError(int code, String msg) { bound.err(code, msg); }
        });
        assertNotNull(await(bound).value.getDefaultName());
        ok(cb -> devices.updateDeviceName(uid, "Garden", cb));
        // The new name is checked through the device list rather than the detail call.
        assertTrue(list().stream().anyMatch(d -> uid.equals(d.uid) && "Garden".equals(d.name)));

        // Shares with the second account under the remark "friend" and the value 1, which the
        // recipient's list must later show as purview.
        ok(cb -> devices.shareDevice(uid, "13900000002", "friend", 1, cb));
        Got<GetSharedListRes.SharedUserInfoList> shares = new Got<>();
        devices.getDeviceShareList(uid, new IDeviceShareUserListCallback() {
            @Override public void onSuccess(GetSharedListRes.SharedUserInfoList l) { shares.ok(l); }
            @Override public void onError(int code, String msg) { shares.err(code, msg); }
        });
        assertEquals("friend", await(shares).value.getList().get(0).getRemarkName());

        // Signed in as the recipient, the shared camera appears in their own list with the purview
        // given when sharing.
        login("13900000002", "friend1");
        assertTrue(list().stream().anyMatch(d -> uid.equals(d.uid) && d.purview == 1));

        // Back to the owner before unbinding, so the account that bound the camera is the one that
        // removes it; afterwards it is gone from the owner's list.
        login(PlatformServer.DEMO_PHONE, PlatformServer.DEMO_PASSWORD);
        ok(cb -> devices.unBindDevice(server.url(), uid, cb));
        assertTrue(list().stream().noneMatch(d -> uid.equals(d.uid)));
    }

    @Test
    public void aSettingChangedThroughTheTransmitCallIsReadBack() {
        login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD);
        String uid = PlatformServer.DEMO_CAMERAS[0];
        // Sets night vision mode 2 through the control manager; the basic function status read
        // back must hold the same value.
        ok(cb -> ZtAppSdk.getInstance().getDeviceControlManager().setCameraNightVisionMode(server.url(), uid, 2, cb));
        Got<BasicFunctionsStatusModel> status = new Got<>();
        ZtAppSdk.getInstance().getDeviceControlManager().getBasicFunctionsStatus(uid, new IBaseicFunctonsStatusCallback() {
            @Override public void onSuccess(BasicFunctionsStatusModel m) { status.ok(m); }
            @Override public void onError(int code, String msg) { status.err(code, msg); }
        });
        assertEquals(2, await(status).value.getNightVisionMode());
    }

    @Test
    public void theChosenPirSensitivityIsSent() {
        login(PlatformServer.DEMO_EMAIL, PlatformServer.DEMO_PASSWORD);
        String uid = PlatformServer.DEMO_CAMERAS[1];
        // Of the values sent, only the sensitivity 5 is checked when the PIR status is read back.
        ok(cb -> ZtAppSdk.getInstance().getDeviceControlManager().setCameraPirSensitivity(server.url(), uid, false, 5, cb));
        Got<PirStatusModel> status = new Got<>();
        ZtAppSdk.getInstance().getDeviceControlManager().getPirStatus(uid, new IPirStatusCallback() {
            @Override public void onSuccess(PirStatusModel m) { status.ok(m); }
            @Override public void onError(int code, String msg) { status.err(code, msg); }
        });
        assertEquals(5, await(status).value.getPirData().getPir_sensitivity());
    }

    private ArrayList<GetDeviceListRes.CameraModel> list() {
        Got<GetDeviceListRes.DeviceListModel> got = new Got<>();
        // Asks for page 1 with 20 entries and an empty string as the first argument; getRecords
        // gives the devices on that page.
        devices.getDeviceList("", 1, 20, new IDeviceListCallback() {
            @Override public void onSuccess(GetDeviceListRes.DeviceListModel m) { got.ok(m); }
            @Override public void onError(int code, String msg) { got.err(code, msg); }
        });
        return await(got).value.getRecords();
    }
}
