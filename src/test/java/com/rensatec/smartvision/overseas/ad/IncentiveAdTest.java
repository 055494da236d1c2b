/*
 * Drives the reward flow end to end under Robolectric. The floating entry on the main screen opens
 * the reward screen, and its red-packet image starts the SDK's reward video activity. When the
 * video is over, the reward screen shows the granted minutes and one history row. The reward
 * screen is paused while the video activity is built, and resumed only after the player is torn
 * down, in the order Android uses when one activity covers another.
 */
package com.rensatec.smartvision.overseas.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.incentive.views.IncentiveAdActivity;
import com.rensatec.smartvision.overseas.main.views.MainActivity;
import com.wangmai.appsdkdex.ads.WMRewardVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.platform.PlatformServer;

/** A reward video watched from the device list's floating entry earns cloud time, shown with its history. */
public class IncentiveAdTest extends AdTestSupport {

    @Test
    public void watchingARewardVideoAddsCloudTimeAndAHistoryRecord() {
        signInWithAds();
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View entry = main.findViewById(R.id.rv_incentive_ad);
        // Two conditions must hold before the click: the main screen's static flag says the device
        // list has loaded, and the entry is visible.
        waitFor("the reward entry", () -> MainActivity.isFinishLoadDeviceList && entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        Intent intent = nextStarted("the reward screen");
        ActivityController<IncentiveAdActivity> screen = Robolectric.buildActivity(IncentiveAdActivity.class, intent).setup();
        IncentiveAdActivity rewards = screen.get();
        // Before any reward, the history is empty and the minute counter reads 0. This is the
        // baseline for the final total.
        waitFor("the empty history", () -> rewards.findViewById(R.id.ll_no_message).getVisibility() == View.VISIBLE);
        assertEquals("0", minutes(rewards));

        rewards.findViewById(R.id.iv_red_packet).performClick();
        Intent video = nextStarted("the reward video");
        // The red packet must start the SDK's reward video activity, which is checked by class
        // name.
        assertEquals(WMRewardVideoActivity.class.getName(), video.getComponent().getClassName());
        // The reward screen is paused before the player is built, as it would be when another
        // activity starts over it.
        screen.pause();
        ActivityController<WMRewardVideoActivity> player = Robolectric.buildActivity(WMRewardVideoActivity.class, video).setup();
        passTime(3);
        // The reward is detected by the success toast text, not by the minute counter, which is
        // checked only after the reward screen resumes.
        waitFor("the reward reported", () -> rewards.getString(R.string.ad_incentive_success)
                .equals(ShadowToast.getTextOfLatestToast()));

        // The player is closed with its Close button and then torn down in pause, stop, destroy
        // order, before the reward screen is resumed.
        findText(player.get().getWindow().getDecorView(), "Close").performClick();
        player.pause().stop().destroy();
        screen.resume();
        RecyclerView history = rewards.findViewById(R.id.rv_message_list);
        // The expected total is PlatformServer.AD_GRANT_MINUTES, because the counter started at 0
        // and one video was watched. There must be exactly one history row.
        waitFor("the new total", () -> String.valueOf(PlatformServer.AD_GRANT_MINUTES).equals(minutes(rewards))
                && history.getVisibility() == View.VISIBLE && history.getChildCount() == 1);
        // The single history record carries the demo account's phone number.
        assertNotNull(findText(history, PlatformServer.DEMO_PHONE));
    }

    /**
     * Reads the minute counter as text, so it is compared with strings such as "0".
     */
    private static String minutes(IncentiveAdActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_minute)).getText().toString();
    }
}
