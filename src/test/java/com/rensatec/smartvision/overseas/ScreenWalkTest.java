/*
 * Walks the app by touch on a 360 by 740 dp screen with native graphics, from the splash screen
 * through login, the device list, settings, live view, playback, the mine tab and the alarm
 * messages. Each step taps a control through tap, which checks that the control is shown, has a
 * size, lies wholly on the screen and receives the touch at its centre. The step then waits for
 * the Activity the app starts, launches it through the base class so it is closed after the test,
 * and dumps its view tree. Screens are reached in the order the app opens them, so each step
 * depends on the one before.
 */
package com.rensatec.smartvision.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatec.smartvision.overseas.splash.views.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.platform.PlatformServer;

/**
 * The screens on a phone of 360 by 740 dp, walked by touch from the first screen: each control the walk uses must
 * show with a size, lie on the screen and take the touch at its centre.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTestSupport {

    @Test
    public void walkFromTheFirstScreen() throws IOException {
        // The splash screen is built directly; the privacy page it starts is picked up by
        // nextStarted and brought up by launch.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity privacy = shown(launch(nextStarted("the privacy page")), "privacy");
        Activity login = open(privacy, R.id.btn_agree, "login");
        // Only the tap is checked on the forget-password screen; the screen itself is not kept.
        tap(open(login, R.id.forgetPassword, "forget-password"), R.id.btn_next);
        Activity register = open(login, R.id.registerUser, "register");
        tap(register, R.id.checkBox_asg);
        tap(register, R.id.btn_next);
        // type taps the field first, so the field must pass the same checks before its text is
        // set.
        type(login, R.id.et_email, PlatformServer.DEMO_EMAIL);
        type(login, R.id.et_password, PlatformServer.DEMO_PASSWORD);
        tap(login, R.id.checkBox_asg);
        Activity main = open(login, R.id.login_button, "main");
        // The device name view exists only once the device list has loaded; waitFor keeps running
        // the main looper until then.
        waitFor("the cameras", () -> main.findViewById(R.id.tv_device_name) != null);
        shown(main, "devices");
        tap(main, R.id.iv_flat);
        shown(main, "grid");
        // The second tap on iv_flat comes before ll_setting is looked up, after the first tap's
        // layout has been dumped as grid.
        tap(main, R.id.iv_flat);
        Activity settings = open(main, R.id.ll_setting, "settings");
        open(settings, R.id.cv_device_info, "info");
        tap(settings, R.id.btn_restart);
        // The restart button opens a dialog, and the latest dialog is taken as the one to tap;
        // button2 is the framework's id for a dialog's negative button.
        Dialog restart = ShadowDialog.getLatestDialog();
        dump(restart.getWindow().getDecorView(), "restart");
        tap(restart.getWindow().getDecorView(), restart.findViewById(android.R.id.button2));
        // the album permission the snapshot asks for, as given before (a request would stay among the started screens)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        Activity live = open(main, R.id.iv_device_cover, "live");
        tap(live, com.syrano.library_play_sd_cloud_call_message.R.id.ll_camera_screenshot);
        Activity playback = open(main, R.id.ll_video_back, "playback");
        tap(playback, com.syrano.library_play_sd_cloud_call_message.R.id.iv_play_pause);
        open(main, R.id.ll_cloud, "cloud");
        open(main, R.id.ll_share, "share");
        open(main, R.id.iv_scan, "add-device");
        tap(main, R.id.ll_mine);
        shown(main, "mine");
        Activity cameras = open(main, R.id.ll_mine_alarm_message, "message-cameras");
        RecyclerView list = cameras.findViewById(R.id.rv_message_device_list);
        // The walk needs two entries in the list, because it taps the second one.
        waitFor("the cameras", () -> list.getChildCount() == 2);
        tap(cameras.getWindow().getDecorView(), list.getChildAt(1));
        Activity alarms = launch(nextStarted("a camera's alarms"));
        RecyclerView alarmList = alarms.findViewById(R.id.rv_message_list);
        // idleFor moves the main looper's clock on by 100 ms on each check, which a plain idle
        // would not, so the animation can finish.
        waitFor("its alarms", () -> { // the list refreshes once its pull-down animation has run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return alarmList.getChildCount() > 0;
        });
        shown(alarms, "alarms");
        tap(alarms.getWindow().getDecorView(), alarmList.getChildAt(0));
        shown(launch(nextStarted("an alarm's details")), "alarm-details");
        // The filter is tapped on the alarm list, which stays reachable after the details screen
        // was started.
        tap(alarms, com.syrano.library_play_sd_cloud_call_message.R.id.iv_filter);
        Dialog types = ShadowDialog.getLatestDialog();
        dump(types.getWindow().getDecorView(), "alarm-types");
        tap(types.getWindow().getDecorView(), types.findViewById(R.id.ll_person));
        tap(types.getWindow().getDecorView(), types.findViewById(R.id.bt_confirm));
        open(main, R.id.ll_userInfo, "user-info");
        open(main, R.id.ll_mine_system_message, "system-messages");
        tap(open(main, R.id.ll_mine_feedback, "feedback"), R.id.btn_submit);
        open(main, R.id.ll_mine_about, "about");
        open(main, R.id.ll_mine_setting, "system-settings");
    }

    /** Taps the control and shows the screen it opens. */
    private static Activity open(Activity from, int id, String name) throws IOException {
        tap(from, id);
        return shown(launch(nextStarted(name)), name);
    }

    /** Dumps the screen and hands it back. */
    private static <T extends Activity> T shown(T screen, String name) throws IOException {
        dump(screen.getWindow().getDecorView(), name);
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        tap(screen, id);
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), screen.findViewById(id));
    }

    /**
     * Touches the control at its centre, as a finger does, once a scroll brings it up: it must be shown with a
     * size, lie wholly on the screen and be the view that takes the touch there.
     */
    private static void tap(View root, View control) {
        // Controls without an id are named by toString in the failure messages.
        String name = control.getId() == View.NO_ID ? control.toString()
                : control.getResources().getResourceEntryName(control.getId());
        shadowOf(Looper.getMainLooper()).idle();
        // With immediate set, the parents scroll at once so the whole control is brought into
        // view; the idle after it lets the new layout settle before measuring.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name + " is not shown", control.isShown());
        assertTrue(name + " is " + control.getWidth() + " x " + control.getHeight() + " px",
                control.getWidth() > 0 && control.getHeight() > 0);
        Rect seen = new Rect();
        // The visible part must equal the control's full size and lie inside the root's bounds, so
        // a control clipped by a parent or partly off screen fails.
        assertTrue(name + " is cut off or off the screen", control.getGlobalVisibleRect(seen)
                && seen.width() == control.getWidth() && seen.height() == control.getHeight()
                && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(seen));
        int[] taken = {0};
        // The existing touch listener is read from View's private fields so it can be chained and
        // put back afterwards.
        Object listeners = ReflectionHelpers.getField(control, "mListenerInfo");
        View.OnTouchListener own = listeners == null ? null : ReflectionHelpers.getField(listeners, "mOnTouchListener");
        control.setOnTouchListener((v, event) -> { // counts the touches, then hands them on as before
            taken[0]++;
            // Returning the old listener's answer, or false without one, lets the event go on to
            // the control's own touch handling, so the tap still clicks.
            return own != null && own.onTouch(v, event);
        });
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one time and the same centre point; a count of 2 means both reached
        // this control and not an overlapping view.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        control.setOnTouchListener(own);
        // The idle runs what the tap posted, such as the click handling queued after UP.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name + " does not take the touch at its centre", 2, taken[0]);
    }

    /**
     * Prints each shown view of the window with its class, id, place and size (px); given -Dwalk.shots=dir, saves a
     * picture of the window there as name.png.
     */
    public static void dump(View root, String name) throws IOException {
        // The looper is idled first so the sizes and places printed come from a finished layout.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + " " + root.getWidth() + "x" + root.getHeight());
        print(root, "");
        if (System.getProperty("walk.shots") != null) {
            // Width and height are at least 1 because createBitmap rejects zero sizes; a window
            // that has not been laid out yields a 1 by 1 picture.
            Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream(System.getProperty("walk.shots") + "/" + name + ".png")) {
                // PNG is lossless, so the quality argument does not change the output.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Ids whose top byte is zero are not resource ids (View.generateViewId gives such ids), so
        // their name is not looked up.
        String id = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? ""
                : " " + view.getResources().getResourceEntryName(view.getId());
        // Quoting the text also covers the TextView subclasses, such as buttons and edit fields.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + " " + at[0] + "," + at[1] + " "
                + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
