package com.syrano.library_play_sd_cloud_call_message.play;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatec.smartvision.overseas.AppTestSupport;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.main.views.FirstFragment;
import com.rensatec.smartvision.overseas.main.views.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera jobs start from the device list: the demo user signs in, MainActivity lists the cameras, and a tap on a
 * camera's row opens the screen FirstFragment starts, with the Intent it builds.
 */
public abstract class CameraTestSupport extends AppTestSupport {

    /** Taps the view {@code viewId} in camera {@code index}'s row of the device list; returns the Intent it starts. */
    protected static Intent openFromDeviceList(int index, int viewId, String what) {
        signIn(86);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the list is static: wait for this platform's answer, not a list an earlier class left
        waitFor("the device list", () -> MainActivity.isFinishLoadDeviceList && FirstFragment.mCameras != null
                && FirstFragment.mCameras.size() > index && server.url().equals(FirstFragment.mCameras.get(index).getDdnsHost())
                && rows(main).size() > index);
        rows(main).get(index).findViewById(viewId).performClick();
        return nextStarted(what);
    }

    private static List<View> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_device_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof ViewGroup && row.findViewById(R.id.iv_device_cover) != null) {
                rows.add(row);
            }
        }
        return rows;
    }
}
