/*
 * Shows a new app version's name and notes in a fixed-width, centered dialog and lets the user
 * download and install the APK. setData must run before the update button is used, because the
 * download reads its URL from the stored version. A click either hands control to the owner's
 * left-button callback or starts a DownloadManager download, whose listener swaps the button for a
 * progress bar and back. When the download finishes, the button is tagged and relabeled so the
 * next click installs the stored file instead of downloading again; the close icon reports to the
 * right-button callback.
 */
package com.rensatec.smartvision.overseas.util.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvatix.library_core.platform.bean.response.GetCurrentVersionRes;
import com.azhon.appupdate.config.Constant;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.util.ApkUtil;
import com.blankj.utilcode.util.ConvertUtils;
import com.syrano.library_play_sd_cloud_call_message.util.PushUtils;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.BaseDialog;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.app.MyApplication;
import com.rensatec.smartvision.overseas.databinding.DialogAppUpdateBinding;

import java.io.File;

public class UpdateAppDialog extends BaseDialog<DialogAppUpdateBinding> {
    /**
     * Set only when a download completes, and read when the tagged button is clicked to install.
     */
    private File apk;
    private final Activity context;
    /**
     * Tag values placed on the update button to record the download outcome; only install changes
     * what a click does.
     */
    private final int install = 0x45;
    private final int error = 0x46;
    private GetCurrentVersionRes.AppVersion mAppVersion;

    public UpdateAppDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected DialogAppUpdateBinding getViewBinding(LayoutInflater inflater) {
        return DialogAppUpdateBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        getBinding().tvUpdate.setOnClickListener(v -> {
            // On devices with a vendor app store, the left button handler takes over the update
            if (PushUtils.isHuaWei() || PushUtils.isHonor() || PushUtils.isXiaomi() || PushUtils.isVivo() || PushUtils.isOppo()) {
                if ("aikanyunpro_hongjing".equals("aikanyun") && PushUtils.isHuaWei()) {
                    onUpdateClick();
                } else {
                    getOnButtonClickListener().onLeftButtonClick();
                }
            } else {
                // Devices that match none of the checks download and install the APK from inside
                // the dialog.
                onUpdateClick();
            }
        });

        getBinding().ivUpdateClose.setOnClickListener(v -> {
            getOnButtonClickListener().onRightButtonClick();
        });
    }

    private void onUpdateClick() {
        // The tag marks a finished download that is ready to install
        if (getBinding().tvUpdate.getTag() != null && (int) getBinding().tvUpdate.getTag() == install) {
            ApkUtil.Companion.installApk(context, Constant.INSTANCE.getAUTHORITIES(), apk);
        } else {
            // Any other tag, including the error tag or none, starts a fresh download with a new
            // manager; the file is named after the app name plus .apk and fetched from the path of
            // the version passed to setData.
            final DownloadManager manager = new DownloadManager.Builder(context)
                    .apkName(context.getString(R.string.app_name).concat(".apk"))
                    .apkUrl(mAppVersion.getPath())
                    .smallIcon(R.mipmap.ic_launcher)
                    .onDownloadListener(new OnDownloadListener() {
                        @Override
                        public void start() {
                            getBinding().tvUpdate.setVisibility(View.GONE);
                            getBinding().llDownloadProgress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void downloading(int max, int progress) {
                            // Scales to a whole percent with truncation: 512 of 2048 gives 0.25
                            // times 100, shown as 25%.
                            int curr = (int) ((double) progress / (double) max * 100.0);
                            getBinding().pbDownloadProgress.setMax(100);
                            getBinding().pbDownloadProgress.setProgress(curr);
                            getBinding().tvPercent.setText(curr + "%");
                        }

                        @Override
                        public void done(File apk) {
                            // Keeps the downloaded file and marks the button so that onUpdateClick
                            // installs it on the next click.
                            UpdateAppDialog.this.apk = apk;
                            getBinding().tvUpdate.setTag(install);
                            getBinding().tvUpdate.setVisibility(View.VISIBLE);
                            getBinding().tvUpdate.setText(MyApplication.mInstance.getString(R.string.update_install_right_now));
                            getBinding().llDownloadProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void cancel() {
                            // The tag is left as it was, so a click after a cancelled download
                            // starts downloading again.
                            getBinding().tvUpdate.setVisibility(View.VISIBLE);
                            getBinding().llDownloadProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void error(Throwable e) {
                            // The error tag differs from install, so the next click retries the
                            // download.
                            getBinding().tvUpdate.setTag(error);
                            getBinding().tvUpdate.setVisibility(View.VISIBLE);
                            getBinding().llDownloadProgress.setVisibility(View.GONE);
                        }
                    }).showBgdToast(false)
                    .build();
            manager.download();
        }
    }

    public void setData(GetCurrentVersionRes.AppVersion appVersion) {
        this.mAppVersion = appVersion;
        getBinding().tvUpdateTitle.setText(MyApplication.mInstance.getString(R.string.update_new_version).concat(mAppVersion.getName()));
        getBinding().tvUpdateContent.setText(mAppVersion.getContent());
        // When getIsUpdate() is 1 the close icon is hidden, so the dialog cannot be dismissed
        // through it; any other value shows the icon.
        getBinding().ivUpdateClose.setVisibility(mAppVersion.getIsUpdate() == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setGravity() {
        // Fixes the width at 280 dp converted to pixels, lets the height follow the content, and
        // sets a fully transparent window background so only the layout's own drawing shows.
        getWindow().setLayout(ConvertUtils.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }
}
