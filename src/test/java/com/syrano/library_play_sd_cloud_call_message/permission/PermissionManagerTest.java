/*
 * Starts from SystemSettingActivity's permission card, which must start PermissionManagerActivity
 * and finish the settings screen. With only CAMERA granted, the camera row must read permission_on
 * and the microphone row permission_off, and a microphone tap must start the system's details page
 * for this package.
 */
package com.syrano.library_play_sd_cloud_call_message.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.rensatec.smartvision.overseas.AppTestSupport;
import com.rensatec.smartvision.overseas.mine.views.SystemSettingActivity;
import com.syrano.library_play_sd_cloud_call_message.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Permission management, from the system settings: each row's state, and a row that opens the app's system page. */
public class PermissionManagerTest extends AppTestSupport {

    @Test
    public void showsEachPermissionAndOpensTheAppsSystemPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Only CAMERA is granted, so the microphone row has an ungranted permission to show.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SystemSettingActivity settings = launch(new Intent(app, SystemSettingActivity.class));
        settings.findViewById(com.rensatec.smartvision.overseas.R.id.cv_permission).performClick();
        Intent open = nextStarted("permission management");
        assertEquals(PermissionManagerActivity.class.getName(), open.getComponent().getClassName());
        // The settings screen finishes as it hands over to permission management.
        assertTrue(settings.isFinishing());

        PermissionManagerActivity screen = launch(open);
        assertEquals(app.getString(R.string.permission_on), ((TextView) screen.findViewById(R.id.tv_permission_camera)).getText().toString());
        assertEquals(app.getString(R.string.permission_off), ((TextView) screen.findViewById(R.id.tv_permission_microphone)).getText().toString());

        screen.findViewById(R.id.ll_permission_microphone).performClick();
        Intent system = nextStarted("the app's system page");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // The page is addressed by a package-scheme URI built from the app's own package name.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), system.getData());
    }
}
