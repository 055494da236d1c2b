/*
 * Bottom sheet offering a video call or a voice call. Tapping either row reports its index through
 * the public iSingleCallback field and then closes the dialog; cancel only closes it.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.DialogSelectCallBinding;

public class SelectCallDialog extends BaseDialog<DialogSelectCallBinding> {
    private final Context mContext;
    /**
     * Must be assigned before the user taps an option, because both row handlers call it without a
     * null check. The second argument is always null.
     */
    public ISingleCallback<Integer, Object> iSingleCallback;

    public SelectCallDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected DialogSelectCallBinding getViewBinding(LayoutInflater inflater) {
        return DialogSelectCallBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        //弹框显示动画（从下向上）
        getWindow().setWindowAnimations(R.style.app_optocloud_popup_window_style_bottom);

        getBinding().clModelVideoCall.setOnClickListener(v -> {
            // Index 0 means the video-call row and 1 the voice row. The callback runs before
            // dismiss, so it sees the dialog still showing.
            iSingleCallback.onSingleCallback(0, null);
            dismiss();
        });
        getBinding().clModelVoice.setOnClickListener(v -> {
            iSingleCallback.onSingleCallback(1, null);
            dismiss();
        });
        getBinding().btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void setGravity() {
        // Full width with a fixed height of 220dp converted to pixels, docked at the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(220));
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    public interface ISingleCallback<T, V> {
        //选项点击回调接口

        void onSingleCallback(T t, V v);
    }
}
