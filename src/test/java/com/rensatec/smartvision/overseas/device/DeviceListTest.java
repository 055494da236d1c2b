/*
 * Tests the main screen's device list against platform data the suite controls. It covers the two
 * demo cameras in line and grid layouts, and a pull to refresh that picks up a rename and an
 * offline camera. It also covers the intents each row entry starts, and paging when the user has
 * more cameras than one page holds. The static FirstFragment.mCameras list is read as the app's
 * current view of the cameras. Tests that change server state put it back, both the online flag
 * and the extra paged devices.
 */
package com.rensatec.smartvision.overseas.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceShareActivity;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.main.views.adapter.DeviceGridLayoutAdapter;
import com.rensatec.smartvision.overseas.main.views.adapter.DeviceLineLayoutAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syrano.library_play_sd_cloud_call_message.bind.ScanningCodeActivity;
import com.syrano.library_play_sd_cloud_call_message.cloud.DeviceCloudPlayActivity;
import com.syrano.library_play_sd_cloud_call_message.play.DevicePlayActivity;
import com.syrano.library_play_sd_cloud_call_message.sd.DevicePlaybackActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import stubs.platform.PlatformServer;

/** The device list tab of the main screen: the user's cameras from the platform and the entries of each row. */
public class DeviceListTest extends DeviceTestSupport {

