/*
 * Collects a problem description, contact details and up to five images, then passes them to
 * FeedbackPresenter through mPresenter.feedback. Images come from the gallery or the camera
 * through PictureSelector, each after a permission request. analyticalSelectResults fills two
 * lists that are kept in the same index order: mData holds the LocalMedia the grid shows, and
 * imgList holds the real file paths that are submitted. Deletions from the grid or the preview
 * remove the same index from imgList. The presenter reports back through startLoading and
 * feedbackResult; success closes the screen and failure shows a processed error.
 */
package com.rensatec.smartvision.overseas.mine.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvatix.library_core.logger.ZtLog;
import com.blankj.utilcode.util.ClickUtils;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.util.permission.PermissionInterceptor;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.rensatec.smartvision.overseas.R;
import com.rensatec.smartvision.overseas.databinding.ActivityFeedbackBinding;
import com.rensatec.smartvision.overseas.mine.adapters.FeedbackGridLayoutAdapter;
import com.rensatec.smartvision.overseas.mine.contracts.FeedbackContract;
import com.rensatec.smartvision.overseas.mine.models.FeedbackModel;
import com.rensatec.smartvision.overseas.mine.presenters.FeedbackPresenter;
import com.syrano.library_play_sd_cloud_call_message.util.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class FeedbackActivity extends BaseActivity<FeedbackContract.IFeedbackPresenter> implements FeedbackContract.IFeedbackView, View.OnClickListener, CustomAdapt {

    private static final String TAG = FeedbackActivity.class.getSimpleName();
    private ActivityFeedbackBinding activityFeedbackBinding;
    private FeedbackGridLayoutAdapter mAdapter;
    /**
     * This list is given to the adapter's constructor and to the preview. Gallery preselection
     * reads it back through mAdapter.getData().
     */
    private final ArrayList<LocalMedia> mData = new ArrayList<>();
    /**
     * Real file paths sent on submit, one per picked image, in the order they were added to the
     * grid.
     */
    private ArrayList<String> imgList;
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void initStatusBar() {
        setLightStatusBar(true);
    }

    @Override
    protected void initData() {
        imgList = new ArrayList<>();
        mAdapter = new FeedbackGridLayoutAdapter(this, mData);
        // Caps the grid at five images, which matches setMaxSelectNum(5) in checkPhoto.
        mAdapter.setSelectMax(5);
    }

    @Override
    protected void initViews() {
        activityFeedbackBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(activityFeedbackBinding.getRoot());
        activityFeedbackBinding.titleBar.tvTitle.setText(getString(R.string.mine_feedback));

        // Four columns; the spacing decoration below and the gallery's setImageSpanCount also use
        // 4.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        activityFeedbackBinding.rcyFeedback.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = activityFeedbackBinding.rcyFeedback.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        activityFeedbackBinding.rcyFeedback.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));
        activityFeedbackBinding.rcyFeedback.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        ClickUtils.applySingleDebouncing(activityFeedbackBinding.titleBar.ivBack, this);
        ClickUtils.applySingleDebouncing(activityFeedbackBinding.btnSubmit, this);

        mAdapter.setOnItemClickListener(new FeedbackGridLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the preview at the tapped position over mData with deletion enabled;
                // deletions there come back through MyExternalPreviewEventListener.
                PictureSelector.create(getContext())
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .startActivityPreview(position, true, mData);
            }

            @Override
            public void onItemDelete(int position) {
                // Removes the path at the deleted grid position. This is correct only while
                // imgList and the grid share the same order.
                imgList.remove(position);
            }

            @Override
            public void addPicture() {
                showBottomDialog();
            }
        });
    }

    @Override
    protected FeedbackContract.IFeedbackPresenter setPresenter() {
        return new FeedbackPresenter(new FeedbackModel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startLoading() {
        showLoading();
    }

    @Override
    public void feedbackResult(boolean result, int errCode, String errMsg) {
        // Both branches dismiss the loading dialog shown by startLoading; only success finishes
        // the activity.
        if (result) {
            ZtLog.getInstance().e(TAG, "意见反馈成功");
            dismissLoading();
            showToast(getString(R.string.feedback_success_hint));
            finish();
        } else {
            dismissLoading();
            showToast(processError(errCode, errMsg));
        }
    }

    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        @Override
        public void onPreviewDelete(int position) {
            // Removes the same index from the adapter and from imgList, then refreshes only that
            // row.
            mAdapter.remove(position);
            imgList.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Submits both text fields and the current path list as they are; an empty imgList is
            // passed unchanged.
            mPresenter.feedback(activityFeedbackBinding.etProblemSuggestion.getText().toString(), activityFeedbackBinding.etContactInformation.getText().toString(), imgList);
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void showBottomDialog() {
        // The sheet is built on first use and reused afterwards. The button lambdas read the
        // field, which is already assigned because show() comes last.
        if (bottomSheetDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottomsheet_camera_picture, null, false);
            Button btn_camera = view.findViewById(R.id.btn_camera);
            Button btn_picture = view.findViewById(R.id.btn_picture);
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_camera.setOnClickListener((v) -> {
                // Each choice starts its flow and then dismisses the sheet; the permission prompt
                // or the picker opens over the screen.
                takePhotoWrapper();
                bottomSheetDialog.dismiss();
            });
            btn_picture.setOnClickListener((v) -> {
                checkPhotoWrapper();
                bottomSheetDialog.dismiss();
            });
            btn_cancel.setOnClickListener((v) -> bottomSheetDialog.dismiss());

            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            bottomSheetDialog.setCanceledOnTouchOutside(true); // 点击对话框外部时允许关闭
            bottomSheetDialog.setContentView(view);
        }

        bottomSheetDialog.show();
    }

    private void checkPhotoWrapper() {
        PermissionInterceptor interceptor = new PermissionInterceptor();

        // Gallery flow: the picker opens only when every requested permission is granted, and a
        // denial simply returns.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(interceptor)
                .from(7000)
                .request((permissions, allGranted) -> {
                    if (!allGranted) {
                        return;
                    }
                    checkPhoto();
                });
    }

    private void checkPhoto() {
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(5)
                .setImageSpanCount(4)
                .setSelectedData(mAdapter.getData())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ZtLog.getInstance().e(TAG, "checkPhoto size--> " + result.size());
                        analyticalSelectResults(result, false);
                    }

                    @Override
                    public void onCancel() {
                        ZtLog.getInstance().e(TAG, "checkPhoto onCancel ");
                    }
                });
    }

    private void takePhotoWrapper() {
        // Camera flow mirrors the gallery one for the CAMERA permission. Only onGranted is
        // overridden, so a denial does nothing here.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor())
                .from(7000)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        takePhoto();
                    }
                });
    }

    /**
     * 相机 拍照
     */
    private void takePhoto() {
        // A capture returns new media, which are appended to the existing lists instead of
        // replacing them.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ZtLog.getInstance().e(TAG, "takePhoto onResult size--> " + result.size());
                        analyticalSelectResults(result, true);
                    }

                    @Override
                    public void onCancel() {
                        ZtLog.getInstance().e(TAG, "takePhoto onCancel ");
                    }
                });
    }

    /**
     * 处理选择好的图片
     *
     * @param result 选择结果
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result, boolean isCamera) {
        // Gallery results replace everything, because they already include the preselected items,
        // while camera results are added on. Example: with 2 images shown, choosing 3 in the
        // gallery leaves 3, and taking one photo after that leaves 4.
        if(!isCamera) {
            imgList.clear();
        }
        for (LocalMedia media : result) {
            // Missing dimensions are read from the file, measured as an image or a video according
            // to the MIME type; any other type keeps its zero sizes.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            ZtLog.getInstance().e(TAG, "文件名: " + media.getFileName());
            ZtLog.getInstance().e(TAG, "是否压缩:" + media.isCompressed());
            ZtLog.getInstance().e(TAG, "压缩:" + media.getCompressPath());
            ZtLog.getInstance().e(TAG, "初始路径:" + media.getPath());
            ZtLog.getInstance().e(TAG, "绝对路径:" + media.getRealPath());
            ZtLog.getInstance().e(TAG, "是否裁剪:" + media.isCut());
            ZtLog.getInstance().e(TAG, "裁剪路径:" + media.getCutPath());
            ZtLog.getInstance().e(TAG, "是否开启原图:" + media.isOriginal());
            ZtLog.getInstance().e(TAG, "原图路径:" + media.getOriginalPath());
            ZtLog.getInstance().e(TAG, "沙盒路径:" + media.getSandboxPath());
            ZtLog.getInstance().e(TAG, "水印路径:" + media.getWatermarkPath());
            ZtLog.getInstance().e(TAG, "视频缩略图:" + media.getVideoThumbnailPath());
            ZtLog.getInstance().e(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
            ZtLog.getInstance().e(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
            ZtLog.getInstance().e(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
            ZtLog.getInstance().e(TAG, "文件时长: " + media.getDuration());
            // The path that gets submitted is getRealPath, not the compress, cut, original or
            // sandbox path logged above.
            imgList.add(media.getRealPath());
        }
        ZtLog.getInstance().e(TAG, "imgList size = " + imgList.size());
        // imgList changes on the calling thread, but the adapter's list changes on the UI thread
        // with the same clear-or-append rule, followed by a full refresh.
        runOnUiThread(() -> {
            if(!isCamera) {
                mAdapter.getData().clear();
            }
            mAdapter.getData().addAll(result);
            ZtLog.getInstance().e(TAG, "mAdapter.getData() size = " + mAdapter.getData().size());
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth returns true, AutoSize scales layouts so that the screen width
        // counts as 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
