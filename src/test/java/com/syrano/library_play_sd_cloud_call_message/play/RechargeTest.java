package com.syrano.library_play_sd_cloud_call_message.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.PreferenceManager;
import com.rensatec.smartvision.overseas.AppTestSupport;
import com.rensatec.smartvision.overseas.device.setting.views.DeviceSettingActivity;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.syrano.library_play_sd_cloud_call_message.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.platform.PlatformServer;

/** 4G top-up: the card vendor's page for the camera's card org, from the device list or the settings hub. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeTest extends AppTestSupport {

    /** The signed-in user lives in a static of the core that outlives the test's Application. */
    @After
    public void forgetUser() {
        PreferenceManager.getInstance().setUser(null);
    }

    @Test
    public void opensTheTopUpPageOfTheCardsOrg() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn(86);
        bind(PlatformServer.BINDABLE_CAMERAS[0]);
        bind(PlatformServer.CARD27_CAMERA);
        MainActivity main = launch(new Intent(app, MainActivity.class));
        RecyclerView list = main.findViewById(com.rensatec.smartvision.overseas.R.id.rv_device_list);
        await(() -> MainActivity.isFinishLoadDeviceList && FirstFragment.mCameras != null
                && FirstFragment.mCameras.size() == 4 && list.getChildCount() > 0);

        // org "11": the page shows the card's ICCID and copies it
        GetDeviceListRes.CameraModel card11 = camera(PlatformServer.BINDABLE_CAMERAS[0]);
        row(list, card11.getUid()).findViewById(com.rensatec.smartvision.overseas.R.id.ll_liuliang).performClick();
        RechargeActivity recharge = launch(nextStarted("the top-up page"));
        assertEquals(card11.getIccid(), ((TextView) recharge.findViewById(R.id.tv_iccid)).getText().toString());
        recharge.findViewById(R.id.cv_copy).performClick();
        assertEquals(card11.getIccid(), app.getSystemService(ClipboardManager.class).getText().toString());

        // a card of an org with no top-up page ("01", the demo 4G camera's) opens nothing
        pause();
        row(list, PlatformServer.DEMO_CAMERAS[1]).findViewById(com.rensatec.smartvision.overseas.R.id.ll_liuliang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // utilcode's toast shows its text in a view of its own
        assertEquals(app.getString(R.string.recharge_not_support),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // org "27", from the settings hub: a code carrying the camera's IMEI, to scan
        GetDeviceListRes.CameraModel card27 = camera(PlatformServer.CARD27_CAMERA);
        DeviceSettingActivity hub = launch(new Intent(app, DeviceSettingActivity.class)
                .putExtra(DeviceSettingActivity.POSITION_IN_CAMERA_LIST, FirstFragment.mCameras.indexOf(card27)));
        assertEquals(View.VISIBLE, hub.findViewById(com.rensatec.smartvision.overseas.R.id.cv_flow_package).getVisibility());
        hub.findViewById(com.rensatec.smartvision.overseas.R.id.cv_flow_package).performClick();
        RechargeYiWenActivity yiWen = launch(nextStarted("the org 27 top-up page"));
        ImageView qr = yiWen.findViewById(R.id.iv_qr);
        await(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(card27.getImei(), decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    private static GetDeviceListRes.CameraModel camera(String uid) {
        return FirstFragment.mCameras.stream().filter(c -> uid.equals(c.getUid())).findFirst().get();
    }

    /** The list row of that camera (the row shows the camera's id), scrolled into view. */
    private static View row(RecyclerView list, String uid) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView id = list.getChildAt(i).findViewById(com.rensatec.smartvision.overseas.R.id.tv_device_name);
                if (id != null && uid.contentEquals(id.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row for " + uid);
    }

    /** Lets the clock pass the taps' debouncing. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the main looper, its clock moving on too (the list's animations, delayed posts), until the condition holds. */
    private static void await(java.util.function.BooleanSupplier condition) {
        waitFor("the screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
