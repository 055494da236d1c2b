/*
 * Signs in with ads set up, opens the main screen and waits for the device list, then opens user
 * info. Three taps on the title reveal the ad card. Checking the box asks for confirmation and
 * closes ads, with status 2, while unchecking reopens them at status 0 without asking. The status
 * is read back from BaseApplication.mInstance.
 */
package com.rensatec.smartvision.overseas.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.rensatec.smartvision.overseas.mine.views.UserInfoActivity;
import com.syrano.library_play_sd_cloud_call_message.app.BaseApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hidden ad switch in user info: closing ads asks first, reopening does not; the platform keeps the choice. */
public class AdSwitchTest extends AdTestSupport {

    @Test
    public void theUserClosesAndReopensAdsFromUserInfo() {
        signInWithAds();
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The test waits on MainActivity's static isFinishLoadDeviceList flag before opening user
        // info.
        waitFor("the device list", () -> MainActivity.isFinishLoadDeviceList);
        UserInfoActivity info = launch(new Intent(main, UserInfoActivity.class));
        View card = info.findViewById(R.id.cv_ad);
        assertEquals(View.GONE, card.getVisibility());
        View title = info.findViewById(R.id.tv_title);
        // Exactly three title taps make the card visible; it starts out GONE.
        for (int i = 0; i < 3; i++) {
            title.performClick();
        }
        assertEquals(View.VISIBLE, card.getVisibility());

        info.findViewById(R.id.cb_ad).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_agree).performClick();
        // The test waits for both the dialog to close and the status to reach 2, since the
        // platform answers asynchronously.
        waitFor("ads closed", () -> !dialog.isShowing() && BaseApplication.mInstance.getAdvertStatus() == 2);
        assertEquals(info.getString(R.string.close_ad_toast), ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.cb_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("ads open again", () -> BaseApplication.mInstance.getAdvertStatus() == 0);
        // The earlier confirmation dialog stays dismissed, and reopening shows no dialog of its
        // own to agree to.
        assertFalse(dialog.isShowing());
    }
}
