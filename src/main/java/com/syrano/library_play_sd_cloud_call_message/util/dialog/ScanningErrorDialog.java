/*
 * A small centered dialog, sized to its content, that only displays an error message.
 * setErrorToast writes the text. initView attaches no click handlers, so the dialog has no buttons
 * of its own to react to.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syrano.library_play_sd_cloud_call_message.databinding.DialogScanningErrorBinding;

public class ScanningErrorDialog extends BaseDialog<DialogScanningErrorBinding> {
    private final Activity context;

    public ScanningErrorDialog(@NonNull Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected DialogScanningErrorBinding getViewBinding(LayoutInflater inflate) {
        return DialogScanningErrorBinding.inflate(inflate);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setGravity() {
        // Wrap content in both directions, so the dialog is only as big as its message.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    /**
     * Replaces the message text. It can be called again to change the message while the dialog is
     * showing.
     */
    public void setErrorToast(String errorMsg){
        getBinding().tvScanningError.setText(errorMsg);
    }
}
