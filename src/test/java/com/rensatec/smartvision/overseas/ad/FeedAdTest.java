/*
 * Signs in with ads, then waits for the device list to hold the demo cameras plus one feed ad row
 * at position 1. The wait also requires the ad's close label to be rendered. Clicking that label
 * removes the row, leaving exactly one row per camera.
 */
package com.rensatec.smartvision.overseas.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.main.views.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.platform.PlatformServer;

/** The feed ad in the device list: one ad row at position 1, which the user closes. */
public class FeedAdTest extends AdTestSupport {

    @Test
    public void theDeviceListShowsAFeedAdTheUserCloses() {
        signInWithAds();
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.rv_device_list);
        int cameras = PlatformServer.DEMO_CAMERAS.length;
        // The wait requires the adapter count to be cameras + 1 and the view holder at position 1
        // to exist and contain the close label. Only then are the row's texts checked.
        waitFor("the feed ad", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == cameras + 1
                && list.findViewHolderForAdapterPosition(1) != null
                && findText(list.findViewHolderForAdapterPosition(1).itemView, "\u00d7") != null);
        View ad = list.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(findText(ad, "Feed ad\nYOUR_AD_PLACEMENT_ID"));

        findText(ad, "\u00d7").performClick();
        // Both the adapter count and the RecyclerView's child count must fall back to the camera
        // count; the adapter alone is not enough.
        waitFor("the ad row gone", () -> list.getAdapter().getItemCount() == cameras && list.getChildCount() == cameras);
        assertEquals(cameras, list.getAdapter().getItemCount());
    }
}
