/*
 * A full-width, vertically centered dialog with agree and disagree buttons. Agree calls the
 * inherited listener's left-button method and disagree its right-button method. Neither click
 * dismisses the dialog, so whoever handles the listener decides when it closes.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syrano.library_play_sd_cloud_call_message.databinding.AppOptocloudDialogAppEyeAlertBinding;

public class EyeAlertDialog extends BaseDialog<AppOptocloudDialogAppEyeAlertBinding> {
    private final Activity context;

    public EyeAlertDialog(@NonNull Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected AppOptocloudDialogAppEyeAlertBinding getViewBinding(LayoutInflater inflate) {
        return AppOptocloudDialogAppEyeAlertBinding.inflate(inflate);
    }

    @Override
    protected void initView() {
        // Agree is wired to the left-button callback and disagree to the right, whatever their
        // positions in the layout.
        getBinding().btnAgree.setOnClickListener(v -> {
            getOnButtonClickListener().onLeftButtonClick();
        });
        getBinding().btnDisagree.setOnClickListener(v -> {
            getOnButtonClickListener().onRightButtonClick();
        });
    }

    @Override
    protected void setGravity() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }
}