    @Test
    public void listsTheCamerasInLineAndGridModeAndRefreshes() {
        RecyclerView list = openDeviceList();
        // The list opens in line mode, and row 0 shows the first demo camera.
        assertTrue(list.getAdapter() instanceof DeviceLineLayoutAdapter);
        assertEquals(PlatformServer.DEMO_CAMERAS[0], ((TextView) row(list, 0).findViewById(R.id.tv_device_name)).getText().toString());
        // both online: no offline cover; the second is the battery camera
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_device_cover_info_layer).getVisibility());
        assertTrue(CameraModelHelp.isOnline(FirstFragment.mCameras.get(0)));
        assertFalse(CameraModelHelp.isLowPowerConsumption(FirstFragment.mCameras.get(0)));
        assertTrue(CameraModelHelp.isLowPowerConsumption(FirstFragment.mCameras.get(1)));

        // The flat icon switches to grid mode with the same two cameras.
        list.getRootView().findViewById(R.id.iv_flat).performClick();
        await("grid mode", () -> list.getAdapter() instanceof DeviceGridLayoutAdapter && list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // renamed elsewhere, seen after a pull to refresh
        call("rename", cb -> ZtAppSdk.getInstance().getDeviceManagerManager().updateDeviceName(
                PlatformServer.DEMO_CAMERAS[1], "Garage", cb));
        // the Wi-Fi camera off the network lists offline
        server.setCameraOnline(PlatformServer.DEMO_CAMERAS[0], false);
        ((SmartRefreshLayout) list.getRootView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The rename and the offline flag are both set before the refresh, so one reload must
        // carry the new name and the offline state.
        await("the refreshed list", () -> "Garage".equals(FirstFragment.mCameras.get(1).getName()));
        assertTrue(CameraModelHelp.isOffline(FirstFragment.mCameras.get(0)));
        // The camera is set back online so later tests see both cameras online.
        server.setCameraOnline(PlatformServer.DEMO_CAMERAS[0], true);
    }

    @Test
    public void rowEntriesOpenLiveViewPlaybackCloudShareSettingsAndAddDevice() {
        // the first camera has a paid cloud plan
        server.paidCloud.add(PlatformServer.DEMO_CAMERAS[0]);
        // The paid cloud plan is added before the list opens, so the first row loads with it.
        RecyclerView list = openDeviceList();
        GetDeviceListRes.CameraModel first = FirstFragment.mCameras.get(0);

        row(list, 0).findViewById(R.id.iv_device_cover).performClick();
        Intent live = nextStarted("live view");
        assertEquals(DevicePlayActivity.class.getName(), live.getComponent().getClassName());
        // Live view receives the camera model as a serializable extra, matched here by uid.
        assertEquals(first.getUid(), ((GetDeviceListRes.CameraModel) live.getSerializableExtra("INTENT_KEY_CAMERA_MODE")).getUid());

        // SD playback asks the camera for its card first
        row(list, 0).findViewById(R.id.ll_video_back).performClick();
        Intent sd = nextStarted("SD playback");
        assertEquals(DevicePlaybackActivity.class.getName(), sd.getComponent().getClassName());
        // 1 is the SD status passed on for the first camera. The default of -1 makes a missing
        // extra fail.
        assertEquals(1, sd.getIntExtra("INTENT_KEY_SD_STATUS", -1));

        row(list, 0).findViewById(R.id.ll_cloud).performClick();
        // Cloud playback opens for the first camera, which was given a paid plan at the start of
        // the test.
        assertEquals(DeviceCloudPlayActivity.class.getName(), nextStarted("cloud playback").getComponent().getClassName());

        row(list, 1).findViewById(R.id.ll_share).performClick();
        Intent share = nextStarted("sharing");
        assertEquals(DeviceShareActivity.class.getName(), share.getComponent().getClassName());
        // Share and settings pass the row's position (1 for the second camera) rather than the
        // camera itself.
        assertEquals(1, share.getIntExtra("POSITION_IN_CAMERA_LIST", -1));

        row(list, 1).findViewById(R.id.ll_setting).performClick();
        Intent settings = nextStarted("settings");
        assertEquals(DeviceSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(1, settings.getIntExtra(DeviceSettingActivity.POSITION_IN_CAMERA_LIST, -1));

        list.getRootView().findViewById(R.id.tv_add).performClick();
        // The add button in the root view opens the code scanning screen.
        assertEquals(ScanningCodeActivity.class.getName(), nextStarted("add device").getComponent().getClassName());
    }

    @Test
    public void pagesPastTheFirstPageAndStillRefreshes() throws Exception {
        // 11 more cameras stored for the user: 13 in all, a page holds 10 (test-only code reaches the stand-in's store)
        Method store = PlatformServer.class.getDeclaredMethod("newDevice", String.class);
        store.setAccessible(true);
        // The signed-in user's id becomes the owner of each new camera.
        String user = signIn(86).getUserId();
        // i runs from 10 to 20, giving 11 uids, ZTPAGE000010 through ZTPAGE000020. All share the
        // ZTPAGE prefix that the clean-up matches.
        for (int i = 10; i < 21; i++) {
            Object camera = store.invoke(server, "ZTPAGE0000" + i);
            // newDevice returns a device object whose private owner field is set by reflection, so
            // the device belongs to the signed-in user.
            Field owner = camera.getClass().getDeclaredField("owner");
            owner.setAccessible(true);
            owner.set(camera, user);
        }
        // The devices map is fetched before the try, so the finally block can remove the added
        // cameras however the test ends.
        Field devices = PlatformServer.class.getDeclaredField("devices");
        devices.setAccessible(true);
        try {
            MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            SmartRefreshLayout layout = main.findViewById(R.id.smartRefreshLayout);
            // The first page holds 10 of the 13 cameras.
            await("the first page", () -> FirstFragment.mCameras != null && FirstFragment.mCameras.size() == 10);
            layout.autoLoadMore();
            // Loading more adds the remaining 3 for 13, and the layout must be back in the None
            // state.
            await("the second page", () -> FirstFragment.mCameras.size() == 13 && layout.getState() == RefreshState.None);
            layout.autoRefresh();
            // A refresh reloads from the first page, so the list drops back to 10.
            await("a refresh", () -> FirstFragment.mCameras.size() == 10 && layout.getState() == RefreshState.None);
        } finally {
            ((Map<?, ?>) devices.get(server)).keySet().removeIf(uid -> uid.toString().startsWith("ZTPAGE"));
        }
    }
}
