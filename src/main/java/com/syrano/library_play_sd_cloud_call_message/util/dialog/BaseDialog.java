package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syrano.library_play_sd_cloud_call_message.R;

/**
 * Base of the library's dialogs: inflates the subclass's binding when it is created, so setters may
 * be called before show(); the window size and gravity are applied once the dialog is created.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    private final VB binding;
    private OnButtonClickListener onButtonClickListener;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
        binding = getViewBinding(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGravity();
    }

    protected abstract VB getViewBinding(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void setGravity();

    public VB getBinding() {
        return binding;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}
