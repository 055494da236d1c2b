/*
 * A bottom help sheet for an offline device. It slides in with a popup animation and closes only
 * through its close icon. setDeviceType picks one of three tip strings from an integer type code
 * and writes it into the tips text.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.AppOptocloudDialogOfflineHelpBinding;

public class OfflineHelpDialog extends BaseDialog<AppOptocloudDialogOfflineHelpBinding> {
    private final Context mContext;

    public OfflineHelpDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected AppOptocloudDialogOfflineHelpBinding getViewBinding(LayoutInflater inflate) {
        return AppOptocloudDialogOfflineHelpBinding.inflate(inflate);
    }

    @Override
    protected void initView() {
        // The window animation is set here so that the sheet uses the bottom popup style each time
        // it is shown.
        getWindow().setWindowAnimations(R.style.app_optocloud_popup_window_style_bottom);

        getBinding().ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void setGravity() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    public void setDeviceType(int type) {
        // 0 selects the Wi-Fi tip, 1 the low-power tip and 2 the electricity tip. Any other value
        // matches no case, and the text keeps whatever it held before.
        switch (type) {
            case 0:
                getBinding().tvOfflineHelpTips.setText(mContext.getString(R.string.offline_help_tips_wifi));
                break;
            case 1:
                getBinding().tvOfflineHelpTips.setText(mContext.getString(R.string.offline_help_tips_low_power));
                break;
            case 2:
                getBinding().tvOfflineHelpTips.setText(mContext.getString(R.string.offline_help_tips_electricity));
                break;
        }
    }
}
