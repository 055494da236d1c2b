/*
 * Checks the signed-in main screen in region 44. MainActivity holds two fragments tagged first and
 * mine, and tapping the mine tab swaps which is hidden. It then waits for the platform's
 * forced-update dialog and taps its download button. It follows the download through the progress
 * row to the installer intent and the saved APK file.
 */
package com.rensatec.smartvision.overseas.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.mine.views.MineFragment;
import com.rensatec.smartvision.overseas.util.dialog.UpdateAppDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.platform.PlatformServer;

public class MainScreenTest extends AccountTestSupport {

    @Test
    public void mainScreenSwitchesTabsAndOffersTheNewerVersion() {
        signIn(44);
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        FirstFragment first = (FirstFragment) main.getSupportFragmentManager().findFragmentByTag("first");
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
        // The first fragment's view must sit directly inside fl_fragment_container.
        assertEquals(R.id.fl_fragment_container, ((android.view.View) first.getView().getParent()).getId());
        assertFalse(first.isHidden());
        assertTrue(mine.isHidden());

        click(main, R.id.ll_mine);
        assertTrue(first.isHidden());
        assertFalse(mine.isHidden());

        // The platform offers a newer version than 1.7.0.2; being a forced update it has no close button.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The title is checked only for ending with the platform's offered version string.
        assertTrue(((TextView) update.findViewById(R.id.tv_update_title)).getText().toString()
                .endsWith(PlatformServer.APP_VERSION));
        assertEquals(android.view.View.GONE, update.findViewById(R.id.iv_update_close).getVisibility());

        // The labelled button downloads the APK: the progress row shows, advances, and the installer opens.
        TextView button = update.findViewById(R.id.tv_update);
        assertEquals(main.getString(R.string.update_download_right_now), button.getText().toString());
        assertEquals(android.view.View.GONE, update.findViewById(R.id.ll_download_progress).getVisibility());
        button.performClick();
        // runOneTask runs a single queued main-thread task instead of idling the looper. That lets
        // the progress row be seen as the download starts, before the finished state is checked
        // after nextStarted.
        Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(android.view.View.VISIBLE, update.findViewById(R.id.ll_download_progress).getVisibility());
        Intent install = nextStarted("the installer");
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The bar reads 100 and the label reads "100%" once the installer intent has been started.
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.pb_download_progress)).getProgress());
        assertEquals("100%", ((TextView) update.findViewById(R.id.tv_percent)).getText().toString());
        // The downloaded file lands in the external cache directory, named after the app_name
        // string plus ".apk", and must be non-empty.
        assertTrue(new java.io.File(main.getExternalCacheDir(), main.getString(R.string.app_name) + ".apk").length() > 0);
    }
}
