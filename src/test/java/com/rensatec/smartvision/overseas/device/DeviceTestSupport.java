package com.rensatec.smartvision.overseas.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.library_core.utils.PreferenceManager;
import com.rensatec.smartvision.overseas.AppTestSupport;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.rensatec.smartvision.overseas.main.views.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The device tests' common path: the signed-in user's device list, and screens opened from a list position. */
abstract class DeviceTestSupport extends AppTestSupport {

    static final int WIFI_CAMERA = 0;
    static final int BATTERY_CAMERA = 1;

    /**
     * The core keeps the signed-in user in a static that outlives one test's Application; without this the next
     * test's Application would start with a user (and its MQTT service, which Robolectric does not bind).
     */
    @After
    public void forgetUser() {
        PreferenceManager.getInstance().setUser(null);
    }

    /**
     * Like waitFor, but the main looper's clock moves on too (animations such as a pull-to-refresh, delayed posts),
     * and a timeout names the last toast shown and the last log lines.
     */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")" + lastLogs());
    }

    /** Signs in, opens the main screen and waits for the device list (FirstFragment.mCameras); returns the list view. */
    static RecyclerView openDeviceList() {
        signIn(86);
        return openDeviceList(2);
    }

    /** Opens the main screen for the user signed in and waits for the device list of that many cameras. */
    static RecyclerView openDeviceList(int cameras) {
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.rv_device_list);
        await("the device list", () -> MainActivity.isFinishLoadDeviceList && FirstFragment.mCameras != null
                && FirstFragment.mCameras.size() == cameras && list.getChildCount() >= cameras);
        return list;
    }

    /** The row of the camera at that position of FirstFragment.mCameras (the line list may hold an ad row too). */
    static View row(RecyclerView list, int position) {
        String uid = FirstFragment.mCameras.get(position).getUid();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.tv_device_name);
            if (id != null && uid.contentEquals(id.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + uid);
    }

    /** Opens a settings screen for the camera at that list position, as the settings hub does. */
    static <T extends Activity> T openSetting(Class<T> screen, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(DeviceSettingActivity.POSITION_IN_CAMERA_LIST, position);
        return launch(intent);
    }

    /** Clicks a view and returns the next screen the app starts, built and resumed. */
    static <T extends Activity> T clickAndOpen(Activity on, int viewId, String what) {
        on.findViewById(viewId).performClick();
        return launch(nextStarted(what));
    }
}
