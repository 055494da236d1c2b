/*
 * A full-screen download dialog with two states. One is a downloading panel with a numeric
 * progress bar and a percent label that moves along it. The other is a finish panel showing a
 * success or failure message and image. onVODDownloadProgress switches to the downloading panel on
 * every call, while onVODDownloadComplete and onError switch to the finish panel, so the last call
 * decides which panel shows. The finish and cancel labels only notify the inherited listener's
 * left and right methods and never dismiss the dialog themselves.
 */
package com.syrano.library_play_sd_cloud_call_message.util.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.databinding.AppOptocloudDialogDownloadBinding;

public class DevicePlayDownLoadDialog extends BaseDialog<AppOptocloudDialogDownloadBinding> {
    private final Context mContext;

    public DevicePlayDownLoadDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected AppOptocloudDialogDownloadBinding getViewBinding(LayoutInflater inflate) {
        return AppOptocloudDialogDownloadBinding.inflate(inflate);
    }

    @Override
    protected void initView() {
        getBinding().tvDialogDownloadFinish.setOnClickListener(v -> {
            getOnButtonClickListener().onLeftButtonClick();
        });
        getBinding().tvDialogDownloadCancel.setOnClickListener(v -> {
            getOnButtonClickListener().onRightButtonClick();
        });
    }

    @Override
    protected void setGravity() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    public void onVODDownloadProgress(double progress) {
        // Clamps the value to 0..100 so the bar and the label offset stay within the bar, e.g. -3
        // becomes 0 and 120.5 becomes 100.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }

        // Visibility is reset on each update, so a progress call made after the finish panel is
        // showing brings the downloading panel back.
        getBinding().clDialogDownloadDownloading.setVisibility(View.VISIBLE);
        getBinding().clDialogDownloadFinish.setVisibility(View.GONE);
        getBinding().tvDialogDownloadFinish.setVisibility(View.GONE);

        // The max is 100, so the clamped percentage maps straight onto the bar. The int cast
        // truncates, so 42.9 shows as 42 on both the bar and the label.
        getBinding().numberProgressBar.setMax(100);
        getBinding().numberProgressBar.setProgress((int) progress);

        getBinding().tvPercent.setText(String.valueOf((int) progress).concat("%"));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getBinding().tvPercent.getLayoutParams();
        // Tying the label's top and bottom to the bar centers it vertically on the bar.
        layoutParams.topToTop = R.id.number_progress_bar;
        layoutParams.bottomToBottom = R.id.number_progress_bar;
        // The offset is that fraction of the bar's width in pixels, e.g. 25% of a 400px bar gives
        // a 100px margin. Before the bar is laid out its width is 0, so the label stays at the
        // start.
        layoutParams.leftMargin = (int) ((progress / 100) * (getBinding().numberProgressBar.getWidth()));
        getBinding().tvPercent.setLayoutParams(layoutParams);
    }

    /**
     * Hides the progress panel and shows the success text and image. The same views are used by
     * onError, only with failure resources.
     */
    public void onVODDownloadComplete() {
        getBinding().clDialogDownloadDownloading.setVisibility(View.GONE);
        getBinding().clDialogDownloadFinish.setVisibility(View.VISIBLE);
        getBinding().tvDialogDownloadFinish.setVisibility(View.VISIBLE);

        getBinding().tvDialogDownloadStatus.setText(mContext.getString(R.string.ipc_sdcard_replays_download_success));
        getBinding().ivDialogDownloadStatus.setBackgroundResource(R.drawable.img_dialog_download_success);
    }

    public void onError(int errorCode, String errorMessage) {
        getBinding().clDialogDownloadDownloading.setVisibility(View.GONE);
        getBinding().clDialogDownloadFinish.setVisibility(View.VISIBLE);
        getBinding().tvDialogDownloadFinish.setVisibility(View.VISIBLE);

        getBinding().tvDialogDownloadStatus.setText(mContext.getString(R.string.ipc_sdcard_replays_download_failed));
        getBinding().ivDialogDownloadStatus.setBackgroundResource(R.drawable.img_dialog_download_failed);
    }
}
