// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves. It asks through the
// platform's own path: checkSelfPermission to test, and Activity.requestPermissions from a headless
// fragment to ask. from(int) passes the caller's scene code on to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String FRAGMENT_TAG = "XXPermissionsRequest";
    private static int sRequestCode = 0x3100;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;
    private int from;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                if (p != null && !this.permissions.contains(p)) {
                    this.permissions.add(p);
                }
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permissions == null ? this : permission(permissions.toArray(new String[0]));
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * The caller's scene code (e.g. 1000 ... 7000), handed to the interceptor.
     */
    public XXPermissions from(int from) {
        this.from = from;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor hook = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        Activity activity = findActivity(context);
        List<String> all = new ArrayList<>(permissions);
        if (activity == null || isGranted(context, all)) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : all) {
                (granted(context, p) ? granted : denied).add(p);
            }
            if (!granted.isEmpty()) {
                hook.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
            }
            if (!denied.isEmpty()) {
                hook.deniedPermissionRequest(activity, all, denied, false, callback);
            }
            hook.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        hook.launchPermissionRequest(activity, all, from, callback);
    }

    /**
     * Asks the system for the permissions not yet held and reports the outcome through the
     * interceptor. Interceptors call this once they have explained the request.
     */
    public static void launch(Activity activity, List<String> allPermissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String p : allPermissions) {
            // NOTIFICATION_SERVICE and SYSTEM_ALERT_WINDOW are never asked for here; the stub only
            // reports whether they are already on. XXPermissions itself sends the user to the
            // matching system settings page for these special permissions.
            if (!granted(activity, p) && !isSpecial(p)) {
                ask.add(p);
            }
        }
        if (ask.isEmpty()) {
            RequestFragment.report(activity, allPermissions, interceptor, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.allPermissions = allPermissions;
        fragment.ask = ask.toArray(new String[0]);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.requestCode = ++sRequestCode & 0xFF;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG + fragment.requestCode).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!granted(context, p)) {
                return false;
            }
        }
        return true;
    }

    public static List<String> getDenied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!granted(context, p)) {
                denied.add(p);
            }
        }
        return denied;
    }

    private static boolean isSpecial(String permission) {
        return Permission.NOTIFICATION_SERVICE.equals(permission) || Permission.SYSTEM_ALERT_WINDOW.equals(permission);
    }

    private static boolean granted(Context context, String permission) {
        if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        if ((Permission.BLUETOOTH_SCAN.equals(permission) || Permission.BLUETOOTH_CONNECT.equals(permission))
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        if (Permission.READ_MEDIA_IMAGES.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        }
        if (Permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that owns one system request and removes itself when it is answered.
     */
    public static final class RequestFragment extends Fragment {
        List<String> allPermissions;
        String[] ask;
        IPermissionInterceptor interceptor;
        OnPermissionCallback callback;
        int requestCode;
        private boolean requested;

        @Override
        public void onResume() {
            super.onResume();
            if (!requested && ask != null) {
                requested = true;
                requestPermissions(ask, requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            if (code != requestCode) {
                return;
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (activity != null) {
                report(activity, allPermissions, interceptor, callback);
            }
        }

        static void report(Activity activity, List<String> all, IPermissionInterceptor interceptor,
                           OnPermissionCallback callback) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : all) {
                if (granted(activity, p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    if (!isSpecial(p) && !activity.shouldShowRequestPermissionRationale(p)) {
                        never = true;
                    }
                }
            }
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
            }
            if (!denied.isEmpty()) {
                interceptor.deniedPermissionRequest(activity, all, denied, never, callback);
            }
            interceptor.finishPermissionRequest(activity, all, false, callback);
        }
    }
}
