/*
 * A full-width volume dialog anchored to the bottom of the screen, with a seek bar, a percentage
 * label and an optional gain switch. setVoiceData fills these views from caller values and stores
 * the gain state. User actions are not applied locally; they go to the OnVoiceChangeListener set
 * through setOnViceChangeListener. Each forward checks for a listener, so input is ignored until
 * one is set. A click on the switch sends the opposite of the stored gain state, so the listener
 * receives the requested new state plus the switch view to restyle.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.DialogDeviceVoiceBinding;

public class ChangeVoiceDialog extends BaseDialog<DialogDeviceVoiceBinding> {
    private OnVoiceChangeListener onVoiceChangeListener;
    private boolean isSupportSoftAgc;
    /**
     * Only setVoiceData changes this. After the listener applies a toggle, the caller must call
     * setVoiceData again, or the next click asks for the same state again.
     */
    private boolean isVolumeAgc;
    private Context mContext;


    public ChangeVoiceDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected DialogDeviceVoiceBinding getViewBinding(LayoutInflater inflate) {
        return DialogDeviceVoiceBinding.inflate(inflate);
    }

    @Override
    protected void initView() {
        getWindow().setWindowAnimations(R.style.app_optocloud_popup_window_style_bottom);

        getBinding().ivVoiceIncrease.setOnClickListener(v -> {
            if (onVoiceChangeListener != null){
                // Example: with isVolumeAgc false, a click passes true, a request to turn gain on.
                onVoiceChangeListener.switchIncrease(!isVolumeAgc,getBinding().ivVoiceIncrease);
            }
        });

        getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // fromUser is forwarded unchanged. The listener can therefore tell a drag apart from
            // the setProgress call in setVoiceData, which arrives with fromUser false.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onVoiceChangeListener != null){
                    onVoiceChangeListener.onProgressChanged(seekBar,progress,fromUser);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onVoiceChangeListener != null){
                    onVoiceChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    public void setOnViceChangeListener(OnVoiceChangeListener onVoiceChangeListener) {
        this.onVoiceChangeListener = onVoiceChangeListener;
    }

    /**
     * audioVolume is used as given for both the progress and the label, e.g. 45 gives progress 45
     * and the text "45%".
     */
    public void setVoiceData(int audioVolume,boolean isSupportSoftAgc,boolean isVolumeAgc){
        this.isSupportSoftAgc = isSupportSoftAgc;
        this.isVolumeAgc = isVolumeAgc;
        // GONE rather than INVISIBLE, so the gain row takes no space when soft gain is
        // unsupported.
        getBinding().tvVoiceIncreaseTitle.setVisibility(isSupportSoftAgc ? View.VISIBLE:View.GONE);
        getBinding().ivVoiceIncrease.setVisibility(isSupportSoftAgc ? View.VISIBLE:View.GONE);
        getBinding().seekBar.setProgress(audioVolume);
        getBinding().tvVoice.setText(String.valueOf(audioVolume).concat("%"));
        // The switch image follows the stored state: the "on" image when isVolumeAgc is true,
        // "off" otherwise.
        getBinding().ivVoiceIncrease.setBackgroundResource(isVolumeAgc ? R.mipmap.app_optocloud_switch_button_on
                : R.mipmap.app_optocloud_switch_button_off);
    }

    @Override
    protected void setGravity() {
        // The width matches the parent so the sheet spans the screen. The height wraps the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }
}
