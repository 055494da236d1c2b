/*
 * Centred confirmation dialog showing a title, a name and a password value, with a left and a
 * right button. Each button calls the matching method on the listener from
 * getOnButtonClickListener and then dismisses the dialog. The setters fill in the texts and can
 * hide the right button.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.syrano.library_play_sd_cloud_call_message.databinding.DialogSurePasswordBinding;

public class SurePasswordDialog extends BaseDialog<DialogSurePasswordBinding> {

    public SurePasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogSurePasswordBinding getViewBinding(LayoutInflater inflater) {
        return DialogSurePasswordBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        getBinding().btnLeft.setOnClickListener(v -> {//左/取消
            // The listener runs before dismiss, and its value is used without a null check.
            getOnButtonClickListener().onLeftButtonClick();
            dismiss();
        });
        getBinding().btnRight.setOnClickListener(v -> {//右/确认
            getOnButtonClickListener().onRightButtonClick();
            dismiss();
        });
    }

    @Override
    protected void setGravity() {
        // 280dp wide, with height following the content, centred on screen.
        getWindow().setLayout(ConvertUtils.dp2px(280), WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }
    public void setDialogTitle(String title){
        getBinding().tvTitle.setText(title);
    }

    public void setNameWithPassword(String nameValue,String passwordValue) {
        getBinding().tvDialogNameValue.setText(nameValue);
        getBinding().tvDialogPasswordValue.setText(passwordValue);
    }

    public void setDialogBtnText(String btnLeft,String btnRight) {
        getBinding().btnLeft.setText(btnLeft);
        // A null or empty right label hides the right button. A later call with text sets the
        // label but does not make the button visible again.
        if(TextUtils.isEmpty(btnRight)){
            getBinding().btnRight.setVisibility(View.GONE);
        }else
        getBinding().btnRight.setText(btnRight);
    }
}
