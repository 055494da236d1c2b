/*
 * Hooks into the XXPermissions request flow. When a request starts, a popup that takes no touches
 * is shown at the top of the activity and the system request is launched. On refusal, the caller's
 * callback gets the denied list and a toast follows. When the request finishes, the popup is
 * dismissed. The popup is the only state kept between the start and finish calls.
 */
package com.syrano.library_play_sd_cloud_call_message.util.permission;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.CommonPermissionDescriptionPopupBinding;

import java.util.List;

/**
 * While the system asks for permissions, shows at the top of the screen what they are and what the
 * app needs them for (worded by the caller's scene code from XXPermissions.from), and tells the user
 * when some were refused.
 */
public class PermissionInterceptor implements IPermissionInterceptor {
    /**
     * Set by showDescription and cleared by finishPermissionRequest; it is null while no request
     * is under way.
     */
    private PopupWindow popupWindow;

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, int from,
                                        OnPermissionCallback callback) {
        showDescription(activity, allPermissions, from);
        // Passes this object as the interceptor, so the later denied and finish calls come back
        // here.
        XXPermissions.launch(activity, allPermissions, this, callback);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                        List<String> deniedPermissions, boolean doNotAskAgain,
                                        OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        if (activity != null) {
            ToastUtils.showShort(activity.getString(R.string.common_permission_denied));
        }
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions,
                                        boolean skipRequest, OnPermissionCallback callback) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when the popup was not showing yet, so a show still waiting on the decor
        // view finds null and does nothing.
        popupWindow = null;
    }

    private void showDescription(Activity activity, List<String> permissions, int from) {
        // An activity that is closing or destroyed gets no popup, but the request itself is still
        // launched by the caller.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        CommonPermissionDescriptionPopupBinding binding =
                CommonPermissionDescriptionPopupBinding.inflate(activity.getLayoutInflater());
        binding.tvPermissionDescriptionTitle.setText(PermissionNameConvert.getPermissionFunction(activity, permissions, from));
        binding.tvPermissionDescriptionMessage.setText(PermissionNameConvert.getPermissionPurpose(activity, permissions, from));
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor touchable, so the system permission dialog and the screen below
        // keep receiving input.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(false);
        popupWindow.setOutsideTouchable(false);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Shown on a later pass of the decor view's message queue; the check inside skips it if
        // the request has already finished or the activity is finishing.
        decor.post(() -> {
            if (popupWindow != null && !activity.isFinishing()) {
                popupWindow.showAtLocation(decor, Gravity.TOP, 0, 0);
            }
        });
    }
}
