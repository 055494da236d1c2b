/*
 * A centered dialog with one text field, used to enter a value. Its cancel and OK buttons both
 * close it. OK first hands status 0 and the field's current text to iSingleCallback, then calls
 * the right-button method of the inherited button listener. Cancel calls only the left-button
 * method. Callers fill the title, hint and starting value through the setters, and must assign
 * iSingleCallback and a button listener before OK can be pressed.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.syrano.library_play_sd_cloud_call_message.databinding.DialogEditNameBinding;

public class AddOrEditDialog extends BaseDialog<DialogEditNameBinding> {
    public AddOrEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected DialogEditNameBinding getViewBinding(LayoutInflater inflate) {
        return DialogEditNameBinding.inflate(inflate);
    }

    @Override
    protected void initView() {
        getBinding().btnCancel.setOnClickListener(v -> {
            getOnButtonClickListener().onLeftButtonClick();
            dismiss();
        });

        getBinding().btnOk.setOnClickListener(v -> {
            // The callback runs before the listener and before dismiss(), so it reads the text
            // while the field still holds what the user typed.
            iSingleCallback.onSingleCallback(0, getBinding().etDeviceName.getText().toString());
            getOnButtonClickListener().onRightButtonClick();
            dismiss();
        });
    }

    @Override
    protected void setGravity() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    public void setDialogTitle(String title) {
        getBinding().tvTitle.setText(title);
    }

    public void setDialogInputHint(String hint) {
        getBinding().etDeviceName.setHint(hint);
    }

    public void setDialogInputValue(String value) {
        getBinding().etDeviceName.setText(value);
    }

    /**
     * Callers assign this public field directly. The OK handler calls it unconditionally, so it
     * has to be set before the dialog is shown.
     */
    public ISingleCallback<Integer, String> iSingleCallback;

    /**
     * The type parameters are left generic, but this dialog fixes them to Integer for the status
     * (its one call passes 0) and String for the entered text.
     */
    public interface ISingleCallback<T, V> {
        void onSingleCallback(T status, V name);
    }
}
