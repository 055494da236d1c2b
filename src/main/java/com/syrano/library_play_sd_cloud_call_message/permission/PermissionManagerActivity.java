/*
 * Shows the app's permission settings screen, where each row has an on/off label. Each time the
 * screen resumes, onResume asks XXPermissions which permissions in a fixed set are denied and
 * updates every label's text and color, so a change made in system settings shows up on return.
 * Tapping a row opens this app's system details-settings page. The Bluetooth row instead requests
 * scan and connect in place. The two pop-up rows are hidden unless the device manufacturer matches
 * one of two names. On those devices, vendor-specific PermissionUtils checks decide their state.
 */
package com.syrano.library_play_sd_cloud_call_message.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.base.IBasePresenter;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityPermissionManagerBinding;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionManagerActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = PermissionManagerActivity.class.getSimpleName();
    /**
     * Set in initViews. initEvents and onResume both dereference it, so they rely on initViews
     * having run before them.
     */
    private ActivityPermissionManagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Inflates the view binding and makes its root the content view. Every later access to a
        // row or label goes through this binding.
        binding = ActivityPermissionManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.tvTitle.setText(getString(R.string.permission_manager));
    }

    @Override
    protected void initEvents() {

        // applySingleDebouncing sends each tap to onClick and drops repeat taps inside the
        // library's debounce window, so a double tap does not open a settings page twice.
        ClickUtils.applySingleDebouncing(binding.titleBar.ivBack, this);

        // All nine permission rows share the same onClick handler, which tells them apart by view
        // id.
        ClickUtils.applySingleDebouncing(binding.llPermissionLocation, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionCamera, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionPicture, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionMicrophone, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionNotification, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionBluetooth, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionWindow, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionBackPop, this);
        ClickUtils.applySingleDebouncing(binding.llPermissionLockPop, this);

    }

    @Override
    protected IBasePresenter setPresenter() {
        // No presenter is used. This screen reads permission state directly.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Every row except Bluetooth builds the same ACTION_APPLICATION_DETAILS_SETTINGS intent,
        // so the user grants or revokes the permission by hand. The new state appears when
        // onResume runs on return.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_permission_location) {
            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Uri.fromParts builds a package: URI holding this app's package name, which tells the
            // details-settings action which app's page to open.
            permissionIntent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
            startActivity(permissionIntent);
        } else if (v.getId() == R.id.ll_permission_camera) {
            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            permissionIntent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
            startActivity(permissionIntent);
        } else if (v.getId() == R.id.ll_permission_picture) {
            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            permissionIntent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
            startActivity(permissionIntent);
        } else if (v.getId() == R.id.ll_permission_microphone) {
            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            permissionIntent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
            startActivity(permissionIntent);
        } else if (v.getId() == R.id.ll_permission_notification) {
            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            permissionIntent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
            startActivity(permissionIntent);
        } else if (v.getId() == R.id.ll_permission_bluetooth) {
            // Bluetooth is requested in the app instead: scan and connect are asked for together,
            // with PermissionInterceptor attached to the request.
            XXPermissions.with(this)
                    .permission(Permission.BLUETOOTH_SCAN)
                    .permission(Permission.BLUETOOTH_CONNECT)
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is true only when every requested permission was granted, so a
                            // partial grant logs nothing. The label is not changed here. onResume
                            // refreshes it.
                            if (all) {
                                ZtLog.getInstance().e(TAG, "授予蓝牙权限成功");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true for a permanent denial. Only a denial that is not
                            // permanent is logged.
                            if (!never) {
                                ZtLog.getInstance().e(TAG, "拒绝授予蓝牙权限");
                            }
                        }
                    });
        } else if (v.getId() == R.id.ll_permission_window) {
            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            permissionIntent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
            startActivity(permissionIntent);
        } else if (v.getId() == R.id.ll_permission_back_pop) {
            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            permissionIntent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
            startActivity(permissionIntent);
        } else if (v.getId() == R.id.ll_permission_lock_pop) {
            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            permissionIntent.setData(Uri.fromParts("package", getApplicationInfo().packageName, null));
            startActivity(permissionIntent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        // Runs on first display and again on every return from system settings, so the labels
        // follow the current grant state.
        super.onResume();

        //获取权限
        List<String> deniedPermissions = XXPermissions.getDenied(this,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.CAMERA,
                Permission.READ_MEDIA_IMAGES,
                Permission.RECORD_AUDIO,
                Permission.NOTIFICATION_SERVICE,
                Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_CONNECT,
                Permission.SYSTEM_ALERT_WINDOW);
        // getDenied returns the listed permissions that are not currently granted. Each one is
        // logged.
        for (String deniedPermission : deniedPermissions) {
            ZtLog.getInstance().e(TAG, "deniedPermissions=" + deniedPermission);
        }

        // Location shows off if either the fine or the coarse permission is denied. For example,
        // coarse granted with fine denied still shows off. Every row below uses the same pairing:
        // off is blue, on is gray.
        if (deniedPermissions.contains(Permission.ACCESS_FINE_LOCATION) || deniedPermissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
            binding.tvPermissionLocation.setText(R.string.permission_off);
            binding.tvPermissionLocation.setTextColor(getColor(R.color.text_blue));
        } else {
            binding.tvPermissionLocation.setText(R.string.permission_on);
            binding.tvPermissionLocation.setTextColor(getColor(R.color.text_gray2));
        }
        if (deniedPermissions.contains(Permission.CAMERA)) {
            binding.tvPermissionCamera.setText(R.string.permission_off);
            binding.tvPermissionCamera.setTextColor(getColor(R.color.text_blue));
        } else {
            binding.tvPermissionCamera.setText(R.string.permission_on);
            binding.tvPermissionCamera.setTextColor(getColor(R.color.text_gray2));
        }
        if (deniedPermissions.contains(Permission.READ_MEDIA_IMAGES)) {
            binding.tvPermissionPicture.setText(R.string.permission_off);
            binding.tvPermissionPicture.setTextColor(getColor(R.color.text_blue));
        } else {
            binding.tvPermissionPicture.setText(R.string.permission_on);
            binding.tvPermissionPicture.setTextColor(getColor(R.color.text_gray2));
        }
        if (deniedPermissions.contains(Permission.RECORD_AUDIO)) {
            binding.tvPermissionMicrophone.setText(R.string.permission_off);
            binding.tvPermissionMicrophone.setTextColor(getColor(R.color.text_blue));
        } else {
            binding.tvPermissionMicrophone.setText(R.string.permission_on);
            binding.tvPermissionMicrophone.setTextColor(getColor(R.color.text_gray2));
        }
        if (deniedPermissions.contains(Permission.NOTIFICATION_SERVICE)) {
            binding.tvPermissionNotification.setText(R.string.permission_off);
            binding.tvPermissionNotification.setTextColor(getColor(R.color.text_blue));
        } else {
            binding.tvPermissionNotification.setText(R.string.permission_on);
            binding.tvPermissionNotification.setTextColor(getColor(R.color.text_gray2));
        }
        // Bluetooth likewise shows on only when both scan and connect are granted.
        if (deniedPermissions.contains(Permission.BLUETOOTH_SCAN) || deniedPermissions.contains(Permission.BLUETOOTH_CONNECT)) {
            binding.tvPermissionBluetooth.setText(R.string.permission_off);
            binding.tvPermissionBluetooth.setTextColor(getColor(R.color.text_blue));
        } else {
            binding.tvPermissionBluetooth.setText(R.string.permission_on);
            binding.tvPermissionBluetooth.setTextColor(getColor(R.color.text_gray2));
        }
        if (deniedPermissions.contains(Permission.SYSTEM_ALERT_WINDOW)) {
            binding.tvPermissionWindow.setText(R.string.permission_off);
            binding.tvPermissionWindow.setTextColor(getColor(R.color.text_blue));
        } else {
            binding.tvPermissionWindow.setText(R.string.permission_on);
            binding.tvPermissionWindow.setTextColor(getColor(R.color.text_gray2));
        }

        // For any other manufacturer, the background pop-up and lock-screen rows and their hints
        // are hidden. The early return then skips the vendor checks. The comparison ignores case.
        if (!("xiaomi".equalsIgnoreCase(DeviceUtils.getManufacturer())
                || "vivo".equalsIgnoreCase(DeviceUtils.getManufacturer()))) {
            binding.llPermissionBackPop.setVisibility(View.GONE);
            binding.tvPermissionBackPopHint.setVisibility(View.GONE);
            binding.llPermissionLockPop.setVisibility(View.GONE);
            binding.tvPermissionLockPopHint.setVisibility(View.GONE);
            return;
        }

        // Both defaults of true are overwritten by one branch below, since the guard above ensures
        // one of the two names matched.
        boolean isAllowedBackPop = true;
        boolean isAllowedLockPop = true;

        if ("xiaomi".equalsIgnoreCase(DeviceUtils.getManufacturer())) {
            isAllowedBackPop = PermissionUtils.isAllowedBackPopPermissionXiaoMi(this);
            isAllowedLockPop = PermissionUtils.isAllowedShowLockViewPermissionXiaoMi(this);
        } else if ("vivo".equalsIgnoreCase(DeviceUtils.getManufacturer())) {
            isAllowedBackPop = PermissionUtils.isAllowedBackPopPermissionVivo(this);
            isAllowedLockPop = PermissionUtils.isAllowedShowLockViewPermissionVivo(this);
        }

        // These flags mean allowed, so true maps to on. This is the reverse of the denied-list
        // checks above.
        if (isAllowedBackPop) {
            binding.tvPermissionBackPop.setText(R.string.permission_on);
            binding.tvPermissionBackPop.setTextColor(getColor(R.color.text_gray2));
        } else {
            binding.tvPermissionBackPop.setText(R.string.permission_off);
            binding.tvPermissionBackPop.setTextColor(getColor(R.color.text_blue));
        }
        if (isAllowedLockPop) {
            binding.tvPermissionLockPop.setText(R.string.permission_on);
            binding.tvPermissionLockPop.setTextColor(getColor(R.color.text_gray2));
        } else {
            binding.tvPermissionLockPop.setText(R.string.permission_off);
            binding.tvPermissionLockPop.setTextColor(getColor(R.color.text_blue));
        }

    }
}
