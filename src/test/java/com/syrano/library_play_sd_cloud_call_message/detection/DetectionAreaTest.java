package com.syrano.library_play_sd_cloud_call_message.detection;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.play.CameraTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The detection area: one added, its corner dragged, saved to the camera and shown again on the next visit. */
public class DetectionAreaTest extends CameraTestSupport {

    @Test
    public void drawsAndSavesAnAreaThatComesBackFromTheCamera() {
        // the screen takes the camera as the device list hands it to the camera screens
        Intent live = openFromDeviceList(0, com.rensatec.smartvision.overseas.R.id.iv_device_cover, "live view");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetectionActivity.class)
                .putExtra("INTENT_KEY_CAMERA_MODE", live.getSerializableExtra("INTENT_KEY_CAMERA_MODE"));
        DeviceDetectionActivity screen = launch(intent);
        DragPolygonView area = screen.findViewById(R.id.dpv_play);
        // the tools work once the camera's picture is on
        waitFor("the live picture", () -> screen.isPlay);
        screen.findViewById(R.id.ll_device_detection_add).performClick();
        assertEquals(1, area.getPolygons().size());

        // drag the corner at (30 %, 30 %) to (10 %, 20 %)
        float w = area.getWidth() / 100f;
        float h = area.getHeight() / 100f;
        touch(area, MotionEvent.ACTION_DOWN, 30 * w, 30 * h);
        touch(area, MotionEvent.ACTION_MOVE, 10 * w, 20 * h);
        touch(area, MotionEvent.ACTION_UP, 10 * w, 20 * h);
        screen.findViewById(R.id.tv_device_detection_save).performClick();
        waitFor("the saved area", screen::isFinishing);

        DragPolygonView again = ((DeviceDetectionActivity) launch(intent)).findViewById(R.id.dpv_play);
        waitFor("the area read back", () -> again.getPolygons().size() == 1);
        PointF corner = again.getPolygons().get(0).getPoints()[0];
        assertEquals(10f, corner.x, 0.2f);
        assertEquals(20f, corner.y, 0.2f);
        assertEquals(new PointF(70, 70), again.getPolygons().get(0).getPoints()[4]);
    }

    private static void touch(DragPolygonView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
