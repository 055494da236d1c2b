/*
 * Shows a centered dialog, 300 by 351 dp, whose agree button calls the BaseDialog listener's
 * left-button callback and whose disagree button calls its right-button callback.
 */
package com.rensatec.smartvision.overseas.mine.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.rensatec.smartvision.overseas.databinding.DialogCloseAdBinding;

public class CloseAdDialog extends BaseDialog<DialogCloseAdBinding> {
    private Context context;
    public CloseAdDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected DialogCloseAdBinding getViewBinding(LayoutInflater inflater) {
        return DialogCloseAdBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The listener is looked up at click time, so one must be set on the dialog before the
        // user taps either button.
        getBinding().btnAgree.setOnClickListener(v -> getOnButtonClickListener().onLeftButtonClick());
        getBinding().btnDisagree.setOnClickListener(v -> getOnButtonClickListener().onRightButtonClick());
    }

    @Override
    protected void setGravity() {
        getWindow().setLayout(ConvertUtils.dp2px(300), ConvertUtils.dp2px(351));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
    }
}
