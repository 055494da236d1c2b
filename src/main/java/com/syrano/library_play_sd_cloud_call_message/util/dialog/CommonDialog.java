/*
 * A centered confirmation dialog, 280dp wide, with a title, a description and left and right
 * buttons. Each button notifies the matching method of the inherited button listener, then
 * dismisses. The text setters also control visibility: an empty title or description hides its
 * view, and an empty or null right label hides the right button, leaving a single-button dialog.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.syrano.library_play_sd_cloud_call_message.databinding.BaseDialogCommonBinding;

public class CommonDialog extends BaseDialog<BaseDialogCommonBinding> {

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected BaseDialogCommonBinding getViewBinding(LayoutInflater inflate) {
        return BaseDialogCommonBinding.inflate(inflate);
    }

    @Override
    protected void initView() {
        // The listener runs before dismiss(), so its handler executes while the dialog is still
        // showing.
        getBinding().btnLeft.setOnClickListener(v -> {
            getOnButtonClickListener().onLeftButtonClick();
            dismiss();
        });
        getBinding().btnRight.setOnClickListener(v -> {
            getOnButtonClickListener().onRightButtonClick();
            dismiss();
        });

    }

    @Override
    protected void setGravity() {
        // dp2px turns 280 dp into pixels for the current screen density, so the width keeps the
        // same physical size on every screen.
        getWindow().setLayout(ConvertUtils.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    public void setBackground() {
    }

    /**
     * An empty string hides the title, so setDialogTitle("") gives a dialog with no title row.
     */
    public void setDialogTitle(String title) {
        if (title.isEmpty()) {
            getBinding().tvTitle.setVisibility(View.GONE);
        } else {
            getBinding().tvTitle.setVisibility(View.VISIBLE);
            getBinding().tvTitle.setText(title);
        }
    }

    /**
     * Same rule as setDialogTitle: an empty description hides the view, otherwise it is shown with
     * the text.
     */
    public void setDescText(String desc) {
        if (desc.isEmpty()) {
            getBinding().tvDesc.setVisibility(View.GONE);
        } else {
            getBinding().tvDesc.setVisibility(View.VISIBLE);
            getBinding().tvDesc.setText(desc);
        }
    }

    /**
     * 需要输入的标题
     */
    public void setTitle(String title) {
        getBinding().tvTitle.setText(title);
        getBinding().tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 设置按钮文字
     *
     * @param rightBtnText 如果为""或者null，则隐藏右边按钮
     */
    public void setDialogBtnText(String leftBtnText, String rightBtnText) {
        getBinding().btnLeft.setText(leftBtnText);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the right button.
        if (TextUtils.isEmpty(rightBtnText)) {
            getBinding().btnRight.setVisibility(View.GONE);
        } else {
            getBinding().btnRight.setText(rightBtnText);
        }
    }
}
